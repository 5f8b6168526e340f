/*
 * Exposes the typography mapping as a stateless singleton of function type, callable as
 * TypographiesMapper(colors, dimensions).
 */
package com.squareup.ui.market.core.theme

import com.squareup.ui.market.core.theme.mappings.mapTypographies
import com.squareup.ui.market.designtokens.market.MarketStyleDictionary

/**
 * Mapper the takes in the related [com.squareup.ui.market.designtokens.market.MarketStyleDictionary.Colors]
 * and [com.squareup.ui.market.designtokens.market.MarketStyleDictionary.Dimensions] to produce a [MarketStylesheet.Typography]
 */
internal object TypographiesMapper :
    (MarketStyleDictionary.Colors, MarketStyleDictionary.Dimensions) -> MarketStylesheet.Typography {
  override fun invoke(
    colors: MarketStyleDictionary.Colors,
    dimensions: MarketStyleDictionary.Dimensions
  ): MarketStylesheet.Typography {
    // Produces the full Typography value in one call, unlike TextStylesMapper, which takes a
    // MarketLabelType and yields a single MarketLabelStyle.
    return mapTypographies(colors, dimensions)
  }
}
