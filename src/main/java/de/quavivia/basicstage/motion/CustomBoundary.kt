package de.quavivia.basicstage.motion

/**
 * Fixed edges given on construction, e.g. CustomBoundary(50, 300, 40, 600) keeps x within 50..300.
 */
open class CustomBoundary(override val xMin: Int, override val xMax: Int,
                          override val yMin: Int, override val yMax: Int) : MotionBoundary
