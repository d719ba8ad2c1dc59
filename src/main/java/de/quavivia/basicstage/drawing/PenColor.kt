/*
 * Holds the AWT colour a Pen draws with, built from RGB values; the companion keeps four shared
 * presets, three copied channel by channel from AWT constants.
 */
package de.quavivia.basicstage.drawing

import java.awt.Color

/**
 * Class to store the [color][Color] of a [Pen]
 */
class PenColor{

    internal val color: Color

    constructor(r: Int, g: Int, b: Int){
        color = Color(r, g, b)
    }

    private constructor(c: Color) : this(c.red, c.green, c.blue)

    companion object {
        val BLACK = PenColor(0, 0, 0)
        val GREEN = PenColor(Color.GREEN)
        val BLUE = PenColor(Color.BLUE)
        val RED = PenColor(Color.RED)
    }
}
