package com.squareup.ui.market.designtokens.core

/** Light or dark colours. */
enum class ColorMode {
  LIGHT,
  DARK,
}

/**
 * What the system tells of the screen the market design system draws on: the colour mode and
 * the size of the window in dp.
 */
data class MarketSystemTraits(
  val colorMode: ColorMode = ColorMode.LIGHT,
  val widthDp: Int = 0,
  val heightDp: Int = 0,
)
