/*
 * Builds a scene of three clickable actors whose reactions push property animations onto each
 * actor's animation queue. Kodee's press queues a grow, move and fade sequence followed by a
 * direction change. The turtle spins on click and turns on right click. The monster's press runs a
 * prebuilt four-round square patrol, which is built once in init and reused by every press.
 */
package de.quavivia.basicstage.ensembles

import de.quavivia.basicstage.Actor
import de.quavivia.basicstage.controller.ActorActionFactory
import de.quavivia.basicstage.coordinatesystem.Location
import de.quavivia.basicstage.motion.LocationTarget
import unnamed.AnimatableProperties
import unnamed.ProperteryAnimationComposite
import unnamed.PropertyAnimationLoop
import unnamed.PropertyAnimationSequence
import unnamed.PropertyAnimationSingleAction
import unnamed.PropertyAnimationValueChange
import unnamed.PropertyAnimationWaitForTargetReached

class AnimationEnsemble : Ensemble {


    val kodee = Actor("asset:imgassets/kodee.png")
    val monster = Actor("asset:imgassets/monster/monster3.png",100,100,80, 80)
    val turtle = Actor("asset:imgassets/misc/turtle1.png")

    fun animateKodee() {
        val w_a = PropertyAnimationValueChange(50, 200, 30, kodee, AnimatableProperties.WIDTH)
        val h_a = PropertyAnimationValueChange(50, 200, 30, kodee, AnimatableProperties.HEIGHT)
        val compound = ProperteryAnimationComposite(listOf(w_a, h_a))
        val y_a = PropertyAnimationValueChange(10, 100, 30, kodee, AnimatableProperties.Y)
        val fadeout = PropertyAnimationValueChange(100, 0, 18, kodee, AnimatableProperties.OPACITY)
        val fadein = PropertyAnimationValueChange(0, 100, 30, kodee, AnimatableProperties.OPACITY)

        val seq = PropertyAnimationSequence(listOf(compound, y_a, fadeout, fadein))
        // Each press puts kodee back at (10, 10) before queuing; nothing is cleared here, so a
        // press during a running animation adds another sequence and direction step behind it.
        kodee.location = Location(10, 10)
        kodee.animation.queue.addPropertyAnimation(seq)
        kodee.animation.queue.addSingleActionCode {
            // set new motion direction
            kodee.motion.direction = 90
        }
    }

    init {
        kodee.location = Location(10, 10)
        turtle.location = Location(450, 10)
        monster.location = Location(200, 200)

        kodee.reactionForMousePressed = ActorActionFactory.createAction { animateKodee() }

        turtle.reactionForRightMouseClick = ActorActionFactory.createAction { turtle.rotation = turtle.rotation - 5 }

        turtle.reactionForMouseClick = ActorActionFactory.createAction {
            val rstart = turtle.rotation
            // The spin is relative to the current angle: at rotation 30 this animates from 30 to
            // 390; after one right click it would be 25 to 385.
            val anim = PropertyAnimationValueChange(rstart, rstart + 360, 100, turtle, AnimatableProperties.ROTATION)
            turtle.animation.queue.addPropertyAnimation(anim)
        }

        // Each leg sets a heading and then waits for a target, tracing the 100 by 100 square with
        // corners (200,100), (300,100), (300,200) and (200,200), the last being where init places
        // the monster.
        val lap = listOf(
            PropertyAnimationSingleAction {monster.rotation = 0},
            PropertyAnimationWaitForTargetReached(monster, LocationTarget(200,100)),
            PropertyAnimationSingleAction {monster.rotation = 90},
            PropertyAnimationWaitForTargetReached(monster, LocationTarget(300,100)),
            PropertyAnimationSingleAction {monster.rotation = 180},
            PropertyAnimationWaitForTargetReached(monster, LocationTarget(300,200)),
            PropertyAnimationSingleAction {monster.rotation = 270},
            PropertyAnimationWaitForTargetReached(monster, LocationTarget(200,200))
        )
        val laps = PropertyAnimationLoop(4,
            PropertyAnimationSequence(lap)
        )

        monster.motion.speed = 3
        // The monster stays still until pressed; the press turns running on, and the single action
        // queued after laps turns it off once the fourth lap is done.
        monster.motion.running = false
        monster.reactionForMousePressed = ActorActionFactory.createAction {
            // run the looped motion from the start, then stop the monster
            monster.motion.running = true
            monster.animation.queue.clear() // clear all current animations on the object
            // laps is shared by every press, so reset restarts its four rounds from the first step.
            laps.reset()
            monster.animation.queue.addPropertyAnimation(laps)
            monster.animation.queue.addPropertyAnimation(PropertyAnimationSingleAction{monster.motion.running = false})
        }
    }

    override fun getActors(): List<Actor> {
        return listOf(kodee, turtle, monster)
    }


}
