package com.squareup.transactionhistory.historical

import com.squareup.receiving.FailureMessage

/** The outcome of fetching the full form of a transaction of the history. */
sealed class FetchTransactionResult {
  data class Success(val transaction: HistoricalTransaction) : FetchTransactionResult()
  data class Failure(val failureMessage: FailureMessage) : FetchTransactionResult()
}
