/*
 * Lets each demo hand over all of its actors through a single getActors call.
 */
package de.quavivia.basicstage.ensembles

import de.quavivia.basicstage.Actor

interface Ensemble {
    fun getActors(): List<Actor>
}
