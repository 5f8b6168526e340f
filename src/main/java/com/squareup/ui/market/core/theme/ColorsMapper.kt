/*
 * Builds MarketStylesheet.Colors from the style dictionary's colors and dimensions by delegating
 * to mapColors.
 */
package com.squareup.ui.market.core.theme

import com.squareup.ui.market.core.theme.mappings.mapColors
import com.squareup.ui.market.designtokens.market.MarketStyleDictionary

private object ColorsMapper : (
  MarketStyleDictionary.Colors,
  MarketStyleDictionary.Dimensions
) -> MarketStylesheet.Colors {
  /**
   * Dimensions are passed along too, so mapColors receives both token sets, not colors alone.
   */
  override fun invoke(
    styleDictionaryColors: MarketStyleDictionary.Colors,
    styleDictionaryDimensions: MarketStyleDictionary.Dimensions
  ): MarketStylesheet.Colors {
    return mapColors(styleDictionaryColors, styleDictionaryDimensions)
  }
}
