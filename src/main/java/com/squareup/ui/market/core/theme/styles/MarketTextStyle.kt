package com.squareup.ui.market.core.theme.styles

import com.squareup.ui.market.core.text.MarketLineHeight
import com.squareup.ui.market.core.text.MarketTextTransform
import com.squareup.ui.market.core.text.font.MarketFontFamily
import com.squareup.ui.market.core.text.font.MarketFontSize
import com.squareup.ui.market.core.text.font.MarketFontStyle
import com.squareup.ui.market.core.text.font.MarketFontWeight
import com.squareup.ui.market.fonts.R

/** How the letters of a text look: family, weight, slant, size and line height. */
data class MarketTextStyle(
  val size: MarketFontSize,
  val lineHeight: MarketLineHeight? = null,
  val fontWeight: MarketFontWeight = MarketFontWeight.REGULAR,
  val fontStyle: MarketFontStyle = MarketFontStyle.NORMAL,
  val font: MarketFontFamily = MarketFontFamily(fontResource(fontWeight, fontStyle)),
  val textTransform: MarketTextTransform = MarketTextTransform.NONE,
) {
  val fontSize: MarketFontSize get() = size

  /** A copy of this style in the size [fontSize]. */
  fun copy(fontSize: MarketFontSize): MarketTextStyle = copy(size = fontSize)
}

/** The market font file of [weight] and [style]. */
internal fun fontResource(weight: MarketFontWeight, style: MarketFontStyle): Int {
  val italic = style == MarketFontStyle.ITALIC
  return when {
    weight.weight <= 300 -> if (italic) R.raw.sqmarket_light_italic else R.raw.sqmarket_light
    weight.weight < 500 -> if (italic) R.raw.sqmarket_regular_italic else R.raw.sqmarket_regular
    weight.weight < 700 -> if (italic) R.raw.sqmarket_medium_italic else R.raw.sqmarket_medium
    else -> if (italic) R.raw.sqmarket_bold_italic else R.raw.sqmarket_bold
  }
}
