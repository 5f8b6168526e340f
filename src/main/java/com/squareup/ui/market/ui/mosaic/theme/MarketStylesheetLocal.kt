package com.squareup.ui.market.ui.mosaic.theme

import com.squareup.ui.market.core.theme.MarketStylesheet
import com.squareup.ui.mosaic.core.UiModelContext

/** The [MarketStylesheet] of the market context in this context's locals. */
val UiModelContext<*>.marketStylesheet: MarketStylesheet
  get() = locals[marketContextKey].stylesheet(MarketStylesheet::class)
