package unnamed

/**
 * Runs its animations one after another; finished after the last.
 */
class PropertyAnimationSequence(private val animations: List<PropertyAnimation>) : PropertyAnimation {
    private var index = 0

    override val finished: Boolean
        get() = index >= animations.size

    override fun step() {
        val current = animations.getOrNull(index) ?: return
        current.step()
        if (current.finished) index++
    }

    override fun reset() {
        index = 0
        animations.forEach { it.reset() }
    }
}
