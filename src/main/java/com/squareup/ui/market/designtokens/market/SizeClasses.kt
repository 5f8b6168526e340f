package com.squareup.ui.market.designtokens.market

import com.squareup.ui.market.designtokens.core.MarketSystemTraits

/** How wide the window is, against the size-class thresholds of the dimension tokens. */
enum class MarketHorizontalSizeClass {
  COMPACT,
  REGULAR,
  WIDE,
}

/** How tall the window is, against the size-class thresholds of the dimension tokens. */
enum class MarketVerticalSizeClass {
  COMPACT,
  REGULAR,
  TALL,
}

/** A token with one value for each [MarketHorizontalSizeClass]. */
data class HorizontalSizeClassToken(val compact: Int, val regular: Int, val wide: Int) {
  fun value(sizeClass: MarketHorizontalSizeClass): Int = when (sizeClass) {
    MarketHorizontalSizeClass.COMPACT -> compact
    MarketHorizontalSizeClass.REGULAR -> regular
    MarketHorizontalSizeClass.WIDE -> wide
  }
}

/** A token with one value for each [MarketVerticalSizeClass]. */
data class VerticalSizeClassToken(val compact: Int, val regular: Int, val tall: Int) {
  fun value(sizeClass: MarketVerticalSizeClass): Int = when (sizeClass) {
    MarketVerticalSizeClass.COMPACT -> compact
    MarketVerticalSizeClass.REGULAR -> regular
    MarketVerticalSizeClass.TALL -> tall
  }
}

internal fun horizontalSizeClassFor(
  traits: MarketSystemTraits,
  dimensions: MarketStyleDictionary.Dimensions
): MarketHorizontalSizeClass = when {
  traits.widthDp >= dimensions.coreHorizontalSizeClassWideThreshold -> MarketHorizontalSizeClass.WIDE
  traits.widthDp >= dimensions.coreHorizontalSizeClassRegularThreshold ->
    MarketHorizontalSizeClass.REGULAR
  else -> MarketHorizontalSizeClass.COMPACT
}

internal fun verticalSizeClassFor(
  traits: MarketSystemTraits,
  dimensions: MarketStyleDictionary.Dimensions
): MarketVerticalSizeClass = when {
  traits.heightDp >= dimensions.coreVerticalSizeClassTallThreshold -> MarketVerticalSizeClass.TALL
  traits.heightDp >= dimensions.coreVerticalSizeClassRegularThreshold ->
    MarketVerticalSizeClass.REGULAR
  else -> MarketVerticalSizeClass.COMPACT
}
