/*
 * Turns the color and dimension tokens into a MarketActionCardStyle by handing both, unchanged, to
 * mapActionCard.
 */
package com.squareup.ui.market.core.theme

import com.squareup.ui.market.core.theme.mappings.mapActionCard
import com.squareup.ui.market.core.theme.styles.MarketActionCardStyle
import com.squareup.ui.market.designtokens.market.MarketStyleDictionary

/**
 * Its function type matches the block that LazyStyleLambda takes.
 */
private object ActionCardStyleMapper : (
  MarketStyleDictionary.Colors,
  MarketStyleDictionary.Dimensions
) -> MarketActionCardStyle {
  override fun invoke(
    colors: MarketStyleDictionary.Colors,
    dimensions: MarketStyleDictionary.Dimensions
  ): MarketActionCardStyle {
    return mapActionCard(colors, dimensions)
  }
}
