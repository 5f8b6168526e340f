package com.squareup.ui.market.core.dimension

/** Which sides of a box something (an inset, a border) applies to. */
enum class MarketSides(
  val top: Boolean,
  val bottom: Boolean,
  val start: Boolean,
  val end: Boolean,
) {
  ALL(true, true, true, true),
  VERTICAL(true, true, false, false),
  HORIZONTAL(false, false, true, true),
  NONE(false, false, false, false),
}
