package com.squareup.transactionhistory.processed

import com.squareup.receiving.FailureMessage
import com.squareup.transactionhistory.Configuration
import com.squareup.transactionhistory.LoadingSequenceState
import com.squareup.transactionhistory.TransactionsLoaderState
import com.squareup.util.Optional
import io.reactivex.Observable
import mortar.Scoped

/**
 * Pages through the transactions the server has processed, all of them or those matching the
 * [Configuration] set with [configureWith].
 */
interface ProcessedTransactionsLoader : Scoped {
  /** Sets the filters; returns whether they changed, in which case loading starts over. */
  fun configureWith(configuration: Configuration): Boolean

  fun loadNext()

  fun cumulativeSummaries(): Observable<List<ProcessedTransactionSummary>>

  fun setSortOrder(comparator: Comparator<ProcessedTransactionSummary>)

  fun restart()

  fun loadingSequenceState(): Observable<LoadingSequenceState>

  fun loadingState(): Observable<TransactionsLoaderState>

  fun error(): Observable<Optional<FailureMessage>>
}

/** The sort order that keeps the server's order. */
val NO_OP_COMPARATOR: Comparator<ProcessedTransactionSummary> = Comparator { _, _ -> 0 }
