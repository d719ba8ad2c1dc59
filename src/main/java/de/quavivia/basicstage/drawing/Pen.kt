/*
 * Wraps a Graphics2D so colour and thickness are chosen from enum values. Each setter stores the
 * choice and pushes it to the graphics at once, so it applies to later draw calls. The draw
 * methods pass straight through, so coordinates are those of the wrapped graphics.
 */
package de.quavivia.basicstage.drawing

import java.awt.Graphics2D

/**
 * Draws into the actor's graphics; [color] and [stroke] apply to every call after they are set.
 */
class Pen(private val g2d: Graphics2D) {

    /**
     * The field only remembers the choice; the graphics' own colour is what drawing uses.
     */
    var color: PenColor = PenColor.BLACK
        set(value) {
            field = value
            g2d.color = value.color
        }

    var stroke: PenThickness = PenThickness.THIN
        set(value) {
            field = value
            g2d.stroke = value.stroke
        }

    /**
     * Property initialisers don't run the setters, so without this block the graphics would keep
     * its earlier colour and stroke while the properties report BLACK and THIN.
     */
    init {
        g2d.color = color.color
        g2d.stroke = stroke.stroke
    }

    fun drawLine(x1: Int, y1: Int, x2: Int, y2: Int) = g2d.drawLine(x1, y1, x2, y2)

    fun drawOval(x: Int, y: Int, width: Int, height: Int) = g2d.drawOval(x, y, width, height)

    fun fillOval(x: Int, y: Int, width: Int, height: Int) = g2d.fillOval(x, y, width, height)

    fun drawRect(x: Int, y: Int, width: Int, height: Int) = g2d.drawRect(x, y, width, height)

    fun fillRect(x: Int, y: Int, width: Int, height: Int) = g2d.fillRect(x, y, width, height)

    fun drawString(text: String, x: Int, y: Int) = g2d.drawString(text, x, y)
}
