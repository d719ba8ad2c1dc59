package de.quavivia.basicstage.animation

import de.quavivia.basicstage.controller.ReactionCodeBlock
import unnamed.PropertyAnimation
import unnamed.PropertyAnimationSingleAction
import unnamed.PropertyAnimationWait

/**
 * Runs its animations one after another: the first advances one step a tick and is dropped when
 * finished, then the next starts.
 */
class AnimationQueue {

    private val animations: MutableList<PropertyAnimation> = ArrayList()

    fun addPropertyAnimation(animation: PropertyAnimation) {
        animations.add(animation)
    }

    fun addSingleActionCode(code: ReactionCodeBlock) {
        addPropertyAnimation(PropertyAnimationSingleAction { code.execute() })
    }

    fun addWait(ticks: Int) {
        addPropertyAnimation(PropertyAnimationWait(ticks))
    }

    fun clear() {
        animations.clear()
    }

    internal fun step() {
        val current = animations.firstOrNull() ?: return
        current.step()
        // Removed by identity, as the step may have cleared or changed the queue.
        if (current.finished) animations.remove(current)
    }
}
