/*
 * Loads the image for a file name once, at construction.
 */
package de.quavivia.imageprovider

import java.awt.image.BufferedImage

class ActorAppearance(fileName: String) {
    val image: BufferedImage? = ImageResourceManager.getImage(fileName)
}
