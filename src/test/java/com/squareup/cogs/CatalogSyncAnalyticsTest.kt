/*
 * Exercises SyncAnalyticsManager and CatalogSyncEvent with a CatalogAnalytics that records each
 * sent metrics object. The decider's random answer is the sampled field, so a test turns sampling
 * on and off between syncs. The third constructor argument is the verbose switch. A sync runs
 * begin, add metrics, set outcome and send, in that order, keyed by its SyncIdentifier.
 */
package com.squareup.cogs

import com.squareup.shared.catalog.logging.CatalogAnalytics
import com.squareup.shared.catalog.logging.CatalogSyncMetrics
import com.squareup.shared.catalog.logging.CogsSyncMetrics
import com.squareup.shared.catalog.sync.SyncAnalyticsManager
import com.squareup.shared.catalog.sync.SyncAnalyticsManager.ChanceLoggingDecider
import com.squareup.shared.catalog.sync.SyncError
import com.squareup.shared.catalog.sync.SyncError.ErrorType.HTTP_NETWORK
import com.squareup.shared.catalog.sync.SyncIdentifier
import com.squareup.shared.catalog.sync.SyncResult
import com.squareup.shared.catalog.sync.pendingrequests.PendingRequestMetrics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The committed rules of catalog sync analytics: which syncs are reported, and how a report reads.
 */
class CatalogSyncAnalyticsTest {
  private val sent = mutableListOf<CatalogSyncMetrics>()
  /**
   * Each reported sync lands in sent.
   */
  private val analytics = CatalogAnalytics { sent += it }
  private var sampled = false
  private val decider = object : ChanceLoggingDecider() {
    override fun shouldRandomlyLog() = sampled
  }

  private fun SyncAnalyticsManager.sync(id: Int, read: Long, error: SyncError? = null) {
    val sync = SyncIdentifier(id)
    beginSync(sync, false, false)
    // The first value is the number of objects read; zero makes an empty sync.
    addCogsReadAnalytics(sync, CogsSyncMetrics(read, 0, 100))
    setSyncOutcome(sync, SyncResult<Void>(null, error))
    sendAnalytics(sync)
  }

  @Test fun errorsAlwaysReportEmptySyncsNeverAndTheRestBySampleUnlessVerbose() {
    val manager = SyncAnalyticsManager(analytics, decider, false)
    sampled = true
    // Trace: sync 1 is empty and is not sent, sync 2 fails and is sent, sync 3 is not sampled and
    // is not sent, and sync 4 is sampled and sent, giving success values false then true.
    manager.sync(1, read = 0)
    assertTrue(sent.isEmpty())

    manager.sync(2, read = 0, error = SyncError(HTTP_NETWORK, "offline"))
    sampled = false
    manager.sync(3, read = 5)
    sampled = true
    manager.sync(4, read = 5)
    assertEquals(listOf(false, true), sent.map { it.syncSuccess })

    // The verbose manager sends the empty sync 5, bringing the total to three.
    SyncAnalyticsManager(analytics, decider, true).sync(5, read = 0)
    assertEquals(3, sent.size)
    // A null id has nothing tracked and sends nothing.
    manager.sendAnalytics(null)
    assertEquals(3, sent.size)
  }

  @Test fun writeRequestsRecordTheOutcomeOnlyWhenTheyFail() {
    val manager = SyncAnalyticsManager(analytics, decider, true)
    // One scheduled update on one object, shared by both write syncs.
    val requests = PendingRequestMetrics().apply { addScheduledRequest("update", listOf("item-1")) }
    val ok = SyncIdentifier(1)
    manager.beginSync(ok, true, false)
    manager.addWriteRequestAnalytics(ok, requests, SyncResult<Void>(null, null))
    manager.sendAnalytics(ok)
    val failed = SyncIdentifier(2)
    manager.beginSync(failed, true, false)
    manager.addWriteRequestAnalytics(failed, requests, SyncResult<Void>(null, SyncError(HTTP_NETWORK, "x")))
    manager.sendAnalytics(failed)

    // The first sync never set an outcome, so it reads as unsuccessful with no error.
    assertEquals(listOf(false to null, false to HTTP_NETWORK), sent.map { it.syncSuccess to it.syncError?.errorType })
  }

  @Test fun syncEventFillsMissingMetricsWithEmptyValuesAndShowsScheduledRequestsOnlyWhenVerbose() {
    // A first argument of true is read back as an initial sync; the other fields default to empty
    // strings and zeros.
    val bare = CatalogSyncEvent(CatalogSyncMetrics(true, false), true)
    assertEquals(listOf("", "", 0, 0L), listOf(bare.catalog_sync_error,
      bare.catalog_sync_scheduled_objects, bare.catalog_sync_number_of_pending_requests,
      bare.catalog_sync_connect_number_of_objects))
    assertTrue(bare.catalog_sync_initial_sync)

    val metrics = CatalogSyncMetrics(false, true).apply {
      pendingRequestMetrics = PendingRequestMetrics().apply {
        addScheduledRequest("update", listOf("item-1", "item-2"))
      }
      // 3 + 1 gives the 4 objects checked below, and 2000 ms is the duration that yields 2 per
      // second.
      cogsSyncMetrics = CogsSyncMetrics(3, 1, 2000)
    }
    val quiet = CatalogSyncEvent(metrics, false)
    val verbose = CatalogSyncEvent(metrics, true)
    // Scheduled request kinds appear only in the verbose event, while the object ids appear in
    // both.
    assertEquals("", quiet.catalog_sync_scheduled_pending_requests)
    assertEquals("update", verbose.catalog_sync_scheduled_pending_requests)
    assertEquals("item-1, item-2", quiet.catalog_sync_scheduled_objects)
    assertEquals(1, quiet.catalog_sync_number_of_pending_requests)
    // 4 objects over 2000 ms.
    assertEquals(listOf(4L, 2L),
      listOf(quiet.catalog_sync_number_of_objects, quiet.catalog_sync_total_object_per_second))
    assertFalse(quiet.catalog_sync_success)
  }
}
