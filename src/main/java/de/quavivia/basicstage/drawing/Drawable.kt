package de.quavivia.basicstage.drawing

/**
 * Objects implementing this interface execute drawing commands into the drawing context aka background image of the actor
 */
interface Drawable {
    /**
     * Called with the pen that draws into the actor's background image.
     */
    fun draw(pen: Pen)
}
