package com.squareup.transactionhistory.historical

/**
 * The full form of a transaction of the history, as its bill history
 * ([com.squareup.billhistory.model.BillHistory]): its tenders, items, refunds and receipts.
 */
class HistoricalTransaction(
  val billHistory: Any
) {
  override fun equals(other: Any?): Boolean =
    other is HistoricalTransaction && other.billHistory == billHistory

  override fun hashCode(): Int = billHistory.hashCode()

  override fun toString(): String = "HistoricalTransaction(billHistory=$billHistory)"
}
