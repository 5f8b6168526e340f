package com.squareup.transactionhistory.processed

/**
 * Compares [ProcessedTransactionSummary]s by descending date-of-processing
 * date.
 *
 * Later dates are considered smaller, earlier dates greater, so that the most
 * recent transactions appear first in a list sorted by this comparator.
 */
object ProcessedTransactionComparator : Comparator<ProcessedTransactionSummary> {
  /**
   * Reversed operands: a later lhs gives a negative result, so it sorts first.
   */
  override fun compare(lhs: ProcessedTransactionSummary, rhs: ProcessedTransactionSummary): Int {
    return rhs.date.compareTo(lhs.date)
  }
}
