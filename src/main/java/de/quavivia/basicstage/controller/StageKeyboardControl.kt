/*
 * Steers the stage's actors from the keyboard: initListeners attaches one KeyListener to the frame
 * it is given, and nothing is registered until it is called. Each key press goes to every actor
 * according to its motion's keyMotionControl, either setting a compass direction or changing speed
 * and heading. Key releases stop only actors in autostop mode.
 */
package de.quavivia.basicstage.controller

import de.quavivia.basicstage.Actor
import de.quavivia.basicstage.Stage
import de.quavivia.basicstage.motion.Direction

import java.awt.event.KeyEvent
import java.awt.event.KeyListener

import javax.swing.JFrame

class StageKeyboardControl(private val stageFrame : JFrame, private val stage : Stage)
{
    fun initListeners(stageFrame: JFrame)
    {
        stageFrame.addKeyListener(object : KeyListener
        {
            override fun keyTyped(e: KeyEvent?) {
                //nothing to do
            }

            fun handleDirectionSwitch(e : KeyEvent?, actor : Actor)
            {
                // Running is set first and reset in the else branch, so any key other than the
                // four arrows halts the actor.
                actor.motion.running = true
                when(e?.keyCode)
                {
                    KeyEvent.VK_UP -> actor.motion.direction = Direction.NORTH.orientation
                    KeyEvent.VK_RIGHT -> actor.motion.direction = Direction.EAST.orientation
                    KeyEvent.VK_DOWN -> actor.motion.direction = Direction.SOUTH.orientation
                    KeyEvent.VK_LEFT -> actor.motion.direction = Direction.WEST.orientation
                    else -> actor.motion.running = false
                }
            }

            fun handleSpeedOrientationControl(e : KeyEvent?, actor : Actor)
            {
                when(e?.keyCode)
                {
                    KeyEvent.VK_UP -> actor.motion.accelerate()
                    KeyEvent.VK_DOWN -> actor.motion.brake()
                    // Left and right turn by five in opposite signs; keys other than the four
                    // arrows change nothing in this mode.
                    KeyEvent.VK_LEFT -> actor.motion.rotate(-5)
                    KeyEvent.VK_RIGHT -> actor.motion.rotate(5)
                }
            }

            override fun keyPressed(e: KeyEvent?)
            {
                stage.actors.forEach({
                    when(it.motion.keyMotionControl)
                    {
                        KeyboardMotionControl.MOTION_BY_ARROWS_AUTOSTOP,
                        KeyboardMotionControl.MOTION_BY_ARROWS_CONTINUE -> handleDirectionSwitch(e, it)
                        KeyboardMotionControl.SPEED_AND_ORIENTTATION_BY_ARROWS -> handleSpeedOrientationControl(e, it)
                        else -> {}
                    }
                })
            }

            override fun keyReleased(e: KeyEvent?)
            {
                // Actors in MOTION_BY_ARROWS_CONTINUE keep moving after the key is released, as do
                // actors in any other mode.
                stage.actors.forEach { if(it.motion.keyMotionControl == KeyboardMotionControl.MOTION_BY_ARROWS_AUTOSTOP) it.motion.running = false }
            }
        })
    }
}
