package de.quavivia.imageprovider

import java.awt.image.BufferedImage

/**
 * The two looks of a text background: passive normally, active under the mouse.
 */
class UIAppearance(passiveFileName: String, activeFileName: String) {
    val passiveImage: BufferedImage? = ImageResourceManager.getImage(passiveFileName)
    val activeImage: BufferedImage? = ImageResourceManager.getImage(activeFileName)
}
