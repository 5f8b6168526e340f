/*
 * Runs TasksSqliteStore and StoredPaymentsSqliteStore against real SQLite files in a temporary
 * user directory, on the trampoline scheduler so each blocking call sees every earlier write. The
 * tasks test covers insertion order, the local-payment count, how a null id is stored and deletion
 * from the head. The stored-payments test inserts one id twice and checks that plain counts
 * include the duplicate while distinct queries do not, and that head and oldest follow different
 * orders.
 */
package com.squareup.queue.sqlite

import android.location.Location
import org.robolectric.RuntimeEnvironment
import com.squareup.util.Clock
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.nio.file.Files
import java.util.Calendar
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The persistent queues of the offline mode, kept in SQLite by the committed stores. */
@RunWith(RobolectricTestRunner::class)
class QueueSqliteStoresTest {
  /**
   * JUnit makes a new instance for each test, so each test gets its own temporary directory and
   * never sees the other's database.
   */
  private val app = RuntimeEnvironment.getApplication()
  private val userDir: File = Files.createTempDirectory("queue").toFile()
  private val scheduler = Schedulers.trampoline()
  /**
   * Fixed clock at 10,000 ms; only the tasks store takes one.
   */
  private val clock = object : Clock {
    override val currentTimeMillis = 10_000L
    override val elapsedRealtime = 0L
    override val uptimeMillis = 0L
    override val timeZone: TimeZone = TimeZone.getTimeZone("UTC")
    override val gregorianCalenderInstance: Calendar = Calendar.getInstance(timeZone)
    override fun withinPast(location: Location, millis: Long) = false
  }

  @Test fun tasksLeaveTheQueueInTheOrderTheyCameAndLocalPaymentsAreCounted() {
    val store = TasksSqliteStore.create(app, clock, userDir, scheduler)
    val bytes = byteArrayOf(1, 2, 3)

    // A successful insert emits true.
    assertEquals(true, store.insert(TasksEntry.newTasksEntry("pay-1", 500L, true, bytes)).blockingGet())
    // The second task has a null id and is not a local payment, so the local-payment count below
    // stays at 1.
    store.insert(TasksEntry.newTasksEntry(null, 100L, false, byteArrayOf(9))).blockingGet()

    assertEquals(2, store.count().blockingFirst())
    assertEquals(1, store.localPaymentsCount().blockingFirst())
    val first = store.firstEntry().blockingFirst().valueOrNull!!
    assertEquals("pay-1", first.entry_id())
    assertEquals(true, first.is_local_payment())
    // The payload bytes come back unchanged, compared as lists because arrays compare by identity.
    assertEquals(bytes.toList(), first.data().toList())
    // A null id is stored as an empty one.
    assertEquals("", store.allEntries().blockingFirst()[1].entry_id())

    // Removes pay-1, the head, so the count drops to 1 and pay-1 can no longer be fetched.
    assertEquals(1, store.deleteFirstEntry().blockingGet())
    assertEquals(1, store.count().blockingFirst())
    assertFalse(store.fetchEntry("pay-1").blockingGet().isPresent)
    assertEquals(1, store.deleteAllEntries().blockingGet())
    assertEquals(0, store.deleteFirstEntry().blockingGet())
    store.close().blockingAwait()
  }

  @Test fun storedPaymentsWithOneIdCountOnceAndTheOldestIsByTimestamp() {
    // This store takes no clock.
    val store = StoredPaymentsSqliteStore.create(app, userDir, scheduler)
    store.insert(StoredPaymentsEntry(null, "bill-1", 300L, byteArrayOf(1))).blockingGet()
    store.insert(StoredPaymentsEntry(null, "bill-2", 200L, byteArrayOf(2))).blockingGet()
    // A second row for bill-1, with the smallest timestamp of the three.
    store.insert(StoredPaymentsEntry(null, "bill-1", 100L, byteArrayOf(3))).blockingGet()

    assertEquals(3, store.count().blockingFirst())
    // The three rows carry only two ids, bill-1 and bill-2.
    assertEquals(2, store.distinctCount().blockingFirst())
    assertEquals(listOf("bill-1", "bill-2"), store.allDistinctEntryIds().blockingFirst())
    // The oldest is chosen by smallest timestamp, 100, which belongs to the third insert.
    assertEquals(100L, store.oldestEntry().blockingFirst().valueOrNull!!.timestampMs)
    // The head is the first insert, timestamp 300, even though it is not the oldest.
    assertEquals(300L, store.firstEntry().blockingFirst().valueOrNull!!.timestampMs)
    store.close().blockingAwait()
  }
}
