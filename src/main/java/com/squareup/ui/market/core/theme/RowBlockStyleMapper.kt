/*
 * Wraps the row block style mapping in a stateless singleton of function type. Callers can invoke
 * it as RowBlockStyleMapper(colors, dimensions, inputs) or pass it as a value.
 */
package com.squareup.ui.market.core.theme

import com.squareup.ui.market.core.theme.mappings.mapCustomRowStyle
import com.squareup.ui.market.core.theme.styles.MarketRowBlockStyle
import com.squareup.ui.market.designtokens.market.MarketStyleDictionary

/**
 * Mapper that takes in the related [com.squareup.ui.market.designtokens.market.MarketStyleDictionary.Colors]
 * and [com.squareup.ui.market.designtokens.market.MarketStyleDictionary.Dimensions] to produce a [MarketRowBlockStyle]
 */
internal object RowBlockStyleMapper :
    (MarketStyleDictionary.Colors, MarketStyleDictionary.Dimensions, RowStyleInputs) -> MarketRowBlockStyle {
  /**
   * RowStyleInputs come in on each call, so one singleton serves every row configuration.
   */
  override fun invoke(
    colors: MarketStyleDictionary.Colors,
    dimensions: MarketStyleDictionary.Dimensions,
    inputs: RowStyleInputs
  ): MarketRowBlockStyle {
    // Forwards all three arguments unchanged, so the resulting style is whatever mapCustomRowStyle
    // builds.
    return mapCustomRowStyle(colors, dimensions, inputs)
  }
}
