/*
 * Draws one line of text as a drawable. TextDrawableRef resolves the text appearance into a
 * TextPaint, evaluates the text (upper-cased when the appearance is all caps) and wraps both in
 * TextDrawable. TextDrawable centres the line in its bounds and reports the measured text width
 * and font height as its intrinsic size. Two builders add the model: one to any drawable context,
 * one as the single drawable of a layer.
 */
package com.squareup.ui.market.ui.drawables

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.text.TextPaint
import com.squareup.ui.model.resources.TextModel
import com.squareup.ui.mosaic.core.DrawableModel
import com.squareup.ui.mosaic.core.DrawableModelContext
import com.squareup.ui.mosaic.core.DrawableRef
import com.squareup.ui.mosaic.core.ImmutableDrawableRef
import com.squareup.ui.mosaic.core.TextAppearanceModel
import kotlin.math.ceil

/** One line of [text] drawn in [textAppearance], centered in the drawable's bounds. */
data class TextDrawableModel(
  val text: TextModel<String>,
  val textAppearance: TextAppearanceModel
) : DrawableModel() {
  override fun createDrawableRef(context: Context): DrawableRef<*, *> = TextDrawableRef(context)
}

internal class TextDrawableRef(
  private val context: Context
) : ImmutableDrawableRef<TextDrawableModel, Drawable>() {
  override fun createDrawable(model: TextDrawableModel): Drawable {
    val appearance = model.textAppearance.toAppearance(context)
    val paint = TextPaint(TextPaint.ANTI_ALIAS_FLAG).apply {
      textSize = appearance.textSize
      typeface = appearance.getTypeface(context)
      letterSpacing = appearance.letterSpacing
      // With centre alignment, drawText's x is the middle of the line, so draw passes the bounds'
      // centre x.
      textAlign = android.graphics.Paint.Align.CENTER
      // Only the colour list's default colour is taken; with no colour the paint keeps its own.
      appearance.textColor?.let { color = it.defaultColor }
    }
    val text = model.text.evaluate(context).let {
      if (appearance.textAllCaps) it.uppercase() else it
    }
    return TextDrawable(text, paint)
  }
}

private class TextDrawable(
  private val text: String,
  private val paint: TextPaint
) : Drawable() {
  override fun draw(canvas: Canvas) {
    val metrics = paint.fontMetrics
    // The baseline that puts the text's ascent-to-descent box in the vertical middle.
    val baseline = bounds.exactCenterY() - (metrics.ascent + metrics.descent) / 2f
    // With ascent -20 and descent 6, a bounds centre of 50 gives baseline 57, so the glyphs span
    // 37 to 63.
    canvas.drawText(text, bounds.exactCenterX(), baseline, paint)
  }

  /**
   * Rounding up keeps the whole measured width, for example 41.3 pixels gives 42.
   */
  override fun getIntrinsicWidth(): Int = ceil(paint.measureText(text)).toInt()

  /**
   * Ascent is negative, so descent minus ascent is the full positive line height.
   */
  override fun getIntrinsicHeight(): Int = paint.fontMetricsInt.let { it.descent - it.ascent }

  override fun setAlpha(alpha: Int) {
    paint.alpha = alpha
    // Redraws so the new alpha shows.
    invalidateSelf()
  }

  override fun setColorFilter(colorFilter: ColorFilter?) {
    paint.colorFilter = colorFilter
    invalidateSelf()
  }

  /**
   * Reported as translucent because the glyphs cover only part of the bounds.
   */
  @Deprecated("Deprecated in Drawable")
  override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}

/** Adds one line of [text] drawn in [textAppearance]. */
fun DrawableModelContext.text(
  text: TextModel<String>,
  textAppearance: TextAppearanceModel
) {
  add(TextDrawableModel(text, textAppearance))
}

/** Makes one line of [text] drawn in [appearance] the drawable of this layer. */
fun LayerContext.text(
  text: TextModel<String>,
  appearance: TextAppearanceModel
) {
  // LayerContext.add replaces any earlier drawable, so the last one added is the layer's.
  add(TextDrawableModel(text, appearance))
}
