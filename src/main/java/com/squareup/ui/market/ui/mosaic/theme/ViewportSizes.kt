package com.squareup.ui.market.ui.mosaic.theme

import com.squareup.ui.market.core.theme.MarketStylesheet
import com.squareup.ui.market.core.theme.environment.ViewportSize
import com.squareup.ui.market.designtokens.market.MarketStyleDictionary
import com.squareup.ui.mosaic.basic.responsive
import com.squareup.ui.mosaic.core.UiModelContext

/** The viewport size class of a width of [widthDp], by the breakpoint tokens of [dimensions]. */
fun viewportSizeFor(widthDp: Int, dimensions: MarketStyleDictionary.Dimensions): ViewportSize =
  when {
    widthDp >= dimensions.coreBreakpointExtraWideMinWidth -> ViewportSize.EXTRA_WIDE
    widthDp >= dimensions.coreBreakpointWideMinWidth -> ViewportSize.WIDE
    widthDp >= dimensions.coreBreakpointMediumMinWidth -> ViewportSize.MEDIUM
    else -> ViewportSize.NARROW
  }

/**
 * Adds the models [block] adds for the viewport size of the width this place is laid out in; they
 * are made again when that width changes.
 */
fun <P> UiModelContext<P>.withViewportSize(block: UiModelContext<Unit>.(ViewportSize) -> Unit) {
  val dimensions = locals[marketContextKey].stylesheet(MarketStylesheet::class).dimenTokens
  responsive { state ->
    val widthDp = (state.width / state.context.resources.displayMetrics.density).toInt()
    block(viewportSizeFor(widthDp, dimensions))
  }
}
