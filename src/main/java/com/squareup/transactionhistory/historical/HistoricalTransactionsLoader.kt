package com.squareup.transactionhistory.historical

import com.squareup.receiving.FailureMessage
import com.squareup.transactionhistory.LoadingSequenceState
import com.squareup.transactionhistory.TransactionAndTenderIds
import com.squareup.transactionhistory.TransactionIds
import com.squareup.transactionhistory.TransactionsLoaderState
import com.squareup.util.Optional
import io.reactivex.Observable
import mortar.Scoped

/**
 * Pages through all of the transaction history, pending transactions first and then the
 * processed ones, as one list of [HistoricalTransactionSummary]s. The update methods change a
 * listed summary in place and return whether the list changed.
 */
interface HistoricalTransactionsLoader : Scoped {
  fun loadNext()

  fun cumulativeSummaries(): Observable<List<HistoricalTransactionSummary>>

  fun setSortOrder(comparator: Comparator<HistoricalTransactionSummary>)

  fun getSummary(ids: TransactionIds): HistoricalTransactionSummary?

  fun restart()

  fun loadingSequenceState(): Observable<LoadingSequenceState>

  fun loadingState(): Observable<TransactionsLoaderState>

  fun error(): Observable<Optional<FailureMessage>>

  fun add(summary: HistoricalTransactionSummary): Boolean

  fun updateSummaryIdsIfPresent(oldIds: TransactionAndTenderIds, newIds: TransactionAndTenderIds): Boolean

  fun update(summary: HistoricalTransactionSummary): Boolean

  fun update(summaries: List<HistoricalTransactionSummary>): Boolean

  fun updateRelated(transaction: HistoricalTransaction): Boolean
}
