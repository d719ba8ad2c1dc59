/*
 * Demonstrates three kinds of geometric event between actors. An intersection of the dragged
 * monster with the basket shows and hides an explosion image. Containment of a second draggable
 * monster in one drop zone shows a text bubble, and dropping that monster into the other zone
 * shows the bubble too. The hidden boom and bubble actors are still returned with the rest, so
 * they are part of the scene from the start.
 */
package de.quavivia.basicstage.ensembles

import de.quavivia.basicstage.Actor
import de.quavivia.basicstage.controller.DragRestriction
import de.quavivia.basicstage.coordinatesystem.Location
import de.quavivia.basicstage.coordinatesystem.Size
import de.quavivia.basicstage.geoevents.ContainedEventListener
import de.quavivia.basicstage.geoevents.DropEventListener
import de.quavivia.basicstage.geoevents.IntersectionEventListener
import de.quavivia.imageprovider.Assets

// %% drag and drop interaction testing ensemble %%
class DragAndDropEnsemble : Ensemble  {


    val basket: Actor
    val dragMonster: Actor
    val boom: Actor
    val drop1: Actor
    val drop2: Actor
    val dropMonster: Actor
    val bubble: Actor


    init {

        basket = Actor("asset:imgassets/misc/basket.png")
        dragMonster = Actor("asset:imgassets/monster/monster6.png")
        boom = Actor("asset:imgassets/bubbles/boom.png")
        // two dropping zones
        drop1 = Actor("asset:imgassets/misc/dropzone.png")
        drop2 = Actor("asset:imgassets/misc/dropzone.png")
        dropMonster = Actor("asset:imgassets/monster/monster8.png")
        bubble = Actor("nix")

        basket.location = Location(200, 200)
        basket.size = Size(80, 80)
        basket.dragging.enabled = true
        // Basket slides only horizontally and dragMonster only vertically; both are 80x80 at x
        // 200, so dragging the monster down from y 50 toward y 200 brings it onto the basket.
        basket.dragging.restriction = DragRestriction.HORIZONTAL

        dragMonster.location = Location(200, 50)
        dragMonster.size = Size(80, 80)
        dragMonster.dragging.enabled = true // activate drag&drop
        dragMonster.dragging.restriction = DragRestriction.VERTICAL
        // boom actor to show explosion
        boom.visible = false
        boom.size = Size(80, 60)
        dropMonster.dragging.enabled = true
        dropMonster.size = Size(50, 50)
        dragMonster.addIntersectionEventListener(basket, object : IntersectionEventListener {
            override fun onStartIntersection() {
                // show boom actor
                boom.location = dragMonster.location // move to monster actor
                boom.visible = true
            }

            override fun onStopIntersection() {
                //hide boom actor
                boom.visible = false
            }
        })

        drop1.location = Location(20, 250)
        drop1.size = Size(100, 100)
        drop2.location = Location(140, 250)
        drop2.size = Size(100, 100)
        // hidden bubble text container
        bubble.visible = false
        bubble.size = Size(150, 80)
        bubble.text.textBackground = Assets.textBackgrounds.SIMPLE_BUBBLE
        drop1.addContainedEventListener(dropMonster, object : ContainedEventListener {
            override fun onStartContained() {
                // Bubble is 80 high, so at y 170 it ends where drop1, placed at (20, 250), begins.
                bubble.location = Location(20, 170)
                bubble.text.content = "Contained!"
                bubble.visible = true
                println("Contains parachute")
            }

            override fun onStopContained() {
                bubble.visible = false
            }
        })
        dropMonster.addDropEventListener(drop2, object : DropEventListener {
            override val alignWhenDropped: Boolean = true

            override fun onDropIn() {
                // The same bubble is moved above drop2 at x 140, so the most recent drop or
                // containment event sets its text and place.
                bubble.location = Location(140, 170)
                bubble.text.content = "Droped!"
                bubble.visible = true
                println("Contains parachute")
            }

            override fun onDropOut() {
                bubble.visible = false
            }
        })
    }

    override fun getActors(): List<Actor> {
        return listOf(dragMonster, basket, boom, dropMonster, drop1, drop2, bubble)
    }
}
