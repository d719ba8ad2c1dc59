/*
 * A text background that stretches the passive or active image of a UIAppearance over the whole
 * component. The text offsets come from the constructor and default to 0, replacing the base
 * class's 10-pixel defaults.
 */
package de.quavivia.basicstage.uicomponents

import de.quavivia.imageprovider.UIAppearance

import java.awt.Graphics2D

class ImageButton internal constructor(private val uiAppearance: UIAppearance, private val xOffsetForText: Int = 0, private val yOffsetForText: Int = 0) : TextBackground(){

    override fun renderPassive(component: VisualActorComponent, g2d: Graphics2D) {
        g2d.drawImage(uiAppearance.passiveImage, 0, 0, component.width, component.height, null)
    }

    override fun renderActive(component: VisualActorComponent, g2d: Graphics2D) {
        g2d.drawImage(uiAppearance.activeImage , 0, 0, component.width, component.height, null)
    }

    override val preferredXOffset: Int
        get() = this.xOffsetForText

    override val preferredYOffset: Int
        get() = this.yOffsetForText
}
