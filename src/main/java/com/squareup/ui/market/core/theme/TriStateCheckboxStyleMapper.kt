/*
 * Exposes the tri-state checkbox style mapping as a stateless singleton of function type, callable
 * as TriStateCheckboxStyleMapper(colors, dimensions).
 */
package com.squareup.ui.market.core.theme

import com.squareup.ui.market.core.theme.mappings.mapTriStateCheckboxStyle
import com.squareup.ui.market.core.theme.styles.MarketTriStateCheckboxStyle
import com.squareup.ui.market.designtokens.market.MarketStyleDictionary

/**
 * Mapper that takes in the related [com.squareup.ui.market.designtokens.market.MarketStyleDictionary.Colors]
 * and [com.squareup.ui.market.designtokens.market.MarketStyleDictionary.Dimensions] to produce a [MarketTriStateCheckboxStyle]
 */
internal object TriStateCheckboxStyleMapper :
    (MarketStyleDictionary.Colors, MarketStyleDictionary.Dimensions) -> MarketTriStateCheckboxStyle {
  override fun invoke(
    colors: MarketStyleDictionary.Colors,
    dimensions: MarketStyleDictionary.Dimensions
  ): MarketTriStateCheckboxStyle {
    // Returns the result of mapTriStateCheckboxStyle as is, with no further adjustment of colors
    // or dimensions.
    return mapTriStateCheckboxStyle(colors, dimensions)
  }
}
