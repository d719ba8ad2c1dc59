package de.quavivia.basicstage

import de.quavivia.basicstage.animation.ActorAnimation
import de.quavivia.basicstage.controller.DragMode
import de.quavivia.basicstage.coordinatesystem.Location
import de.quavivia.basicstage.coordinatesystem.Size
import de.quavivia.basicstage.drawing.Drawable
import de.quavivia.basicstage.geoevents.ContainedEventHandler
import de.quavivia.basicstage.geoevents.ContainedEventListener
import de.quavivia.basicstage.geoevents.DropEventHandler
import de.quavivia.basicstage.geoevents.DropEventListener
import de.quavivia.basicstage.geoevents.IntersectionEventHandler
import de.quavivia.basicstage.geoevents.IntersectionEventListener
import de.quavivia.basicstage.motion.Motion
import de.quavivia.basicstage.uicomponents.TextRendering
import de.quavivia.basicstage.uicomponents.VisualActorComponent
import de.quavivia.imageprovider.ActorAppearance
import java.awt.Dimension
import java.awt.Point
import java.awt.Rectangle
import java.awt.event.MouseEvent
import java.awt.event.MouseListener
import javax.swing.JLayeredPane

/**
 * An actor represents something that occurs (or can occur in general) at a location on the stage. You might add an
 * image, but also a geometric shape (rectangle, circle, ...) or an abstract entity. Actors can have a [Motion] or an
 * [ActorAnimation]. On a [Stage], actors can interact with other actors via events (see fields for event providers).
 * Actors know if they are currently placed on a stage.
 */
open class Actor(filename: String = "", xInit: Int = 0, yInit: Int = 0, widthInit: Int = 0, heightInit: Int = 0) {

	private val component: VisualActorComponent = VisualActorComponent(filename)
	private var _location: Location = Location(0, 0)
	private var _size: Size = Size(50, 50)

	val motion = Motion(this, 0, 0)
	val animation = ActorAnimation(this)
	/**
	 * Must stay below component, because property initializers run in declaration order and
	 * DragMode needs the component already built.
	 */
	var dragging: DragMode = DragMode(component, this) // new instance b/c needs component

	var alignVisualRotationToOrientation = false

	/**
	 * Is the actor currently placed on a stage?
	 */
	var active: Boolean = false
		/**
		 * Only code in this module flips this, when the actor is added to or removed from a stage.
		 */
		internal set

	/** For images, we can define the appearance of the current image via actor appearance. */
	var appearance: ActorAppearance = ActorAppearance(filename)
		set(value) {
			field = value
			component.updateImage(field)
		}

	/**
	 * You can assign an anonymous or named method (lambda expression) to this field, if you want something special
	 * to happen when a motion through the [Motion] class is finished.
	 */
	var reactionForTargetReached: (() -> Unit)? = null

	/** Reaction to a mouse click on the actor. Works only with left mouse button. */
	var reactionForMouseClick: (() -> Unit)? = null

	/** Reaction to a mouse click on the actor with any button other than the left one. */
	var reactionForRightMouseClick: (() -> Unit)? = null

	var reactionForMousePressed: (() -> Unit)? = null

	var reactionForMouseEntered: (() -> Unit)? = null

	var reactionForMouseExited: (() -> Unit)? = null

	/**
	 * Handlers run in the order they were added. Registering the same counterpart twice keeps
	 * both, and both fire.
	 */
	private val intersectionHandlers: MutableList<IntersectionEventHandler> = ArrayList()
	private val containedHandlers: MutableList<ContainedEventHandler> = ArrayList()
	private val dropHandlers: MutableList<DropEventHandler> = ArrayList()

	var location: Location
		get() {
			// Reads the location back from the component's hint rather than from _location, so it
			// reports whatever position the component currently holds.
			val l = component.locationHint
			return Location(l.x, l.y)
		}
		set(value) {
			_location = value
			component.locationHint = Point(_location.x, _location.y)
		}
	var x: Int
		get() = location.x
		set(value) {
			// Replaces the whole Location and keeps the current y. The setter pushes the change to
			// the component.
			location = Location(value, location.y)
		}
	var y: Int
		get() = location.y
		set(value) {
			location = Location(location.x, value)
		}

	var size: Size
		get() = _size
		set(value) {
			_size = value
			component.sizeHint = Dimension(_size.width, _size.height)
		}
	var width: Int
		get() = size.width
		set(value) {
			size = Size(value, size.height)
		}
	var height: Int
		get() = size.height
		set(value) {
			size = Size(size.width, value)
		}
	var rotation: Int
		get() = component.rotation
		set(value) {
			component.rotation = value
		}
	private var _opacity = 1.0F

	/**
	 * Opacity is between 0 (completely transparent) and 100 (entirely visible).
	 */
	var opacity: Int
		get() = (_opacity * 100).toInt()
		set(value) {
			// Clamps the value to 0..100 and stores it as 0.0..1.0: 150 becomes 1.0, -5 becomes
			// 0.0, 37 becomes 0.37. The getter scales back and truncates.
			_opacity = when {
				value > 100 -> 1.0F
				value < 0 -> 0.0F
				else -> value.toFloat() / 100
			}
			component.opacity = _opacity
		}

	val text: TextRendering
		get() = component.text

	var canvas: Drawable?
		get() = component.drawable
		set(value) {
			component.drawable = value
		}
	var drawBounds: Boolean
		get() = component.drawBorder
		set(value) { component.drawBorder = value }
	var drawBoundingBox: Boolean
		get() = component.drawBoundingBox
		set(value) { component.drawBoundingBox = value }
	var visible: Boolean
		get() = component.isVisible()
		set(value) {
			component.isVisible = value
		}

	/**
	 * Is the complete box area referenced by the hinted values of this actor. Hinted values can be larger than
	 * the actual visual locations/sizes, depending on the used appearance.
	 */
	val bounds: Rectangle
		get() = component.boundsHint
	/**
	 * These are the component's real bounds, which can be smaller than the hinted bounds.
	 */
	internal val actualBounds: Rectangle
		get() = component.getBounds()

	/**
	 * Center location variable.
	 */
	val centerLocation: Location
		get() {
			val location = location
			// Uses the component's real width and height, not size, so it can differ from the
			// hinted centre. Location (10, 20) with a 60x40 component gives (40, 40).
			val x = location.x + component.width / 2
			val y = location.y + component.height / 2
			return Location(x, y)
		}

	init {
		addMouseEventListeners()

		// Uses the given size only when both width and height are nonzero. Otherwise it takes the
		// component's own width and height, so Actor("a.png", 0, 0, 40, 0) ignores the 40.
		size = if (widthInit != 0 && heightInit != 0) Size(widthInit, heightInit)
		else Size(this.component.width, this.component.height)
		location = Location(xInit, yInit)
	}

	/**
	 * Steps the motion and animation of the actor.
	 */
	internal fun step() {
		// While this flag is set, each step replaces any rotation assigned directly with
		// motion.direction.
		if (alignVisualRotationToOrientation) {
			component.rotation = motion.direction
		}

		// Motion and animation advance only while the motion runs. Geo-events below are checked on
		// every step regardless.
		if (motion.running) {
			motion.move()
			animation.step()
		}

		// checks all registered geo-events
		handleGeoEvents()
	}

	internal fun fireTargetReachedEvent() {
		reactionForTargetReached?.invoke()
	}

	internal fun addComponentToPane(pane: JLayeredPane) {
		pane.add(component)
	}

	internal fun removeComponentFromPane(pane: JLayeredPane) {
		pane.remove(component)
	}

	private fun addMouseEventListeners() {
		component.addMouseListener(object : MouseListener {
			override fun mouseClicked(e: MouseEvent?) {
				// Button 1 is the left button. Any other button, or a null event, goes to the
				// right-click reaction.
				if (e?.button == 1) reactionForMouseClick?.invoke()
				else reactionForRightMouseClick?.invoke()
			}

			override fun mousePressed(e: MouseEvent?) {
				reactionForMousePressed?.invoke()
				// Pressing starts drag tracking on every drop handler, and mouseReleased ends it
				// so each handler can judge the drop.
				startPotentialDrop()
			}

			override fun mouseReleased(e: MouseEvent?) {
				checkPotentialDrop()
			}

			override fun mouseEntered(e: MouseEvent?) {
				reactionForMouseEntered?.invoke()
				text.mouseHighlight = true
			}

			override fun mouseExited(e: MouseEvent?) {
				reactionForMouseExited?.invoke()
				text.mouseHighlight = false
			}
		})
	}

	fun addIntersectionEventListener(intersectionCounterpart: Actor, ge: IntersectionEventListener) {
		intersectionHandlers.add(IntersectionEventHandler(this, intersectionCounterpart, ge))
	}

	fun addContainedEventListener(container: Actor, ge: ContainedEventListener) {
		containedHandlers.add(ContainedEventHandler(this, container, ge))
	}

	fun addDropEventListener(dropContainer: Actor, ge: DropEventListener) {
		dropHandlers.add(DropEventHandler(this, dropContainer, ge))
	}

	internal fun startPotentialDrop() {
		for (listener in dropHandlers) {
			listener.startDragging()
		}
	}

	internal fun checkPotentialDrop() {
		for (listener in dropHandlers) {
			listener.stopDragging()
		}
	}

	private fun handleGeoEvents() {
		for (listener in intersectionHandlers) {
			listener.checkIntersection()
		}
		for (listener in containedHandlers) {
			listener.checkContains()
		}
	}

}
