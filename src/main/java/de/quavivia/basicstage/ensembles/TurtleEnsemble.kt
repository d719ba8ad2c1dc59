/*
 * Builds four sample actors and places and sizes them in the init block. The init block gives each
 * actor a mouse-press reaction that drives its animation. The ghost and the spaceship move with
 * turtle commands, kodee queues single steps, and the dog actor swaps its image from a fixed list.
 * The init block comes after all property declarations, so every actor already exists when it
 * runs. The reactions then read and change those same properties later, on each click.
 */
package de.quavivia.basicstage.ensembles

import de.quavivia.basicstage.Actor
import de.quavivia.basicstage.controller.ActorActionFactory
import de.quavivia.basicstage.coordinatesystem.Location
import de.quavivia.basicstage.coordinatesystem.Size
import de.quavivia.imageprovider.ActorAppearance
import de.quavivia.imageprovider.Assets

/**
 * creates some sample Actors
 */
class TurtleEnsemble : Ensemble {

    val kodee = Actor("asset:imgassets/kodee.png")

    val changeAppearanceActor = Actor(Assets.dog.agree)

    val ghost = Actor(Assets.monster.ghost_blue)

    val spaceship = Actor(Assets.misc.spacecraft)

    private val appearancesFilenames = listOf(
        Assets.dog.angry,
        Assets.dog.barking,
        Assets.dog.grateful,
        Assets.dog.happy
    )
    /**
     * Incremented before it is read, so the first click shows index 1 (barking). After four
     * clicks, 4 % 4 = 0 brings back angry.
     */
    private var appearanceIndex = 0

    override fun getActors() = listOf(kodee, changeAppearanceActor, ghost, spaceship)

    /**
     * Runs once, when the ensemble is built. The reaction lambdas inside only run on later mouse
     * presses.
     */
    init {
        ghost.location = Location(90, 90)
        ghost.size = Size(50, 50)
        ghost.reactionForMousePressed = ActorActionFactory.createAction {
            // Each click shifts the ghost 30 to the right, so the moves add up over clicks.
            ghost.animation.turtleControl.moveRightBy(30)
        }

        changeAppearanceActor.size = Size(80, 80)
        changeAppearanceActor.location = Location(10, 10)
        changeAppearanceActor.reactionForMousePressed = ActorActionFactory.createAction {
            // cycles through the appearances, one step per click
            appearanceIndex++
            changeAppearanceActor.appearance = ActorAppearance(
                appearancesFilenames[appearanceIndex % appearancesFilenames.size]
            )
        }

        kodee.location = Location(200, 200)
        kodee.reactionForMousePressed = ActorActionFactory.createAction {
            // queue can perform all actions one after the other
            for (i in 1..10) {
                // Each queued lambda adds 10 to x, so the ten entries together move kodee 100 to
                // the right.
                kodee.animation.queue.addSingleActionCode { kodee.x += 10 } // move right
            }
            kodee.animation.everyNsteps.timeSpan = 100
            // An empty action is assigned, so this timer reaction does nothing itself.
            kodee.animation.everyNsteps.reactionForTimePassed = ActorActionFactory.createAction { }
            // Queued between the two loops, so the pause falls after the rightward steps and
            // before the upward ones.
            kodee.animation.queue.addWait(10)
            for (i in 1..20) {
                // Twenty steps of -10 on y move kodee 200 up in total.
                kodee.animation.queue.addSingleActionCode { kodee.y -= 10 } // move up
            }
        }

        spaceship.location = Location(300, 100)
        spaceship.size = Size(40, 80)
        spaceship.alignVisualRotationToOrientation = true
        spaceship.reactionForMousePressed = ActorActionFactory.createAction {
            // The spaceship first heads to kodee and then traces a square with four sides of 10 ×
            // 5 = 50 each. It ends with 72 turn-and-move steps.
            spaceship.animation.turtleControl.moveTo(kodee)
            with(spaceship.animation.turtleControl) {
                for (i in 1..10) moveRightBy(5)
                for (i in 1..10) moveDownBy(5)
                for (i in 1..10) moveLeftBy(5)
                for (i in 1..10) moveUpBy(5)
                for (i in 1..72) turnRightAndMoveForward(10, 5)
            }
        }
    }
}
