/*
 * Turns turtle-style commands into entries on the actor's animation queue instead of changing the
 * actor at once, so steps run later in the order they were issued. Simple moves and rotations are
 * wrapped in a lambda and queued as a single-action property animation. Waits, spins, resizes and
 * fades use their own queue entries. The left, backward and up variants negate their argument and
 * delegate to the opposite command.
 */
package de.quavivia.basicstage.animation

import de.quavivia.basicstage.Actor
import de.quavivia.basicstage.controller.ReactionCodeBlock
import de.quavivia.basicstage.coordinatesystem.Location
import de.quavivia.basicstage.coordinatesystem.Size
import de.quavivia.basicstage.coordinatesystem.WorldConstants
import kotlin.random.Random
import unnamed.FadeOutMoveUp
import unnamed.PropertyAnimationSingleAction
import unnamed.Resize
import unnamed.Spin

class Turtle(private val actor: Actor) {

    private fun addToQueue(animLambda: () -> Unit) {
        actor.animation.queue.addPropertyAnimation(PropertyAnimationSingleAction(animLambda))
    }

    fun forward(steps: Int) {
        addToQueue {
            // Borrows the speed field as the step length for one move, then restores it so later
            // motion keeps its speed; e.g. speed 3, forward(10) moves 10 and speed returns to 3.
            val remSpeed = actor.motion.speed
            actor.motion.speed = steps
            actor.motion.move()
            actor.motion.speed = remSpeed
        }
    }

    fun turnRightAndMoveForward(degree: Int, steps: Int) {
        addToQueue {
            actor.motion.rotate(degree)
            val remSpeed = actor.motion.speed
            actor.motion.speed = steps
            actor.motion.move()
            actor.motion.speed = remSpeed
        }
    }

    fun turnLeftAndMoveForward(degree: Int, steps: Int) {
        turnRightAndMoveForward(-degree, steps)
    }

    fun backward(steps: Int) {
        forward(-steps)
    }

    fun turnRight(degree: Int) {
        addToQueue {
            actor.motion.rotate(degree)
        }
    }

    fun turnLeft(degree: Int) {
        turnRight(-degree)
    }

    fun moveTo(location: Location) {
        addToQueue {
            actor.location = location
        }
    }

    fun moveToRandom() {
        // The target is picked when the command is called, not when it runs, and Random.nextInt
        // throws if the actor is at least as wide or tall as the stage.
        val w = WorldConstants.STAGE_WIDTH - actor.width
        val h = WorldConstants.STAGE_HEIGHT - actor.height
        moveTo(Location(Random.nextInt(w), Random.nextInt(h)))
    }

    fun moveRightBy(step: Int) {
        addToQueue {
            actor.x += step
        }
    }

    fun moveLeftBy(step: Int) {
        moveRightBy(-step)
    }

    fun moveDownBy(step: Int) {
        addToQueue {
            actor.y += step
        }
    }

    fun moveUpBy(step: Int) {
        moveDownBy(-step)
    }

    fun moveTo(targetActor: Actor) {
        // The target's center is read now, so later movement of the target is not followed.
        val location = targetActor.centerLocation
		// Offsets by half the actor's size so the centers coincide; e.g. center (100, 80) and a
		// 20x10 actor give (90, 75).
		val centeredLocation = Location((location.x - actor.width / 2), (location.y - actor.height / 2))
        moveTo(centeredLocation)
    }

    fun wait(ticks: Int) {
        actor.animation.queue.addWait(ticks)
    }

	fun spin(degrees: Int = 360, steps: Int = 25) {
		actor.animation.queue.addPropertyAnimation(Spin(actor, degrees, steps))
	}   

    fun resizeTo(size: Size, steps: Int = 20) {
        actor.animation.queue.addPropertyAnimation(Resize(actor, size, steps))
    }

	fun fadeOutAndMoveUp(steps: Int = 10, distance: Int = 20) {
		actor.animation.queue.addPropertyAnimation(FadeOutMoveUp(actor, steps, distance))
		// Queued after the fade so the actor is hidden only once the fade has run.
		actor.animation.queue.addSingleActionCode(ReactionCodeBlock { actor.visible = false })
	}
}
