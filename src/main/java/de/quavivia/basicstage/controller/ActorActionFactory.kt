package de.quavivia.basicstage.controller

/**
 * Returns the given lambda unchanged, so one action value can be shared by several actors.
 */
object ActorActionFactory {

    /**
     * Factory method for creating ActorActions. These actions receive no parameters and return nothing.
     * This method is useful if an actor action is called or sent by multiple actors
     */
    fun createAction(action : () -> Unit) = action
}
