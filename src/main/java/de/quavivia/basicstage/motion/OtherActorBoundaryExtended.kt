package de.quavivia.basicstage.motion

import de.quavivia.basicstage.Actor

/**
 * Limits reach past every edge of the bounding actor by the restricted actor's size.
 */
class OtherActorBoundaryExtended(val boundingActor: Actor) : MotionBoundary {
    internal var restrictedActor : Actor = boundingActor

    override fun getXMin() = boundingActor.x - restrictedActor.width;

    override fun getXMax() = boundingActor.x + boundingActor.width + restrictedActor.width

    override fun getYMin() = boundingActor.y - restrictedActor.height

    override fun getYMax() = boundingActor.y + boundingActor.height + restrictedActor.height
}
