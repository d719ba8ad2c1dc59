/*
 * Reports when the source actor starts or stops enclosing the observed actor, checking both bounds
 * and actual bounds and requiring both actors to be visible and active. checkContains compares the
 * current state with the last one seen and calls the listener only when it changes.
 */
package de.quavivia.basicstage.geoevents

import de.quavivia.basicstage.Actor

/**
 * Collects data and handles the contained event
 * between two `Actor`s.
 *
 */
class ContainedEventHandler(val sourceActor: Actor, val observedActor: Actor,
                            val containedListener: ContainedEventListener) {

    /**
     * This is taken at construction, so a pair that is already contained fires nothing at first.
     */
    private var lastContainedStatus = this.actorContained
    val actorContained: Boolean
        get() = sourceActor.visible && sourceActor.active && observedActor.visible && observedActor.active &&
                this.sourceActor.bounds.contains(this.observedActor.bounds) && this.sourceActor.actualBounds.contains(this.observedActor.actualBounds)

    fun checkContains() {
        val currentStatus = this.actorContained

        if (currentStatus != lastContainedStatus) {
            if (currentStatus) {
                this.containedListener.onStartContained()
            } else {
                this.containedListener.onStopContained()
            }
            this.lastContainedStatus = currentStatus
        }
    }

}
