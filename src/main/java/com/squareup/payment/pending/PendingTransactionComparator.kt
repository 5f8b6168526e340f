/*
 * Swapping the operands makes the date comparison descending: for dates 1 and 2, compare(1, 2)
 * evaluates 2 against 1 and returns a positive value, so the later date sorts first.
 */
package com.squareup.payment.pending

import com.squareup.transactionhistory.pending.PendingTransactionSummary
import java.util.Comparator

/** Orders pending transaction summaries newest first. */
object PendingTransactionComparator : Comparator<PendingTransactionSummary> {

  override fun compare(
    lhs: PendingTransactionSummary,
    rhs: PendingTransactionSummary
  ): Int {
    return rhs.date.compareTo(lhs.date)
  }
}
