package de.quavivia.basicstage.controller

/**
 * Specifies the types of Motion that can be controlled by the keyboard.
 */
enum class KeyboardMotionControl
{
    // AUTOSTOP halts the actor when a key is released; CONTINUE keeps it moving.
    NONE, MOTION_BY_ARROWS_AUTOSTOP, MOTION_BY_ARROWS_CONTINUE, SPEED_AND_ORIENTTATION_BY_ARROWS
}
