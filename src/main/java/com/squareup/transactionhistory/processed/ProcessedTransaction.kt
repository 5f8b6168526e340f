package com.squareup.transactionhistory.processed

import com.squareup.billhistory.model.BillHistory

/** The full form of a transaction the server has processed, as its bill history. */
data class ProcessedTransaction(
  val billHistory: BillHistory
)
