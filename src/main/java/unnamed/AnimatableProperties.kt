package unnamed

import de.quavivia.basicstage.Actor

/**
 * The actor properties that [PropertyAnimationValueChange] can change; OPACITY is 0..100.
 */
enum class AnimatableProperties(internal val set: (Actor, Int) -> Unit) {
    WIDTH({ actor, value -> actor.width = value }),
    HEIGHT({ actor, value -> actor.height = value }),
    Y({ actor, value -> actor.y = value }),
    OPACITY({ actor, value -> actor.opacity = value }),
    ROTATION({ actor, value -> actor.rotation = value })
}
