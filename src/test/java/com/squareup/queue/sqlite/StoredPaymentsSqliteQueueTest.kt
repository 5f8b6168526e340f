/*
 * Wraps a fake SqliteQueue in StoredPaymentsSqliteQueue and checks that two add calls, or two
 * remove calls, made back to back both reach the fake. The fake's writes run on a TestScheduler,
 * so nothing happens until triggerActions. Both calls are therefore still pending when the second
 * one is made. If the second call dropped or cancelled the first, one payment or one removal would
 * be missing when the scheduled work finally runs.
 */
package com.squareup.queue.sqlite

import com.squareup.payment.offline.StoredPayment
import com.squareup.protos.client.store_and_forward.bills.StoreAndForwardBill
import com.squareup.queue.bills.CompleteBill
import com.squareup.queue.sqlite.shared.SqliteQueue
import com.squareup.util.Optional
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.TestScheduler
import org.junit.Assert.assertEquals
import org.junit.Test

/** Adds and removes made one after another on the SQLite stored-payments queue all take effect. */
class StoredPaymentsSqliteQueueTest {
  /**
   * Holds every scheduled write until triggerActions, which then runs them in the order they were
   * queued.
   */
  private val scheduler = TestScheduler()
  private val added = mutableListOf<StoredPayment>()
  private var removed = 0

  /**
   * Only addAsync and removeFirst record anything. sizeObservable reports adds minus removals. The
   * reads never emit, so nothing here can depend on them.
   */
  private val delegate = object : SqliteQueue<StoredPayment> {
    override val databaseNameForLogging = "stored-payments.db"
    override fun sizeObservable(): Observable<Int> = Observable.just(added.size - removed)
    override fun addAsync(entry: StoredPayment): Completable =
      Completable.fromAction { added += entry }.subscribeOn(scheduler)
    override fun peekFirst(): Observable<Optional<StoredPayment>> = Observable.never()
    override fun fetchEntry(entryId: String): Single<Optional<StoredPayment>> = Single.never()
    override fun removeFirst(): Single<Int> =
      Single.fromCallable { removed++; 1 }.subscribeOn(scheduler)
    override fun removeAll(): Single<Int> = Single.just(0)
    override fun closeAsync(): Completable = Completable.complete()
    override fun allEntries(): Observable<List<StoredPayment>> = Observable.never()
  }

  // add and remove use neither the store nor the converter.
  private val queue = StoredPaymentsSqliteQueue(delegate, null, null)

  /**
   * A payment with no bill parts is enough here, since the fake only stores the object it is
   * given.
   */
  private fun payment() = StoredPayment(null as CompleteBill?, null as StoreAndForwardBill?, false)

  @Test fun aSecondAddStillWritesTheFirstPayment() {
    val first = payment()
    val second = payment()
    queue.add(first)
    queue.add(second)
    scheduler.triggerActions()

    // Both payments arrive, in call order.
    assertEquals(listOf(first, second), added)
  }

  @Test fun aSecondRemoveStillRemovesTheFirstHead() {
    queue.remove()
    queue.remove()
    scheduler.triggerActions()

    // Both removals ran, so neither call was lost.
    assertEquals(2, removed)
  }
}
