package de.quavivia.basicstage.motion

import de.quavivia.basicstage.Actor

/**
 * The actor may leave the 800 by 600 area by its own size; width 50 gives x from -50 to 850.
 */
class StageBoundaryExtended(private val actor: Actor) : MotionBoundary {

    override fun getXMin(): Int {
        return 0 - actor.width
    }

    override fun getXMax(): Int {
        return 800 + actor.width
    }

    override fun getYMin(): Int {
        return 0 - actor.height
    }

    override fun getYMax(): Int {
        return 600 + actor.height
    }

}
