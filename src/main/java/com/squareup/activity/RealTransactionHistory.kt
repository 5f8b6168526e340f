/*
 * Passes list loading and switching straight to the dual loader, and adds full-form fetching and
 * the spreading of in-app changes. A fetch answers from the full-form cache when it can. Otherwise
 * it asks the store for the pending or processed form; a successful result gets cached tips
 * applied, is cached, and refreshes the selection if that still shows the same transaction. An
 * update goes to the cached-transactions updater, then the cache, then the list updater, then the
 * selection updater. Every method that fetches or changes data first checks that it runs on the
 * main thread.
 */
package com.squareup.activity

import com.squareup.billhistory.model.BillHistory
import com.squareup.dagger.SingleIn
import com.squareup.papersignature.TenderStatusCache
import com.squareup.receiving.FailureMessage
import com.squareup.thread.Main
import com.squareup.thread.enforcer.ThreadEnforcer
import com.squareup.transactionhistory.Configuration
import com.squareup.transactionhistory.LoadingSequenceState
import com.squareup.transactionhistory.TransactionsLoaderState
import com.squareup.transactionhistory.historical.FetchTransactionResult
import com.squareup.transactionhistory.historical.HistoricalTransaction
import com.squareup.transactionhistory.historical.HistoricalTransactionSummary
import com.squareup.transactionhistory.historical.HistoricalTransactionsCache
import com.squareup.transactionhistory.historical.HistoricalTransactionsStore
import com.squareup.transactionhistory.historical.isPending
import com.squareup.transactionhistory.historical.transactionIds
import com.squareup.ui.activity.ActivityAppletScope
import com.squareup.util.Optional
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject

/**
 * The enhanced transaction history: the lists of [dualLoader], the full forms fetched from
 * [historicalTransactionsStore] (kept in [fullFormTransactionsCache], with the tips adjusted on
 * this device applied), and the changes made in the app, handed to the updaters of the lists, of
 * the selected transaction and of the cached full forms.
 */
@SingleIn(ActivityAppletScope::class)
class RealTransactionHistory @Inject constructor(
  @Main private val mainThread: ThreadEnforcer,
  private val dualLoader: DualTransactionHistoryLoader,
  private val dualLoaderUpdater: DualLoaderUpdater,
  private val historicalTransactionsStore: HistoricalTransactionsStore,
  private val selectedTransaction: SelectedTransaction,
  private val selectedTransactionUpdater: SelectedTransactionUpdater,
  private val fullFormTransactionsCache: HistoricalTransactionsCache,
  private val cachedTransactionsUpdater: CachedProcessedTransactionsUpdater,
  private val tenderStatusCache: TenderStatusCache
) : TransactionHistory, TransactionHistoryUpdater {
  override fun currentLoader(): Observable<SelectedLoader> = dualLoader.currentLoader()

  override fun loadingState(): Observable<TransactionsLoaderState> = dualLoader.loadingState()

  override fun cumulativeSummaries(): Observable<List<HistoricalTransactionSummary>> =
    dualLoader.cumulativeSummaries()

  override fun error(): Observable<Optional<FailureMessage>> = dualLoader.error()

  override fun loadingSequenceState(): Observable<LoadingSequenceState> =
    dualLoader.loadingSequenceState()

  override fun loadNext() = dualLoader.loadNext()

  override fun restart() = dualLoader.restart()

  override fun showAllHistory() = dualLoader.showAllHistory()

  override fun search(configuration: Configuration) = dualLoader.search(configuration)

  override fun fetchFullForm(summary: HistoricalTransactionSummary): Single<FetchTransactionResult> {
    mainThread.confine()
    val ids = summary.transactionIds
    // A cache hit returns without a request, but tips are applied again, so a tip cached after the
    // form was stored still shows.
    fullFormTransactionsCache.get(ids)?.let {
      return Single.just(FetchTransactionResult.Success(withTips(it)))
    }
    // Pending transactions are fetched by the summary's ids, processed ones by server id alone.
    val fetch = if (summary.isPending()) {
      historicalTransactionsStore.fetchPendingTransaction(ids)
    } else {
      historicalTransactionsStore.fetchProcessedTransaction(summary.serverId, null)
    }
    return fetch.map { result ->
      when (result) {
        is FetchTransactionResult.Success -> {
          val transaction = withTips(result.transaction)
          // Cached under the summary's ids, the key later calls look up.
          fullFormTransactionsCache.put(ids, transaction)
          // The selection hydrates from the fetched form when it still shows this transaction.
          if (selectedTransaction.sameIdentityAs(summary)) selectedTransaction.set(transaction)
          FetchTransactionResult.Success(transaction)
        }
        is FetchTransactionResult.Failure -> result
      }
    }
  }

  override fun addTransaction(transaction: HistoricalTransaction) {
    mainThread.confine()
    // A newly added transaction is cached at once, so fetching its full form needs no request.
    fullFormTransactionsCache.put(idsOf(transaction), transaction)
    dualLoaderUpdater.addTransaction(transaction)
  }

  override fun updateTransaction(transaction: HistoricalTransaction) {
    mainThread.confine()
    cachedTransactionsUpdater.update(transaction)
    // Replaces only an entry already cached; a transaction never fetched stays out of the cache,
    // and the next fetch loads it from the store.
    if (fullFormTransactionsCache.get(idsOf(transaction)) != null) {
      fullFormTransactionsCache.put(idsOf(transaction), transaction)
    }
    dualLoaderUpdater.updateTransaction(transaction)
    selectedTransactionUpdater.updateTransaction(transaction)
  }

  override fun updateRelatedTransactions(transaction: HistoricalTransaction) {
    mainThread.confine()
    dualLoaderUpdater.updateRelatedTransactions(transaction)
  }

  /**
   * Each tender the tender status cache holds gets that cache's tip in place of the bill's.
   */
  private fun withTips(transaction: HistoricalTransaction) =
    HistoricalTransaction(withCachedTips(transaction.billHistory as BillHistory, tenderStatusCache))
}
