/*
 * Exposes the toast service style mapping as a stateless singleton of function type. It is
 * callable as ToastServiceStyleMapper(colors, dimensions) or can be passed on as a value.
 */
package com.squareup.ui.market.core.theme

import com.squareup.ui.market.core.theme.mappings.mapToastServiceStyle
import com.squareup.ui.market.core.theme.styles.MarketToastServiceStyle
import com.squareup.ui.market.designtokens.market.MarketStyleDictionary

/**
 * Mapper that takes in the related [com.squareup.ui.market.designtokens.market.MarketStyleDictionary.Colors]
 * and [com.squareup.ui.market.designtokens.market.MarketStyleDictionary.Dimensions] to produce a [MarketToastServiceStyle]
 */
internal object ToastServiceStyleMapper :
    (MarketStyleDictionary.Colors, MarketStyleDictionary.Dimensions) -> MarketToastServiceStyle {
  override fun invoke(
    colors: MarketStyleDictionary.Colors,
    dimensions: MarketStyleDictionary.Dimensions
  ): MarketToastServiceStyle {
    // No state is kept between calls, so the output depends only on the two token sets and
    // mapToastServiceStyle.
    return mapToastServiceStyle(colors, dimensions)
  }
}
