@file:JvmName("MarketSpanKt")

package com.squareup.marketfont

import android.content.Context
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/**
 * A span that draws its text in the Market font of [weight]; [style] (a [Typeface] style) adds
 * bold or italic, bold forcing the BOLD weight as in [MarketTypeface].
 */
@JvmOverloads
fun marketSpanFor(
  context: Context,
  weight: MarketFont.Weight,
  style: Int = Typeface.NORMAL
): MetricAffectingSpan {
  val typeface = MarketTypeface.getTypeface(
    context, weight, style and Typeface.BOLD != 0, style and Typeface.ITALIC != 0
  )
  return MarketTypefaceSpan(typeface)
}

private class MarketTypefaceSpan(private val typeface: Typeface) : MetricAffectingSpan() {
  override fun updateDrawState(paint: TextPaint) {
    apply(paint)
  }

  override fun updateMeasureState(paint: TextPaint) {
    apply(paint)
  }

  private fun apply(paint: TextPaint) {
    paint.typeface = typeface
    MarketUtils.configureOptimalPaintFlags(paint)
  }
}
