/*
 * Immutable display data for one cart row: a required name plus an optional quantity, amount and
 * sub-label. Each part carries its own label, color and, where present, font weight and enabled
 * flag. Quantity, amount and sub-label are nullable, so a row can carry none of them.
 */
package com.squareup.ui.cart

import android.content.res.ColorStateList
import com.squareup.glyph.GlyphTypeface
import com.squareup.marin.R
import com.squareup.marketfont.MarketFont

data class CartEntryViewModel(
  val name: Name,
  val quantity: Quantity?,
  val amount: Amount?,
  val subLabel: SubLabel?,
  val dragAllowed: Boolean = false,
  val backgroundColor: Int = R.color.marin_window_background
) {
  data class Name(
    val label: CharSequence,
    val color: ColorStateList,
    val weight: MarketFont.Weight,
    val enabled: Boolean
  )

  data class Quantity(
    val label: CharSequence,
    val color: ColorStateList
  )

  /**
   * The glyph and its color are separately nullable, so an amount can have a glyph with no color
   * of its own.
   */
  data class Amount(
    val label: CharSequence,
    val color: ColorStateList,
    val enabled: Boolean,
    val weight: MarketFont.Weight,
    val glyph: GlyphTypeface.Glyph?,
    val glyphColor: ColorStateList?
  )

  data class SubLabel(
    val value: SubLabelValue,
    val labelSize: Float,
    val enabled: Boolean
  )

  /**
   * A sub-label is either one fixed text or a list of name-value pairs, chosen by subclass.
   */
  sealed class SubLabelValue {
    data class Static(val value: CharSequence) : SubLabelValue()

    data class Ellipsized(val nameValuePairs: List<NameValuePair>) : SubLabelValue()
  }
}
