package com.squareup.transactionhistory.historical

/**
 * Orders [HistoricalTransactionSummary]s by descending date, so the most recent transaction comes
 * first.
 */
object HistoricalTransactionComparator : Comparator<HistoricalTransactionSummary> {
  override fun compare(lhs: HistoricalTransactionSummary, rhs: HistoricalTransactionSummary): Int {
    return rhs.date.compareTo(lhs.date)
  }
}
