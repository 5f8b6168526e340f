package com.squareup.ui.market.core.text.formatters

import com.squareup.ui.market.core.text.MarketSelectableText

/**
 * Formats a text field's input as it is typed: [format] gets the last accepted text and the text
 * the edit would give, and returns the text the field takes. [maxLength] limits the length, where
 * it is set.
 */
abstract class MarketTextFormatter {
  open val maxLength: Int? get() = null

  abstract fun format(
    changeFrom: MarketSelectableText,
    replacementText: MarketSelectableText
  ): MarketSelectableText
}
