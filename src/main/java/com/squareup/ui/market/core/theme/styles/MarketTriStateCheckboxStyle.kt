package com.squareup.ui.market.core.theme.styles

import com.squareup.ui.model.resources.DimenModel

/** How a checkbox with an indeterminate third state looks: the size of the control. */
data class MarketTriStateCheckboxStyle(
  val width: DimenModel,
  val height: DimenModel,
)
