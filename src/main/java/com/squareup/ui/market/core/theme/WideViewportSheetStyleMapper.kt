/*
 * Exposes the wide viewport sheet style mapping as a stateless singleton of function type that
 * returns a ModalSheetStyle.
 */
package com.squareup.ui.market.core.theme

import com.squareup.ui.market.core.theme.mappings.mapWideViewportSheetStyle
import com.squareup.ui.market.core.theme.styles.ModalSheetStyle
import com.squareup.ui.market.designtokens.market.MarketStyleDictionary

internal object WideViewportSheetStyleMapper :
    (MarketStyleDictionary.Colors, MarketStyleDictionary.Dimensions) -> ModalSheetStyle {
  /**
   * Delegates to mapWideViewportSheetStyle with both token sets unchanged and keeps no state
   * between calls.
   */
  override fun invoke(
    colors: MarketStyleDictionary.Colors,
    dimensions: MarketStyleDictionary.Dimensions,
  ): ModalSheetStyle = mapWideViewportSheetStyle(colors, dimensions)
}
