package com.squareup.ui.market.core.theme.styles

import com.squareup.ui.model.resources.DimenModel

/** How a radio button looks: the size of the control. */
data class MarketRadioStyle(
  val width: DimenModel,
  val height: DimenModel,
)
