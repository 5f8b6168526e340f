/*
 * Builds a SqliteCatalogStore over an in-memory SQLite database with the catalog tables created,
 * then writes a configuration and reads it back. The DatabaseHelper hands out the same database
 * for reads and writes and does nothing on close, so the database is closed only in the @After
 * method. Update events go to a sink that drops them, and the main thread runs work at once.
 */
package com.squareup.cogs

import android.database.sqlite.SQLiteDatabase
import com.squareup.api.items.PageLayout
import com.squareup.badbus.BadEventSink
import com.squareup.shared.catalog.MetadataTable
import com.squareup.shared.catalog.ObjectsTable
import com.squareup.shared.catalog.PendingWriteRequestsTable
import com.squareup.shared.catalog.SqliteCatalogStore
import com.squareup.shared.catalog.android.RealSQLDatabase
import com.squareup.shared.catalog.logging.Clock
import com.squareup.shared.catalog.models.CatalogConfiguration
import com.squareup.shared.sql.DatabaseHelper
import com.squareup.shared.sql.SQLDatabase
import com.squareup.thread.executor.MainThread
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The library's tile appearance is kept in the local catalog: a configuration switched to text
 * tiles and written is what the catalog reads back; with none written, it reads image tiles.
 */
@RunWith(RobolectricTestRunner::class)
class CatalogConfigurationReadTest {
  /**
   * A null path makes SQLite create an in-memory database, empty for each test instance.
   */
  private val sqlite = SQLiteDatabase.create(null)
  private val db = RealSQLDatabase(sqlite).apply {
    ObjectsTable.instance().create(this)
    MetadataTable.instance().create(this)
    PendingWriteRequestsTable.instance().create(this)
  }
  private val store = SqliteCatalogStore(
    object : DatabaseHelper {
      override fun getWritableDatabase(): SQLDatabase = db
      override fun getReadableDatabase(): SQLDatabase = db
      override fun close() = Unit
    },
    RealCatalogUpdateDispatcher(
      object : BadEventSink {
        override fun post(event: Any) = Unit
      },
      ImmediateMainThread
    ),
    emptySet(), NoClock
  )

  @After fun close() = sqlite.close()

  @Test fun textTilesWrittenAreReadBack() {
    // Before anything is written, the store reads image tiles.
    assertEquals(PageLayout.IMAGE_TILES_2X10, store.readConfiguration().pageLayout)

    // Passing true gives a copy of the current configuration switched to text tiles, as the
    // assertions below show.
    val text = CatalogConfiguration.from(store.readConfiguration(), true)
    store.write(listOf(text), emptyList())

    val read = store.readConfiguration()
    assertEquals(text.id, read.id)
    assertEquals(PageLayout.TEXT_TILES_3X9, read.pageLayout)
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
    /**
     * Every reading is zero.
     */
    override fun getElapsedRealtime() = 0L
    override fun getUptimeMillis() = 0L
  }
}
