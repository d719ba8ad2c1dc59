package de.quavivia.imageprovider

import java.awt.image.BufferedImage

/**
 * An icon drawn on a text at [xOffset], [yOffset] in [width] x [height]; the text moves right by
 * [preferredTextOffset] to make room for it.
 */
class UIIconAppearance(fileName: String, val xOffset: Int = 8, val yOffset: Int = 6, val width: Int = 28,
                       val height: Int = 28, val preferredTextOffset: Int = 32) {
    val image: BufferedImage? = ImageResourceManager.getImage(fileName)
}
