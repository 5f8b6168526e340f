/*
 * Builds a MarketRadioStyle from color and dimension tokens by passing them directly to
 * mapRadioStyle.
 */
package com.squareup.ui.market.core.theme

import com.squareup.ui.market.core.theme.mappings.mapRadioStyle
import com.squareup.ui.market.core.theme.styles.MarketRadioStyle
import com.squareup.ui.market.designtokens.market.MarketStyleDictionary

/**
 * Fits the two-token block type that LazyStyleLambda accepts.
 */
private object RadioStyleMapper : (
  MarketStyleDictionary.Colors,
  MarketStyleDictionary.Dimensions
) -> MarketRadioStyle {
  override fun invoke(
    colors: MarketStyleDictionary.Colors,
    dimensions: MarketStyleDictionary.Dimensions
  ): MarketRadioStyle {
    return mapRadioStyle(colors, dimensions)
  }
}
