/*
 * Runs MetadataTable against an in-memory SQLite database under Robolectric. The first test reads
 * the defaults of the freshly created row. The second writes each column through its update method
 * and reads it back. Every test instance gets its own database, which the After method closes.
 */
package com.squareup.shared.catalog

import android.database.sqlite.SQLiteDatabase
import com.squareup.shared.catalog.android.RealSQLDatabase
import java.util.Date
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The catalog metadata row kept in SQLite by the committed MetadataTable.
 */
@RunWith(RobolectricTestRunner::class)
class MetadataTableTest {
  /**
   * SQLiteDatabase.create with no cursor factory opens an in-memory database, so nothing carries
   * over from one test to the next.
   */
  private val sqlite = SQLiteDatabase.create(null)
  private val db = RealSQLDatabase(sqlite)
  /**
   * create must run before any select or update, because it makes the table and its initial row.
   */
  private val table = MetadataTable.instance().apply { create(db) }

  @After fun close() = sqlite.close()

  @Test fun freshRowReadsItsDefaults() {
    assertNull(table.selectSessionId(db))
    assertNull(table.selectSyncTimestamp(db))
    // The client state sequence starts at 0, while the session id and sync timestamp start as
    // null.
    assertEquals(0L, table.selectClientStateSeq(db))
    assertFalse(table.selectSyncIncomplete(db))
    // The initial row enables main-thread enforcement and stores 0 for verbose analytics.
    val flags = table.catalogFeatureFlags(db)
    assertTrue(flags.enforceMainThread)
    assertFalse(flags.verbosePosSyncAnalytics)
    assertFalse(flags.cogsMigrationFlags.shouldUseConnectCategories)
  }

  @Test fun writtenValuesAreReadBackFromTheSingleRow() {
    // The 250 ms in this date let the round trip show whether the stored timestamp keeps
    // milliseconds.
    val synced = Date(1_714_566_600_250L)
    table.updateSessionId(42L, db)
    table.updateClientStateSeq(7L, db)
    table.updateCogsAppliedServerVersion(1234L, db)
    table.updateSyncIncomplete(true, db)
    table.updateSyncTimestamp(synced, db)
    // The positional arguments map in order to the five flags listed in the check below.
    // enforceMainThread is passed as false here, which reverses its initial true.
    table.updateCatalogFeatureFlags(
      CatalogFeatureFlags(CogsMigrationFlags(true), true, false, true, true), db
    )

    assertEquals(42L, table.selectSessionId(db))
    assertEquals(7L, table.selectClientStateSeq(db))
    assertEquals(1234L, table.selectCogsAppliedServerVersion(db))
    assertTrue(table.selectSyncIncomplete(db))
    assertEquals(synced, table.selectSyncTimestamp(db))
    val flags = table.catalogFeatureFlags(db)
    assertEquals(
      listOf(true, true, false, true, true),
      listOf(flags.cogsMigrationFlags.shouldUseConnectCategories, flags.useAlternateSortNameForItems,
        flags.enforceMainThread, flags.useCogsPagination, flags.verbosePosSyncAnalytics)
    )
    // The rebuild flag has its own writer; the feature flags leave it alone.
    assertFalse(table.selectShouldRebuildSyntheticTables(db))
    table.writeShouldRebuildSyntheticTables(true, db)
    assertTrue(table.selectShouldRebuildSyntheticTables(db))
  }
}
