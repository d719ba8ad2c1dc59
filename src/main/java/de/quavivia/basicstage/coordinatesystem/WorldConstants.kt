package de.quavivia.basicstage.coordinatesystem

/**
 * Contains several constants for easy access by world related objects
 */
class WorldConstants private constructor()
{

    companion object {
        const val STAGE_WIDTH = 800
        const val STAGE_HEIGHT = 600
        const val TICK_DURATION = 25

        /**
         * Fixed-point factor: one public unit equals 1000 internal units.
         */
        internal const val INTERNAL_SCALE = 1000
    }
}
