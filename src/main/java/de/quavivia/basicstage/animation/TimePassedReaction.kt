/*
 * Holds a time span, defaulting to 1, and an optional callback for when it passes.
 */
package de.quavivia.basicstage.animation

class TimePassedReaction {
    var timeSpan: Int = 1
    var reactionForTimePassed: (() -> Unit)? = null
}
