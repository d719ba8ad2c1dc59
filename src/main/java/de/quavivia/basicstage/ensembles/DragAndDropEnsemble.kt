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
        basket.setSize(Size(80, 80))
        basket.dragging.setEnabled(true)
        // The basket only moves sideways, dragMonster only up and down.
        basket.dragging.setRestriction(DragRestriction.HORIZONTAL)

        // Same x as the basket and only vertical dragging, so pulling it down is what reaches the
        // basket.
        dragMonster.location = Location(200, 50)
        dragMonster.setSize(Size(80, 80))
        dragMonster.dragging.setEnabled(true) // activate drag&drop
        dragMonster.dragging.setRestriction(DragRestriction.VERTICAL)
        // boom actor to show explosion
        boom.setVisible(false)
        boom.setSize(Size(80, 60))
        dropMonster.dragging.setEnabled(true)
        dropMonster.setSize(Size(50, 50))
        dragMonster.addIntersectionEventListener(basket, object : IntersectionEventListener {
            override fun onStartIntersection() {
                // show boom actor
                boom.location = dragMonster.location // move to monster actor
                boom.setVisible(true)
            }

            override fun onStopIntersection() {
                //hide boom actor
                boom.setVisible(false)
            }
        })

        // Zones sit side by side: drop1 spans 20..120, drop2 140..240.
        drop1.location = Location(20, 250)
        drop1.setSize(Size(100, 100))
        drop2.location = Location(140, 250)
        drop2.setSize(Size(100, 100))
        // hidden bubble text container
        bubble.setVisible(false)
        // At y 170 with height 80 the bubble ends at 250, right above either zone.
        bubble.setSize(Size(150, 80))
        bubble.text.setTextBackground(Assets.textBackgrounds.SIMPLE_BUBBLE)
        // drop1 reacts to containment and drop2 to drops; both share one bubble, moved over the
        // zone that fired.
        drop1.addContainedEventListener(dropMonster, object : ContainedEventListener {
            override fun onStartContained() {
                bubble.location = Location(20, 170)
                bubble.text.setContent("Contained!")
                bubble.setVisible(true)
                println("Contains parachute")
            }

            override fun onStopContained() {
                bubble.setVisible(false)
            }
        })
        dropMonster.addDropEventListener(drop2, object : DropEventListener {
            override val alignWhenDropped: Boolean = true

            override fun onDropIn() {
                bubble.location = Location(140, 170)
                bubble.text.setContent("Droped!")
                bubble.setVisible(true)
                println("Contains parachute")
            }

            override fun onDropOut() {
                bubble.setVisible(false)
            }
        })
    }

    override fun getActors(): List<Actor> {
        return listOf(dragMonster, basket, boom, dropMonster, drop1, drop2, bubble)
    }
}
