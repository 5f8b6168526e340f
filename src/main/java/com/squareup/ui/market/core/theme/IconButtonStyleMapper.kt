/*
 * Creates a MarketIconButtonStyle from color and dimension tokens plus IconButtonStyleInputs,
 * forwarding all three to mapIconButtonStyle.
 */
package com.squareup.ui.market.core.theme

import com.squareup.ui.market.core.theme.mappings.mapIconButtonStyle
import com.squareup.ui.market.core.theme.styles.MarketIconButtonStyle
import com.squareup.ui.market.designtokens.market.MarketStyleDictionary

/**
 * Its shape matches LazyMapLambda's block, with IconButtonStyleInputs as the key the caller
 * supplies.
 */
private object IconButtonStyleMapper : (
  MarketStyleDictionary.Colors,
  MarketStyleDictionary.Dimensions,
  IconButtonStyleInputs
) -> MarketIconButtonStyle {
  override fun invoke(
    colors: MarketStyleDictionary.Colors,
    dimensions: MarketStyleDictionary.Dimensions,
    iconButtonStyleInputs: IconButtonStyleInputs
  ): MarketIconButtonStyle {
    return mapIconButtonStyle(colors, dimensions, iconButtonStyleInputs)
  }
}
