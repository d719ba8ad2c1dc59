package de.quavivia.basicstage.motion

/**
 * Enum of directions (in geographic coordinates), that can be used
 * for the direction function. Points from top to bottom
 * (direction 0 -> go to top)
 */
enum class Direction(val orientation: Int) {
    /**
     * Degrees clockwise from north: east 90, south 180, west 270.
     */
    NORTH(0),
    SOUTH(180),
    WEST(270),
    EAST(90);
}
