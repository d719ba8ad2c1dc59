/*
 * Opens a window whose null-layout layered pane holds the actor components, and keeps the list of
 * actors on it. Adding, removing and clearing are queued onto the Swing event thread, which
 * updates the list, each actor's active flag and the pane together. A timer drives an OnTick bound
 * to this stage, and setting running starts or stops it; the constructor sets running to true, so
 * ticking begins once a stage exists.
 */
package de.quavivia.basicstage

import de.quavivia.basicstage.controller.OnTick
import de.quavivia.basicstage.controller.StageKeyboardControl
import de.quavivia.basicstage.coordinatesystem.Location
import de.quavivia.basicstage.coordinatesystem.WorldConstants
import de.quavivia.basicstage.ensembles.Ensemble
import java.awt.event.MouseAdapter
import java.awt.event.MouseEvent
import javax.swing.JFrame
import javax.swing.JLayeredPane
import javax.swing.SwingUtilities
import javax.swing.Timer
import javax.swing.WindowConstants

class Stage(title: String = "TH Köln") {

	private val stageFrame = JFrame(title)
	private val layeredPane = JLayeredPane() // content pane
	private val ticker = Timer(WorldConstants.TICK_DURATION, OnTick(this))
	private val stageKeyboardControl = StageKeyboardControl(stageFrame, this)

	internal var actors: MutableList<Actor> = ArrayList()

	var running = false
		set(value) {
			field = value
			startStop()
		}

	init {
		stageFrame.setSize(WorldConstants.STAGE_WIDTH, WorldConstants.STAGE_HEIGHT)
		stageFrame.isVisible = true
		stageFrame.defaultCloseOperation = WindowConstants.EXIT_ON_CLOSE

		initLayeredFrame()

		// Assigning through the setter calls startStop, which starts the timer here.
		running = true
	}

	private fun initLayeredFrame() {
		// With no layout manager, each actor component keeps the position and size its actor sets.
		layeredPane.layout = null
		stageFrame.add(layeredPane)

		stageFrame.addMouseListener(object : MouseAdapter() {
			override fun mousePressed(e: MouseEvent?) {
				super.mousePressed(e)
				stageFrame.requestFocus()
			}
		})

		stageKeyboardControl.initListeners(stageFrame)
	}

	fun addActor(actor: Actor, x: Int, y: Int) {
		actor.location = Location(x, y)
		addActor(actor)
	}

	fun addActor(actor: Actor) {
		// Throws IllegalArgumentException for an actor already in the list.
		require(!actors.contains(actor)) {
			"Cannot add the same actor twice:$actor"
		}

		// The add runs later on the Swing event thread, so actors and the pane change after
		// addActor returns. The duplicate check above runs on the caller's thread and cannot see
		// an add still queued, so the queued add checks again.
		SwingUtilities.invokeLater {
			if (actors.contains(actor)) return@invokeLater
			actors.add(actor)
			actor.active = true
			actor.addComponentToPane(layeredPane)
		}

		stageFrame.revalidate()
		repaint() // after update
	}

	/**
	 * For an actor not on the stage, the list and pane stay as they are and only its active flag
	 * is set to false.
	 */
	fun removeActor(actor: Actor) {
		SwingUtilities.invokeLater {
			actors.remove(actor)
			actor.active = false
			actor.removeComponentFromPane(layeredPane)
		}
	}

	/**
	 * An actor already on the stage makes addActor throw partway, after earlier actors of the
	 * ensemble have been queued.
	 */
	fun addEnsemble(ensemble: Ensemble) {
		for (actor in ensemble.getActors()) {
			addActor(actor)
		}
	}

	fun removeEnsemble(ensemble: Ensemble) {
		for (actor in ensemble.getActors()) {
			removeActor(actor)
		}
	}

	fun clear() {
		SwingUtilities.invokeLater {
			// Each actor is marked inactive and its component removed before the list is emptied.
			actors.forEach { it.active = false; it.removeComponentFromPane(layeredPane) }
			actors.clear()
			repaint()
		}
	}

	private fun startStop() { // of running model
		if (running) {
			ticker.start()
		} else if (!running) {
			ticker.stop()
		}
	}

	internal fun repaint() {
		layeredPane.repaint()
	}

}
