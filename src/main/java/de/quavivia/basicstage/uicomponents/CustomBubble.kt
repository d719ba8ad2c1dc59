/*
 * Draws a speech-bubble text background. It is a light gray rounded rectangle with a black 3-pixel
 * outline and a triangular tail pointing down. Both the active and the passive state call
 * renderBubble, so they look the same. The bottom bottomOffset pixels of the component are kept
 * free for the tail.
 */
package de.quavivia.basicstage.uicomponents

import java.awt.BasicStroke
import java.awt.Color
import java.awt.Graphics2D
import java.awt.Polygon

internal class CustomBubble : TextBackground() {
    override fun renderPassive(component: VisualActorComponent, graphics2D: Graphics2D) {
        renderBubble(component, graphics2D)
    }

    override fun renderActive(component: VisualActorComponent, graphics2D: Graphics2D) {
        renderBubble(component, graphics2D)
    }

    private fun renderBubble(component : VisualActorComponent, g2d: Graphics2D) {
        val offset = 5
        val bottomOffset = 20
        val corners = 25
        // The tail starts at 20% of the width. For width 200, xstart is 40, and the tail spans 40
        // to 70 with its tip at 55.
        val xstart = (component.width * 0.2).toInt()
        val arrowsize = 15

        // The base lies on the rectangle's bottom edge at height − 25, and the tip sits at height
        // − 5.
        val polygon = Polygon(
                intArrayOf(xstart, xstart + arrowsize, xstart + arrowsize * 2),
                intArrayOf(component.height - bottomOffset - offset, component.height - offset, component.height - bottomOffset - offset),
                3
        )

        val translateUp = 3
        val polygon2 = Polygon(
                intArrayOf(xstart, xstart + arrowsize, xstart + arrowsize * 2),
                intArrayOf(component.height - bottomOffset - offset - translateUp, component.height - offset - translateUp, component.height - bottomOffset - offset - translateUp),
                3
        )

        g2d.color = Color.LIGHT_GRAY
        g2d.fillRoundRect(offset, offset,
                component.width - offset * 2, component.height - offset * 2 - bottomOffset,
                corners, corners)

        g2d.color = Color.BLACK
        g2d.stroke = BasicStroke(3.0f)
        g2d.drawRoundRect(offset,
                offset, component.width - offset * 2, component.height - offset * 2 - bottomOffset,
                corners, corners)
        g2d.drawPolygon(polygon)


        // Filling the tail 3 pixels higher, after the outlines are drawn, paints over the black
        // base line and the rectangle border inside the tail. This joins the tail to the body.
        g2d.color = Color.LIGHT_GRAY
        g2d.fillPolygon(polygon2)
    }
}
