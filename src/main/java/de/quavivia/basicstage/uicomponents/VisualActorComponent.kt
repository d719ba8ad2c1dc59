/*
 * Swing component that paints one actor as a scaled image, optional text and an optional drawable,
 * rotated about its centre and blended with a set opacity. Callers place it through locationHint
 * and sizeHint rather than the plain bounds. Each change to either hint or to rotation calls
 * adjustComponentSize, which recomputes the real bounds so the rotated picture fits.
 * paintComponent then centres the hinted rectangle inside those bounds.
 */
package de.quavivia.basicstage.uicomponents

import de.quavivia.basicstage.drawing.Drawable
import de.quavivia.basicstage.drawing.Pen
import de.quavivia.imageprovider.ActorAppearance
import de.quavivia.imageprovider.ImageResourceManager
import java.awt.AlphaComposite
import java.awt.Color
import java.awt.Composite
import java.awt.Dimension
import java.awt.Graphics
import java.awt.Graphics2D
import java.awt.Point
import java.awt.Rectangle
import java.awt.RenderingHints
import java.awt.geom.AffineTransform
import java.awt.geom.Rectangle2D
import java.awt.image.BufferedImage
import javax.swing.JComponent

internal class VisualActorComponent internal constructor(fileName: String) : JComponent() {
    //Visual representation of an actor in a given state
    private var img: BufferedImage? = null
    internal val text = TextRendering()
    /**
     * @param angle
     * The angle measured in degrees
     */
    var rotation: Int = 0
        set(angle) {
            field = angle
            adjustComponentSize()
        }
    var drawBorder: Boolean = false
    var drawBoundingBox: Boolean = false
    var drawable: Drawable? = null
    /**
     * The getter hands out a copy, so callers and adjustComponentSize can edit the result without
     * changing the stored hint.
     */
    internal var locationHint = Point(0, 0)
        get() = Point(field)
        set(value) {
            field = value
            adjustComponentSize()
        }
    /**
     * Stored and returned as copies, so outside edits to a Dimension never reach this field.
     */
    internal var sizeHint = Dimension(100, 100)
        get() = Dimension(field.width, field.height)
        set(value) {
            field = Dimension(value.width, value.height)
            adjustComponentSize()
        }

    internal val boundsHint: Rectangle
        get() = Rectangle(locationHint.x, locationHint.y, sizeHint.width, sizeHint.height)

    val radianRotation: Double
        get() = Math.toRadians(rotation.toDouble())
    /**
     * Composite used by paintComponent, rebuilt by the opacity setter each time opacity changes.
     */
    private lateinit var _alphaOpacity: Composite
    var opacity: Float = 1.0f
        set(opacity) {
            field = opacity
            _alphaOpacity = AlphaComposite.getInstance(AlphaComposite.SRC_OVER, opacity)
        }

    /**
     * Sets the initial size to fit a 60-pixel box with the aspect ratio kept; a 120x80 image has
     * ratio 1.5, giving 60x40, and a missing image counts as 100x100, giving 60x60.
     */
    init {
        img = ImageResourceManager.getImage(fileName)
        var w = if (img != null) img!!.width else 100
        var h = if (img != null) img!!.height else 100
        if (w > 60 || h > 60) {
            val ratio = w.toDouble() / h.toDouble()
            if (w >= h) {
                w = 60
                h = (60.0 / ratio).toInt()
            } else {
                h = 60
                w = (60.0 * ratio).toInt()
            }
        }
        size = Dimension(w, h)
        // Assigned directly first because the field is lateinit and must exist before anything
        // reads it.
        _alphaOpacity = AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f)
        this.opacity = 1.0f
    }

    /**
     * At 0 or 180 degrees the bounds equal the hints. Otherwise it rotates the hinted rectangle
     * about its centre, takes the enclosing bounds and moves the location back by half the growth
     * so the centre stays put. For a 100x50 hint at 90 degrees the bounds become about 50x100, so
     * x moves right by about 25 and y moves up by about 25.
     */
    private fun adjustComponentSize() {
        val adjSize = sizeHint
        val adjLocation = locationHint
        if (rotation == 0 || rotation == 180) {
            // NOP
        } else {
            val b = boundsHint
            val r = Rectangle2D.Double(0.0, 0.0, b.width.toDouble(), b.height.toDouble())
            val rotationTransform = AffineTransform()
            rotationTransform.setToIdentity()
            rotationTransform.rotate(Math.toRadians(rotation.toDouble()), (b.width / 2).toDouble(), (b.height / 2).toDouble())

            val shape = rotationTransform.createTransformedShape(r)
            val transformedBounds = shape.bounds
            val deltaWidth = transformedBounds.width - sizeHint.width
            val deltaHeight = transformedBounds.height - sizeHint.height
            adjLocation.x -= deltaWidth / 2
            adjLocation.y -= deltaHeight / 2
            adjSize.width = transformedBounds.width
            adjSize.height = transformedBounds.height
        }
        location = adjLocation
        size = adjSize
    }

    /**
     * Swaps the picture only; the bounds are left unchanged, since the image is always drawn
     * scaled to sizeHint.
     */
    fun updateImage(appearance: ActorAppearance) {
        img = appearance.image
    }

    override fun paintComponent(g: Graphics?) {
        super.paintComponent(g)
        val g2d = g as Graphics2D
        // The component can be larger than the hint after rotation, so these offsets centre the
        // hinted rectangle within it.
        val xoffset = (width - sizeHint.width) / 2
        val yoffset = (height - sizeHint.height) / 2
        if (g2d != null) {
            val at = AffineTransform()
            at.setToRotation(radianRotation, 0.0, 0.0)
            g2d.composite = _alphaOpacity
            if (drawBoundingBox) {
                g2d.color = Color.RED
                g2d.drawRect(0, 0, width - 1, height - 1)
            }
            if (drawBorder) {
                g2d.color = Color.GREEN
                g2d.drawRect(0 + xoffset, 0 + yoffset, sizeHint.width - 1, sizeHint.height - 1)
            }
            // Rotates about the component centre, which is also the centre of the offset image
            // rectangle.
            g2d.rotate(Math.toRadians(rotation.toDouble()), width / 2.0, height / 2.0)
            // Bilinear Interpolation
            g2d.setRenderingHint(RenderingHints.KEY_INTERPOLATION,
                    RenderingHints.VALUE_INTERPOLATION_BILINEAR)
            g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                    RenderingHints.VALUE_ANTIALIAS_ON)
            g2d.drawImage(img, 0 + xoffset, 0 + yoffset, sizeHint.width, sizeHint.height, null)
            g2d.rotate(Math.toRadians(0.0))
        }
        // Text and the drawable are painted afterwards on the same Graphics2D.
        if (text.content != null) {
            text.renderText(this, g2d)
        }
        val d = drawable
        if (d != null) {
            d.draw(Pen(g2d))
        }

        // Shown only when there is no image, no text and no drawable.
        if (img == null && text.content == null && d == null) {
            /* display a red "X" to mark an invalid actor */
            g2d.color = Color.RED
            g2d.drawRect(0, 0, sizeHint.width - 1, sizeHint.height - 1)
            g2d.drawLine(0, 0, sizeHint.width, sizeHint.height)
            g2d.drawLine(0, sizeHint.height, sizeHint.width, 0)
        }
    }

}
