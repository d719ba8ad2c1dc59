package unnamed

/**
 * Builds its animation from the actor's values when it starts, not when it is created.
 */
abstract class PropertyAnimationFromStart : PropertyAnimation {
    private var started: PropertyAnimation? = null

    protected abstract fun start(): PropertyAnimation

    override val finished: Boolean
        get() = started?.finished ?: false

    override fun step() {
        (started ?: start().also { started = it }).step()
    }

    override fun reset() {
        started = null
    }
}
