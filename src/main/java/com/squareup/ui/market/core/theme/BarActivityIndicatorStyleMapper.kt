/*
 * Builds a MarketBarActivityIndicatorStyle from the color and dimension tokens by passing them
 * straight to mapBarActivityIndicatorStyle, with nothing else done here.
 */
package com.squareup.ui.market.core.theme

import com.squareup.ui.market.core.theme.mappings.mapBarActivityIndicatorStyle
import com.squareup.ui.market.core.theme.styles.MarketBarActivityIndicatorStyle
import com.squareup.ui.market.designtokens.market.MarketStyleDictionary

/**
 * As a singleton function object, it fits LazyStyleLambda's two-token block type.
 */
private object BarActivityIndicatorStyleMapper : (
  MarketStyleDictionary.Colors,
  MarketStyleDictionary.Dimensions
) -> MarketBarActivityIndicatorStyle {
  override fun invoke(
    colors: MarketStyleDictionary.Colors,
    dimensions: MarketStyleDictionary.Dimensions
  ): MarketBarActivityIndicatorStyle {
    return mapBarActivityIndicatorStyle(colors, dimensions)
  }
}
