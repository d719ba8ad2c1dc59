package de.quavivia.imageprovider

import java.awt.image.BufferedImage

class ActorAppearance(fileName: String) {
    private val fileName: String= fileName
    /**
     * The image is loaded once, on construction, and is null when no image is found.
     */
    val image: BufferedImage? = ImageResourceManager.getImage(this.fileName)
}
