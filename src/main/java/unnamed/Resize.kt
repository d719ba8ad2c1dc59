package unnamed

import de.quavivia.basicstage.Actor
import de.quavivia.basicstage.coordinatesystem.Size

/**
 * Changes the actor's size from what it is when the animation starts to [size] over [steps] ticks.
 */
class Resize(private val actor: Actor, private val size: Size, private val steps: Int) : PropertyAnimationFromStart() {
    override fun start() = ProperteryAnimationComposite(listOf(
        PropertyAnimationValueChange(actor.width, size.width, steps, actor, AnimatableProperties.WIDTH),
        PropertyAnimationValueChange(actor.height, size.height, steps, actor, AnimatableProperties.HEIGHT)))
}
