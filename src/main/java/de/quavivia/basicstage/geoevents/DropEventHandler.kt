package de.quavivia.basicstage.geoevents

import de.quavivia.basicstage.Actor
import de.quavivia.basicstage.coordinatesystem.Location

/**
 * Handles the actual drop event.
 *

 */
class DropEventHandler
/**
 * Creates a new instance from the given parameters.

 * @param sourceActor the dragged actor, which currently moves over the other one
 * *
 * @param observedActor the actor, over which the source actor is rolled
 * *
 * @param dropListener the listener for when a drop event is occurring
 */
(
        /**
         * The actor, which is currently being dragged and can be dropped.
         */
        val sourceActor: Actor,
        /**
         * The actor, which the source actor is rolled over and can drop it.
         */
        val observedActor: Actor, dropListener: DropEventListener) {

    /**
     * The listener for when a drop event occurs.
     */
    val dropListener: DropEventListener

    /**
     * The containment state.
     */
    var lastContainedStatus: Boolean = false

    /**
     * Gets a value indicating whether the observed actor is
     * containing the source actor.
     * @return true if both actors are visible and active and the
     * source actor is contained by the observed actor

     */
    val actorContained: Boolean
        get() {
            // The roles are the reverse of ContainedEventHandler: here the observed actor must
            // contain the source actor.
            return this.sourceActor.visible && this.sourceActor.active && this.observedActor.visible && this.observedActor.active &&
                    this.observedActor.bounds.contains(this.sourceActor.bounds) && this.observedActor.actualBounds.contains(this.sourceActor.actualBounds)
        }


    init {
        this.dropListener = dropListener
        // Baseline state, so that stopDragging reports only a change compared with this state.
        this.lastContainedStatus = this.actorContained
    }

    /**
     * Should be called when dragging of `sourceActor` starts.
     */
    fun startDragging() {
        // Takes a new baseline at drag start, so a drop is judged against where the drag began.
        this.lastContainedStatus = this.actorContained
    }

    /**
     * Should be called when dragging of `sourceActor` stops,
     * and includes the logic and call to `dropListener`.
     */
    fun stopDragging() {
        // lastContainedStatus is not updated here; the next startDragging sets it again.
        val currentStatus = this.actorContained

        if (currentStatus != lastContainedStatus) {
            if (currentStatus) {
                this.dropListener.onDropIn()
                if (this.dropListener.alignWhenDropped) {
                    // Integer offsets that center the source on the observed actor. For example,
                    // widths 100 and 40 give xOffset 30. Odd differences are truncated.
                    val xOffset = (this.observedActor.width - this.sourceActor.width) / 2
                    val yOffset = (this.observedActor.height - this.sourceActor.height) / 2
                    val l = this.observedActor.location
                    l.x = l.x + xOffset
                    l.y = l.y + yOffset
                    // Alignment happens only when the drop makes the source contained, never on
                    // onDropOut.
                    this.sourceActor.location = l
                }
            } else {
                this.dropListener.onDropOut()
            }
        }
    }

}
