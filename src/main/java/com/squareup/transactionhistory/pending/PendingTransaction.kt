package com.squareup.transactionhistory.pending

import com.squareup.billhistory.model.BillHistory

/** The full form of a pending transaction, as its bill history. */
data class PendingTransaction(
  val billHistory: BillHistory
)
