package com.squareup.ui.library

/**
 * isTerminal is true only for Finished, marking the end of price entry.
 */
sealed class PriceEntryScreenEvent(val isTerminal: Boolean) {
  /**
   * The user has started working with the price entry screen.
   */
  object Started : PriceEntryScreenEvent(isTerminal = false)

  /**
   * The user has finished working with the price entry screen.
   */
  object Finished : PriceEntryScreenEvent(isTerminal = true)
}
