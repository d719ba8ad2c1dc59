package de.quavivia.basicstage.geoevents

/**
 * Defines the two methods, called when two actors start or stop to intersect.
 * Needed for `IntersectionEventHandler`.
 *
 */
interface IntersectionEventListener {

    /**
     * The triggered method, when two actors start to intersect. Abstract method
     * and needs to be implemented in another class.
     *
     * Two actors are intersecting, if any location of one actor
     * is contained by the other one.
     */
    fun onStartIntersection()

    /**
     * The triggered method, when two actors stop to have any intersection.
     * Abstract method and needs to be implemented
     * in another class.
     */
    fun onStopIntersection()

}
