package com.squareup.ui.market.core.theme.styles

import com.squareup.ui.market.core.graphics.MarketStateColors
import com.squareup.ui.model.resources.FourDimenModel

/**
 * What every market field shares: the style and colours of its text and hint, its padding and
 * its background when resting, focused and in error.
 */
data class MarketFieldStyle(
  val textStyle: MarketTextStyle,
  val textStateColors: MarketStateColors,
  val hintColors: MarketStateColors,
  val padding: FourDimenModel,
  val background: MarketFieldBackgroundStyle
)

/** A field's background in each of its states. */
data class MarketFieldBackgroundStyle(
  val normal: RectangleStyle,
  val focused: RectangleStyle,
  val error: RectangleStyle
)

/** The style of a kind of field, which holds the [fieldStyle] all fields share. */
interface MarketFieldBaseStyle {
  val fieldStyle: MarketFieldStyle
}
