package com.squareup.ui.market.ui.mosaic

import com.squareup.mosaic.components.VerticalScrollStyle
import com.squareup.mosaic.components.VerticalScrollUiModel

/** The market vertical scroll: a scroll view that fills its room around the one model added. */
object MarketVerticalScroll {
  class Model<P>(
    params: P,
    style: VerticalScrollStyle = VerticalScrollStyle(fillViewport = true, clipToPadding = false)
  ) : VerticalScrollUiModel<P>(params, style)
}
