/*
 * Converts color and dimension tokens into a MarketContentCardStyle through a single call to
 * mapContentCardStyle.
 */
package com.squareup.ui.market.core.theme

import com.squareup.ui.market.core.theme.mappings.mapContentCardStyle
import com.squareup.ui.market.core.theme.styles.MarketContentCardStyle
import com.squareup.ui.market.designtokens.market.MarketStyleDictionary

/**
 * Implementing the two-token function type lets it serve as a block like LazyStyleLambda's.
 */
private object ContentCardStyleMapper : (
  MarketStyleDictionary.Colors,
  MarketStyleDictionary.Dimensions
) -> MarketContentCardStyle {
  override fun invoke(
    colors: MarketStyleDictionary.Colors,
    dimensions: MarketStyleDictionary.Dimensions
  ): MarketContentCardStyle {
    return mapContentCardStyle(colors, dimensions)
  }
}
