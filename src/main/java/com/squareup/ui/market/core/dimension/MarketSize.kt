package com.squareup.ui.market.core.dimension

import com.squareup.ui.model.resources.DimenModel

/** A size of a component: its [width] and [height]. */
data class MarketSize(
  val width: DimenModel,
  val height: DimenModel,
)
