package de.quavivia.basicstage.drawing

import java.awt.BasicStroke

/**
 * Enum to store the thickness of a [Pen]
 */
enum class PenThickness(internal val stroke: BasicStroke){
    /**
     * Widths 1, 3 and 5; each stroke is shared by every pen using that constant.
     */
    THIN(BasicStroke(1f)),
    MEDIUM(BasicStroke(3f)),
    THICK(BasicStroke(5f))
}
