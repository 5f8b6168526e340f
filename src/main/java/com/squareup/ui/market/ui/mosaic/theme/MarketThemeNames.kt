package com.squareup.ui.market.ui.mosaic.theme

import com.squareup.ui.market.core.theme.environment.MarketTraits
import com.squareup.ui.mosaic.core.UiModelContext

/** [marketTheme] under the older name of its traits, [traits]; null takes the default traits. */
@JvmName("marketThemeWithTraits")
fun <P> UiModelContext<P>.marketTheme(
  traits: MarketTraits?,
  block: UiModelContext<P>.() -> Unit
) {
  marketTheme(marketTraits = traits ?: MarketTraits(), block = block)
}
