package com.squareup.ui.market.core.theme

import com.squareup.ui.market.designtokens.market.MarketStyleDictionary

/**
 * Wraps a style function so that the [MarketStylesheet]'s color and dimension tokens are passed
 * to it automatically.
 */
private class LazyStyleLambda<R>(
  private val block: (MarketStyleDictionary.Colors, MarketStyleDictionary.Dimensions) -> R,
  private val stylesheet: MarketStylesheet
) : () -> R {
  /**
   * As in LazyMapLambda, tokens are fetched per call and block reruns on every invocation; no
   * result is kept.
   */
  override fun invoke(): R {
    return block(stylesheet.colorTokens, stylesheet.dimenTokens)
  }
}
