package com.squareup.ui.market.core.theme.styles

import com.squareup.ui.market.core.graphics.MarketStateColors
import com.squareup.ui.market.core.text.MarketTextAlignment

/** The kinds of text of the market design system, each with its typography. */
enum class MarketLabelType {
  DISPLAY_10,
  HEADING_5,
  HEADING_10,
  HEADING_20,
  HEADING_30,
  PARAGRAPH_10,
  PARAGRAPH_20,
  PARAGRAPH_30,
  EMPHASIS_10,
  EMPHASIS_20,
  EMPHASIS_30,
}

/** How a label looks: its [textStyle], the [colors] of its text and its alignment. */
data class MarketLabelStyle(
  val textStyle: MarketTextStyle,
  val colors: MarketStateColors,
  val textAlignment: MarketTextAlignment? = null,
) {
  /** A label style of [textStyle] in [textColor]. */
  constructor(textStyle: MarketTextStyle, textColor: MarketStateColors) :
    this(textStyle = textStyle, colors = textColor, textAlignment = null)

  /**
   * A copy whose [colors] are given under an older name: [overrideLabelTextColors], [textColors],
   * [labelColors], [stateColor] or [color].
   */
  fun copy(
    overrideLabelTextColors: MarketStateColors? = null,
    textColors: MarketStateColors? = null,
    labelColors: MarketStateColors? = null,
    stateColor: MarketStateColors? = null,
    color: MarketStateColors? = null,
  ): MarketLabelStyle =
    copy(colors = overrideLabelTextColors ?: textColors ?: labelColors ?: stateColor ?: color ?: colors)

  val textColor: MarketStateColors get() = colors
}

/** A label style whose text style and alignment are given under older names: [typography], [alignment]. */
fun MarketLabelStyle(
  typography: MarketTextStyle,
  colors: MarketStateColors,
  alignment: MarketTextAlignment,
): MarketLabelStyle = MarketLabelStyle(textStyle = typography, colors = colors, textAlignment = alignment)
