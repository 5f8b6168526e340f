package com.squareup.transactionhistory.processed

import com.squareup.receiving.FailureMessage

/** The outcome of fetching the full form of one processed transaction. */
sealed class FetchTransactionResult {
  data class Success(val transaction: ProcessedTransaction) : FetchTransactionResult()

  data class Failure(val failureMessage: FailureMessage) : FetchTransactionResult()
}
