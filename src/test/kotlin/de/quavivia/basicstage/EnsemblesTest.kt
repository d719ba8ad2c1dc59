/*
 * Exercises each ensemble that main can open, driving presses, drags, mouse and key events and
 * stage ticks, then checks locations, sizes, opacity, visibility and pixels. Most tests put the
 * ensemble on a stage with onStage and advance time with stage.tick, so results depend on tick
 * counts rather than wall-clock time. Image checks compare single pixels against the bundled files
 * through rgb.
 */
package de.quavivia.basicstage

import de.quavivia.basicstage.coordinatesystem.Location
import de.quavivia.basicstage.ensembles.AnimationEnsemble
import de.quavivia.basicstage.ensembles.AssetShow
import de.quavivia.basicstage.ensembles.BoundaryEnsemble
import de.quavivia.basicstage.ensembles.DragAndDropEnsemble
import de.quavivia.basicstage.ensembles.DrawEnsemble
import de.quavivia.basicstage.ensembles.PacManEnsemble
import de.quavivia.basicstage.ensembles.SpaceEnsemble
import de.quavivia.basicstage.ensembles.TextEnsemble
import de.quavivia.basicstage.ensembles.TurtleEnsemble
import de.quavivia.basicstage.ensembles.UfoEnsemble
import de.quavivia.basicstage.experimentation.BugfixForRemove
import de.quavivia.imageprovider.Assets
import de.quavivia.imageprovider.ImageResourceManager
import java.awt.Color
import java.awt.Container
import java.awt.Frame
import java.awt.event.KeyEvent
import java.awt.event.MouseEvent
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import javax.swing.JFrame
import javax.swing.SwingUtilities
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class EnsemblesTest {

    /**
     * Compares images by their top-left pixel only; the !! fails the test if the image cannot be
     * loaded.
     */
    private fun rgb(image: String) = ImageResourceManager.getImage(image)!!.getRGB(0, 0)

    @Test
    fun `start opens the named ensemble and lists the names otherwise`() {
        val out = ByteArrayOutputStream()
        val stdout = System.out
        // Frames open before the calls are remembered so the frame main opens can be told apart
        // from them.
        val framesBefore = Frame.getFrames().toList()
        // Standard output is captured to read the name lists, and the finally restores it even if
        // main throws.
        System.setOut(PrintStream(out))
        try {
            main(arrayOf())
            main(arrayOf("unknown"))
        } finally {
            System.setOut(stdout)
        }
        // Neither an empty argument list nor an unknown name may open a window.
        assertEquals(framesBefore, Frame.getFrames().toList())
        val names = "turtle, animation, assets, boundary, dragdrop, draw, pacman, space, text, ufo, remove"
        // Each of the two failed calls prints the full name list on one line.
        assertEquals(2, out.toString().lines().count { names in it })

        main(arrayOf("turtle"))
        // Invoking an empty block and waiting makes sure all work queued on the Swing thread so
        // far, including building the frame, has run.
        SwingUtilities.invokeAndWait {}
        val frame = Frame.getFrames().single { it !in framesBefore } as JFrame
        assertEquals("TH Köln", frame.title)
        assertEquals(800, frame.width)
        assertEquals(600, frame.height)
        // The first component of the content pane must hold exactly four children.
        assertEquals(4, (frame.contentPane.getComponent(0) as Container).componentCount)
    }

    @Test
    fun `turtle ensemble cycles the dog, moves ghost, kodee and spaceship`() {
        val e = TurtleEnsemble()
        val stage = onStage(e)
        // Each press shows the next dog image, in this order.
        for (image in listOf(Assets.dog.barking, Assets.dog.grateful, Assets.dog.happy, Assets.dog.angry)) {
            e.changeAppearanceActor.press()
            assertEquals(rgb(image), e.changeAppearanceActor.appearance.image!!.getRGB(0, 0))
        }
        e.ghost.press()
        stage.tick()
        assertEquals(120, e.ghost.x)

        // After its press the spaceship holds still for at least 41 ticks; by tick 50 its motion
        // heads 90 and its rotation follows one tick later.
        e.spaceship.press()
        stage.tick()
        assertEquals(Location(204, 184), e.spaceship.location)
        stage.tick(40)
        assertEquals(Location(204, 184), e.spaceship.location)
        stage.tick(9)
        assertEquals(90, e.spaceship.motion.direction)
        stage.tick()
        assertEquals(90, e.spaceship.rotation)

        // Kodee reaches (300, 200) after 20 ticks and (300, 0) after 20 more.
        e.kodee.press()
        stage.tick(20)
        assertEquals(Location(300, 200), e.kodee.location)
        stage.tick(20)
        assertEquals(Location(300, 0), e.kodee.location)
    }

    @Test
    fun `animation ensemble grows and fades kodee, turns the turtle and runs four monster laps`() {
        val e = AnimationEnsemble()
        val stage = onStage(e)
        // Ticks add up along kodee's chain: size 200x200 by tick 30, y 100 by tick 60, opacity 0
        // by tick 78, back to 100 by tick 108, heading 90 at tick 109.
        e.kodee.press()
        stage.tick(30)
        assertEquals(200, e.kodee.width)
        assertEquals(200, e.kodee.height)
        stage.tick(30)
        assertEquals(100, e.kodee.y)
        stage.tick(18)
        assertEquals(0, e.kodee.opacity)
        stage.tick(30)
        assertEquals(100, e.kodee.opacity)
        stage.tick()
        assertEquals(90, e.kodee.motion.direction)

        // A right click turns the turtle by -5 at once, without waiting for a tick.
        e.turtle.mouse(MouseEvent.MOUSE_CLICKED, button = MouseEvent.BUTTON3)
        assertEquals(-5, e.turtle.rotation)
        e.turtle.mouse(MouseEvent.MOUSE_CLICKED)
        // Matches a linear 360-degree spin over 100 ticks: after 99 ticks -5 + 360 * 99 / 100 =
        // 351 by integer division, and the last tick sets exactly 355.
        stage.tick(99)
        assertEquals(-5 + 356, e.turtle.rotation)
        stage.tick()
        assertEquals(355, e.turtle.rotation)

        val reached = mutableListOf<Location>()
        // Records the monster's centre each time it reaches a target.
        e.monster.reactionForTargetReached = { reached.add(e.monster.centerLocation) }
        // Each press must run four laps of four corners, 16 arrivals, and then stop; the second
        // round shows a press starts it again. 2000 ticks is only an upper bound.
        repeat(2) {
            e.monster.press()
            assertTrue(e.monster.motion.running)
            stage.tick(2000)
            assertFalse(e.monster.motion.running)
            val lap = listOf(Location(200, 100), Location(300, 100), Location(300, 200), Location(200, 200))
            assertEquals(List(4) { lap }.flatten(), reached)
            reached.clear()
        }
    }

    @Test
    fun `assets shows the image at five widths with ratio-keeping heights and labels`() {
        // Built without a stage; getActors alone lays the actors out.
        val actors = AssetShow(Assets.misc.spacecraft).getActors()
        val widths = listOf(30, 50, 100, 200, 300)
        assertEquals(10, actors.size)
        widths.forEachIndexed { i, w ->
            val image = actors[2 * i]
            val label = actors[2 * i + 1]
            assertEquals(w, image.width)
            // The spacecraft image's ratio makes each height twice the width, e.g. 30 wide gives
            // 60 high and the label "30x60".
            assertEquals(2 * w, image.height)
            assertEquals(60, image.y)
            assertEquals("${w}x${2 * w}", label.text.content)
            assertSame(Assets.textBackgrounds.GREEN_BANNER, label.text.textBackground)
            // Each label is left-aligned with its image.
            assertEquals(image.x, label.x)
        }
    }

    @Test
    fun `boundary keeps flag, kodee and boat in their areas`() {
        val e = BoundaryEnsemble()
        val stage = onStage(e)
        // Far drags in either direction stop the flag at the edge of its area rather than off it.
        e.flag.drag(1000, 1000)
        assertEquals(Location(300 + 150 + 40 - 40, 50 + 150 + 40 - 40), e.flag.location)
        e.flag.drag(-1000, -1000)
        assertEquals(Location(300 - 40, 50 - 40), e.flag.location)

        // The boat's x is clamped to 260 on the right and 50 on the left.
        e.boat.drag(1000, 50)
        assertEquals(Location(300 - 40, 250), e.boat.location)
        e.boat.drag(-1000, 0)
        assertEquals(50, e.boat.x)

        // Kodee moves only while the right arrow is held and stops as soon as it is released.
        stage.key(KeyEvent.VK_RIGHT)
        stage.tick(100)
        assertEquals(200 - 60, e.kodee.x)
        stage.key(KeyEvent.VK_RIGHT, pressed = false)
        val x = e.kodee.x
        stage.tick()
        assertEquals(x, e.kodee.x)
        e.kodee.drag(0, -500)
        assertEquals(50, e.kodee.y)
    }

    @Test
    fun `drag and drop shows boom on overlap and the bubbles on drop and containment`() {
        val e = DragAndDropEnsemble()
        val stage = onStage(e)
        // After a tick the boom shows on the monster's location while the two overlap, and hides
        // once they part.
        e.dragMonster.drag(100, 120)
        assertEquals(Location(200, 170), e.dragMonster.location)
        stage.tick()
        assertTrue(e.boom.visible)
        assertEquals(e.dragMonster.location, e.boom.location)
        e.dragMonster.drag(0, -120)
        stage.tick()
        assertFalse(e.boom.visible)

        e.basket.drag(100, 100)
        assertEquals(Location(300, 200), e.basket.location)

        e.dropMonster.location = Location(400, 400)
        // The drag takes the monster from (400, 400) to (150, 260); dropping aligns it to (165,
        // 275) and shows the bubble.
        e.dropMonster.drag(150 - 400, 260 - 400)
        assertTrue(e.bubble.visible)
        assertEquals("Droped!", e.bubble.text.content)
        assertEquals(Location(140, 170), e.bubble.location)
        assertEquals(Location(165, 275), e.dropMonster.location)
        // Dragging it out again hides the bubble.
        e.dropMonster.drag(200, 0)
        assertFalse(e.bubble.visible)

        // Setting the location without a drag gives the containment message on the next tick
        // instead of the drop one.
        e.dropMonster.location = Location(30, 260)
        stage.tick()
        assertTrue(e.bubble.visible)
        assertEquals("Contained!", e.bubble.text.content)
        assertEquals(Location(20, 170), e.bubble.location)
        e.dropMonster.location = Location(400, 400)
        stage.tick()
        assertFalse(e.bubble.visible)
    }

    @Test
    fun `draw paints the pen's shapes in their colours and kodee can be dragged`() {
        val e = DrawEnsemble()
        onStage(e)
        assertEquals(Location(10, 10), e.actorWithCanvas.location)
        // paint renders the actor into an image, so pixels of the drawn shapes can be checked by
        // colour.
        val image = e.actorWithCanvas.paint()
        assertEquals(Color.GREEN.rgb, image.getRGB(0, 100))
        assertEquals(Color.BLUE.rgb, image.getRGB(45, 20))
        assertEquals(Color.BLUE.rgb, image.getRGB(45, 19))
        assertEquals(Color.GREEN.rgb, image.getRGB(155, 130))
        assertEquals(Color.GREEN.rgb, image.getRGB(100, 150))
        assertEquals(Color.BLACK.rgb, image.getRGB(100, 157))
        e.kodee.drag(100, 50)
        assertEquals(Location(100, 50), e.kodee.location)
    }

    @Test
    fun `pacman steps while an arrow is held and the other keeps running until another key`() {
        val e = PacManEnsemble()
        val stage = onStage(e)
        // The stepping pac-man moves only while the key is held: five ticks take it to (50, 60),
        // then it stays put.
        stage.key(KeyEvent.VK_DOWN)
        stage.tick(5)
        assertEquals(Location(50, 60), e.steppingPacMan.location)
        stage.key(KeyEvent.VK_DOWN, pressed = false)
        val running = e.runningPacMan.location
        stage.tick(5)
        assertEquals(Location(50, 60), e.steppingPacMan.location)
        // The running one keeps going after the release, 10 pixels down in five ticks.
        assertEquals(running.y + 10, e.runningPacMan.y)
        // Any other key stops the running one.
        stage.key(KeyEvent.VK_A)
        stage.tick()
        assertEquals(running.y + 10, e.runningPacMan.y)
        e.runningPacMan.press()
        assertEquals(0, e.runningPacMan.motion.speed)
    }

    @Test
    fun `space steers the ship, fires one bullet at a time and fades the hit ufo`() {
        val e = SpaceEnsemble()
        val stage = onStage(e)
        // Two presses give speed -2, so each press changes the speed by 1 and negative speeds are
        // allowed here.
        stage.key(KeyEvent.VK_DOWN)
        stage.key(KeyEvent.VK_DOWN)
        assertEquals(-2, e.spaceship.motion.speed)
        stage.key(KeyEvent.VK_UP)
        stage.key(KeyEvent.VK_UP)
        // The turn by 5 takes effect on the next tick.
        stage.key(KeyEvent.VK_RIGHT)
        stage.tick()
        assertEquals(5, e.spaceship.rotation)

        e.spaceship.motion.direction = 90
        e.spaceship.location = Location(100, 200)
        e.ufo.location = Location(200, 220)
        // The bullet starts 10 right and 30 below the ship's location.
        e.spaceship.press()
        assertTrue(e.bullet.visible)
        assertEquals(Location(110, 230), e.bullet.location)
        // A second press while the bullet is out leaves it where it is: one bullet at a time.
        e.spaceship.press()
        assertEquals(Location(110, 230), e.bullet.location)
        // With the ufo held still the bullet vanishes within 40 ticks; once the ufo runs again it
        // fades to opacity 0 within 10 ticks.
        e.ufo.motion.running = false
        stage.tick(40)
        assertFalse(e.bullet.visible)
        e.ufo.motion.running = true
        stage.tick(10)
        assertEquals(0, e.ufo.opacity)

        // A shot from near the top edge hides the bullet and stops its motion.
        e.spaceship.location = Location(300, 10)
        e.spaceship.press()
        stage.tick(40)
        assertFalse(e.bullet.visible)
        assertFalse(e.bullet.motion.running)
    }

    @Test
    fun `text buttons cycle content, width, icon and background, with the active look under the mouse`() {
        val e = TextEnsemble()
        onStage(e)
        val text = e.textActor2.text
        assertSame(Assets.textIcons.MONEY, text.icon)
        e.btnChangeText.press()
        e.textActor2.press()
        e.btnChangeText.press()
        e.btnChangeText.press()
        assertEquals(e.texts[0], text.content)
        // The width cycles through 200 to 500 in steps of 100 and wraps around.
        for (w in listOf(400, 500, 200, 300, 400)) {
            e.btnChangeSize.press()
            assertEquals(w, e.textActor2.width)
        }
        with(Assets.textIcons) {
            // Icons cycle in declaration order and wrap back to DIAMOND after STAR.
            for (icon in listOf(DIAMOND, HEART, MONEY, COINS, STAR, DIAMOND)) {
                e.actionActor.press()
                assertSame(icon, text.icon)
            }
        }
        with(Assets.textBackgrounds) {
            for (bg in listOf(BLUE_BANNER, GREEN_BANNER, GOLD_BANNER, ICE_BANNER, BLUE_BUTTON, BLUE_BANNER)) {
                e.btnChangeBG.press()
                assertSame(bg, text.textBackground)
            }
        }
        // Reads a pixel near the bottom-right corner and compares it with the first pixel of the
        // bundled image.
        val corner = { e.textActor2.paint().let { it.getRGB(it.width - 2, it.height - 2) } }
        assertEquals(rgb("asset:imgassets/ui/blue_banner.png"), corner())
        // Entering shows the active image; leaving restores the passive one.
        e.textActor2.mouse(MouseEvent.MOUSE_ENTERED)
        assertEquals(rgb("asset:imgassets/ui/blue_banner_active.png"), corner())
        e.textActor2.mouse(MouseEvent.MOUSE_EXITED)
        assertEquals(rgb("asset:imgassets/ui/blue_banner.png"), corner())
    }

    @Test
    fun `ufos chase the flag, its press-time centre, or step towards it`() {
        val e = UfoEnsemble()
        val stage = onStage(e)
        // The flag straight below ufo1, which heads north: ufo1 turns round towards it.
        e.flag.drag(e.ufo1.centerLocation.x - e.flag.centerLocation.x, 0)
        // The first press leaves ufo1 still; the second starts it.
        e.ufo1.press()
        assertFalse(e.ufo1.motion.running)
        e.ufo1.press()
        assertTrue(e.ufo1.motion.running)
        stage.tick(20)
        assertTrue(e.ufo1.y > 10)
        // ufo1 keeps following the moved flag and stops with its centre on the flag's centre.
        e.flag.drag(100, 200)
        stage.tick(300)
        assertFalse(e.ufo1.motion.running)
        assertEquals(e.flag.centerLocation, e.ufo1.centerLocation)

        // ufo2 heads for the flag's centre as it was at the press, ignoring the later drag.
        val centre = e.flag.centerLocation
        e.ufo2.press()
        e.ufo2.press()
        e.flag.drag(-200, -200)
        stage.tick(300)
        assertEquals(centre, e.ufo2.centerLocation)

        val before = e.ufo3.location
        e.ufo3.press()
        // Each press moves ufo3 by 5 pixels, after rounding, whatever the direction.
        assertEquals(5, Math.round(Math.hypot((e.ufo3.x - before.x).toDouble(), (e.ufo3.y - before.y).toDouble())).toInt())

        e.flag.drag(-1000, 1000)
        // The flag may be dragged only until it lies fully left of the stage at y 600.
        assertEquals(Location(-e.flag.width, 600), e.flag.location)
    }

    @Test
    fun `remove fades the pacman, takes it off the stage and kodee puts it back`() {
        // Built by hand because this ensemble takes the stage; with running false only explicit
        // ticks advance it.
        val stage = Stage()
        stage.running = false
        val e = BugfixForRemove(stage)
        stage.addEnsemble(e)
        SwingUtilities.invokeAndWait {}
        e.a1.press()
        stage.tick()
        // One tick halves the opacity, the next removes the actor; the removal is only visible
        // after the Swing thread has run.
        assertEquals(50, e.a1.opacity)
        stage.tick()
        SwingUtilities.invokeAndWait {}
        assertFalse(e.a1.active)
        assertFalse(e.a1 in stage.actors)
        // Kodee's press puts the actor back on the stage and makes it active again.
        e.a2.press()
        SwingUtilities.invokeAndWait {}
        assertTrue(e.a1.active)
        assertTrue(e.a1 in stage.actors)
    }
}
