package de.quavivia.basicstage.controller

/**
 * Specifies the restrictions of dragging.
 */

enum class DragRestriction
{
    // HORIZONTAL allows only x changes, VERTICAL only y, NONE both.
    NONE, HORIZONTAL, VERTICAL
}
