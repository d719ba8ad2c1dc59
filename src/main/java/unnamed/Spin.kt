package unnamed

import de.quavivia.basicstage.Actor

/**
 * Turns the actor's rotation by [degrees] over [steps] ticks.
 */
class Spin(private val actor: Actor, private val degrees: Int, private val steps: Int) : PropertyAnimationFromStart() {
    override fun start() = PropertyAnimationValueChange(actor.rotation, actor.rotation + degrees, steps, actor,
        AnimatableProperties.ROTATION)
}
