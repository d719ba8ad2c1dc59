/*
 * Builds a drawing demo with two actors. The first is a 200x200 actor at (10,10) with its bounds
 * drawn, and its canvas is a Drawable that paints lines, ovals, rectangles and a string. The
 * second is a 40x40 image actor that can be dragged. getActors returns them in that order.
 */
package de.quavivia.basicstage.ensembles

import de.quavivia.basicstage.Actor
import de.quavivia.basicstage.coordinatesystem.Location
import de.quavivia.basicstage.coordinatesystem.Size
import de.quavivia.basicstage.drawing.Drawable
import de.quavivia.basicstage.drawing.Pen
import de.quavivia.basicstage.drawing.PenColor
import de.quavivia.basicstage.drawing.PenThickness

/**
 * creates an ensemble of actors to demonstrate drawing on an actor's canvas, next to a draggable actor.
 */
class DrawEnsemble : Ensemble {
    val actorWithCanvas = Actor("nix")
    val kodee = Actor("asset:imgassets/kodee.png")

    override fun getActors(): List<Actor> {
        return listOf(actorWithCanvas, kodee)
    }

    init {
        actorWithCanvas.size = Size(200, 200)
        actorWithCanvas.location = Location(10, 10)
        actorWithCanvas.drawBounds = true


        kodee.size = Size(40, 40)
        kodee.dragging.enabled = true


        // The pen's color and stroke are set between shapes, so each setting applies to the shapes
        // drawn after it until it is changed again. The first line is drawn with whatever color
        // and stroke the pen starts with.
        actorWithCanvas.canvas = object : Drawable {
            override fun draw(pen: Pen) {
                pen.drawLine(0, 0, 30, 30)

                pen.color = PenColor.BLUE
                pen.stroke = PenThickness.MEDIUM
                pen.drawOval(20, 20, 50, 50)

                pen.stroke = PenThickness.THIN
                pen.color = PenColor.GREEN
                // From this line on, the pen is thin and green for the filled oval and the
                // outlined rectangle.
                pen.fillOval(150, 100, 10, 60)
                pen.drawRect(90, 150, 20, 10)

                // The color switches to black before the small filled rectangle and the string, so
                // both are drawn in black.
                pen.color = PenColor.BLACK
                pen.fillRect(95, 155, 10, 5)
                pen.drawString("Hello World", 20, 70)
            }
        }
    }
}
