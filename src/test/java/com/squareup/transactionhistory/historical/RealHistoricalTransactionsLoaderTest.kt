/*
 * Feeds the historical loader two fakes whose summaries come from relays, and watches the merged
 * list it emits. Trampoline schedulers and an enforcer that accepts the current thread keep
 * everything on the test thread, so each accept shows up in the test observer before the next line
 * runs. The fakes answer every other call with a fixed start state and no error.
 */
package com.squareup.transactionhistory.historical

import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.receiving.FailureMessage
import com.squareup.thread.enforcer.ThreadEnforcer
import com.squareup.transactionhistory.Configuration
import com.squareup.transactionhistory.LoadingSequenceState
import com.squareup.transactionhistory.NO_ERROR
import com.squareup.transactionhistory.TransactionsLoaderState
import com.squareup.transactionhistory.historical.HistoricalTransactionSummary.Source
import com.squareup.transactionhistory.pending.PendingTransactionSummary
import com.squareup.transactionhistory.pending.PendingTransactionsLoader
import com.squareup.transactionhistory.processed.ProcessedTransactionSummary
import com.squareup.transactionhistory.processed.ProcessedTransactionsLoader
import com.squareup.util.Optional
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.util.Date
import mortar.MortarScope
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The history's list: a payment still pending on the device and the server's payments in one list,
 * newest first, the server's copy of a forwarded payment taking the place of the pending one.
 */
class RealHistoricalTransactionsLoaderTest {
  /**
   * Both relays start with an empty list, so the loader has empty pending and processed lists from
   * the start.
   */
  private val pending = BehaviorRelay.createDefault<List<PendingTransactionSummary>>(emptyList())
  private val processed = BehaviorRelay.createDefault<List<ProcessedTransactionSummary>>(emptyList())
  /**
   * Whichever thread checks is taken as the main thread.
   */
  private val mainThread = ThreadEnforcer { Thread.currentThread() }

  private val loader = RealHistoricalTransactionsLoader(
    mainThread, Schedulers.trampoline(), FakePendingLoader(), FakeProcessedLoader(),
    TransactionSummariesList(Schedulers.trampoline(), mainThread)
  )

  @Test fun forwardedPaymentReplacesItsPendingRowAndRowsAreNewestFirst() {
    // The scope is entered before the subscription below.
    loader.onEnterScope(MortarScope.buildRootScope().build("history"))
    val rows = loader.cumulativeSummaries().test()

    // Only a pending c1 exists, so the list holds that single pending row.
    pending.accept(listOf(PendingTransactionSummary("c1", "", Date(1_000), null)))
    assertEquals(listOf("c1" to Source.PENDING), rows.values().last().map { it.clientId to it.source })

    // c1 now has a server copy, s1, at the same time as the pending row, and c2 (s2) is newer at
    // 2000.
    processed.accept(listOf(processedSummary("c1", "s1", 1_000), processedSummary("c2", "s2", 2_000)))
    // s1 replaces the pending c1 rather than joining it, and s2 comes first because 2000 is later
    // than 1000.
    assertEquals(
      listOf("s2" to Source.PROCESSED, "s1" to Source.PROCESSED),
      rows.values().last().map { it.serverId to it.source }
    )
  }

  /**
   * Only the ids and the time vary between summaries.
   */
  private fun processedSummary(clientId: String, serverId: String, time: Long) =
    ProcessedTransactionSummary(clientId, serverId, "", Date(time), false, false, null, "")

  /**
   * An inner class, so cumulativeSummaries can return the test's pending relay; every other member
   * does nothing.
   */
  private inner class FakePendingLoader : PendingTransactionsLoader {
    override fun onEnterScope(scope: MortarScope) = Unit
    override fun onExitScope() = Unit
    override fun loadNext() = Unit
    override fun cumulativeSummaries(): Observable<List<PendingTransactionSummary>> = pending
    override fun setSortOrder(comparator: Comparator<PendingTransactionSummary>) = Unit
    override fun restart() = Unit
    override fun loadingSequenceState(): Observable<LoadingSequenceState> =
      Observable.just(LoadingSequenceState.START)
    override fun loadingState(): Observable<TransactionsLoaderState> =
      Observable.just(TransactionsLoaderState.START)
    override fun error(): Observable<Optional<FailureMessage>> = Observable.just(NO_ERROR)
  }

  /**
   * Same shape for processed summaries; configureWith returns false.
   */
  private inner class FakeProcessedLoader : ProcessedTransactionsLoader {
    override fun onEnterScope(scope: MortarScope) = Unit
    override fun onExitScope() = Unit
    override fun configureWith(configuration: Configuration) = false
    override fun loadNext() = Unit
    override fun cumulativeSummaries(): Observable<List<ProcessedTransactionSummary>> = processed
    override fun setSortOrder(comparator: Comparator<ProcessedTransactionSummary>) = Unit
    override fun restart() = Unit
    override fun loadingSequenceState(): Observable<LoadingSequenceState> =
      Observable.just(LoadingSequenceState.START)
    override fun loadingState(): Observable<TransactionsLoaderState> =
      Observable.just(TransactionsLoaderState.START)
    override fun error(): Observable<Optional<FailureMessage>> = Observable.just(NO_ERROR)
  }
}
