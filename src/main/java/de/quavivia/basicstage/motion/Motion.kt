package de.quavivia.basicstage.motion

import de.quavivia.basicstage.Actor
import de.quavivia.basicstage.controller.KeyboardMotionControl
import de.quavivia.basicstage.coordinatesystem.Location
import unnamed.PropertyAnimationWaitForTargetReached

/**
 * Contains all methods and attributes needed for the
 * motion of an Actor.
 *
 *
 * The attributes of the class can be modified by calling the corresponding
 * setter/getter methods for every attribute. On some times, there are also
 * additional methods predefined, to e.g. quickly increase
 * the speed of the actor.
 */
class Motion /**
 * Constructor of the class `Motion`.
 *
 * @param actor The actor component from which the Motion object
 * *derives. It is private and can not be modified.
 * *
 * @param startSpeed The initial speed of the component. Measuren in
 * *pixel per timestep of the main timer.
 * *
 * @param startDirection The initial orientation of the given actor.
 * *Point from top to bottom in geographic coordinates (0 => top = north)
 *
 */
constructor(private val actor: Actor, startSpeed: Int = 0, startDirection: Int = 0) {

    /**
     * Modifies the target of the motion, if the relocation should be
     * animated. Set it to `null`, if the actor should stop to move to the target.
     */
    var target: Target? = null
        set(value) {
            // Replacing the target marks a waiting animation wrapper as reached, so that animation
            // stops waiting for the old target.
            val rememberTarget = field
            if (rememberTarget is PropertyAnimationWaitForTargetReached.TargetInAnimationWrapper) {
                rememberTarget.targetReached = true // unterbrich ein evtl. laufendes Warten-bis-Ziel-erreicht in der Animation, wenn wir zu einem neuen Ziel hüpfen
            }
            field = value
        }

    /**
     * The boolean value, if the component should be moved.
     */
    var running = true

    /**
     * Gets or sets the control of moving the actor with the arrow keys.
     */
    var keyMotionControl = KeyboardMotionControl.NONE
        set(value) {
            field = value
            // With autostop the actor starts out not running.
            if (value == KeyboardMotionControl.MOTION_BY_ARROWS_AUTOSTOP)
                this.running = false
            if (this.speed == 0 && (value == KeyboardMotionControl.MOTION_BY_ARROWS_CONTINUE ||
                            value == KeyboardMotionControl.MOTION_BY_ARROWS_AUTOSTOP))
                // With zero speed, arrow control would never move the actor, so speed 5 is set
                // through the clamping setter.
                this.speed = 5
        }

    /**
     * Holds the current direction of the motion.
     */
    var direction = startDirection


    /**
     * Holds the boundary properties for the motion (xMin, yMax, xMax, yMin).
     */
    var boundary : MotionBoundary? = StageBoundary()
        set (value) {
            field = value
            if ( value is OtherActorBoundaryExtended ) {
                value.restrictedActor = this.actor
            }
        }

    /**
     * Gets the maximum allowed speed.
     * Default: 16 Pixel per time step
     * Maximum: 200 Pixel per time step
     * @return the maximum allowed speed
     */
    var maxSpeed = 16
        set(value) {
            // Values of 200 or more are stored as 200.
            field = if (value < 200) value else 200
        }

    /**
     * Gets the current speed of the actor.
     * If the value was set greater than maxSpeed or smaller than -maxSpeed,
     * the speed is set to maxSpeed or -maxSpeed.
     * @param speed The new current speed of the actor.
     */
    /**
     * Gets the current speed of the Actor.
     * @return the current speed
     */
    var speed = startSpeed
        set(value) {
            // The clamp order matters. With maxSpeed 16, 20 becomes 16. -20 becomes -16, or 0 when
            // negative speed is not allowed.
            var target = value

            if (target > maxSpeed) {
                target = maxSpeed
            } else if (!this.negativeSpeedAllowed && target < 0) {
                target = 0
            } else if (target < -maxSpeed) {
                target = -maxSpeed
            }
            field = target
        }


    /**
     * Gets a value indicating whether the actor can have
     * a negative speed.
     * @return a value indicating whether the actor can have
     * a negative speed

     */
    /**
     * Sets a value indicating whether the actor can have
     * a negative speed.
     * @param value a value indicating whether the actor can have
     * a negative speed
     */
    var negativeSpeedAllowed = true

    /**
     * Method to speed up the actor.
     * @param a the acceleration of the actor
     */
    fun accelerate(a: Int = 1) {
        // Goes through the speed setter, so the result is clamped.
        speed += a
    }

    /**
     * Method to slow down the actor.
     * @param b the deceleration of the actor
     */
    fun brake(b: Int = 1) {
        speed -= b
    }

    /**
     * Method to change the direction of the actor.
     * @param r a positive or negative value that is added
     * to the current direction of the actor, in degrees
     * (from 0 to 360, where 0 means "to the top")
     */
    fun rotate(r: Int) {
        // Direction is not wrapped here; move maps negative values into range.
        direction += r
    }

    /**
     * Moves the actor one step: towards the target if one is set,
     * otherwise in the current direction with the current speed,
     * respecting the boundary.
     */
    fun move() {
        val location = this.actor.location


        // In target mode the actor turns toward the target each step. Within a Manhattan distance
        // under 10 it snaps onto the target, for example with deltas 6 and 3.
        if (this.target != null) {
            val targetCenter = this.target!!.getLocation()
            this.reorientTo(targetCenter)
            val actorCenter = this.actor.centerLocation

            val deltaX = Math.abs(actorCenter.x - targetCenter.x)
            val deltaY = Math.abs(actorCenter.y - targetCenter.y)

            if (deltaX + deltaY < 10) {
                // Places the actor so that its center lies on the target center.
                val newLocation = Location(targetCenter.x - this.actor.width / 2, targetCenter.y - this.actor.height / 2)
                this.actor.location = newLocation
                val rememberTarget = target
                // The target is cleared before the event fires, so a listener can set a new target
                // without it being overwritten.
                this.target = null
                this.actor.fireTargetReachedEvent()
                if (rememberTarget is PropertyAnimationWaitForTargetReached.TargetInAnimationWrapper) {
                    rememberTarget.targetReached = true
                }
                // The snap step does not also move by speed. Farther away, the code falls through
                // and steps along the new direction.
                return
            }
        }

        // Maps negative values into range, for example -90 % -360 + 360 = 270. Values of 0 or
        // above are kept, since cos and sin repeat every 360 degrees.
        val normalizedOrientation = if (this.direction >= 0)
            this.direction
        else
            this.direction % -360 + 360

        // Subtracting 90 turns compass degrees into screen angles with y pointing down. Direction
        // 0 gives y -= speed, and 90 with speed 5 gives x += 5.
        val r = Math.toRadians((Math.abs(normalizedOrientation) - 90).toDouble())
        location.x += Math.round(this.speed * Math.cos(r)).toInt()
        location.y += Math.round(this.speed * Math.sin(r)).toInt()

        // The moved location passes through the boundary clamp before it is assigned.
        this.actor.location = respectMotionBoundaries(location)
    }

    /**
     * Method to respect this.boundary.
     * @param np the new location of the actor
     */
    internal fun respectMotionBoundaries(np: Location): Location {
        // A null boundary leaves movement unrestricted.
        val _boundary = this.boundary ?: return np
        // The max edges are checked before the min edges, so the min edge wins for an actor larger
        // than the boundary.
        if (np.x + this.actor.width > _boundary.xMax) {
            np.x = _boundary.xMax - this.actor.width
        }

        if (np.x < _boundary.xMin) {
            np.x = _boundary.xMin
        }

        if (np.y + this.actor.height > _boundary.yMax) {
            np.y = _boundary.yMax - this.actor.height
        }

        if (np.y < _boundary.yMin) {
            np.y = _boundary.yMin
        }
        return np
    }


    /**
     * And everything stops immediately... :-(
     */
    fun everythingStops() {

        this.speed = 0
        // Clearing the target also releases an animation that waits for it, through the target
        // setter.
        this.target = null
    }

    /**
     * Method to point to the actor
     * @param target the actor who has to be pointed to
     */
    fun reorientTo(target: Actor) {
        this.reorientTo(target.centerLocation)
    }

    /**
     * Method to point to a location
     * @param target Location to point to
     */
    fun reorientTo(target: Location) {
        // Each branch covers one quadrant and the half axis before it clockwise, so a target straight
        // north gives 360, east 90, south 180 and west 270. Only the center itself matches none, and
        // the direction stays as it was. For example, a target at dx 10 and dy -10 gives
        // atan2(-10, -10) = -135, plus 180, which is 45.
        val actorCenter = this.actor.centerLocation

        // TODO über Kosinus-/Sinussatz ausrechnen
        if (target.x >= actorCenter.x && target.y < actorCenter.y) {
            val r = Math.atan2((actorCenter.x - target.x).toDouble(), (target.y - actorCenter.y).toDouble())
            this.direction = Math.round(Math.toDegrees(r)).toInt() + 180
        }
        if (target.x > actorCenter.x && target.y >= actorCenter.y) {
            val r = Math.atan2((target.y - actorCenter.y).toDouble(), (actorCenter.x - target.x).toDouble())
            this.direction = 270 - Math.round(Math.toDegrees(r)).toInt()
        }
        if (target.x <= actorCenter.x && target.y > actorCenter.y) {
            val r = Math.atan2((actorCenter.x - target.x).toDouble(), (target.y - actorCenter.y).toDouble())
            this.direction = 180 + Math.round(Math.toDegrees(r)).toInt()
        }
        if (target.x < actorCenter.x && target.y <= actorCenter.y) {
            val r = Math.atan2((actorCenter.y - target.y).toDouble(), (actorCenter.x - target.x).toDouble())
            this.direction = 270 + Math.round(Math.toDegrees(r)).toInt()
        }
    }

}
