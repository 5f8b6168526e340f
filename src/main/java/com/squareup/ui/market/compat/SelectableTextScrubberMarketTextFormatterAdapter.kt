/*
 * Lets a SelectableTextScrubber act as a Market text formatter by converting the prior text and
 * its replacement to SelectableText, scrubbing them together and converting the result back.
 */
package com.squareup.ui.market.compat

import com.squareup.text.SelectableTextScrubber
import com.squareup.ui.market.compat.extension.toMarketSelectableText
import com.squareup.ui.market.compat.extension.toSelectableText
import com.squareup.ui.market.core.text.MarketSelectableText

/**
 * Adapts a [SelectableTextScrubber] to a formatter over [MarketSelectableText].
 */
internal class SelectableTextScrubberMarketTextFormatterAdapter(
  private val scrubber: SelectableTextScrubber
) : Function2<MarketSelectableText, MarketSelectableText, MarketSelectableText> {
  /**
   * The prior text goes to the scrubber as the first argument and the replacement as the second.
   */
  override fun invoke(
    changeFrom: MarketSelectableText,
    replacementText: MarketSelectableText
  ) = scrubber.scrub(changeFrom.toSelectableText(), replacementText.toSelectableText()).toMarketSelectableText()
}
