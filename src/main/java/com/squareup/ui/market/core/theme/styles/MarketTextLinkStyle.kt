package com.squareup.ui.market.core.theme.styles

import com.squareup.ui.market.core.graphics.MarketStateColors
import com.squareup.ui.market.core.text.MarketTextAlignment
import com.squareup.ui.model.resources.DimenModel
import com.squareup.ui.model.resources.FourDimenModel

/**
 * How a text link looks: its text colours by state, its text, the text's alignment, its minimum
 * height and its padding.
 */
data class MarketTextLinkStyle(
  val colors: MarketStateColors,
  val textStyle: MarketTextStyle,
  val alignment: MarketTextAlignment,
  val minHeight: DimenModel,
  val padding: FourDimenModel,
)
