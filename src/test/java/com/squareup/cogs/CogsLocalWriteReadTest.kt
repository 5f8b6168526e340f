/*
 * Writes catalog items through CogsTasks into a SqliteCatalogStore over an in-memory SQLite
 * database and reads them back. The store and the test share one RealCatalogUpdateDispatcher whose
 * sink appends to posted and whose main thread runs work at once. After dispatchLocalEdits, the
 * posted list holds what listeners were told. Each test writes, dispatches, then checks both the
 * stored objects and the single posted event.
 */
package com.squareup.cogs

import android.database.sqlite.SQLiteDatabase
import com.squareup.badbus.BadEventSink
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import com.squareup.shared.catalog.MetadataTable
import com.squareup.shared.catalog.ObjectsTable
import com.squareup.shared.catalog.PendingWriteRequestsTable
import com.squareup.shared.catalog.SqliteCatalogStore
import com.squareup.shared.catalog.android.RealSQLDatabase
import com.squareup.shared.catalog.data.models.CatalogModelObjectType
import com.squareup.shared.catalog.logging.Clock
import com.squareup.shared.catalog.models.CatalogItem
import com.squareup.shared.catalog.models.CatalogItemVariation
import com.squareup.shared.sql.DatabaseHelper
import com.squareup.shared.sql.SQLDatabase
import com.squareup.thread.executor.MainThread
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Items written to the SQLite catalog store by the committed WriteBuilder and read back by the
 * committed CogsTasks; the committed update dispatcher tells listeners what changed.
 */
@RunWith(RobolectricTestRunner::class)
class CogsLocalWriteReadTest {
  private val sqlite = SQLiteDatabase.create(null)
  private val db = RealSQLDatabase(sqlite).apply {
    ObjectsTable.instance().create(this)
    MetadataTable.instance().create(this)
    PendingWriteRequestsTable.instance().create(this)
  }
  /**
   * Holds each event the dispatcher posts, in order.
   */
  private val posted = mutableListOf<Any>()
  private val dispatcher = RealCatalogUpdateDispatcher(
    object : BadEventSink {
      override fun post(event: Any) {
        posted += event
      }
    },
    ImmediateMainThread
  )
  private val store = SqliteCatalogStore(
    object : DatabaseHelper {
      override fun getWritableDatabase(): SQLDatabase = db
      override fun getReadableDatabase(): SQLDatabase = db
      override fun close() = Unit
    },
    dispatcher, emptySet(), NoClock
  )

  @After fun close() = sqlite.close()

  @Test fun itemWrittenWithItsVariationsIsReadBack() {
    val item = CatalogItem.Builder().setName("Latte").build()
    // The ordinals run opposite to creation order, so the read order below shows ordering by
    // ordinal, not by insertion.
    val small = CatalogItemVariation.Builder(item.id).setName("Small").setOrdinal(1)
      .setPrice(Money(350L, CurrencyCode.USD)).build()
    val large = CatalogItemVariation.Builder(item.id).setName("Large").setOrdinal(0)
      .setPrice(Money(450L, CurrencyCode.USD)).build()

    // The item and both variations go in one write, which is expected to become one Batch of three
    // updated objects.
    CogsTasks.write().update(listOf(item, small, large)).perform(store)
    dispatcher.dispatchLocalEdits()

    val read = CogsTasks.findById(CatalogItem::class.java, item.id).perform(store)
    assertEquals("Latte", read.name)
    // No abbreviation was set, and the read gives "La" for "Latte".
    assertEquals("La", read.abbreviationOrAbbreviatedName)
    // Variations come back in ordinal order, with their prices.
    val variations = store.findItemVariations(item.id)
    assertEquals(listOf("Large", "Small"), variations.map { it.name })
    assertEquals(450L, variations[0].price.amount)
    // Exactly one event is posted for the dispatch, and it lists every written object.
    val event = posted.single() as CatalogUpdateEvent.Batch
    assertEquals(3, event.updated.size)
    assertTrue(event.hasOneOf(CatalogModelObjectType.ITEM_VARIATION))
  }

  @Test fun deletedItemIsGoneAndTwoBatchesPostOneMarker() {
    val item = CatalogItem.Builder().setName("Scone").build()
    // Two separate writes before one dispatch.
    CogsTasks.write().update(item).perform(store)
    CogsTasks.write().delete(item).perform(store)
    dispatcher.dispatchLocalEdits()

    // The delete wins: the item is gone from the store.
    assertNull(store.findByIdOrNull(CatalogItem::class.java, item.id))
    // Two writes before one dispatch can no longer be told apart: listeners reload everything.
    assertSame(CatalogUpdateEvent.MultipleBatches.INSTANCE, posted.single())
  }

  private object ImmediateMainThread : MainThread {
    override fun execute(command: Runnable) = command.run()
    override fun post(runnable: Runnable) = runnable.run()
    /**
     * Runs at once; the delay is ignored.
     */
    override fun executeDelayed(runnable: Runnable, delayMs: Long) = runnable.run()
    override fun cancel(runnable: Runnable?) = Unit
  }

  private object NoClock : Clock {
    override fun getElapsedRealtime() = 0L
    override fun getUptimeMillis() = 0L
  }
}
