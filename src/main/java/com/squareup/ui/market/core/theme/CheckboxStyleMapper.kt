/*
 * Maps the color and dimension tokens to a MarketCheckboxStyle, leaving all the work to
 * mapCheckboxStyle.
 */
package com.squareup.ui.market.core.theme

import com.squareup.ui.market.core.theme.mappings.mapCheckboxStyle
import com.squareup.ui.market.core.theme.styles.MarketCheckboxStyle
import com.squareup.ui.market.designtokens.market.MarketStyleDictionary

private object CheckboxStyleMapper : (
  MarketStyleDictionary.Colors,
  MarketStyleDictionary.Dimensions
) -> MarketCheckboxStyle {
  /**
   * Nothing is cached here, so each call runs mapCheckboxStyle again with the tokens given.
   */
  override fun invoke(
    colors: MarketStyleDictionary.Colors,
    dimensions: MarketStyleDictionary.Dimensions
  ): MarketCheckboxStyle {
    return mapCheckboxStyle(colors, dimensions)
  }
}
