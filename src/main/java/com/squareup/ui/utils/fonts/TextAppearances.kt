package com.squareup.ui.utils.fonts

import android.util.TypedValue
import android.widget.TextView

/** Applies the text [appearance]: its font, size, colour, caps, letter spacing and line height. */
fun TextView.setTextAppearance(appearance: SquareTextAppearance) {
  val font = appearance.getTypeface(context)
  if (font != null) typeface = font else setTypeface(typeface, appearance.textStyle)
  if (appearance.textSize > 0f) setTextSize(TypedValue.COMPLEX_UNIT_PX, appearance.textSize)
  appearance.textColor?.let { setTextColor(it) }
  isAllCaps = appearance.textAllCaps
  letterSpacing = appearance.letterSpacing
  if (appearance.lineHeight > 0f) lineHeight = appearance.lineHeight.toInt()
}
