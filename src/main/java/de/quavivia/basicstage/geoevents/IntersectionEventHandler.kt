package de.quavivia.basicstage.geoevents

import de.quavivia.basicstage.Actor

/**
 * Collects data and handles the intersection event for two given actors.
 * The algorithm is specified in property [actorsIntersect].
 *
 */
class IntersectionEventHandler
(
        val sourceActor: Actor,
        val observedActor: Actor, intersectionListener: IntersectionEventListener) {

    val intersectionListener: IntersectionEventListener

    // Initialized in init from actorsIntersect, so actors that already overlap at construction
    // fire no start event.
    private var lastIntersectionStatus: Boolean = false

    /**
     * Gets a value indicating whether the two actors intersect.
     */
    val actorsIntersect: Boolean
        get() = this.sourceActor.visible && this.sourceActor.active && this.observedActor.visible && this.observedActor.active &&
                this.sourceActor.bounds.intersects(this.observedActor.bounds) && this.sourceActor.actualBounds.intersects(this.observedActor.actualBounds)

    // Intersection needs both actors visible and active, and an overlap in both bounds and
    // actualBounds.
    init {
        this.intersectionListener = intersectionListener
        this.lastIntersectionStatus = this.actorsIntersect
    }

    // Calls the listener only when the state flips, then stores the new state.
    fun checkIntersection() {
        val currentStatus = this.actorsIntersect

        if (currentStatus != lastIntersectionStatus) {
            if (currentStatus) {
                this.intersectionListener.onStartIntersection()
            } else {
                this.intersectionListener.onStopIntersection()
            }
            this.lastIntersectionStatus = currentStatus
        }
    }

}
