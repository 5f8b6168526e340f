/*
 * Exposes the wide viewport popover style mapping as a stateless singleton of function type that
 * returns a ModalsPopoverStyle.
 */
package com.squareup.ui.market.core.theme

import com.squareup.ui.market.core.theme.mappings.mapWideViewportPopoverStyle
import com.squareup.ui.market.core.theme.styles.ModalsPopoverStyle
import com.squareup.ui.market.designtokens.market.MarketStyleDictionary

internal object WideViewportPopoverStyleMapper :
    (MarketStyleDictionary.Colors, MarketStyleDictionary.Dimensions) -> ModalsPopoverStyle {
  override fun invoke(
    colors: MarketStyleDictionary.Colors,
    dimensions: MarketStyleDictionary.Dimensions
  ): ModalsPopoverStyle {
    // Passes both token sets straight to mapWideViewportPopoverStyle and keeps no state between
    // calls.
    return mapWideViewportPopoverStyle(colors, dimensions)
  }
}
