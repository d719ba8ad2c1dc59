/*
 * Contract for objects that supply a Location through getLocation().
 */
package de.quavivia.basicstage.motion

import de.quavivia.basicstage.coordinatesystem.Location

interface Target {
    fun getLocation(): Location
}
