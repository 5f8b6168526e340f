/*
 * Loads pending transaction summaries from PendingTransactionsStore on demand and reports loading
 * progress. loadNext and restart push a RequestType into lastRequest, and cumulativeSummaries
 * switches on it. It emits an empty list for NONE or RESTART, and for LOAD_NEXT it emits the
 * store's summaries, sorted when an order is set, while updating both state relays. Public
 * mutators must run on the main thread.
 */
package com.squareup.transactionhistory.pending

import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.LoggedInScope
import com.squareup.mortar.MortarScopes
import com.squareup.payment.pending.PendingTransactionsStore
import com.squareup.receiving.FailureMessage
import com.squareup.thread.Main
import com.squareup.thread.enforcer.ThreadEnforcer
import com.squareup.transactionhistory.LoadingSequenceState
import com.squareup.transactionhistory.NO_ERROR
import com.squareup.transactionhistory.TransactionsLoaderState
import com.squareup.util.Optional
import com.squareup.util.rx2.requireValue
import io.reactivex.Observable
import io.reactivex.Scheduler
import javax.inject.Inject
import mortar.MortarScope
import mortar.Scoped

@ContributesBinding(LoggedInScope::class, boundType = PendingTransactionsLoader::class)
class RealPendingTransactionsLoader @Inject constructor(
  @Main private val mainThread: ThreadEnforcer,
  @Main private val mainScheduler: Scheduler,
  transactionsStore: PendingTransactionsStore
) : PendingTransactionsLoader, Scoped {

  /**
   * Declared above cumulativeSummaries because that chain is built from this relay during
   * construction; it starts at NONE so the first subscriber gets an empty list.
   */
  private val lastRequest = BehaviorRelay.createDefault(RequestType.NONE)

  override fun onEnterScope(scope: MortarScope) {
    // Keeps the summaries chain subscribed for the scope's lifetime so requests are acted on even
    // with no outside subscriber; disposed on scope exit.
    val replaySubscribe = cumulativeSummaries.subscribe()
    MortarScopes.disposeOnExit(scope, replaySubscribe)
  }

  override fun loadNext() {
    mainThread.confine()
    // Only the first call of a sequence takes effect; later calls are ignored until restart resets
    // the sequence to START.
    if (isStart(loadingSequenceState)) {
      lastRequest.accept(RequestType.LOAD_NEXT)
    }
  }

  private val loadingSequenceState = BehaviorRelay.createDefault<LoadingSequenceState>(
      LoadingSequenceState.START
  )

  /**
   * distinctUntilChanged drops repeated requests, so a second RESTART only resets the states;
   * switchMap drops the store stream when a new request type arrives.
   */
  private val cumulativeSummaries: Observable<List<PendingTransactionSummary>> =
    lastRequest.distinctUntilChanged()
        .switchMap { requestType ->
          when (requestType!!) {
            RequestType.NONE,
            RequestType.RESTART ->
              Observable.just(emptyList<PendingTransactionSummary>())
                  .replay(1)
                  .refCount()

            RequestType.LOAD_NEXT -> {
              loadingState.accept(TransactionsLoaderState.LOADING_INITIAL_REQUEST)
              loadingSequenceState.accept(LoadingSequenceState.ACTIVE)
              // The comparator is read per emission, so a sort order set after loading applies to
              // the store's next emission; the identity check skips sorting when none was set.
              transactionsStore.allTransactionSummaries()
                  .map { summaries -> if (comparator === NO_OP_COMPARATOR) summaries else summaries.sortedWith(comparator) }
                  .doOnNext {
                    loadingState.accept(TransactionsLoaderState.LOADED)
                    loadingSequenceState.accept(LoadingSequenceState.FINISHED)
                  }
            }
          }
        }

  override fun cumulativeSummaries() = cumulativeSummaries

  private var comparator: Comparator<PendingTransactionSummary> = NO_OP_COMPARATOR

  override fun setSortOrder(comparator: Comparator<PendingTransactionSummary>) {
    mainThread.confine()
    this.comparator = comparator
  }

  override fun restart() {
    mainThread.confine()
    resetLoader()
    lastRequest.accept(RequestType.RESTART)
  }

  private fun resetLoader() {
    loadingState.accept(TransactionsLoaderState.START)
    loadingSequenceState.accept(LoadingSequenceState.START)
  }

  override fun loadingSequenceState(): Observable<LoadingSequenceState> =
    loadingSequenceState.observeOn(mainScheduler).distinctUntilChanged()

  private fun isStart(relay: BehaviorRelay<LoadingSequenceState>): Boolean {
    return relay.requireValue() === LoadingSequenceState.START
  }

  private val loadingState = BehaviorRelay.createDefault(TransactionsLoaderState.START)

  override fun loadingState(): Observable<TransactionsLoaderState> =
    loadingState.observeOn(mainScheduler).distinctUntilChanged()

  private val lastError = BehaviorRelay.createDefault(NO_ERROR)

  override fun error(): Observable<Optional<FailureMessage>> =
    lastError.observeOn(mainScheduler).distinctUntilChanged()

  override fun onExitScope() {
  }

}
