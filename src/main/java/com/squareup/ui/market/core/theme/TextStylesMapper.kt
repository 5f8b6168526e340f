package com.squareup.ui.market.core.theme

import com.squareup.ui.market.core.theme.mappings.mapLabelStyle
import com.squareup.ui.market.core.theme.styles.MarketLabelStyle
import com.squareup.ui.market.core.theme.styles.MarketLabelType
import com.squareup.ui.market.designtokens.market.MarketStyleDictionary

/**
 * Mapper the takes in the related [com.squareup.ui.market.designtokens.market.MarketStyleDictionary.Colors]
 * and [com.squareup.ui.market.designtokens.market.MarketStyleDictionary.Dimensions] along with the specified
 * [MarketLabelType] to produce a [MarketLabelStyle]
 */
internal object TextStylesMapper : (
  MarketStyleDictionary.Colors,
  MarketStyleDictionary.Dimensions,
  MarketLabelType
) -> MarketLabelStyle {
  /**
   * The label type picks which style is produced, so this single object serves every
   * MarketLabelType instead of needing one mapper per type.
   */
  override fun invoke(
    colors: MarketStyleDictionary.Colors,
    dimensions: MarketStyleDictionary.Dimensions,
    type: MarketLabelType
  ): MarketLabelStyle {
    return mapLabelStyle(colors, dimensions, type)
  }
}
