package com.squareup.ui.market.mosaic

import com.squareup.ui.market.core.theme.MarketStylesheet
import com.squareup.ui.market.core.theme.environment.ViewportSize
import com.squareup.ui.market.core.theme.marketContext
import com.squareup.ui.market.ui.mosaic.theme.viewportSizeFor
import com.squareup.ui.mosaic.basic.responsive
import com.squareup.ui.mosaic.core.UiModelContext

/**
 * Adds the models [block] adds for the viewport size of the width this place is laid out in, by
 * the breakpoints of the market context its views are made in (the base one where the views carry
 * none); they are made again when that width changes.
 */
fun <P> UiModelContext<P>.withViewportSize(block: UiModelContext<Unit>.(ViewportSize) -> Unit) {
  responsive { state ->
    val dimensions = state.context.marketContext.stylesheet(MarketStylesheet::class).dimenTokens
    val widthDp = (state.width / state.context.resources.displayMetrics.density).toInt()
    block(viewportSizeFor(widthDp, dimensions))
  }
}
