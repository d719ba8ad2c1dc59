/*
 * Checks rules of the library itself on bare actors: adding to and clearing a stage, loading
 * images, clamping of opacity and speed, motion boundaries, geometry events, the animation queue
 * and turtle commands. Several tests call actor.step or motion.move directly instead of running a
 * stage, so each call is one tick and the results can be traced exactly.
 */
package de.quavivia.basicstage

import de.quavivia.basicstage.coordinatesystem.Location
import de.quavivia.basicstage.coordinatesystem.Size
import de.quavivia.basicstage.ensembles.Ensemble
import de.quavivia.basicstage.geoevents.ContainedEventListener
import de.quavivia.basicstage.geoevents.DropEventListener
import de.quavivia.basicstage.geoevents.IntersectionEventListener
import de.quavivia.basicstage.motion.LocationTarget
import de.quavivia.basicstage.motion.StageBoundaryExtended
import de.quavivia.imageprovider.ImageResourceManager
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import javax.swing.SwingUtilities
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir
import unnamed.PropertyAnimationLoop
import unnamed.PropertyAnimationSequence
import unnamed.PropertyAnimationSingleAction
import unnamed.PropertyAnimationWait
import unnamed.PropertyAnimationWaitForTargetReached

class LibraryRulesTest {

    /**
     * The smallest possible ensemble: it hands back the given actors.
     */
    private fun ensembleOf(vararg actors: Actor) = object : Ensemble {
        override fun getActors() = actors.toList()
    }

    @Test
    fun `stage refuses a second add, stops and resumes ticking, and clears`() {
        val actor = Actor("", 10, 10, 20, 20)
        actor.motion.direction = 90
        actor.motion.speed = 1
        val stage = onStage(ensembleOf(actor))
        // Adding an actor that is already on the stage throws IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) { stage.addActor(actor) }
        // The actor has not moved after 200 ms, so the stage does not tick until running is set.
        Thread.sleep(200)
        assertEquals(10, actor.x)
        stage.running = true
        Thread.sleep(200)
        stage.running = false
        assertTrue(actor.x > 10)
        stage.clear()
        // Waits for the Swing thread before checking that the component has lost its parent.
        SwingUtilities.invokeAndWait {}
        assertTrue(stage.actors.isEmpty())
        assertFalse(actor.active)
        assertNull(actor.component.parent)
    }

    @Test
    fun `images load by asset name and file path, and a missing one shows a red X unless text is set`(@TempDir dir: File) {
        val file = File(dir, "blue.png")
        // Writes a 30x20 blue PNG so loading by file path can be checked against a known size and
        // colour.
        ImageIO.write(BufferedImage(30, 20, BufferedImage.TYPE_INT_RGB).apply {
            createGraphics().apply { color = Color.BLUE; fillRect(0, 0, 30, 20) }
        }, "png", file)
        val fromFile = Actor(file.path)
        assertEquals(Size(30, 20), fromFile.size)
        assertEquals(Color.BLUE.rgb, fromFile.appearance.image!!.getRGB(5, 5))
        assertEquals(Size(48, 48), Actor("asset:imgassets/kodee.png").size)
        // An unknown asset and a path that is not a file both give null rather than an exception.
        assertNull(ImageResourceManager.getImage("asset:imgassets/none.png"))
        assertNull(ImageResourceManager.getImage("nix"))

        val missing = Actor("nix")
        // A missing image paints strong red at the centre with no green or blue.
        val redAtCentre = { Color(missing.paint().getRGB(50, 50)).let { it.red > 200 && it.green + it.blue == 0 } }
        assertTrue(redAtCentre())
        // Once text is set, the red mark is no longer painted.
        missing.text.content = "Hi"
        assertFalse(redAtCentre())
    }

    @Test
    fun `opacity is kept within 0 to 100`() {
        val actor = Actor()
        actor.opacity = 150
        assertEquals(100, actor.opacity)
        actor.opacity = -5
        assertEquals(0, actor.opacity)
        actor.opacity = 37
        assertEquals(37, actor.opacity)
    }

    @Test
    fun `speed is clamped to maxSpeed and is negative only when allowed`() {
        val motion = Actor().motion
        // With the default limit, speeds of 20 and -20 become 16 and -16.
        motion.speed = 20
        assertEquals(16, motion.speed)
        motion.speed = -20
        assertEquals(-16, motion.speed)
        // With negative speeds disallowed, braking by 3 from 1 stops at 0.
        motion.negativeSpeedAllowed = false
        motion.speed = 1
        motion.brake(3)
        assertEquals(0, motion.speed)
        motion.maxSpeed = 500
        motion.accelerate(300)
        assertEquals(200, motion.speed)
    }

    @Test
    fun `motion stays within the stage, the extended stage, or nothing`() {
        val actor = Actor("", 780, 590, 50, 50)
        actor.motion.direction = 135
        actor.motion.speed = 10
        // The default boundary keeps the whole actor on the stage: 800 - 50 and 600 - 50 give
        // (750, 550).
        actor.motion.move()
        assertEquals(Location(750, 550), actor.location)
        actor.location = Location(5, 5)
        actor.motion.direction = -45
        actor.motion.move()
        // Heading -45 from (5, 5) is stopped at the top-left corner.
        assertEquals(Location(0, 0), actor.location)

        // The extended boundary lets the actor leave the stage by up to its own size: 10 at 45
        // degrees gives about 7 per axis, so (-7, -7), and from (-45, 5) x stops at -50 while y
        // still moves to -2.
        actor.motion.boundary = StageBoundaryExtended(actor)
        actor.motion.move()
        assertEquals(Location(-7, -7), actor.location)
        actor.location = Location(-45, 5)
        actor.motion.move()
        assertEquals(Location(-50, -2), actor.location)

        actor.motion.boundary = null
        actor.motion.move()
        // With no boundary the move is not limited at all.
        assertEquals(Location(-57, -9), actor.location)
    }

    @Test
    fun `geo events fire once per change`() {
        val a = Actor("", 0, 0, 50, 50)
        val b = Actor("", 100, 100, 100, 100)
        val events = mutableListOf<String>()
        a.addIntersectionEventListener(b, object : IntersectionEventListener {
            override fun onStartIntersection() { events.add("meet") }
            override fun onStopIntersection() { events.add("part") }
        })
        b.addContainedEventListener(a, object : ContainedEventListener {
            override fun onStartContained() { events.add("in") }
            override fun onStopContained() { events.add("out") }
        })
        a.addDropEventListener(b, object : DropEventListener {
            override val alignWhenDropped = false
            override fun onDropIn() { events.add("dropIn") }
            override fun onDropOut() { events.add("dropOut") }
        })
        // Each move is followed by two ticks, and every change of overlap or containment must fire
        // exactly once.
        val stage = onStage(ensembleOf(a, b))
        a.location = Location(80, 80)
        stage.tick(2)
        a.location = Location(120, 120)
        stage.tick(2)
        a.location = Location(0, 0)
        stage.tick(2)
        assertEquals(listOf("meet", "in", "part", "out"), events)
        events.clear()
        // Drops count only for drags; the small drag within b adds no event.
        a.dragging.enabled = true
        a.drag(130, 130)
        a.drag(1, 1)
        a.drag(-130, -130)
        assertEquals(listOf("dropIn", "dropOut"), events)
    }

    @Test
    fun `the queue runs in order, a loop resets, and everythingStops releases a target wait`() {
        val actor = Actor()
        val log = mutableListOf<String>()
        val loop = PropertyAnimationLoop(2, PropertyAnimationSequence(listOf(
            PropertyAnimationSingleAction { log.add("a") }, PropertyAnimationWait(1),
            PropertyAnimationSingleAction { log.add("b") })))
        actor.animation.queue.addSingleActionCode { log.add("first") }
        actor.animation.queue.addWait(2)
        actor.animation.queue.addPropertyAnimation(loop)
        // Step 1 runs "first", steps 2 and 3 use up the wait, step 4 runs "a" inside the loop.
        repeat(4) { actor.step() }
        assertEquals(listOf("first", "a"), log)
        // Steps 5 to 9 are wait, "b", then the reset second round "a", wait, "b"; the loop then
        // has run its two rounds.
        repeat(5) { actor.step() }
        assertEquals(listOf("first", "a", "b", "a", "b"), log)
        loop.reset()
        actor.animation.queue.addPropertyAnimation(loop)
        actor.animation.queue.addPropertyAnimation(PropertyAnimationWaitForTargetReached(actor, LocationTarget(700, 500)))
        actor.animation.queue.addSingleActionCode { log.add("after") }
        // clear drops every queued animation, so the target wait and "after" added above never
        // run.
        actor.animation.queue.clear()
        actor.animation.queue.addPropertyAnimation(loop)
        repeat(6) { actor.step() }
        assertEquals(listOf("a", "b", "a", "b"), log.drop(5))
        // The far target is not reached in three steps, and everythingStops is what lets the wait
        // finish; one more step drops it and the next runs "after".
        actor.animation.queue.addPropertyAnimation(PropertyAnimationWaitForTargetReached(actor, LocationTarget(700, 500)))
        actor.animation.queue.addSingleActionCode { log.add("after") }
        repeat(3) { actor.step() }
        actor.motion.everythingStops()
        repeat(2) { actor.step() }
        assertEquals("after", log.last())
    }

    @Test
    fun `turtle commands move, turn, resize, spin and fade the actor`() {
        val actor = Actor("", 100, 100, 40, 40)
        val turtle = actor.animation.turtleControl
        turtle.turnRight(90)
        turtle.forward(10)
        turtle.turnLeftAndMoveForward(90, 5)
        turtle.backward(5)
        turtle.moveTo(Location(300, 300))
        turtle.moveLeftBy(10)
        turtle.moveUpBy(10)
        // One step per queued command: the two turns cancel to heading 0, and moveTo(300, 300)
        // then left and up 10 end at (290, 290).
        repeat(7) { actor.step() }
        assertEquals(Location(290, 290), actor.location)
        assertEquals(0, actor.motion.direction)
        turtle.wait(3)
        turtle.resizeTo(Size(80, 60), 4)
        turtle.spin(360, 10)
        // Three waiting steps plus four resize steps reach 80x60.
        repeat(7) { actor.step() }
        assertEquals(Size(80, 60), actor.size)
        repeat(10) { actor.step() }
        assertEquals(360, actor.rotation)
        turtle.moveToRandom()
        actor.step()
        // A random location keeps the actor within 0 to 720 and 0 to 540.
        assertTrue(actor.x in 0 until 720 && actor.y in 0 until 540)
        val y = actor.y
        turtle.fadeOutAndMoveUp(10, 20)
        // Ten steps fade the actor out and lift it 20 pixels; it stays visible until one more step
        // hides it.
        repeat(10) { actor.step() }
        assertEquals(0, actor.opacity)
        assertEquals(y - 20, actor.y)
        assertTrue(actor.visible)
        actor.step()
        assertFalse(actor.visible)
    }
}
