/*
 * Places five actors to try out ways of limiting where actors can go: flag and kodee are each
 * bound to one of two 150x150 box actors, and the boat to a boundary given as fixed numbers. Flag,
 * kodee and boat can be dragged, the boat only horizontally, and kodee also moves with the arrow
 * keys.
 */
package de.quavivia.basicstage.ensembles

import de.quavivia.basicstage.Actor
import de.quavivia.basicstage.controller.DragRestriction
import de.quavivia.basicstage.controller.KeyboardMotionControl
import de.quavivia.basicstage.coordinatesystem.Location
import de.quavivia.basicstage.coordinatesystem.Size
import de.quavivia.basicstage.motion.CustomBoundary
import de.quavivia.basicstage.motion.OtherActorBoundary
import de.quavivia.basicstage.motion.OtherActorBoundaryExtended

class BoundaryEnsemble : Ensemble {

    val flag: Actor
    val kodee : Actor
    val box1 : Actor
    val box2 : Actor
    val boat : Actor


    init {
        // this is a test ensemble, testing various ways to bind actors to different boundaries.
        flag = Actor("asset:imgassets/monster/monster1.png")
        kodee = Actor("asset:imgassets/kodee.png", 100, 150, 60, 60)
        box1 = Actor("asset:imgassets/misc/dropzone.png")
        box2 = Actor("asset:imgassets/misc/dropzone.png")
        boat = Actor("asset:imgassets/misc/basket.png", 100, 250, 40, 40)

        flag.size = Size(40, 40)
        flag.location = Location(0, 0)
        flag.dragging.enabled = true // enable dragging
        // The boundaries receive the box actors themselves, while box1 and box2 are only placed
        // and sized further down in init.
        flag.motion.boundary = OtherActorBoundaryExtended(box2) // bind the flag actor to actor box 2
        kodee.motion.boundary = OtherActorBoundary(box1) // bind the kodee actor to actor box 1
        kodee.motion.keyMotionControl = KeyboardMotionControl.MOTION_BY_ARROWS_AUTOSTOP
        kodee.motion.speed = 5
        kodee.dragging.enabled = true
        box1.location = Location(50, 50)
        box1.size = Size(150, 150)
        box2.location = Location(300, 50)
        box2.size = Size(150, 150)
        boat.dragging.enabled = true
        boat.dragging.restriction = DragRestriction.HORIZONTAL
        // The boat starts at (100, 250) as 40x40 from its constructor arguments, and its drags
        // change only its horizontal position.
        boat.motion.boundary = CustomBoundary(50, 300, 40, 600)

    }

    override fun getActors(): List<Actor> {
        return listOf(kodee, flag, box1, box2, boat)
    }
}
