/*
 * Places two 80x80 pac-man actors, both controlled by the arrow keys at speed 2. They differ only
 * in keyboard mode: one uses MOTION_BY_ARROWS_AUTOSTOP and the other MOTION_BY_ARROWS_CONTINUE.
 * Clicking the running one sets its speed to 0.
 */
package de.quavivia.basicstage.ensembles

import de.quavivia.basicstage.Actor
import de.quavivia.basicstage.controller.ActorActionFactory.createAction
import de.quavivia.basicstage.controller.KeyboardMotionControl
import de.quavivia.basicstage.coordinatesystem.Location
import de.quavivia.basicstage.coordinatesystem.Size
import de.quavivia.imageprovider.Assets

class PacManEnsemble : Ensemble {

    val steppingPacMan =  Actor(Assets.misc.pacman)
    val runningPacMan =  Actor(Assets.misc.pacman)
    override fun getActors() = listOf(steppingPacMan,runningPacMan)

    init {
        steppingPacMan.location = Location(50, 50)
        runningPacMan.location = Location(100, 100)

        steppingPacMan.size = Size(80,80)
        runningPacMan.size = Size(80,80)

        steppingPacMan.motion.keyMotionControl = KeyboardMotionControl.MOTION_BY_ARROWS_AUTOSTOP
        runningPacMan.motion.keyMotionControl = KeyboardMotionControl.MOTION_BY_ARROWS_CONTINUE

        // The action captures runningPacMan itself. After a click, its speed stays 0, because
        // nothing in this class sets it back to 2.
        runningPacMan.reactionForMousePressed = createAction { runningPacMan.motion.speed = 0  }

        // Both speeds are set last, after the control modes, and both actors start at 2.
        steppingPacMan.motion.speed = 2
        runningPacMan.motion.speed = 2
    }


}
