/*
 * Produces a MarketButtonStyle from color and dimension tokens plus ButtonStyleInputs, forwarding
 * all three in order to mapButtonStyle.
 */
package com.squareup.ui.market.core.theme

import com.squareup.ui.market.core.theme.mappings.mapButtonStyle
import com.squareup.ui.market.core.theme.styles.MarketButtonStyle
import com.squareup.ui.market.designtokens.market.MarketStyleDictionary

/**
 * The third parameter fits LazyMapLambda's block shape, with ButtonStyleInputs as the key the
 * caller supplies.
 */
private object ButtonStyleMapper : (
  MarketStyleDictionary.Colors,
  MarketStyleDictionary.Dimensions,
  ButtonStyleInputs
) -> MarketButtonStyle {
  override fun invoke(
    colors: MarketStyleDictionary.Colors,
    dimensions: MarketStyleDictionary.Dimensions,
    buttonStyleInputs: ButtonStyleInputs
  ): MarketButtonStyle {
    return mapButtonStyle(colors, dimensions, buttonStyleInputs)
  }
}
