/*
 * Holds a point as whole coordinates backed by fields scaled by INTERNAL_SCALE, so x=3 stores 3000
 * and a stored 3999 reads back as 3.
 */
package de.quavivia.basicstage.coordinatesystem

class Location(x:Int, y:Int)
{
    var _internalX = 0
    var x
        get() = _internalX / WorldConstants.INTERNAL_SCALE
        set(value) {
            _internalX = value * WorldConstants.INTERNAL_SCALE
        }
    var _internalY = 0
    var y
        get() = _internalY / WorldConstants.INTERNAL_SCALE
        set(value) {
            _internalY = value * WorldConstants.INTERNAL_SCALE
        }

    /**
     * Placed after the zero initializers so the setter values are not overwritten.
     */
    init {
        this.x = x
        this.y = y
    }

    fun getLocation() = Location(x,y)

    override fun equals(other: Any?) = when (other) {
        is Location -> x == other.x && y == other.y
        else -> super.equals(other)
    }

    override fun hashCode(): Int {
        return (x + y) * (x + y + 1) / 2 + x
    }
}
