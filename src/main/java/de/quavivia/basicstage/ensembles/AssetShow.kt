/*
 * Lays one asset out five times in a row at widths 30 to 300 with its aspect ratio kept, each
 * under a green-banner label showing the resulting size; images and labels share one returned
 * list.
 */
package de.quavivia.basicstage.ensembles

import de.quavivia.basicstage.Actor
import de.quavivia.imageprovider.Assets

/**
 * Shows asset images in different sizes
 */
class AssetShow(assetName: String) : Ensemble {

    private val assets = ArrayList<Actor>()

    init {
        // create some asset images with text
        var x = 0
        val widths = listOf(30, 50, 100, 200, 300)
        for(w in widths){
            val actor = Actor(assetName)
            actor.motion.boundary = null
            val ratio = actor.width.toDouble() / actor.height
            actor.width = w
            // With a 400x200 image the ratio is 2, so width 100 gives height 50.
            actor.height = (actor.width / ratio).toInt()
            actor.x = x
            actor.y = 60
            val addx = actor.width + 5
            // Columns step at least 100 pixels: width 30 gives addx 35 and a step of 100, width
            // 200 a step of 205.
            x = actor.x + if(addx < 100) 100 else addx
            val comment = Actor()
            comment.x = actor.x
            comment.y = 10
            comment.width = 100
            comment.height = 40
            comment.text.content = "${actor.width}x${actor.height}"
            comment.text.textBackground = Assets.textBackgrounds.GREEN_BANNER

            assets.add(actor)
            assets.add(comment)
        }
    }



    override fun getActors(): MutableList<Actor> {
        return assets;
    }
}
