/*
 * Limits motion to another actor's rectangle. It reads that actor's position and size on each
 * access, so the boundary follows the actor as it moves or resizes.
 */
package de.quavivia.basicstage.motion

import de.quavivia.basicstage.Actor

class OtherActorBoundary(val boundingActor: Actor) : MotionBoundary {

    override val xMin: Int
        get() {
            return boundingActor.x
        }

    override val xMax: Int
        get() {
            return boundingActor.x + boundingActor.width
        }

    override val yMin: Int
        get() {
            return boundingActor.y
        }

    override val yMax: Int
        get() {
            return boundingActor.y + boundingActor.height
        }

}
