package com.squareup.transactionhistory.processed

import com.squareup.receiving.FailureMessage

/** The outcome of fetching the next page of processed transaction summaries. */
sealed class FetchNextSummariesResult {
  /** The page; an empty one ends the sequence. */
  data class Success(val transactionSummaries: List<ProcessedTransactionSummary>) :
    FetchNextSummariesResult()

  data class Failure(val failureMessage: FailureMessage) : FetchNextSummariesResult()
}
