package de.quavivia.basicstage

import de.quavivia.basicstage.controller.OnTick
import de.quavivia.basicstage.ensembles.Ensemble
import java.awt.event.KeyEvent
import java.awt.event.MouseEvent
import java.awt.image.BufferedImage
import javax.swing.JComponent
import javax.swing.JFrame
import javax.swing.SwingUtilities

/** A stopped stage holding the ensemble, as main joins them; tests tick it by hand. */
internal fun onStage(ensemble: Ensemble): Stage {
    val stage = Stage()
    stage.running = false
    stage.addEnsemble(ensemble)
    SwingUtilities.invokeAndWait {}
    return stage
}

/** Ticks as the stage's timer does, on the Swing event thread. */
internal fun Stage.tick(times: Int = 1) = repeat(times) { SwingUtilities.invokeAndWait { OnTick(this).actionPerformed(null) } }

@Suppress("UNCHECKED_CAST")
internal fun <T> Any.field(owner: Class<*>, name: String): T =
    owner.getDeclaredField(name).also { it.isAccessible = true }.get(this) as T

internal val Actor.component: JComponent get() = field(Actor::class.java, "component")

internal fun Actor.mouse(id: Int, x: Int = 1, y: Int = 1, button: Int = MouseEvent.BUTTON1) =
    component.dispatchEvent(MouseEvent(component, id, 0, 0, x, y, 1, false, button))

internal fun Actor.press() {
    mouse(MouseEvent.MOUSE_PRESSED)
    mouse(MouseEvent.MOUSE_RELEASED)
}

/** Presses the actor, drags it by (dx, dy) and releases it. */
internal fun Actor.drag(dx: Int, dy: Int) {
    mouse(MouseEvent.MOUSE_PRESSED)
    mouse(MouseEvent.MOUSE_DRAGGED, 1 + dx, 1 + dy)
    mouse(MouseEvent.MOUSE_RELEASED, 1 + dx, 1 + dy)
}

internal fun Stage.key(code: Int, pressed: Boolean = true) {
    val frame: JFrame = field(Stage::class.java, "stageFrame")
    val event = KeyEvent(frame, if (pressed) KeyEvent.KEY_PRESSED else KeyEvent.KEY_RELEASED, 0, 0, code,
        KeyEvent.CHAR_UNDEFINED)
    frame.keyListeners.forEach { if (pressed) it.keyPressed(event) else it.keyReleased(event) }
}

/** Paints on the Swing event thread, as the stage's own repaints do, so the two never overlap. */
internal fun Actor.paint(): BufferedImage {
    val image = BufferedImage(component.width, component.height, BufferedImage.TYPE_INT_RGB)
    SwingUtilities.invokeAndWait {
        val g = image.createGraphics()
        component.paint(g)
        g.dispose()
    }
    return image
}
