package com.squareup.transactionhistory.historical

import com.squareup.transactionhistory.TransactionIds
import com.squareup.transactionhistory.atLeastOneIdIsEqual

/**
 * The full forms of the transactions fetched while the Activity applet is open, so that selecting
 * one again shows it at once. A transaction is found by either of its ids.
 */
class HistoricalTransactionsCache {
  private val entries = LinkedHashMap<TransactionIds, HistoricalTransaction>()

  fun get(ids: TransactionIds): HistoricalTransaction? =
    entries.entries.firstOrNull { it.key.atLeastOneIdIsEqual(ids) }?.value

  /** Keeps [transaction], replacing what was kept for the same transaction. */
  fun put(ids: TransactionIds, transaction: HistoricalTransaction) {
    entries.keys.removeAll { it.atLeastOneIdIsEqual(ids) }
    entries[ids] = transaction
  }

  fun clear() {
    entries.clear()
  }
}
