/*
 * Routes every call and stream to one of two loaders, chosen by a single relay that holds which
 * list is shown. loadNext and restart read the relay's current value, while each stream switchMaps
 * to the matching loader's stream whenever the value changes, so a subscriber follows the shown
 * list without subscribing again. Search results come from the processed loader and are copied, as
 * history summaries, into a separate list on each emission. That copying starts only in
 * onEnterScope. The update methods touch both lists.
 */
package com.squareup.activity

import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.activity.SelectedLoader.ALL_HISTORY
import com.squareup.activity.SelectedLoader.SEARCH_RESULTS
import com.squareup.dagger.SingleIn
import com.squareup.mortar.MortarScopes
import com.squareup.receiving.FailureMessage
import com.squareup.thread.Main
import com.squareup.thread.enforcer.ThreadEnforcer
import com.squareup.transactionhistory.Configuration
import com.squareup.transactionhistory.LoadingSequenceState
import com.squareup.transactionhistory.TransactionAndTenderIds
import com.squareup.transactionhistory.TransactionIds
import com.squareup.transactionhistory.TransactionsLoaderState
import com.squareup.transactionhistory.historical.HistoricalTransaction
import com.squareup.transactionhistory.historical.HistoricalTransactionSummary
import com.squareup.transactionhistory.historical.HistoricalTransactionsLoader
import com.squareup.transactionhistory.historical.TransactionSummariesList
import com.squareup.transactionhistory.mappings.historical.fromProcessedToHistoricalTransactionSummaries
import com.squareup.transactionhistory.processed.ProcessedTransactionsLoader
import com.squareup.ui.activity.ActivityAppletScope
import com.squareup.util.Optional
import io.reactivex.Observable
import io.reactivex.Scheduler
import javax.inject.Inject
import mortar.MortarScope

/**
 * All transactions come from [allHistoryLoader] (pending and processed); the search results from
 * [searchResultsLoader], kept as history rows in [cumulativeSearchResults]. Main thread only.
 */
@SingleIn(ActivityAppletScope::class)
class RealDualTransactionHistoryLoader @Inject constructor(
  @Main private val mainThread: ThreadEnforcer,
  @Main private val mainScheduler: Scheduler,
  private val allHistoryLoader: HistoricalTransactionsLoader,
  private val searchResultsLoader: ProcessedTransactionsLoader,
  private val cumulativeSearchResults: TransactionSummariesList
) : DualTransactionHistoryLoader {
  /**
   * Starts at ALL_HISTORY, so the relay always has a value and the !! reads below cannot throw;
   * new subscribers get the latest value replayed.
   */
  private val selectedLoader = BehaviorRelay.createDefault(ALL_HISTORY)

  override fun onEnterScope(scope: MortarScope) {
    // Registering ties both loaders to this scope, so they enter it together with this object and
    // exit when it is destroyed.
    scope.register(allHistoryLoader)
    scope.register(searchResultsLoader)
    // Each emission is the whole result list so far; an empty one follows a new search.
    MortarScopes.disposeOnExit(scope, searchResultsLoader.cumulativeSummaries()
        .observeOn(mainScheduler)
        .subscribe { summaries ->
          cumulativeSearchResults.clearAllSummaries()
          // Clearing first makes the list mirror the emission exactly, so a result missing from
          // the new emission is dropped instead of lingering.
          cumulativeSearchResults.addOrSafelyReplace(
              fromProcessedToHistoricalTransactionSummaries(summaries))
        })
  }

  /**
   * Nothing to undo here: the subscription is disposed when the scope exits, and the registered
   * loaders exit with it.
   */
  override fun onExitScope() {
  }

  /**
   * distinctUntilChanged stops a repeated showAllHistory or search from re-emitting the same
   * value, so the switchMaps below do not resubscribe to a loader already shown.
   */
  override fun currentLoader(): Observable<SelectedLoader> =
    selectedLoader.observeOn(mainScheduler).distinctUntilChanged()

  override fun showAllHistory() {
    mainThread.confine()
    selectedLoader.accept(ALL_HISTORY)
  }

  override fun search(configuration: Configuration) {
    mainThread.confine()
    // The loader gets the new configuration before the relay changes, so subscribers switched to
    // the search streams meet this search and not the previous one.
    searchResultsLoader.configureWith(configuration)
    selectedLoader.accept(SEARCH_RESULTS)
  }

  override fun loadNext() {
    mainThread.confine()
    // Reads the relay synchronously: the call goes to the list selected at this moment, even if a
    // subscriber, observing on the main scheduler, has not yet seen the switch.
    when (selectedLoader.value!!) {
      ALL_HISTORY -> allHistoryLoader.loadNext()
      SEARCH_RESULTS -> searchResultsLoader.loadNext()
    }
  }

  override fun restart() {
    mainThread.confine()
    when (selectedLoader.value!!) {
      ALL_HISTORY -> allHistoryLoader.restart()
      SEARCH_RESULTS -> searchResultsLoader.restart()
    }
  }

  override fun cumulativeSummaries(): Observable<List<HistoricalTransactionSummary>> =
    currentLoader().switchMap {
      when (it!!) {
        ALL_HISTORY -> allHistoryLoader.cumulativeSummaries()
        SEARCH_RESULTS -> cumulativeSearchResults.summaries()
      }
    }

  override fun loadingState(): Observable<TransactionsLoaderState> =
    currentLoader().switchMap {
      when (it!!) {
        ALL_HISTORY -> allHistoryLoader.loadingState()
        SEARCH_RESULTS -> searchResultsLoader.loadingState()
      }
    }

  override fun loadingSequenceState(): Observable<LoadingSequenceState> =
    currentLoader().switchMap {
      when (it!!) {
        ALL_HISTORY -> allHistoryLoader.loadingSequenceState()
        SEARCH_RESULTS -> searchResultsLoader.loadingSequenceState()
      }
    }

  override fun error(): Observable<Optional<FailureMessage>> =
    currentLoader().switchMap {
      when (it!!) {
        ALL_HISTORY -> allHistoryLoader.error()
        SEARCH_RESULTS -> searchResultsLoader.error()
      }
    }

  /**
   * All history is checked first, so a transaction held in both lists returns its all-history
   * summary.
   */
  override fun getSummary(ids: TransactionIds): HistoricalTransactionSummary? =
    allHistoryLoader.getSummary(ids) ?: cumulativeSearchResults.getSummary(ids)

  /** A new transaction (a refund) belongs to all transactions; a search's results are the server's. */
  override fun add(summary: HistoricalTransactionSummary): Boolean = allHistoryLoader.add(summary)

  override fun update(summary: HistoricalTransactionSummary): Boolean =
    allHistoryLoader.update(summary) or cumulativeSearchResults.safelyReplaceIfPresent(summary)

  override fun update(summaries: List<HistoricalTransactionSummary>): Boolean =
    allHistoryLoader.update(summaries) or cumulativeSearchResults.safelyReplaceIfPresent(summaries)

  override fun updateSummaryIdsIfPresent(
    oldIds: TransactionAndTenderIds,
    newIds: TransactionAndTenderIds
  ): Boolean = allHistoryLoader.updateSummaryIdsIfPresent(oldIds, newIds) or
      /**
       * Both lists are updated whatever the first returns, and the result is true if either list
       * held the old ids.
       */
      cumulativeSearchResults.updateSummaryIdsIfPresent(oldIds, newIds)

  override fun updateRelated(transaction: HistoricalTransaction): Boolean =
    allHistoryLoader.updateRelated(transaction) or
        /**
         * Related rows are republished in both lists, for the same reason as in update.
         */
        cumulativeSearchResults.updateRelatedSummaries(transaction)
}
