package com.squareup.ui.utils.fonts

import android.content.Context
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import androidx.annotation.FontRes

/** A span that draws its text in the font of resource [fontId] (see [getFont]). */
class FontSpan(
  context: Context,
  @FontRes fontId: Int
) : MetricAffectingSpan() {
  private val typeface: Typeface = getFont(context, fontId)

  override fun updateDrawState(paint: TextPaint) {
    apply(paint)
  }

  override fun updateMeasureState(paint: TextPaint) {
    apply(paint)
  }

  private fun apply(paint: TextPaint) {
    paint.typeface = typeface
    configureOptimalTextFlags(paint)
  }
}
