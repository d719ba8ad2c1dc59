/*
 * Runs a small shooter demo. The spaceship turns and changes speed with the arrow keys, and
 * clicking it fires a single reusable bullet. A draggable ufo drifts at speed 1 and turns at
 * random. shoot does nothing while the bullet is visible. The bullet is stopped and hidden again
 * when it leaves the area from 2 to 400 on either axis, or when it starts to overlap the ufo. An
 * overlap also queues an opacity animation on the ufo.
 */
package de.quavivia.basicstage.ensembles

import de.quavivia.basicstage.Actor
import de.quavivia.basicstage.controller.ActorActionFactory.createAction
import de.quavivia.basicstage.controller.KeyboardMotionControl
import de.quavivia.basicstage.coordinatesystem.Location
import de.quavivia.basicstage.coordinatesystem.Size
import de.quavivia.basicstage.geoevents.IntersectionEventListener
import de.quavivia.imageprovider.Assets
import kotlin.random.Random
import unnamed.AnimatableProperties
import unnamed.PropertyAnimationValueChange

class SpaceEnsemble : Ensemble {

    val spaceship =  Actor(Assets.misc.spacecraft,0,40,80)
    val ufo = Actor(Assets.misc.ufo1, 0, 0, 40, 40)
    val bullet = Actor(Assets.misc.bowl_purple, 0, 0, 20, 20)
    override fun getActors() = listOf(spaceship,ufo,bullet)

    /**
     * Centres the bullet on the spaceship and sends it in the ship's current direction at speed 3.
     * Example: a 40x80 ship at (100,200) with a 20x20 bullet gives a start of (110,230).
     */
    private fun shoot() {
        // Only one bullet can be in flight, so clicks made while it is visible are ignored.
        if(bullet.visible) {
            return
        }
        var start = spaceship.location
        start.x += spaceship.width / 2 - bullet.width / 2
        start.y += spaceship.height / 2 - bullet.height / 2

        bullet.location = start
        bullet.visible = true
        bullet.motion.running = true
        bullet.motion.direction = spaceship.motion.direction
        bullet.motion.speed = 3

        // stop and hide the bullet once it leaves the playing area
        bullet.animation.everyNsteps.reactionForTimePassed = createAction {
            val location = bullet.location
            // The bounds are fixed at 2 to 400 on both axes. Hiding the bullet here makes the next
            // shoot call pass the visibility check.
            if(location.x < 2 || location.x > 400 || location.y < 2 || location.y > 400) {
                bullet.motion.running = false
                bullet.visible = false

            }
        }
    }

    init {
        // space Ensemble demo code is here:
        ufo.location = Location(200, 300)
        ufo.dragging.enabled = true
        ufo.motion.direction = 90
        ufo.motion.speed = 1
        // now and then let the ufo turn by 15 degrees
        ufo.animation.everyNsteps.reactionForTimePassed  = createAction {
            // nextInt(20) returns 0 to 19. Each tick therefore has a 1-in-20 chance of turning +15
            // degrees and a 1-in-20 chance of turning -15 degrees. The other 18 values keep the
            // course.
            val r = Random.nextInt(20)
            if(r == 0) ufo.motion.direction+=15
            if(r == 1) ufo.motion.direction-=15
        }
        ufo.motion.running = true
        spaceship.motion.keyMotionControl = KeyboardMotionControl.SPEED_AND_ORIENTTATION_BY_ARROWS
        spaceship.motion.running = true
        spaceship.alignVisualRotationToOrientation = true
        spaceship.motion.negativeSpeedAllowed = true
        spaceship.location = Location(100, 200)
        spaceship.size = Size(40, 80)
        // The bullet starts hidden and stopped, so the first click passes the check in shoot.
        bullet.visible = false
        bullet.motion.running = false
        spaceship.reactionForMousePressed =   createAction { shoot() }


        // This animation object is created once and queued again on every hit.
        val ufoFadeout = PropertyAnimationValueChange( 100,  0,  10, ufo, AnimatableProperties.OPACITY )
        ufo.addIntersectionEventListener(bullet, object: IntersectionEventListener{
            // Stopping and hiding the bullet here frees it for the next shot, just as leaving the
            // area does.
            override fun onStartIntersection() {
                bullet.motion.running = false
                bullet.visible = false
                ufo.animation.queue.addPropertyAnimation(ufoFadeout)
            }

            override fun onStopIntersection() {}

        })

    }

}
