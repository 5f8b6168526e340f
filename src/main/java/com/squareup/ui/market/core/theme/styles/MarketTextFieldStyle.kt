package com.squareup.ui.market.core.theme.styles

import com.squareup.ui.market.core.graphics.MarketStateColors
import com.squareup.ui.model.resources.DimenModel

/** The style of a text field: the field, its left icon and password toggle, and its value's colour. */
data class MarketTextFieldStyle(
  override val fieldStyle: MarketFieldStyle,
  val leftIconStyle: MarketTextFieldLeftIconStyleInternal,
  val passwordStyle: MarketTextFieldPasswordStyleInternal,
  val valueColor: MarketStateColors
) : MarketFieldBaseStyle

/** The gap between a text field's left icon and its text. */
data class MarketTextFieldLeftIconStyleInternal(
  val iconGap: DimenModel
)

/** The gap before a text field's password toggle. */
data class MarketTextFieldPasswordStyleInternal(
  val iconGap: DimenModel
)
