/*
 * Counts, lists and looks up the transactions waiting on the device by combining four sources: the
 * local-payment, pending-capture and stored-payment monitors, and the forwarded-payment manager.
 * Each count is a combineLatest sum, so a stream first emits only after every source it reads has
 * emitted, and then again on any change. Bill-history lists are joined in a fixed order: local,
 * captures, stored, forwarded. Summaries are mapped from those lists. A lookup by id tries the
 * sources one after another and stops at the first match. The smoothed counts are delegated to
 * CountSmoother so that the delay runs on the main scheduler.
 */
package com.squareup.payment.pending

import com.squareup.billhistory.model.BillHistory
import com.squareup.connectivity.ConnectivityMonitor
import com.squareup.connectivity.InternetState
import com.squareup.payment.offline.ForwardedPayment
import com.squareup.payment.offline.ForwardedPaymentManager
import com.squareup.quantity.PerUnitFormatter
import com.squareup.queue.PaymentTask
import com.squareup.queue.sqlite.LocalPaymentsMonitor
import com.squareup.queue.sqlite.PendingCapturesMonitor
import com.squareup.queue.sqlite.StoredPaymentsMonitor
import com.squareup.thread.Main
import com.squareup.thread.enforcer.ThreadEnforcer
import com.squareup.transactionhistory.TransactionIds
import com.squareup.transactionhistory.pending.PendingTransaction
import com.squareup.transactionhistory.pending.PendingTransactionSummary
import com.squareup.util.Optional
import com.squareup.util.Res
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.functions.Function4
import mortar.MortarScope
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * The transactions still on the device, from the four places they wait: payments not yet sent
 * (local), captures not yet sent (pending captures), payments taken offline (stored) and offline
 * payments sent on but not yet processed by the server (forwarded). Ripened counts leave out the
 * offline ones.
 */
class RealPendingTransactionsStore @Inject constructor(
  @Main private val mainThread: ThreadEnforcer,
  @Main private val mainScheduler: Scheduler,
  private val res: Res,
  private val perUnitFormatter: PerUnitFormatter,
  private val forwardedPaymentManager: ForwardedPaymentManager,
  private val storedPaymentsMonitor: StoredPaymentsMonitor,
  private val pendingCapturesMonitor: PendingCapturesMonitor,
  private val localPaymentsMonitor: LocalPaymentsMonitor,
  private val connectivityMonitor: ConnectivityMonitor,
  private val countSmoother: CountSmoother
) : PendingTransactionsStore {

  /**
   * The pending counts, smoothed: a falling count is held back for a moment, so a count that drops
   * and rises again while a transaction moves from one queue to the next doesn't flap. A rising
   * count shows at once.
   */
  class CountSmoother @Inject constructor(
    @Main private val mainScheduler: Scheduler,
    private val forwardedPaymentManager: ForwardedPaymentManager,
    private val storedPaymentsMonitor: StoredPaymentsMonitor,
    private val pendingCapturesMonitor: PendingCapturesMonitor,
    private val localPaymentsMonitor: LocalPaymentsMonitor
  ) {
    /** Every transaction on the device, offline ones and forwarded ones included. */
    fun smoothedAllPendingTransactionsCount(): Observable<Int> =
      smooth(
          Observable.combineLatest(
              localPaymentsMonitor.localPaymentsCount(),
              pendingCapturesMonitor.pendingCapturesCount(),
              storedPaymentsMonitor.distinctStoredPaymentsCount(),
              forwardedPaymentManager.forwardedPaymentsCount(),
              Function4<Int, Int, Int, Int, Int> { local, captures, stored, forwarded ->
                local + captures + stored + forwarded
              }
          )
      )

    /** The transactions on the device that weren't taken offline. */
    fun smoothedRipenedAllPendingTransactionsCount(): Observable<Int> =
      smooth(
          Observable.combineLatest(
              localPaymentsMonitor.ripenedLocalPaymentsCount(),
              pendingCapturesMonitor.ripenedPendingCapturesCount()
          ) { local, captures -> local + captures }
      )

    /**
     * defer gives each subscriber its own last value, so two subscribers never share comparison
     * state.
     */
    private fun smooth(counts: Observable<Int>): Observable<Int> =
      Observable.defer {
        var last: Int? = null
        counts.distinctUntilChanged()
            .switchMap { count ->
              val previous = last
              // last tracks the latest raw count, even when that count's delayed emission is later
              // dropped.
              last = count
              // For the sequence 2, 1, 2 within a second: 2 is emitted at once and 1 is delayed.
              // When 2 arrives, switchMap drops the pending 1, and 2 is emitted at once, so
              // subscribers never see the dip.
              if (previous != null && count < previous) {
                Observable.just(count)
                    .delay(SMOOTHING_DELAY_MS, TimeUnit.MILLISECONDS, mainScheduler)
              } else {
                Observable.just(count)
              }
            }
      }
  }

  override fun onEnterScope(scope: MortarScope) {
    mainThread.confine()
  }

  override fun onExitScope() {
  }

  /**
   * These three sources are summed unsmoothed, so a transaction moving between queues can make
   * this count jump briefly.
   */
  override fun nonForwardedPendingTransactionsCount(): Observable<Int> =
    Observable.combineLatest(
        localPaymentsMonitor.localPaymentsCount(),
        pendingCapturesMonitor.pendingCapturesCount(),
        storedPaymentsMonitor.distinctStoredPaymentsCount()
    ) { local, captures, stored -> local + captures + stored }

  /**
   * This is nonForwardedPendingTransactionsCount plus forwarded payments, the same total as the
   * smoothed count but without the delay.
   */
  override fun allPendingTransactionsCount(): Observable<Int> =
    Observable.combineLatest(
        nonForwardedPendingTransactionsCount(),
        forwardedPaymentManager.forwardedPaymentsCount()
    ) { nonForwarded, forwarded -> nonForwarded + forwarded }

  /**
   * Only the local and capture monitors are read here; stored and forwarded payments are left out.
   */
  override fun ripenedAllPendingTransactionsCount(): Observable<Int> =
    Observable.combineLatest(
        localPaymentsMonitor.ripenedLocalPaymentsCount(),
        pendingCapturesMonitor.ripenedPendingCapturesCount()
    ) { local, captures -> local + captures }

  override fun smoothedAllPendingTransactionsCount(): Observable<Int> =
    countSmoother.smoothedAllPendingTransactionsCount()

  override fun smoothedRipenedAllPendingTransactionsCount(): Observable<Int> =
    countSmoother.smoothedRipenedAllPendingTransactionsCount()

  /**
   * distinctUntilChanged makes this emit only when the state flips between none pending and some
   * pending, not on every count change.
   */
  override fun hasPendingTransactions(): Observable<Boolean> =
    allPendingTransactionsCount().map { it > 0 }
        .distinctUntilChanged()

  /** Offline payments are being processed while any wait and the device is online. */
  override fun processingOfflineTransactions(): Observable<Boolean> =
    Observable.combineLatest(
        storedPaymentsMonitor.distinctStoredPaymentsCount(),
        forwardedPaymentManager.forwardedPaymentsCount(),
        connectivityMonitor.internetState()
    ) { stored, forwarded, internetState ->
      stored + forwarded > 0 && internetState == InternetState.CONNECTED
    }
        .distinctUntilChanged()

  /**
   * Summaries keep the order of allPendingTransactionsAsBillHistory.
   */
  override fun allTransactionSummaries(): Observable<List<PendingTransactionSummary>> =
    allPendingTransactionsAsBillHistory().map { bills -> bills.map { it.toSummary() } }

  override fun allPendingTransactionsAsBillHistory(): Observable<List<BillHistory>> =
    Observable.combineLatest(
        localPaymentsMonitor.allLocalPaymentsAsBillHistory(res),
        pendingCapturesMonitor.allPendingCapturesAsBillHistory(res),
        storedPaymentsMonitor.allDistinctStoredPaymentsAsBillHistory(res),
        forwardedPaymentManager.allForwardedPayments().map { it.asBills() },
        Function4<List<BillHistory>, List<BillHistory>, List<BillHistory>, List<BillHistory>,
            List<BillHistory>> { local, captures, stored, forwarded ->
          local + captures + stored + forwarded
        }
    )

  /**
   * Only forwarded payments that the server has finished processing appear here.
   */
  override fun onProcessedForwardedTransactionSummaries(): Observable<List<PendingTransactionSummary>> =
    onProcessedForwardedTransactionsAsBillHistory().map { bills -> bills.map { it.toSummary() } }

  override fun onProcessedForwardedTransactionsAsBillHistory(): Observable<List<BillHistory>> =
    forwardedPaymentManager.onProcessedForwardedPayments().map { it.asBills() }

  /**
   * Looks in the local payments by client id, the pending captures by either id (a capture is
   * kept by its authorization id), the stored payments by client id, then the forwarded ones.
   */
  override fun fetchTransaction(ids: TransactionIds): Single<Optional<PendingTransaction>> {
    // A blank id is treated the same as a missing one, so it adds no lookups.
    val clientId = ids.clientId?.takeIf { it.isNotBlank() }
    val serverId = ids.serverId?.takeIf { it.isNotBlank() }
    val lookups = mutableListOf<Single<Optional<BillHistory>>>()
    if (clientId != null) {
      lookups += localPaymentsMonitor.fetchTransaction(res, clientId)
      lookups += pendingCapturesMonitor.fetchTransaction(res, clientId)
      lookups += storedPaymentsMonitor.fetchTransaction(res, clientId)
      lookups += forwardedPaymentManager.forwardedPaymentWithId(clientId)
          .map { found -> found.map { it.asBill(res) } }
    }
    // A server id is searched for only among pending captures and forwarded payments.
    if (serverId != null) {
      lookups += pendingCapturesMonitor.fetchTransaction(res, serverId)
      lookups += forwardedPaymentManager.forwardedPaymentWithId(serverId)
          .map { found -> found.map { it.asBill(res) } }
    }
    // concat subscribes to each lookup only after the previous one has come back empty, and first
    // stops at the first found bill. If both ids are blank, the list is empty and the result is
    // Optional.empty().
    return Single.concat(lookups)
        .filter { it.isPresent }
        .first(Optional.empty())
        .map { found -> found.map { PendingTransaction(it) } }
  }

  /**
   * blockingFirst blocks the calling thread until each monitor emits; a monitor that completes
   * without a value counts as absent.
   */
  override fun oldestStoredTransactionOrPendingCaptureTransactionTimestamp(): Long {
    val storedMillis = storedPaymentsMonitor.oldestStoredPayment()
        .blockingFirst(Optional.empty())
        .valueOrNull
        ?.time
    // An oldest capture that is not a PaymentTask has no readable time, so it counts as absent.
    val captureMillis = (pendingCapturesMonitor.oldestPendingCapture()
        .blockingFirst(Optional.empty())
        .valueOrNull as? PaymentTask)
        ?.time
    // The earlier of the two times is returned, and 0 when neither exists; for example, stored
    // 5000 and no capture gives 5000.
    return listOfNotNull(storedMillis, captureMillis).minOrNull() ?: 0L
  }

  private fun Collection<ForwardedPayment>.asBills(): List<BillHistory> = map { it.asBill(res) }

  private fun BillHistory.toSummary(): PendingTransactionSummary {
    // A bill without an id pair gets empty client and server ids in its summary rather than nulls.
    val idPair = id.id
    return PendingTransactionSummary(
        clientId = idPair?.client_id ?: "",
        serverId = idPair?.server_id ?: "",
        date = time,
        storeAndForwardState = storeAndForward
    )
  }

  private companion object {
    /**
     * This is the hold applied in smooth to a falling count before it is shown.
     */
    const val SMOOTHING_DELAY_MS = 1_000L
  }
}
