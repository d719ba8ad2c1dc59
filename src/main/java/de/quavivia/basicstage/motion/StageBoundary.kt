package de.quavivia.basicstage.motion

import de.quavivia.basicstage.coordinatesystem.WorldConstants

/**
 * The stage's own area, the default boundary of every motion.
 */
class StageBoundary : CustomBoundary(0, WorldConstants.STAGE_WIDTH, 0, WorldConstants.STAGE_HEIGHT)
