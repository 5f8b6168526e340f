package com.squareup.ui.market.compat

import com.squareup.text.Scrubber
import com.squareup.ui.market.core.text.MarketSelectableText

/**
 * Adapts a [Scrubber] to a formatter that scrubs the replacement text.
 */
internal class ScrubberMarketTextFormatterAdapter(
  private val scrubber: Scrubber
) : Function2<MarketSelectableText, MarketSelectableText, MarketSelectableText> {
  /**
   * oldText is ignored; the result is built only from the scrubbed characters of newText.
   */
  override fun invoke(oldText: MarketSelectableText, newText: MarketSelectableText) = MarketSelectableText(scrubber.scrub(newText.text))
}
