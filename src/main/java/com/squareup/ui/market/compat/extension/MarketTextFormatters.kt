package com.squareup.ui.market.compat.extension

import com.squareup.text.Scrubber
import com.squareup.text.SelectableTextScrubber
import com.squareup.text.SelectableTextScrubber.SelectableText
import com.squareup.ui.market.compat.ScrubberMarketTextFormatterAdapter
import com.squareup.ui.market.compat.SelectableTextScrubberMarketTextFormatterAdapter
import com.squareup.ui.market.core.text.MarketSelectableText
import com.squareup.ui.market.core.text.MarketTextSelectionRange
import com.squareup.ui.market.core.text.formatters.MarketTextFormatter

/** A [MarketTextFormatter] that hands each change to [block]. */
private class FunctionMarketTextFormatter(
  private val block: (MarketSelectableText, MarketSelectableText) -> MarketSelectableText
) : MarketTextFormatter() {
  override fun format(
    changeFrom: MarketSelectableText,
    replacementText: MarketSelectableText
  ): MarketSelectableText = block(changeFrom, replacementText)
}

/** A formatter that keeps only what this scrubber lets through of each new text. */
fun Scrubber.toMarketTextFormatter(): MarketTextFormatter =
  FunctionMarketTextFormatter(ScrubberMarketTextFormatterAdapter(this))

/** A formatter that scrubs each change, with its selection, against the text before it. */
fun SelectableTextScrubber.toMarketTextFormatter(): MarketTextFormatter =
  FunctionMarketTextFormatter(SelectableTextScrubberMarketTextFormatterAdapter(this))

/** This text as a scrubber's [SelectableText]; no selection is -1, -1 there. */
fun MarketSelectableText.toSelectableText(): SelectableText =
  if (selectionRange.isValid()) {
    SelectableText(text, selectionRange.start, selectionRange.end)
  } else {
    SelectableText(text)
  }

/** This scrubber's text as a [MarketSelectableText]. */
fun SelectableText.toMarketSelectableText(): MarketSelectableText =
  MarketSelectableText(text, MarketTextSelectionRange(selectionStart, selectionEnd))
