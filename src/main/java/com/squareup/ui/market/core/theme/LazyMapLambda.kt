package com.squareup.ui.market.core.theme

import com.squareup.ui.market.designtokens.market.MarketStyleDictionary

/**
 * Wraps a map function so that the [MarketStylesheet]'s color and dimension tokens are passed
 * to it automatically, leaving only the key for the caller to provide.
 */
private class LazyMapLambda<in T : Any, R>(
  private val block: (MarketStyleDictionary.Colors, MarketStyleDictionary.Dimensions, T) -> R,
  private val stylesheet: MarketStylesheet
) : (T) -> R {
  /**
   * Reads stylesheet tokens at each call rather than at construction, and caches nothing, so block
   * runs every time.
   */
  override fun invoke(param: T): R {
    return block(stylesheet.colorTokens, stylesheet.dimenTokens, param)
  }
}
