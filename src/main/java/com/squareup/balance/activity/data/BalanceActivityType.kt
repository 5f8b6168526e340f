package com.squareup.balance.activity.data

/** Balance Activity types. */
enum class BalanceActivityType {
  /** Fetch all balance activity. */
  ALL,

  /**
   * Fetch card spend activity.
   */
  CARD_SPEND,

  /** Fetch transfers. */
  TRANSFERS,

  /**
   * Fetch payment processing activity.
   */
  PAYMENT_PROCESSING
}
