/*
 * Exposes the spacings mapping as a stateless singleton of function type, callable as
 * SpacingsMapper(colors, dimensions).
 */
package com.squareup.ui.market.core.theme

import com.squareup.ui.market.core.theme.mappings.mapSpacings
import com.squareup.ui.market.designtokens.market.MarketStyleDictionary

/**
 * Mapper the takes in the related [com.squareup.ui.market.designtokens.market.MarketStyleDictionary.Colors]
 * and [com.squareup.ui.market.designtokens.market.MarketStyleDictionary.Dimensions] to produce a [MarketStylesheet.Spacings]
 */
internal object SpacingsMapper :
    (MarketStyleDictionary.Colors, MarketStyleDictionary.Dimensions) -> MarketStylesheet.Spacings {
  override fun invoke(
    colors: MarketStyleDictionary.Colors,
    dimensions: MarketStyleDictionary.Dimensions
  ): MarketStylesheet.Spacings {
    // Colors are passed on along with dimensions, which keeps the same two-argument shape as the
    // other style mappers in this package.
    return mapSpacings(colors, dimensions)
  }
}
