package com.squareup.ui.market.core.theme.styles

import com.squareup.ui.model.resources.DimenModel

/** How the toast service lays out the toasts it shows: the space between stacked toasts. */
data class MarketToastServiceStyle(
  val toastSpacing: DimenModel
)
