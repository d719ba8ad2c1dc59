package unnamed

/**
 * Runs the animation [count] times, resetting it between rounds.
 */
class PropertyAnimationLoop(private val count: Int, private val animation: PropertyAnimation) : PropertyAnimation {
    private var round = 0

    override val finished: Boolean
        get() = round >= count

    override fun step() {
        if (finished) return
        animation.step()
        if (animation.finished) {
            round++
            animation.reset()
        }
    }

    /**
     * Starts again from the first round.
     */
    override fun reset() {
        round = 0
        animation.reset()
    }
}
