package com.squareup.ui.library

/**
 * isTerminal is true only for Finished, marking the end of the workflow.
 */
sealed class DiscountMoneyEntryEvent(val isTerminal: Boolean) {
  /**
   * The user has finished the discount money entry workflow.
   */
  object Finished : DiscountMoneyEntryEvent(isTerminal = true)

  /**
   * The user has started the discount money entry workflow.
   */
  object Started : DiscountMoneyEntryEvent(isTerminal = false)
}
