/*
 * Sealed base for text backgrounds. Subclasses paint the active and passive states and may
 * override the 10-pixel text offsets.
 */
package de.quavivia.basicstage.uicomponents

import java.awt.Graphics2D

sealed class TextBackground {

    internal abstract fun renderPassive(component: VisualActorComponent, graphics2D: Graphics2D)
    internal abstract fun renderActive(component: VisualActorComponent, graphics2D: Graphics2D)

    open val preferredXOffset: Int
        get() = 10
    open val preferredYOffset: Int
        get() = 10
}
