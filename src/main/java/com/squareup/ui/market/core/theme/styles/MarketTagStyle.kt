package com.squareup.ui.market.core.theme.styles

import com.squareup.ui.market.core.graphics.MarketStateColors
import com.squareup.ui.model.resources.DimenModel
import com.squareup.ui.model.resources.FourDimenModel

/**
 * How a tag looks: its text, the colours of its label, icon, remove indicator and background by
 * state, its corner radius, the spacing between its parts and its padding without and with an
 * icon.
 */
data class MarketTagStyle(
  val textStyle: MarketTextStyle,
  val labelColors: MarketStateColors,
  val iconColors: MarketStateColors,
  val removeIndicatorColors: MarketStateColors,
  val backgroundColors: MarketStateColors,
  val containerRadius: DimenModel,
  val horizontalSpacing: DimenModel,
  val basicFormatPadding: FourDimenModel,
  val withIconFormatPadding: FourDimenModel,
)
