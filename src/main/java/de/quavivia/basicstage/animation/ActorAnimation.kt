package de.quavivia.basicstage.animation

import de.quavivia.basicstage.Actor

/**
 * The animations of one actor, stepped once per tick while the actor's motion runs.
 */
class ActorAnimation(actor: Actor) {

    val queue = AnimationQueue()

    /**
     * Its reaction runs once every timeSpan ticks.
     */
    val everyNsteps = TimePassedReaction()

    val turtleControl = Turtle(actor)

    private var ticks = 0

    internal fun step() {
        ticks++
        if (ticks % everyNsteps.timeSpan == 0) {
            everyNsteps.reactionForTimePassed?.invoke()
        }
        queue.step()
    }
}
