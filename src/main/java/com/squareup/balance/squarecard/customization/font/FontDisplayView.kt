/*
 * Custom view that renders text in a chosen Typeface, scaled to fill its drawing area, either on
 * screen (centered, themed colour) or into a fixed-size white bitmap for export (black, right- and
 * bottom-aligned). Both paths go through drawFont, which measures the text at a base size and
 * rescales it to the canvas bounds.
 */
package com.squareup.balance.squarecard.customization.font

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Paint.Align.CENTER
import android.graphics.Paint.Align.LEFT
import android.graphics.Paint.Align.RIGHT
import android.graphics.Rect
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.squareup.balance.squarecard.customization.impl.R
import kotlin.math.min

public class FontDisplayView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

  /**
   * Setters redraw only when the value actually changes.
   */
  public var font: Typeface? = null
    set(value) {
      if (field == value) return
      field = value
      invalidate()
    }

  public var text: String = ""
    set(value) {
      if (field == value) return
      field = value
      invalidate()
    }

  private val displayTextPaint = Paint().apply {
    isAntiAlias = true
    color = ContextCompat.getColor(context, R.color.font_signature_text_color)
  }
  private val exportTextPaint = Paint().apply {
    isAntiAlias = true
    color = Color.BLACK
  }
  private val rect: Rect = Rect()

  // Lazily created; only used when exporting the signature bitmap.
  private val _bitmap: Bitmap by lazy {
    Bitmap.createBitmap(CARD_SIGNATURE_WIDTH, CARD_SIGNATURE_HEIGHT, Bitmap.Config.ARGB_8888)
  }
  private val _canvas: Canvas by lazy { Canvas(_bitmap) }

  /**
   * Each read redraws onto the single lazily created bitmap and returns that same instance, so a
   * later read overwrites what an earlier caller holds.
   */
  public val bitmap: Bitmap
    get() {
      val c = _canvas
      c.drawColor(Color.WHITE)
      layout(left, top, right, bottom)
      drawFont(c, exportTextPaint, RIGHT, centerY = false)
      return _bitmap
    }

  override fun onDraw(canvas: Canvas) {
    drawFont(canvas)
  }

  private fun drawFont(
    canvas: Canvas,
    textPaint: Paint = displayTextPaint,
    align: Paint.Align = CENTER,
    centerY: Boolean = true,
  ) {
    // rect first holds the canvas bounds, then is reused for text bounds; the sizes needed later
    // are copied out before it is overwritten.
    canvas.getClipBounds(rect)
    val cWidth = rect.width()
    val cHeight = rect.height()
    val cBottom = rect.bottom
    val fontTextSize = 50f

    textPaint.textAlign = align
    textPaint.typeface = font
    textPaint.textSize = fontTextSize
    textPaint.getTextBounds(text, 0, text.length, rect)

    // add 10% to the measured width.
    val textWidth = textPaint.measureText(text) * 1.1f

    val textHeight = rect.height().toFloat()

    // Scales the base size so text fits both dimensions, capped at the canvas height; e.g.
    // 1062x354 canvas, width 110, height 40 gives min(9.65, 8.85) x 50 = 442.5, capped to 354.
    textPaint.textSize = min(
      cHeight.toFloat(),
      min(cWidth.toFloat() / textWidth, cHeight.toFloat() / textHeight) * fontTextSize
    )

    textPaint.getTextBounds(text, 0, text.length, rect)
    val x = when (align) {
      LEFT -> 0f
      CENTER -> cWidth * 0.5f
      // Pulls right-aligned text in by a quarter of its last character's width.
      RIGHT -> cWidth - textPaint.measureText(text.takeLast(1)) / 4f
    }
    val y = when (centerY) {
      // Centers the text bounds vertically; rect.bottom is the descent below the baseline, so it
      // is subtracted.
      true -> (cHeight * 0.5f) + rect.height() * 0.5f - rect.bottom
      // Export path places the text's lowest pixel on the canvas bottom.
      false -> cBottom - rect.bottom.toFloat()
    }
    canvas.drawText(text, x, y, textPaint)
  }

  companion object {
    // Size of the exported signature bitmap, in pixels.
    private const val CARD_SIGNATURE_WIDTH = 1062
    private const val CARD_SIGNATURE_HEIGHT = 354
  }
}
