package unnamed

import de.quavivia.basicstage.Actor

/**
 * Sets the actor's property linearly from [from] to [to] over [steps] ticks, ending exactly at [to].
 */
class PropertyAnimationValueChange(private val from: Int, private val to: Int, private val steps: Int,
                                   private val actor: Actor, private val property: AnimatableProperties)
    : PropertyAnimationWait(steps) {

    override fun step() {
        super.step()
        property.set(actor, if (finished) to else from + (to - from) * stepsDone / steps)
    }
}
