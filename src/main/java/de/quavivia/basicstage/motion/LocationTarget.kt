/*
 * Holds a fixed motion target, given as a location, as coordinates, or as the location an actor
 * returns at construction.
 */
package de.quavivia.basicstage.motion

import de.quavivia.basicstage.Actor
import de.quavivia.basicstage.coordinatesystem.Location

class LocationTarget(private val point: Location) : Target {

    constructor(x: Int, y: Int) : this(Location(x, y)) {}
    constructor(actorComponent: Actor) : this(actorComponent.location)

    override fun getLocation(): Location {
        return point
    }
}
