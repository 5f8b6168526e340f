/*
 * Runs PendingCapturesSqliteStore against a real SQLite file in a fresh temporary directory, with
 * a fixed clock and the trampoline scheduler, so each Rx call finishes on the test thread before
 * its blocking call returns. Two entries go in as auth-2 and then auth-1. The test then reads
 * count, head, oldest and one entry by id, and empties the table one row at a time and then in
 * bulk, checking each reported row count.
 */
package com.squareup.queue.sqlite

import android.location.Location
import com.squareup.util.Clock
import io.reactivex.schedulers.Schedulers
import java.nio.file.Files
import java.util.Calendar
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The queue of captures still to send, kept in SQLite by the committed store. */
@RunWith(RobolectricTestRunner::class)
class PendingCapturesSqliteStoreTest {
  /**
   * A fixed clock: wall time is always 10,000 ms, the other counters are 0, and withinPast always
   * answers false.
   */
  private val clock = object : Clock {
    override val currentTimeMillis = 10_000L
    override val elapsedRealtime = 0L
    override val uptimeMillis = 0L
    override val timeZone: TimeZone = TimeZone.getTimeZone("UTC")
    override val gregorianCalenderInstance: Calendar = Calendar.getInstance(timeZone)
    override fun withinPast(location: Location, millis: Long) = false
  }

  @Test fun capturesAreFoundByAuthorizationAndLeaveFromTheHead() {
    val store = PendingCapturesSqliteStore.create(
        RuntimeEnvironment.getApplication(), clock, Files.createTempDirectory("captures").toFile(),
        Schedulers.trampoline()
    )
    store.insert(PendingCapturesEntry.newPendingCapturesEntry("auth-2", 200L, byteArrayOf(2)))
        .blockingGet()
    store.insert(PendingCapturesEntry.newPendingCapturesEntry("auth-1", 100L, byteArrayOf(1)))
        .blockingGet()

    assertEquals(2, store.count().blockingFirst())
    // The head follows insertion order, so it is auth-2, the first insert.
    assertEquals("auth-2", store.firstEntry().blockingFirst().valueOrNull!!.entry_id())
    // The oldest follows the second argument instead: auth-1's 100 is below auth-2's 200, even
    // though auth-1 went in later.
    assertEquals("auth-1", store.oldestEntry().blockingFirst().valueOrNull!!.entry_id())
    assertEquals(listOf<Byte>(1), store.fetchEntry("auth-1").blockingGet().valueOrNull!!.data().toList())

    // Removes auth-2, the head, and reports one row. That leaves auth-1 alone, so the bulk delete
    // reports 1, and a head delete on the now empty table reports 0 rather than failing.
    assertEquals(1, store.deleteFirstEntry().blockingGet())
    assertFalse(store.fetchEntry("auth-2").blockingGet().isPresent)
    assertEquals(1, store.deleteAllEntries().blockingGet())
    assertEquals(0, store.deleteFirstEntry().blockingGet())
    assertEquals(0, store.count().blockingFirst())
    // Closing blocks until it completes, so the database is released before the test ends.
    store.close().blockingAwait()
  }
}
