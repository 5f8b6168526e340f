package com.squareup.activity

import com.squareup.receiving.FailureMessage
import com.squareup.transactionhistory.Configuration
import com.squareup.transactionhistory.LoadingSequenceState
import com.squareup.transactionhistory.TransactionAndTenderIds
import com.squareup.transactionhistory.TransactionIds
import com.squareup.transactionhistory.TransactionsLoaderState
import com.squareup.transactionhistory.historical.HistoricalTransaction
import com.squareup.transactionhistory.historical.HistoricalTransactionSummary
import com.squareup.util.Optional
import io.reactivex.Observable
import mortar.Scoped

/**
 * The two lists of the enhanced transaction history, all transactions and the results of a
 * search, and which of them is shown. The observables follow the shown list. The update methods
 * change both lists and return whether either changed.
 */
interface DualTransactionHistoryLoader : Scoped {
  fun currentLoader(): Observable<SelectedLoader>

  /** Shows all transactions. */
  fun showAllHistory()

  /** Shows the transactions matching [configuration]; a new search starts loading over. */
  fun search(configuration: Configuration)

  /** Loads the next page of the shown list. */
  fun loadNext()

  /** Loads the shown list again from its first page. */
  fun restart()

  fun cumulativeSummaries(): Observable<List<HistoricalTransactionSummary>>

  fun loadingState(): Observable<TransactionsLoaderState>

  fun loadingSequenceState(): Observable<LoadingSequenceState>

  fun error(): Observable<Optional<FailureMessage>>

  /** The summary of the transaction with [ids] in either list, or null. */
  fun getSummary(ids: TransactionIds): HistoricalTransactionSummary?

  fun add(summary: HistoricalTransactionSummary): Boolean

  fun update(summary: HistoricalTransactionSummary): Boolean

  fun update(summaries: List<HistoricalTransactionSummary>): Boolean

  fun updateSummaryIdsIfPresent(oldIds: TransactionAndTenderIds, newIds: TransactionAndTenderIds): Boolean

  fun updateRelated(transaction: HistoricalTransaction): Boolean
}
