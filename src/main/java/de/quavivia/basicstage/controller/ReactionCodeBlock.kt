package de.quavivia.basicstage.controller

/**
 * A block of code with no parameters and no result, run later, e.g. by an animation queue.
 */
fun interface ReactionCodeBlock {
    fun execute()
}
