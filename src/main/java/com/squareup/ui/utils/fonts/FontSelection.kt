package com.squareup.ui.utils.fonts

import android.content.Context
import android.graphics.Typeface
import androidx.annotation.FontRes

/**
 * Which fonts of a [family] a text takes: [weight] for plain text, [boldWeight] where its text
 * style asks for bold; italic text takes the slanted font of that weight.
 */
data class FontSelection(
  val family: FontFamily,
  val weight: Int,
  val boldWeight: Int,
) {
  /** The family of the font file that resource [fontId] holds, regular (400) and bold (700). */
  constructor(context: Context, @FontRes fontId: Int) :
    this(FontFamily.loadFromResource(context, fontId), 400, 700)

  /** The font for a text of [textStyle] (a [Typeface] style: NORMAL, BOLD, ITALIC ...). */
  fun getFont(context: Context, textStyle: Int): Typeface =
    family.getFont(
      if (textStyle and Typeface.BOLD != 0) boldWeight else weight,
      textStyle and Typeface.ITALIC != 0
    )
}
