/*
 * Holds the paths of the bundled images as constants built on one root carrying the "asset:"
 * prefix, which ImageResourceManager resolves on the class path instead of on disk. Nested objects
 * group the images. The textBackgrounds and textIcons objects load their images when first
 * accessed, and every user shares the same instances, which the tests compare by identity.
 */
package de.quavivia.imageprovider

import de.quavivia.basicstage.uicomponents.CustomBubble
import de.quavivia.basicstage.uicomponents.ImageButton
import de.quavivia.basicstage.uicomponents.TextBackground

/**
 * Names of the bundled images, for use as an actor's file name, and the text backgrounds and icons
 * made from them.
 */
object Assets {

    /**
     * Every path below starts with this root, so relocating the image folder means changing only
     * this line.
     */
    private const val ROOT = "asset:imgassets"

    object misc {
        const val pacman = "$ROOT/misc/pacman.png"
        const val spacecraft = "$ROOT/misc/spacecraft.png"
        const val ufo1 = "$ROOT/misc/ufo1.png"
        const val ufo2 = "$ROOT/misc/ufo2.png"
        const val flag = "$ROOT/misc/flag.png"
        const val bowl_purple = "$ROOT/misc/bowl_purple.png"
    }

    object dog {
        const val agree = "$ROOT/dog/agree.png"
        const val angry = "$ROOT/dog/angry.png"
        const val barking = "$ROOT/dog/barking.png"
        const val grateful = "$ROOT/dog/grateful.png"
        const val happy = "$ROOT/dog/happy.png"
    }

    object monster {
        const val ghost_blue = "$ROOT/monster/ghost_blue.png"
    }

    object textBackgrounds {
        /**
         * Each background pairs a passive image with one named with "_active", e.g. "gold_banner"
         * gives ui/gold_banner.png and ui/gold_banner_active.png.
         */
        private fun button(name: String) =
            ImageButton(UIAppearance("$ROOT/ui/$name.png", "$ROOT/ui/${name}_active.png"), 4, 8)

        val BLUE_BANNER = button("blue_banner")
        val GREEN_BANNER = button("green_banner")
        val GOLD_BANNER = button("gold_banner")
        val ICE_BANNER = button("ice_banner")
        val BLUE_BUTTON = button("blue_button")
        /**
         * The only background here that is not built from image files.
         */
        val SIMPLE_BUBBLE: TextBackground = CustomBubble()
    }

    object textIcons {
        /**
         * Uses the default offsets and size of UIIconAppearance, so all five icons share one
         * layout.
         */
        val DIAMOND = UIIconAppearance("$ROOT/icons/diamond.png")
        val HEART = UIIconAppearance("$ROOT/icons/heart.png")
        val MONEY = UIIconAppearance("$ROOT/icons/money.png")
        val COINS = UIIconAppearance("$ROOT/icons/coins.png")
        val STAR = UIIconAppearance("$ROOT/icons/star.png")
    }
}
