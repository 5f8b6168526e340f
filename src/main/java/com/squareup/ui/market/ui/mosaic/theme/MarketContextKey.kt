package com.squareup.ui.market.ui.mosaic.theme

import com.squareup.ui.market.core.theme.MarketContext
import com.squareup.ui.mosaic.core.Key
import com.squareup.ui.mosaic.core.Locals
import com.squareup.ui.mosaic.core.withEntry

/** The key of the [MarketContext] in a model tree's locals. */
object MarketContextKey : Key<MarketContext> {
  override fun toString(): String = "MarketContextKey"
}

/** The key of the [MarketContext] in a model tree's locals. */
val marketContextKey: Key<MarketContext> get() = MarketContextKey

/** New locals over these, with [marketContext] as the market context. */
fun Locals.withEntry(marketContext: MarketContext): Locals = withEntry(marketContextKey, marketContext)

/** [marketContextKey] called as a function. */
@JvmName("marketContextKeyOf")
fun getMarketContextKey(): Key<MarketContext> = marketContextKey
