package com.squareup.ui.utils.fonts

import android.content.Context
import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import androidx.annotation.FontRes

/** Sets the text it spans in the font that resource [fontId] holds. */
class FontSpan(
  context: Context,
  @FontRes fontId: Int
) : MetricAffectingSpan() {
  private val typeface = getFont(context, fontId)

  override fun updateDrawState(textPaint: TextPaint) {
    textPaint.typeface = typeface
  }

  override fun updateMeasureState(textPaint: TextPaint) {
    textPaint.typeface = typeface
  }
}
