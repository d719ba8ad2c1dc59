/*
 * Builds a text demo with one text actor and four button actors. The buttons cycle the text
 * actor's content, width, icon and background. Each handler advances its own counter and picks
 * list[counter % size], so the choices wrap around after the last entry. Clicking the text actor
 * itself shares textIndex with the Change Text button.
 */
package de.quavivia.basicstage.ensembles

import de.quavivia.basicstage.Actor
import de.quavivia.basicstage.controller.ActorActionFactory.createAction
import de.quavivia.basicstage.coordinatesystem.Location
import de.quavivia.basicstage.coordinatesystem.Size
import de.quavivia.imageprovider.Assets
import de.quavivia.imageprovider.UIIconAppearance

class TextEnsemble : Ensemble {
    private val text1 = "Guten Tag, \nmein Name ist \nKodee."
    private val text2 = "Hallo Welt"
    private val text3 = "Hurra, \nmultiple lines are so \ngood to work with. Macht Spaß."

    val btnChangeSize =  Actor("")
    val textActor2 = Actor("")
    val actionActor = Actor("")
    val btnChangeBG = Actor("")
    val btnChangeText = Actor("")

    override fun getActors() = listOf(btnChangeSize,textActor2,actionActor,btnChangeBG,btnChangeText)

    val texts = listOf(text1,text2,text3)
    /**
     * Both the Change Text button and the text actor use this counter, so clicking either one
     * advances the same cycle.
     */
    private var textIndex = 0
    init {
        textActor2.text.content = "Hallo 2"
        actionActor.text.content = "Change Icon"
        btnChangeBG.text.content = "Change BG"
        btnChangeSize.text.content = "Change Size"
        btnChangeText.text.content = "Change Text"

        btnChangeSize.location = Location(180, 250)
        btnChangeText.location = Location(180, 300)
        textActor2.location = Location(10, 150)
        // This 200x200 size is replaced by 140x40 near the end of init.
        btnChangeSize.size = Size(200, 200)
        textActor2.size = Size(300, 40)


        btnChangeText.reactionForMousePressed = createAction {
            // The post-increment picks the entry before counting up. The first click shows
            // texts[0], and the fourth click wraps back to texts[0].
            textActor2.text.content = texts[(textIndex++ % texts.size)]
        }

        val widths = listOf(400,500,200,300)
        // This local var is captured by the click closure, so its count persists between clicks.
        var sizeIndex = 0;
        btnChangeSize.reactionForMousePressed = createAction {
            // Only the width changes and the height stays 40. With widths 400, 500, 200 and 300,
            // the fifth click returns to 400.
            textActor2.size = Size(widths[(sizeIndex++ % widths.size)], 40)
        }

        textActor2.reactionForMousePressed = createAction {
            textActor2.text.content = texts[(textIndex++ % texts.size)]
        }

        val iconOptions = listOf<UIIconAppearance>(Assets.textIcons.DIAMOND,Assets.textIcons.HEART,
            Assets.textIcons.MONEY, Assets.textIcons.COINS,
            Assets.textIcons.STAR)
        var iconIndex = 0;

        actionActor.location = Location(10, 250)
        actionActor.size = Size(140, 40)
        // MONEY is also third in iconOptions, so the first two clicks show DIAMOND and then HEART
        // before MONEY comes up again.
        textActor2.text.icon = Assets.textIcons.MONEY
        actionActor.reactionForMousePressed =   createAction {
            textActor2.text.icon = iconOptions[(iconIndex++ % iconOptions.size)]
        }


        btnChangeBG.location = Location(10, 300)
        btnChangeBG.size = Size(140, 40)

        val bannerOptions = listOf(Assets.textBackgrounds.BLUE_BANNER,
            Assets.textBackgrounds.GREEN_BANNER, Assets.textBackgrounds.GOLD_BANNER,
            Assets.textBackgrounds.ICE_BANNER,  Assets.textBackgrounds.BLUE_BUTTON)

        var index = 0;
        btnChangeBG.reactionForMousePressed = createAction {
            // The backgrounds cycle through four banners and one button style, and the sixth click
            // returns to BLUE_BANNER.
            textActor2.text.textBackground =  bannerOptions[(index++ % bannerOptions.size)]
        }

        // These button sizes are set last, after all the handlers are in place.
        btnChangeText.size = Size(140, 40)
        btnChangeSize.size = Size(140, 40)

    }

}
