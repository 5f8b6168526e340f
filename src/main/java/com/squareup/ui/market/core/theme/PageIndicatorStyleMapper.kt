/*
 * Maps color and dimension tokens to a MarketPageIndicatorStyle, and mapPageIndicatorStyle's
 * result is returned unchanged.
 */
package com.squareup.ui.market.core.theme

import com.squareup.ui.market.core.theme.mappings.mapPageIndicatorStyle
import com.squareup.ui.market.core.theme.styles.MarketPageIndicatorStyle
import com.squareup.ui.market.designtokens.market.MarketStyleDictionary

/**
 * The object has no fields, so the one shared instance can be invoked any number of times.
 */
private object PageIndicatorStyleMapper : (
  MarketStyleDictionary.Colors,
  MarketStyleDictionary.Dimensions
) -> MarketPageIndicatorStyle {
  override fun invoke(
    colors: MarketStyleDictionary.Colors,
    dimensions: MarketStyleDictionary.Dimensions
  ): MarketPageIndicatorStyle {
    return mapPageIndicatorStyle(colors, dimensions)
  }
}
