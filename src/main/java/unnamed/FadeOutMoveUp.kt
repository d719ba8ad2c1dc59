package unnamed

import de.quavivia.basicstage.Actor

/**
 * Takes the opacity from 100 to 0 and moves the actor up by [distance] over [steps] ticks.
 */
class FadeOutMoveUp(private val actor: Actor, private val steps: Int, private val distance: Int) : PropertyAnimationFromStart() {
    override fun start() = ProperteryAnimationComposite(listOf(
        PropertyAnimationValueChange(100, 0, steps, actor, AnimatableProperties.OPACITY),
        PropertyAnimationValueChange(actor.y, actor.y - distance, steps, actor, AnimatableProperties.Y)))
}
