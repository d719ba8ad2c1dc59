package de.quavivia.basicstage.controller

import de.quavivia.basicstage.Stage

import java.awt.event.ActionEvent
import java.awt.event.ActionListener

/**
 * Acts in the TickListener of the stage and moves all actors of the stage.
 */
class OnTick(val stage: Stage) : ActionListener
{
    /**
     * Moves all active actors one after another, repainting the stage after each actor.
     */
    override fun actionPerformed(e: ActionEvent?)
    {
        // Repaints once per actor, inactive ones included, so n actors cause n repaints per tick.
        stage.actors.forEach {
            if (it.active)
                it.step()
            stage.repaint()
        }
    }

}
