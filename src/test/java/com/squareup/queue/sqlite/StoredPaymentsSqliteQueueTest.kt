package com.squareup.queue.sqlite

import com.squareup.payment.offline.StoredPayment
import com.squareup.queue.sqlite.shared.SqliteQueue
import io.reactivex.Observable
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit.MILLISECONDS
import org.junit.Assert.assertEquals
import org.junit.Test

/** The stored payments queue's blocking size, read before the store has counted its rows. */
class StoredPaymentsSqliteQueueTest {
  @Test fun sizeWaitsForTheFirstCount() {
    @Suppress("UNCHECKED_CAST")
    val counting = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SqliteQueue::class.java)) { _, method, _ ->
      check(method.name == "sizeObservable") { method.name }
      Observable.timer(50, MILLISECONDS).map { 2 }
    } as SqliteQueue<StoredPayment>

    assertEquals(2, StoredPaymentsSqliteQueue(counting, null, null).size())
  }
}
