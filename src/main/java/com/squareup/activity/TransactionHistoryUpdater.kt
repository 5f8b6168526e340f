package com.squareup.activity

import com.squareup.transactionhistory.historical.HistoricalTransaction

/** Changes to the transaction history made in the app (a refund, a tip) before the server says. */
interface TransactionHistoryUpdater {
  /** Adds [transaction] (a new refund) to the lists. */
  fun addTransaction(transaction: HistoricalTransaction)

  /** Replaces the listed transaction with [transaction]'s ids by [transaction]. */
  fun updateTransaction(transaction: HistoricalTransaction)

  /** Updates the transactions [transaction] is related to (the sale a refund refunds). */
  fun updateRelatedTransactions(transaction: HistoricalTransaction)
}
