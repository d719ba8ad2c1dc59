/*
 * Sets up three UFOs and a draggable flag, with click reactions that send each UFO toward the flag
 * in a different way. ufo1 and ufo2 toggle continuous motion. ufo1 is given the flag actor as its
 * target, while ufo2 is given a location built from the flag's center as read at click time. ufo3
 * moves only while the mouse is being clicked. The target-reached reactions stop ufo1 and ufo2, so
 * their next click takes the start branch again.
 */
package de.quavivia.basicstage.ensembles

import de.quavivia.basicstage.Actor
import de.quavivia.basicstage.controller.ActorActionFactory
import de.quavivia.basicstage.coordinatesystem.Location
import de.quavivia.basicstage.motion.ActorTarget
import de.quavivia.basicstage.motion.LocationTarget
import de.quavivia.basicstage.motion.StageBoundaryExtended
import de.quavivia.imageprovider.Assets

class UfoEnsemble : Ensemble {

    val ufo1 = Actor(Assets.misc.ufo1)

    val ufo2 = Actor(Assets.misc.ufo2)

    val ufo3 = Actor(Assets.misc.ufo1)

    val flag = Actor(Assets.misc.flag)

    override fun getActors(): List<Actor> {
        return listOf(ufo1, ufo2, ufo3, flag)
    }

    init {
        ufo1.location = Location(10, 10)
        ufo2.location = Location(10, 50)
        ufo3.location = Location(10, 80)
        flag.location = Location(200, 100)
        // Dragging lets the user move the flag between clicks, which changes where the UFOs head.
        flag.dragging.enabled = true
        flag.motion.boundary = StageBoundaryExtended(flag)

        ufo1.reactionForMousePressed = ActorActionFactory.createAction {
            // A click while moving stops ufo1. The next click builds a new target and starts it
            // again at speed 3.
            if (ufo1.motion.running) {
                ufo1.motion.running = false
            } else {
                ufo1.motion.target = ActorTarget(flag)
                ufo1.motion.running = true
                ufo1.motion.speed = 3
            }
        }

        ufo2.reactionForMousePressed = ActorActionFactory.createAction {
            if (ufo2.motion.running) {
                ufo2.motion.running = false
            } else {
                ufo2.motion.speed = 3
                // The center is read here, at each start, so a restart after the flag is dragged
                // heads for its new position.
                ufo2.motion.target = LocationTarget(flag.centerLocation)
                ufo2.motion.running = true
            }
        }

        ufo3.reactionForMousePressed = ActorActionFactory.createAction {
            // Each click reorients ufo3 toward the flag's current position and calls move once at
            // speed 5. No continuous motion is left running.
            ufo3.motion.speed = 5
            ufo3.motion.reorientTo(flag)
            ufo3.motion.move()
            ufo3.motion.running = false
        }

        // Resets running, so the next press on ufo1 starts a fresh approach instead of stopping
        // it.
        ufo1.reactionForTargetReached = ActorActionFactory.createAction {
            ufo1.motion.running = false
        }

        ufo2.reactionForTargetReached = ActorActionFactory.createAction {
            ufo2.motion.running = false
        }
    }
}
