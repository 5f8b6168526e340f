/*
 * Merges a pending and a processed transaction source into one sorted summary list, with combined
 * loading-state, sequence-state and error streams. Pending summaries are loaded first. When the
 * pending sequence reports FINISHED, or a pending load returns nothing, `currentLoader` switches
 * to processed. From then on `loadNext` sends each call to that source and records it in
 * `lastLoadRequestAgainst`. Both sources' summary streams feed the shared `combinedSummaries`,
 * which also serves callers' reads and edits. The subscriptions are made in `onEnterScope`, and
 * `loadNext` and `restart` must run on the main thread.
 */
package com.squareup.transactionhistory.historical

import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.activity.updateRelatedSummaries
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.LoggedInScope
import com.squareup.mortar.MortarScopes
import com.squareup.receiving.FailureMessage
import com.squareup.thread.Main
import com.squareup.thread.enforcer.ThreadEnforcer
import com.squareup.transactionhistory.LoadingSequenceState
import com.squareup.transactionhistory.LoadingSequenceState.ACTIVE
import com.squareup.transactionhistory.LoadingSequenceState.FINISHED
import com.squareup.transactionhistory.NO_ERROR
import com.squareup.transactionhistory.TransactionAndTenderIds
import com.squareup.transactionhistory.TransactionIds
import com.squareup.transactionhistory.TransactionsLoaderState
import com.squareup.transactionhistory.TransactionsLoaderState.ERROR
import com.squareup.transactionhistory.TransactionsLoaderState.LOADED
import com.squareup.transactionhistory.TransactionsLoaderState.LOADING_INITIAL_REQUEST
import com.squareup.transactionhistory.TransactionsLoaderState.LOADING_NEXT_REQUEST
import com.squareup.transactionhistory.mappings.historical.fromPendingToHistoricalTransactionSummaries
import com.squareup.transactionhistory.mappings.historical.fromProcessedToHistoricalTransactionSummaries
import com.squareup.transactionhistory.pending.PendingTransactionSummary
import com.squareup.transactionhistory.pending.PendingTransactionsLoader
import com.squareup.transactionhistory.processed.ProcessedTransactionsLoader
import com.squareup.util.Optional
import com.squareup.util.exhaustive
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.BiFunction
import javax.inject.Inject
import mortar.MortarScope

/**
 * Combines and coordinates between [PendingTransactionsLoader] and [ProcessedTransactionsLoader].
 *
 * Goal is to abstract away the overlap between the 2 sources and provide a simple list of
 * [HistoricalTransactionSummary]s to the UI. This implementation assumes that once we load the
 * Processed and Pending stores, we keep them loaded and instead update a combined table
 * asyncronously with updating to either loader.
 */
@ContributesBinding(LoggedInScope::class)
class RealHistoricalTransactionsLoader @Inject constructor(
  @Main private val mainThread: ThreadEnforcer,
  @Main private val mainScheduler: Scheduler,
  private val pendingTransactionsLoader: PendingTransactionsLoader,
  private val processedTransactionsLoader: ProcessedTransactionsLoader,
  private val combinedSummaries: TransactionSummariesList
) : HistoricalTransactionsLoader {
  /**
   * Picks LOADING_INITIAL_REQUEST or LOADING_NEXT_REQUEST in nextLoadingState. It is set true when
   * either source yields a loaded result and false on reset.
   */
  private var hasCompletedFirstLoadRequest = false

  private enum class LoaderType {
    NONE, PENDING, PROCESSED
  }

  /**
   * Starts at START, so a new subscriber gets a value at once; the relay then replays the latest
   * state.
   */
  private val loadingState =
    BehaviorRelay.createDefault<TransactionsLoaderState>(TransactionsLoaderState.START)
  /**
   * Source that the next loadNext call goes to. It starts at pending because pending summaries are
   * loaded before processed ones.
   */
  private var currentLoader = LoaderType.PENDING
  /**
   * Source of the most recent loadNext call, or NONE before any load and after a reset. It decides
   * whose sequence state and error are reported, and whether pending emissions count as results.
   */
  private var lastLoadRequestAgainst = LoaderType.NONE

  init {
    // Default order; callers can replace it through setSortOrder.
    combinedSummaries.setSortOrder(HistoricalTransactionComparator)
  }

  override fun onEnterScope(scope: MortarScope) {
    scope.register(pendingTransactionsLoader)
    scope.register(processedTransactionsLoader)

    // Keeps loadNext pointed at pending until the pending sequence reports FINISHED, then points
    // later calls at processed.
    pendingTransactionsLoader.loadingSequenceState()
        .subscribe { loadingSequenceState ->
          when (loadingSequenceState) {
            LoadingSequenceState.START -> {
              currentLoader = LoaderType.PENDING
            }
            ACTIVE -> {
              currentLoader = LoaderType.PENDING
            }
            FINISHED -> {
              currentLoader = LoaderType.PROCESSED
            }
          }.exhaustive
        }
        .also { MortarScopes.disposeOnExit(scope, it) }
    // Each pending emission replaces the pending part of the combined list. It then may report
    // LOADED or, if the emission is empty, start loading processed summaries.
    pendingTransactionsLoader.cumulativeSummaries()
        .subscribe { summaries ->
          combinedSummaries.safelyReplacePendingSummaries(fromPendingToHistoricalTransactionSummaries(
              summaries))
          // For a non-empty list only this step acts; for an empty one only the next does, so one
          // emission never triggers both.
          maybeUpdateLoadingState(summaries)
          maybeAutoLoadProcessedSummaries(summaries)
        }
        .also { MortarScopes.disposeOnExit(scope, it) }
    // Processed emissions are merged through addOrSafelyReplace instead of the pending-only
    // replacement, so entries from both sources sit in the one list.
    processedTransactionsLoader.cumulativeSummaries()
        .subscribe { summaries ->
          combinedSummaries.addOrSafelyReplace(
              fromProcessedToHistoricalTransactionSummaries(summaries))
        }
        .also { MortarScopes.disposeOnExit(scope, it) }
    // Only terminal processed states are forwarded, because loadNext has already emitted the
    // matching LOADING_INITIAL_REQUEST or LOADING_NEXT_REQUEST.
    processedTransactionsLoader.loadingState()
        .subscribe { loadingState ->
          when (loadingState) {
            TransactionsLoaderState.START, LOADING_INITIAL_REQUEST, LOADING_NEXT_REQUEST -> {
            }
            LOADED -> {
              updateNextLoadingState(true)
              this.loadingState.accept(LOADED)
            }
            ERROR -> this.loadingState.accept(ERROR)
          }.exhaustive
        }
        .also { MortarScopes.disposeOnExit(scope, it) }
  }

  override fun onExitScope() {
  }

  /**
   * Once we get the first valid set of pending transaction, the UI just needs to know that loading
   * is finished since those is the immediate data needed by the user. Meanwhile, the server
   * loading can continue fetching the older transactions.
   */
  private fun maybeUpdateLoadingState(newlyFetchedSummaries: List<PendingTransactionSummary>) {
    // Example: after loadNext went to pending, a list of three summaries reports LOADED. The same
    // list arriving after loadNext went to processed changes nothing here.
    if (pendingSummariesAvailable(newlyFetchedSummaries)) {
      updateNextLoadingState(true)
      loadingState.accept(LOADED)
    }
  }

  /**
   * Once the PendingLoader has finished it's automatic cycle of paging / loading through all of the
   * available transactions, we immediately kickoff loading the Processed Transactions.
   */
  private fun maybeAutoLoadProcessedSummaries(newlyFetchedSummaries: List<PendingTransactionSummary>) {
    // The loadNext call here sets lastLoadRequestAgainst to PROCESSED and emits a loading state
    // before the processed source is asked for data.
    if (noPendingSummariesAvailable(newlyFetchedSummaries)) {
      currentLoader = LoaderType.PROCESSED
      loadNext()
    }
  }

  /**
   * Whether or not a successful `loadNext` against the Pending Transaction Store has occurred.
   */
  private fun pendingSummariesAvailable(newlyFetchedSummaries: List<PendingTransactionSummary>) =
      newlyFetchedSummaries.isNotEmpty() && lastLoadRequestAgainst === LoaderType.PENDING

  /**
   * Whether or not an empty `loadNext` against the Pending Transaction Store has occurred.
   */
  private fun noPendingSummariesAvailable(newlyFetchedSummaries: List<PendingTransactionSummary>) =
      newlyFetchedSummaries.isEmpty() && lastLoadRequestAgainst === LoaderType.PENDING

  override fun loadNext() {
    // Throws unless called on the main thread, which keeps the unsynchronized fields below
    // consistent.
    mainThread.confine()

    // Recorded before the state emission and the delegate call, so any emission the delegate makes
    // during the call is already matched to this source.
    lastLoadRequestAgainst = currentLoader
    loadingState.accept(nextLoadingState())

    // currentLoader is only ever set to PENDING or PROCESSED, so the else branch does nothing.
    when (currentLoader) {
      LoaderType.PENDING -> pendingTransactionsLoader.loadNext()
      LoaderType.PROCESSED -> processedTransactionsLoader.loadNext()
      else -> {
      }
    }
  }

  override fun cumulativeSummaries(): Observable<List<HistoricalTransactionSummary>> {
    return combinedSummaries.summaries()
  }

  override fun setSortOrder(comparator: Comparator<HistoricalTransactionSummary>) {
    return combinedSummaries.setSortOrder(comparator)
  }

  override fun getSummary(ids: TransactionIds): HistoricalTransactionSummary? {
    return combinedSummaries.getSummary(ids)
  }

  override fun restart() {
    mainThread.confine()
    resetLoader()
  }

  private fun resetLoader() {
    // Returns to the first-load path: the next loadNext goes to pending and reports
    // LOADING_INITIAL_REQUEST.
    currentLoader = LoaderType.PENDING
    lastLoadRequestAgainst = LoaderType.NONE

    updateNextLoadingState(false)
    loadingState.accept(TransactionsLoaderState.START)

    // Both sources restart before the combined list is cleared.
    pendingTransactionsLoader.restart()
    processedTransactionsLoader.restart()
    combinedSummaries.clearAllSummaries()
  }

  override fun loadingSequenceState(): Observable<LoadingSequenceState> {
    val pendingState = pendingTransactionsLoader.loadingSequenceState()
    val processedState = processedTransactionsLoader.loadingSequenceState()

    // The mapper reads lastLoadRequestAgainst only when a source emits, so a change to that field
    // alone produces no new value.
    return Observable
        .combineLatest<LoadingSequenceState, LoadingSequenceState, LoadingSequenceState>(
            pendingState, processedState,
            BiFunction<LoadingSequenceState, LoadingSequenceState, LoadingSequenceState> { pendingState,
              processedState ->
              when (lastLoadRequestAgainst) {
                // Pending FINISHED is shown as ACTIVE because processed loading still follows.
                LoaderType.PENDING -> if (pendingState === FINISHED) ACTIVE else pendingState
                // Processed START is shown as ACTIVE because a request has already been sent to
                // it.
                LoaderType.PROCESSED ->
                  if (processedState === LoadingSequenceState.START) ACTIVE else processedState
                // Before any request, both sources must still be at START; any ACTIVE or FINISHED
                // from either throws.
                LoaderType.NONE ->
                  if (pendingState === ACTIVE || pendingState === FINISHED ||
                      processedState === ACTIVE || processedState === FINISHED)
                    throw IllegalStateException(
                        "Inconsistent state: lastLoadRequest == NONE but pendingState == $pendingState and processedState == $processedState")
                  else LoadingSequenceState.START
              }
            })
        .distinctUntilChanged()
  }

  override fun loadingState(): Observable<TransactionsLoaderState> {
    // Delivers on the main scheduler and drops repeats, such as a second LOADED after both sources
    // finish a load.
    return loadingState
        .observeOn(mainScheduler)
        .distinctUntilChanged()
  }

  private fun nextLoadingState(): TransactionsLoaderState {
    return if (hasCompletedFirstLoadRequest) {
      LOADING_NEXT_REQUEST
    } else {
      LOADING_INITIAL_REQUEST
    }
  }

  private fun updateNextLoadingState(completedFirstLoadRequest: Boolean) {
    hasCompletedFirstLoadRequest = completedFirstLoadRequest
  }

  override fun error(): Observable<Optional<FailureMessage>> {
    val pendingError = pendingTransactionsLoader.error()
    val processedError = processedTransactionsLoader.error()

    return Observable
        .combineLatest<Optional<FailureMessage>, Optional<FailureMessage>, Optional<FailureMessage>>(
            pendingError,
            processedError,
            BiFunction<Optional<FailureMessage>, Optional<FailureMessage>, Optional<FailureMessage>> { pendingError, processedError ->
              when (lastLoadRequestAgainst) {
                LoaderType.PENDING -> pendingError
                LoaderType.PROCESSED -> processedError
                LoaderType.NONE -> NO_ERROR
              }
            })
        .distinctUntilChanged()
  }

  override fun add(summary: HistoricalTransactionSummary): Boolean {
    // Returns false when a matching summary is already in the list, leaving it unchanged.
    return combinedSummaries.addIfNotPresent(summary)
  }

  override fun updateSummaryIdsIfPresent(
    oldIds: TransactionAndTenderIds,
    newIds: TransactionAndTenderIds
  ): Boolean {
    // Returns false and changes nothing when no summary carries oldIds.
    return combinedSummaries.updateSummaryIdsIfPresent(oldIds, newIds)
  }

  override fun update(summary: HistoricalTransactionSummary): Boolean {
    // Replaces only an existing matching summary; it never adds one.
    return combinedSummaries.safelyReplaceIfPresent(summary)
  }

  override fun update(summaries: List<HistoricalTransactionSummary>): Boolean {
    return combinedSummaries.safelyReplaceIfPresent(summaries)
  }

  override fun updateRelated(transaction: HistoricalTransaction): Boolean {
    // Delegates to the updateRelatedSummaries extension on the combined list, so summaries linked
    // to this transaction are refreshed together.
    return combinedSummaries.updateRelatedSummaries(transaction)
  }
}
