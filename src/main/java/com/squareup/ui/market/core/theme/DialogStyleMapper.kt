/*
 * Yields a MarketModalDialogStyle from color and dimension tokens, leaving every decision to
 * mapDialogStyle.
 */
package com.squareup.ui.market.core.theme

import com.squareup.ui.market.core.theme.mappings.mapDialogStyle
import com.squareup.ui.market.core.theme.styles.MarketModalDialogStyle
import com.squareup.ui.market.designtokens.market.MarketStyleDictionary

/**
 * Declared on one line, but it has the same two-token function type as the other style mappers.
 */
private object DialogStyleMapper : (MarketStyleDictionary.Colors, MarketStyleDictionary.Dimensions) -> MarketModalDialogStyle {
  override fun invoke(
    colors: MarketStyleDictionary.Colors,
    dimensions: MarketStyleDictionary.Dimensions
  ): MarketModalDialogStyle {
    return mapDialogStyle(colors, dimensions)
  }
}
