/*
 * A motion boundary that surrounds boundingActor, widened on each side by restrictedActor's size.
 * Example: x=100, width 50, restricted width 20 gives xMin 80 and xMax 170.
 */
package de.quavivia.basicstage.motion

import de.quavivia.basicstage.Actor

class OtherActorBoundaryExtended(val boundingActor: Actor) : MotionBoundary {
    internal var restrictedActor : Actor = boundingActor

    override val xMin get() = boundingActor.x - restrictedActor.width

    override val xMax get() = boundingActor.x + boundingActor.width + restrictedActor.width

    override val yMin get() = boundingActor.y - restrictedActor.height

    override val yMax get() = boundingActor.y + boundingActor.height + restrictedActor.height
}
