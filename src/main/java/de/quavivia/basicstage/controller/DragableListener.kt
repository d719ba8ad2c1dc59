/*
 * Moves an actor by mouse drag: a press stores the pointer position as offset, and each drag
 * shifts the actor's location by the pointer's distance from that offset, clipped to the motion
 * boundaries.
 */
package de.quavivia.basicstage.controller

import de.quavivia.basicstage.Actor

import java.awt.Point
import java.awt.event.MouseAdapter
import java.awt.event.MouseEvent

class DragableListener (val actor: Actor, var dragRestriction: DragRestriction = DragRestriction.NONE) : MouseAdapter()
{
    private var offset : Point = Point(0,0)

    override fun mouseDragged(e: MouseEvent?)
    {
        super.mouseDragged(e)
        val p : Point = e?.point ?: Point(0,0)
        val updatedLocation = actor.location
        // E.g. offset (10,10) and pointer (15,12): NONE adds (5,2), HORIZONTAL only adds 5 to x,
        // and VERTICAL only adds 2 to y.
        if(dragRestriction != DragRestriction.VERTICAL)
            updatedLocation.x = updatedLocation.x + (p.x - offset.x)
        if(dragRestriction != DragRestriction.HORIZONTAL)
            updatedLocation.y = updatedLocation.y + (p.y - offset.y)
        actor.location = actor.motion.respectMotionBoundaries(updatedLocation)
    }

    override fun mousePressed(e: MouseEvent?)
    {
        super.mousePressed(e)
        offset = e?.point ?: Point(0,0)
    }
}
