/*
 * Renders a component's label in three steps: first the background (the active variant while
 * mouseHighlight is set), then the text, then an optional icon. Setting content rebuilds the
 * attributed string in a 20-point Serif font and drops the line measurer. renderTextContent
 * recreates the measurer lazily and wraps the text into lines that fit inside the component width.
 * xOffset, yOffset and the icon's text offset add to the background's preferred offsets.
 */
package de.quavivia.basicstage.uicomponents

import de.quavivia.imageprovider.Assets
import de.quavivia.imageprovider.UIIconAppearance

import java.awt.Color
import java.awt.Graphics2D
import java.awt.RenderingHints
import java.awt.font.LineBreakMeasurer
import java.awt.font.TextAttribute
import java.text.AttributedString
import java.util.Hashtable

class TextRendering {

    @get:JvmName("getXOffset")
    @set:JvmName("setXOffset")
    var xOffset = 0
    @get:JvmName("getYOffset")
    @set:JvmName("setYOffset")
    var yOffset = 0
    internal var mouseHighlight = false
    @get:JvmName("getTextBackground")
    @set:JvmName("setTextBackground")
    var textBackground: TextBackground = Assets.textBackgrounds.BLUE_BUTTON
    var icon: UIIconAppearance? = null

    private var lineMeasurer: LineBreakMeasurer? = null

    private var paragraphStart: Int = 0

    private var paragraphEnd: Int = 0


    /**
     * A null value skips invalidation, so the previous attributed text stays in place for wrapped
     * rendering.
     */
    var content: String? = null
        set(value) {
            if (value != null) {
                invalidateText(value)
            }
            field = value
        }

    /**
     * Starts with a single space so wrapped rendering has text before content is set. The
     * companion map is ready before any instance is built.
     */
    private var attributedText = AttributedString(" ", map)

    companion object {
        private val map = Hashtable<TextAttribute, Any>()

        init {
            map[TextAttribute.FAMILY] = "Serif"
            map[TextAttribute.SIZE] = 20.0
        }
    }

    internal fun renderText(component: VisualActorComponent, graphics2D: Graphics2D) {

        if (mouseHighlight) {
            textBackground.renderActive(component, graphics2D)
        } else {
            textBackground.renderPassive(component, graphics2D)
        }

        // With an icon, the text moves right by the icon's preferredTextOffset. Without one, there
        // is no shift.
        val iconOffset = icon?.preferredTextOffset ?: 0

        graphics2D.color = Color.BLACK

        // Components narrower than 40 pixels skip wrapping and draw the raw string on one line, 10
        // pixels above the bottom.
        if (component.width >= 40) {
            renderTextContent(component, graphics2D, textBackground.preferredXOffset + xOffset + iconOffset,
                    textBackground.preferredYOffset + yOffset)
        } else {
            graphics2D.drawString(content, 0, component.height - 10)
        }

        renderIcon(component, graphics2D)
    }

    private fun invalidateText(value: String) {

        // The old measurer iterates the previous text and must be discarded. renderTextContent
        // rebuilds it on the next draw.
        lineMeasurer = null

        attributedText = AttributedString(value, map)

    }

    private fun renderTextContent(component: VisualActorComponent, g2d: Graphics2D, xOffset: Int, yOffset: Int) {

        // antialiasing fuer textrendering einschalten
        g2d.setRenderingHint(
                RenderingHints.KEY_TEXT_ANTIALIASING,
                RenderingHints.VALUE_TEXT_ANTIALIAS_ON)

        // The measurer is built once per text, using the font render context of the graphics it is
        // first drawn with. The paragraph bounds are cached for the loop.
        if (lineMeasurer == null) {
            // iterator
            val paragraph = attributedText.iterator
            // beginIndex und endIndex
            paragraphStart = paragraph.beginIndex
            paragraphEnd = paragraph.endIndex

            val fontRenderContext = g2d.fontRenderContext

            lineMeasurer = LineBreakMeasurer(paragraph, fontRenderContext)
        }

        // The wrap width leaves the x offset as a margin on both sides. Example: width 200 and
        // offset 10 give 180.
        val breakWidth = component.width - xOffset.toFloat() * 2
        var drawPosX: Float
        var drawPosY = 0f + yOffset

        // den lesbaren iterator positionieren
        lineMeasurer?.position = paragraphStart

        // The measurer is rewound above, so every render lays out the text from its start. Each
        // nextLayout consumes characters up to breakWidth until paragraphEnd is reached.
        while (lineMeasurer!!.position < paragraphEnd) {
            val layout = lineMeasurer!!.nextLayout(breakWidth)

            // die benoetigte position x der zeile
            drawPosX = if (layout.isLeftToRight)
                0f + xOffset
            else
                breakWidth - layout.advance

            // Left-to-right lines start at xOffset, and right-to-left lines end at breakWidth. The
            // baseline drops by ascent before drawing; descent plus leading then moves down to the
            // next line.
            drawPosY += layout.ascent
            layout.draw(g2d, drawPosX, drawPosY)
            drawPosY += layout.descent + layout.leading
        }
    }

    private fun renderIcon(component: VisualActorComponent, g2d: Graphics2D) {
        val uiIcon = icon
        // Drawn only when both the icon and its image exist, at the icon's own position and size,
        // on top of the text.
        if (uiIcon != null && uiIcon.image != null) {
            g2d.drawImage(uiIcon.image, uiIcon.xOffset, uiIcon.yOffset, uiIcon.width, uiIcon.height, null)
        }
    }


}
