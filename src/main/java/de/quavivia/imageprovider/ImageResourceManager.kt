package de.quavivia.imageprovider

import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/**
 * Loads images: a name starting with "asset:" from the bundled resources, any other from a file on
 * disk. Gives null where no image is found.
 */
object ImageResourceManager {

    private const val ASSET_PREFIX = "asset:"

    fun getImage(fileName: String): BufferedImage? {
        if (fileName.startsWith(ASSET_PREFIX)) {
            val url = javaClass.classLoader.getResource(fileName.removePrefix(ASSET_PREFIX)) ?: return null
            return ImageIO.read(url)
        }
        val file = File(fileName)
        return if (file.isFile) ImageIO.read(file) else null
    }
}
