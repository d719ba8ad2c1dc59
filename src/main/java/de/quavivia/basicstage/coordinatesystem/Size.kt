/*
 * Holds a width and height stored scaled by INTERNAL_SCALE and read back by integer division, so
 * any sub-unit part of the internal fields is ignored by equals, hashCode, toString and getSize.
 */
package de.quavivia.basicstage.coordinatesystem

class Size(width: Int, height: Int) {
    var _internalWidth = 0
    var width
        get() = _internalWidth / WorldConstants.INTERNAL_SCALE
        set(value) {
            _internalWidth = value * WorldConstants.INTERNAL_SCALE
        }
    var _internalHeight = 0
    var height
        get() = _internalHeight / WorldConstants.INTERNAL_SCALE
        set(value) {
            _internalHeight = value * WorldConstants.INTERNAL_SCALE
        }

    init {
        this.width = width
        this.height = height
    }


    fun getSize() = Size(width,height)

    override fun equals(other: Any?): Boolean {
        return when (other) {
            is Size -> width == other.width && height == other.height
            else -> super.equals(other)
        }
    }

    /**
     * Cantor pairing of width and height: width 1, height 2 gives 3*4/2+1 = 7.
     */
    override fun hashCode(): Int {
        return (width + height) * (width + height + 1) / 2 + width
    }

    override fun toString(): String {
        return "${Size::class.java.name}[width=$width,height=$height]"
    }
}
