package unnamed

import de.quavivia.basicstage.Actor
import de.quavivia.basicstage.motion.Target

/**
 * Sends the actor's motion to the target on its first step, and is finished once it is reached.
 */
class PropertyAnimationWaitForTargetReached(private val actor: Actor, private val target: Target) : PropertyAnimation {
    private var wrapper: TargetInAnimationWrapper? = null

    override val finished: Boolean
        get() = wrapper?.targetReached ?: false

    override fun step() {
        if (wrapper == null) {
            wrapper = TargetInAnimationWrapper(target)
            actor.motion.target = wrapper
        }
    }

    override fun reset() {
        wrapper = null
    }

    /**
     * Motion sets [targetReached] when the actor arrives or when the target is replaced.
     */
    class TargetInAnimationWrapper(private val target: Target) : Target {
        var targetReached = false

        override fun getLocation() = target.getLocation()
    }
}
