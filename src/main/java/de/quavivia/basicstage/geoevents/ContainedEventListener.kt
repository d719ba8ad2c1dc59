package de.quavivia.basicstage.geoevents

/**
 * Provides methods that get called, when a contained event occurs.

 */
interface ContainedEventListener {
    /**
     * Called when the observed actor becomes contained
     * by the source actor.
     */
    fun onStartContained()


    /**
     * Called when the observed actor is no longer contained
     * by the source actor.
     */
    fun onStopContained()
}
