/*
 * Wraps the segmented control style mapping in a stateless singleton of function type. It can be
 * invoked like a function, or passed wherever a colors-and-dimensions-to-style function is
 * expected.
 */
package com.squareup.ui.market.core.theme

import com.squareup.ui.market.core.theme.mappings.mapSegmentedControlStyle
import com.squareup.ui.market.core.theme.styles.MarketSegmentedControlStyle
import com.squareup.ui.market.designtokens.market.MarketStyleDictionary

/**
 * Mapper that takes in the related [com.squareup.ui.market.designtokens.market.MarketStyleDictionary.Colors]
 * and [com.squareup.ui.market.designtokens.market.MarketStyleDictionary.Dimensions] to produce a [MarketSegmentedControlStyle]
 */
internal object SegmentedControlStyleMapper :
    (MarketStyleDictionary.Colors, MarketStyleDictionary.Dimensions) -> MarketSegmentedControlStyle {
  override fun invoke(
    colors: MarketStyleDictionary.Colors,
    dimensions: MarketStyleDictionary.Dimensions
  ): MarketSegmentedControlStyle {
    // The object keeps no state or cache of its own, and each call goes straight to
    // mapSegmentedControlStyle.
    return mapSegmentedControlStyle(colors, dimensions)
  }
}
