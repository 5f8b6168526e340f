package com.squareup.quickamounts.ui

import com.squareup.protos.connect.v2.common.Money

/**
 * Represents a quick amount along with its formatted text. The sort order for a list of these is
 * based on the money amount.
 */
data class UiQuickAmount(
  val amount: Money,
  val formattedAmount: CharSequence
) : Comparable<UiQuickAmount> {
  /**
   * Ordering uses only the numeric amount, so two items with different text can compare as equal.
   */
  override fun compareTo(other: UiQuickAmount): Int = compareValues(amount.amount, other.amount.amount)
}
