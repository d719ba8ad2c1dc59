/*
 * Gives the limits within which an actor's motion is clamped on each axis.
 */
package de.quavivia.basicstage.motion

interface MotionBoundary {

    val xMin: Int

    val xMax: Int

    val yMin: Int

    val yMax: Int

}
