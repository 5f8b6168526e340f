package com.squareup.ui.utils.fonts

import android.content.Context
import android.graphics.Typeface
import androidx.annotation.FontRes

/**
 * A family of fonts made from one font file ([base]): each weight and slant is drawn from it.
 */
class FontFamily(val base: Typeface) {

  /** The font of this family at [weight] (100 to 1000), slanted where [italic]. */
  fun getFont(weight: Int, italic: Boolean): Typeface =
    Typeface.create(base, weight.coerceIn(1, 1000), italic)

  companion object {
    /** The family of the font file that resource [id] holds. */
    fun loadFromResource(context: Context, @FontRes id: Int): FontFamily =
      FontFamily(getFont(context, id))
  }
}
