/*
 * Turns a MarketTextStyle plus its state colors into a SquareTextAppearance, either right away
 * when a Context is available or lazily through a TextAppearanceModel that resolves later.
 */
package com.squareup.ui.market.ui.extensions

import android.content.Context
import com.squareup.ui.market.core.graphics.MarketStateColors
import com.squareup.ui.market.core.graphics.toColorStateList
import com.squareup.ui.market.core.theme.styles.MarketTextStyle
import com.squareup.ui.mosaic.core.TextAppearanceModel
import com.squareup.ui.utils.fonts.FontFamily
import com.squareup.ui.utils.fonts.FontSelection
import com.squareup.ui.utils.fonts.SquareTextAppearance

internal fun MarketTextStyle.toSquareTextAppearance(
  context: Context,
  marketStateColors: MarketStateColors,
  textAllCaps: Boolean = false
): SquareTextAppearance {
  val family = FontFamily.loadFromResource(context, font.resId)
  // The same weight is passed twice to FontSelection. Sizes are resolved against the context. A
  // missing line height becomes 0f rather than null.
  return SquareTextAppearance(
      fontSelection = FontSelection(family, fontWeight.weight, fontWeight.weight),
      textStyle = fontStyle.androidStyle,
      textSize = fontSize.value.toFloat(context),
      textColor = marketStateColors.toColorStateList(),
      textAllCaps = textAllCaps,
      lineHeight = lineHeight?.value?.toFloat(context) ?: 0f)
}

/**
 * No Context is needed here because SquareTextAppearanceModel keeps the style and colors and
 * converts them only when toAppearance is called.
 */
internal fun MarketTextStyle.toSquareTextAppearanceModel(marketStateColors: MarketStateColors): TextAppearanceModel =
  SquareTextAppearanceModel(this, marketStateColors)
