package com.squareup.ui.market.ui.mosaic

/**
 * A header whose height can collapse to its first row as content scrolls under it; it tells
 * [onCollapsedHeightUpdated] the collapsed height in pixels, null where it cannot collapse.
 */
interface MarketCollapsibleHeader {
  var onCollapsedHeightUpdated: (Int?) -> Unit
}
