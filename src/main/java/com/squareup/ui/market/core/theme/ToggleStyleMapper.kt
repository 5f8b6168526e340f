/*
 * Exposes the toggle style mapping as a stateless singleton of function type, callable as
 * ToggleStyleMapper(colors, dimensions).
 */
package com.squareup.ui.market.core.theme

import com.squareup.ui.market.core.theme.mappings.mapToggle
import com.squareup.ui.market.core.theme.styles.MarketToggleStyle
import com.squareup.ui.market.designtokens.market.MarketStyleDictionary

/**
 * Mapper that takes in the related [com.squareup.ui.market.designtokens.market.MarketStyleDictionary.Colors]
 * and [com.squareup.ui.market.designtokens.market.MarketStyleDictionary.Dimensions] to produce a [MarketToggleStyle]
 */
internal object ToggleStyleMapper :
    (MarketStyleDictionary.Colors, MarketStyleDictionary.Dimensions) -> MarketToggleStyle {
  override fun invoke(
    colors: MarketStyleDictionary.Colors,
    dimensions: MarketStyleDictionary.Dimensions
  ): MarketToggleStyle {
    // Delegates directly, so changes to toggle styling belong in mapToggle rather than here.
    return mapToggle(colors, dimensions)
  }
}
