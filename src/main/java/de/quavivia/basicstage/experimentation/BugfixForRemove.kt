/*
 * Sets up two actors to exercise removing and re-adding an actor on the stage. Pressing a1 queues
 * two animation steps: the first sets its opacity to 50 and the second removes it from the stage.
 * Pressing a2 adds a1 back and prints a1's active flag before and after.
 */
package de.quavivia.basicstage.experimentation

import de.quavivia.basicstage.Actor
import de.quavivia.basicstage.Stage
import de.quavivia.basicstage.controller.ActorActionFactory
import de.quavivia.basicstage.coordinatesystem.Location
import de.quavivia.basicstage.ensembles.Ensemble
import de.quavivia.imageprovider.Assets

internal class BugfixForRemove(stage: Stage) : Ensemble {

    val a1: Actor
    val a2: Actor

    init {
        Assets.misc
        a1 = Actor("asset:imgassets/misc/pacman.png")
        a2 = Actor("asset:imgassets/kodee.png")

        a1.location = Location(10,10)
        a2.location = Location(100,100)

        a1.reactionForMousePressed = ActorActionFactory.createAction {
            a1.animation.queue.addSingleActionCode {
                a1.opacity = 50
            }
            // This is a separate queued step, so the removal runs only after the opacity step has
            // run.
            a1.animation.queue.addSingleActionCode {
                println("remove actor")
                stage.removeActor(a1)
                println("actor removed")
            }
        }

        a2.reactionForMousePressed = ActorActionFactory.createAction {
            println("A1: ${a1.active}")
            stage.addActor(a1)
            println("A1 after adding: ${a1.active}")
        }

    }

    override fun getActors(): List<Actor> {
        return listOf(a1,a2)
    }

}
