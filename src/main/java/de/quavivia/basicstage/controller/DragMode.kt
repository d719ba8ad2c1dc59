/*
 * Switches mouse dragging of an actor's component on and off. Setting enabled registers or removes
 * one DragableListener for both press and motion events. Setting restriction hands the axis limit
 * to that same listener, so the limit holds across toggles.
 */
package de.quavivia.basicstage.controller

import de.quavivia.basicstage.Actor
import de.quavivia.basicstage.uicomponents.VisualActorComponent

class DragMode internal constructor(private val component : VisualActorComponent, private val actor: Actor)
{
    /**
     * Kept as one instance so the remove calls find the listener that was added earlier.
     */
    private val ml = DragableListener(actor)

    var enabled : Boolean = false
        set(value)
        {
            field = value
            handleDragable(value)
        }

    var restriction : DragRestriction = DragRestriction.NONE
        set(value)
        {
            field = value
            handleDragRestricion(value)
        }

    private fun handleDragable(dragable : Boolean)
    {
        if(dragable)
        {
            component.addMouseMotionListener(ml)
            component.addMouseListener(ml)
        }
        else
        {
            component.removeMouseMotionListener(ml)
            component.removeMouseListener(ml)
        }
    }

    private fun handleDragRestricion(dragRestriction: DragRestriction)
    {
        ml.dragRestriction = dragRestriction
    }
}
