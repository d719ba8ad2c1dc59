/*
 * Draws a rounded-rectangle button background with a black 3-pixel outline. The fill is red when
 * active and white when passive.
 */
package de.quavivia.basicstage.uicomponents

import java.awt.BasicStroke
import java.awt.Color
import java.awt.Graphics2D

internal class CustomButton : TextBackground() {
    override fun renderPassive(component: VisualActorComponent, graphics2D: Graphics2D) {
        renderButton(component, graphics2D, false)
    }

    override fun renderActive(component: VisualActorComponent, graphics2D: Graphics2D) {
        renderButton(component, graphics2D, true)
    }

    private fun renderButton(component: VisualActorComponent, g2d: Graphics2D, active: Boolean) {
        val offset = 3
        val corners = 25

        // button
        if (active){
            g2d.color = Color.RED
        } else{
            g2d.color = Color.WHITE
        }
        // Three offsets are subtracted from the height, so the shape spans 3 to height − 6. This
        // leaves a wider margin at the bottom than at the top.
        g2d.fillRoundRect(offset, offset,
                component.width - offset * 2, component.height - offset * 2 - offset,
                corners, corners);


        // outline
        g2d.color = Color.BLACK
        g2d.stroke = BasicStroke(3.0f)
        g2d.drawRoundRect(offset, offset,
                component.width - offset * 2, component.height - offset * 2 - offset,
                corners, corners)
    }

    /**
     * Text starts 8 pixels from the top instead of the default 10.
     */
    override val preferredYOffset: Int
        get() = 8
}
