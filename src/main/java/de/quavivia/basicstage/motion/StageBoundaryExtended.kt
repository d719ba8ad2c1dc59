/*
 * A stage-wide motion boundary that reaches one actor width or height beyond each stage edge.
 * Example: actor width 30 gives xMin -30 and xMax STAGE_WIDTH + 30.
 */
package de.quavivia.basicstage.motion

import de.quavivia.basicstage.Actor
import de.quavivia.basicstage.coordinatesystem.WorldConstants

class StageBoundaryExtended(private val actor: Actor) : MotionBoundary {

    override val xMin: Int get() {
        return 0 - actor.width
    }

    override val xMax: Int get() {
        return WorldConstants.STAGE_WIDTH + actor.width
    }

    override val yMin: Int get() {
        return 0 - actor.height
    }

    override val yMax: Int get() {
        return WorldConstants.STAGE_HEIGHT + actor.height
    }

}
