package unnamed

/**
 * Runs its code once, on its first step.
 */
class PropertyAnimationSingleAction(private val code: () -> Unit) : PropertyAnimation {
    override var finished = false
        private set

    override fun step() {
        code()
        finished = true
    }

    override fun reset() {
        finished = false
    }
}
