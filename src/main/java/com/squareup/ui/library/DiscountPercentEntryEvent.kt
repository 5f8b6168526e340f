package com.squareup.ui.library

/**
 * isTerminal is true only for Finished, marking the end of the percentage workflow.
 */
sealed class DiscountPercentEntryEvent(val isTerminal: Boolean) {
  /**
   * The user has finished the discount percentage entry workflow.
   */
  object Finished : DiscountPercentEntryEvent(isTerminal = true)

  /**
   * The user has started the discount percentage entry workflow.
   */
  object Started : DiscountPercentEntryEvent(isTerminal = false)
}
