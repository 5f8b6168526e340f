/*
 * Fills a Market header container with a header slot from NavigationHeaderSlot and a scrollable
 * body from ScrollableContent, both built from the same screen.
 */
package com.squareup.customnavigation

import com.squareup.ui.blueprint.mosaic.MosaicUpdateContext
import com.squareup.ui.market.ui.mosaic.MarketHeaderContainer

internal class MarketHeaderContainerContent(
  private val screen: CustomNavigationScreen,
  private val isNarrowScreen: Boolean
) : (MarketHeaderContainer.Model<MosaicUpdateContext.MosaicItemParams>) -> Unit {

  override fun invoke(marketHeaderContainer: MarketHeaderContainer.Model<MosaicUpdateContext.MosaicItemParams>) {
    marketHeaderContainer.header(NavigationHeaderSlot(screen))
    // Only the scrollable part receives the narrow-screen flag; the header is built from the
    // screen alone.
    marketHeaderContainer.scrollable(ScrollableContent(screen, isNarrowScreen))
  }
}
