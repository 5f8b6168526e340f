/*
 * Produces a MarketRadialActivityIndicatorStyle from the color and dimension tokens by calling
 * mapRadialActivityIndicatorStyle with both.
 */
package com.squareup.ui.market.core.theme

import com.squareup.ui.market.core.theme.mappings.mapRadialActivityIndicatorStyle
import com.squareup.ui.market.core.theme.styles.MarketRadialActivityIndicatorStyle
import com.squareup.ui.market.designtokens.market.MarketStyleDictionary

/**
 * Holds no state, so its output depends only on the tokens given and on
 * mapRadialActivityIndicatorStyle.
 */
private object RadialActivityIndicatorStyleMapper : (
  MarketStyleDictionary.Colors,
  MarketStyleDictionary.Dimensions
) -> MarketRadialActivityIndicatorStyle {
  override fun invoke(
    colors: MarketStyleDictionary.Colors,
    dimensions: MarketStyleDictionary.Dimensions
  ): MarketRadialActivityIndicatorStyle {
    return mapRadialActivityIndicatorStyle(colors, dimensions)
  }
}
