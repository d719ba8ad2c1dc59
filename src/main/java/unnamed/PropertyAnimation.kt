package unnamed

/**
 * An animation that advances one step a tick until it is finished; reset makes it start over.
 */
interface PropertyAnimation {
    val finished: Boolean
    fun step()
    fun reset()
}
