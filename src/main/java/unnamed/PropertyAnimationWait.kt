package unnamed

/**
 * Finished after the given number of steps.
 */
open class PropertyAnimationWait(private val ticks: Int) : PropertyAnimation {
    protected var stepsDone = 0
        private set

    override val finished: Boolean
        get() = stepsDone >= ticks

    override fun step() {
        stepsDone++
    }

    override fun reset() {
        stepsDone = 0
    }
}
