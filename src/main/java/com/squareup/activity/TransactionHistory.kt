package com.squareup.activity

import com.squareup.transactionhistory.Configuration
import com.squareup.transactionhistory.LoadingSequenceState
import com.squareup.receiving.FailureMessage
import com.squareup.transactionhistory.TransactionsLoaderState
import com.squareup.transactionhistory.historical.FetchTransactionResult
import com.squareup.transactionhistory.historical.HistoricalTransactionSummary
import com.squareup.util.Optional
import io.reactivex.Observable
import io.reactivex.Single

/**
 * The transaction list the Activity applet shows (all transactions or search results, whichever
 * [currentLoader] says), and the full form of any one of them.
 */
interface TransactionHistory {
  /** Which list is shown, and each change. */
  fun currentLoader(): Observable<SelectedLoader>

  /** The shown list's loading state. */
  fun loadingState(): Observable<TransactionsLoaderState>

  /** The shown list's summaries loaded so far, in order. */
  fun cumulativeSummaries(): Observable<List<HistoricalTransactionSummary>>

  /** The shown list's last error, empty when the last request succeeded. */
  fun error(): Observable<Optional<FailureMessage>>

  /** Whether the shown list has loaded all its pages ([LoadingSequenceState.FINISHED]). */
  fun loadingSequenceState(): Observable<LoadingSequenceState>

  /** Loads the next page of the shown list. */
  fun loadNext()

  /** Loads the shown list again from its first page. */
  fun restart()

  /** Shows all transactions. */
  fun showAllHistory()

  /** Shows the transactions matching [configuration]. */
  fun search(configuration: Configuration)

  /** The whole transaction [summary] stands for. */
  fun fetchFullForm(summary: HistoricalTransactionSummary): Single<FetchTransactionResult>
}
