/*
 * measure reports room on the START side: the text's width, capped at the fraction of the row's
 * width, plus a fixed gap, with the font's ascent-to-descent height as the height. onDraw
 * ellipsizes the text to the given rect's width less that gap. It draws the text against the
 * rect's right edge in right-to-left layouts and its left edge otherwise. Without an attached row
 * the text is drawn left-aligned.
 */
package com.squareup.noho

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.TextAppearanceSpan
import android.view.View
import androidx.annotation.StyleRes

/**
 * Shows [text] at the start of a [NohoEditRow], in the text appearance [appearanceId], taking at
 * most [maxWidthFraction] of the row's width (the text is cut with an ellipsis past that).
 */
public open class LabelPlugin @JvmOverloads constructor(
  context: Context,
  public val text: String,
  @StyleRes appearanceId: Int,
  private val maxWidthFraction: Float = 1f,
) : NohoEditRow.Plugin {

  private val paint = TextPaint(TextPaint.ANTI_ALIAS_FLAG).apply {
    TextAppearanceSpan(context, appearanceId).updateMeasureState(this)
    TextAppearanceSpan(context, appearanceId).textColor?.let { color = it.defaultColor }
  }
  private val margin = context.resources.getDimensionPixelSize(R.dimen.noho_gap_16)
  private var edit: NohoEditRow? = null

  override fun attach(editText: NohoEditRow) {
    edit = editText
  }

  override fun detach(editText: NohoEditRow) {
    edit = null
  }

  override fun measure(editRect: Rect): NohoEditRow.PluginSize {
    // A 300-pixel row with fraction 0.5 caps the text at 150, so a 200-pixel label asks for 150
    // plus the gap.
    val maxWidth = (editRect.width() * maxWidthFraction).toInt()
    val textWidth = minOf(paint.measureText(text).toInt(), maxWidth)
    val height = (paint.fontMetricsInt.descent - paint.fontMetricsInt.ascent)
    return NohoEditRow.PluginSize(NohoEditRow.Side.START, textWidth + margin, height)
  }

  override fun onDraw(canvas: Canvas, drawingInfo: NohoEditRow.DrawingInfo) {
    val rect = drawingInfo.pluginRect
    val width = (rect.width() - margin).coerceAtLeast(0)
    val shown = TextUtils.ellipsize(text, paint, width.toFloat(), TextUtils.TruncateAt.END)
    val rtl = edit?.layoutDirection == View.LAYOUT_DIRECTION_RTL
    val shownWidth = paint.measureText(shown, 0, shown.length)
    val x = if (rtl) rect.right - shownWidth else rect.left.toFloat()
    val metrics = paint.fontMetrics
    // Ascent is negative: with ascent -20 and descent 5 the baseline falls 7.5 below centre, so
    // the glyphs span 12.5 each way.
    val y = rect.centerY() - (metrics.ascent + metrics.descent) / 2
    canvas.drawText(shown, 0, shown.length, x, y, paint)
  }
}
