package com.squareup.ui.market.core.theme.environment

import com.squareup.ui.market.designtokens.core.ColorMode
import com.squareup.ui.market.designtokens.core.MarketSystemTraits

/** Whether a theme keeps the colour mode around it or applies its own. */
sealed class ColorModeChoice {
  object Inherit : ColorModeChoice()

  data class Apply(val colorMode: ColorMode) : ColorModeChoice()
}

/** What a theme changes of the traits around it. */
data class MarketTraits(
  val colorModeChoice: ColorModeChoice = ColorModeChoice.Inherit,
)

/** The width classes of the window that layouts choose between, smallest first. */
enum class ViewportSize {
  NARROW,
  MEDIUM,
  WIDE,
  EXTRA_WIDE,
}

/** The traits a stylesheet is made for. */
data class ResolvedMarketTraits(
  val colorMode: ColorMode = ColorMode.LIGHT,
  val viewportSize: ViewportSize = ViewportSize.NARROW,
  val systemTraits: MarketSystemTraits = MarketSystemTraits(colorMode),
)
