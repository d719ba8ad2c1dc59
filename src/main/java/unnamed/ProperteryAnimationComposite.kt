package unnamed

/**
 * Steps all its animations together; finished when all are.
 */
class ProperteryAnimationComposite(private val animations: List<PropertyAnimation>) : PropertyAnimation {
    override val finished: Boolean
        get() = animations.all { it.finished }

    override fun step() {
        animations.filterNot { it.finished }.forEach { it.step() }
    }

    override fun reset() {
        animations.forEach { it.reset() }
    }
}
