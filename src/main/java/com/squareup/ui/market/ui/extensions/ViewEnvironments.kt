package com.squareup.ui.market.ui.extensions

import com.squareup.ui.market.core.theme.MarketContext
import com.squareup.ui.market.core.theme.MarketStylesheet
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow1.ui.ViewEnvironmentKey

/** The [MarketContext] views of a [ViewEnvironment] are styled by; the base one unless given. */
object MarketContextEnvironmentKey : ViewEnvironmentKey<MarketContext>(MarketContext::class) {
  override val default: MarketContext get() = MarketContext.BASE
}

/** The [MarketStylesheet] of this environment's [MarketContext]. */
val ViewEnvironment.marketStylesheet: MarketStylesheet
  get() = this[MarketContextEnvironmentKey].stylesheet(MarketStylesheet::class)
