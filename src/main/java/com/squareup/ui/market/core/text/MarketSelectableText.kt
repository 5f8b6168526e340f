package com.squareup.ui.market.core.text

/**
 * A selection in a text, [start] to [end]. A range with a negative bound, or an end before its
 * start, is not valid: it stands for no selection.
 */
data class MarketTextSelectionRange(
  val start: Int,
  val end: Int
) {
  fun isValid(): Boolean = start >= 0 && end >= start

  companion object {
    /** No selection. */
    @JvmField val NONE = MarketTextSelectionRange(-1, -1)
  }
}

/** A [text] with its [selectionRange]; by default no selection. */
data class MarketSelectableText(
  val text: String,
  val selectionRange: MarketTextSelectionRange = MarketTextSelectionRange.NONE
) {
  companion object {
    @JvmField val EMPTY = MarketSelectableText("")
  }
}
