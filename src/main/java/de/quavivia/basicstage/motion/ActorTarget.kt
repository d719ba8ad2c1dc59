/*
 * Serves an actor's current center location as a motion target on each call.
 */
package de.quavivia.basicstage.motion

import de.quavivia.basicstage.Actor
import de.quavivia.basicstage.coordinatesystem.Location

class ActorTarget(private val actor: Actor) : Target {

    override fun getLocation(): Location {
        return actor.centerLocation
    }

}
