package de.quavivia.basicstage.geoevents

/**
 * Provides methods that get called, when a drop event occurs.

 */
interface DropEventListener {


    /**
     * Method that is called, if the dropped actor
     * is contained by the other one.
     */
    fun onDropIn()


    /**
     * Method that is called, if the dropped actor
     * is no longer contained by the other one.
     */
    fun onDropOut()

    /**
     * Gets a value indicating whether the source Actor gets aligned to have
     * its center at the center of the observed actor.
     * (should be implemented by the specific kind of DropListener)
     */
    val alignWhenDropped: Boolean
}
