/*
 * Turns color and dimension tokens into a ModalSheetStyle by delegating to
 * mapNarrowViewportSheetStyle.
 */
package com.squareup.ui.market.core.theme

import com.squareup.ui.market.core.theme.mappings.mapNarrowViewportSheetStyle
import com.squareup.ui.market.core.theme.styles.ModalSheetStyle
import com.squareup.ui.market.designtokens.market.MarketStyleDictionary

/**
 * The result type is ModalSheetStyle rather than a Market-prefixed type, unlike the other mappers
 * beside it.
 */
private object NarrowViewportSheetStyleMapper : (
  MarketStyleDictionary.Colors,
  MarketStyleDictionary.Dimensions
) -> ModalSheetStyle {
  override fun invoke(
    colors: MarketStyleDictionary.Colors,
    dimensions: MarketStyleDictionary.Dimensions
  ): ModalSheetStyle {
    return mapNarrowViewportSheetStyle(colors, dimensions)
  }
}
