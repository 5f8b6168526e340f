/*
 * Builds a real in-memory SQLite catalog store and reaches it only through CatalogSyncLocal, which
 * gets the store from a provider. It then checks that one version sync leaves the expected state
 * behind. The sync runs in a fixed order: beginVersionSync, then applyVersionBatch, then
 * endVersionSync. The update dispatcher and the clock do nothing, so the assertions rest only on
 * what the sync wrote to the tables. The test also checks that the same version, offered a second
 * time, is refused.
 */
package com.squareup.shared.catalog.sync

import android.database.sqlite.SQLiteDatabase
import com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogObjectType
import com.squareup.shared.catalog.CatalogStore
import com.squareup.shared.catalog.CatalogStoreProvider
import com.squareup.shared.catalog.CatalogUpdateDispatcher
import com.squareup.shared.catalog.CogsMigrationFlags
import com.squareup.shared.catalog.MetadataTable
import com.squareup.shared.catalog.ObjectsTable
import com.squareup.shared.catalog.SqliteCatalogStore
import com.squareup.shared.catalog.android.RealSQLDatabase
import com.squareup.shared.catalog.connectv2.models.ModelObject
import com.squareup.shared.catalog.connectv2.tables.ConnectV2ObjectsTable
import com.squareup.shared.catalog.connectv2.tables.SyncedObjectTypesTable
import com.squareup.shared.catalog.logging.Clock
import com.squareup.shared.catalog.models.CatalogItem
import com.squareup.shared.catalog.models.CatalogObject
import com.squareup.shared.sql.DatabaseHelper
import com.squareup.shared.sql.SQLDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A sync's version, applied through the sync-local view to the SQLite catalog store. */
@RunWith(RobolectricTestRunner::class)
class CatalogVersionSyncTest {
  private val sqlite = SQLiteDatabase.create(null)
  /**
   * All four tables must exist before the store is used, because the sync writes objects,
   * metadata, Connect V2 objects and synced object types.
   */
  private val db = RealSQLDatabase(sqlite).apply {
    ObjectsTable.instance().create(this)
    MetadataTable.instance().create(this)
    ConnectV2ObjectsTable.instance().create(this)
    SyncedObjectTypesTable.instance().create(this)
  }
  /**
   * The helper returns the same database for reads and writes, so each write is visible to the
   * next read in the same test.
   */
  private val store = SqliteCatalogStore(
    object : DatabaseHelper {
      override fun getWritableDatabase(): SQLDatabase = db
      override fun getReadableDatabase(): SQLDatabase = db
      override fun close() = Unit
    },
    object : CatalogUpdateDispatcher {
      override fun updateCogsObjects(
        updatedObjects: Collection<CatalogObject<*>>,
        deletedObjects: Collection<CatalogObject<*>>
      ) = Unit
      override fun updateConnectV2Objects(
        updatedObjects: Collection<ModelObject<*>>,
        deletedObjects: Collection<ModelObject<*>>
      ) = Unit
      override fun dispatchObjectsToBeChanged(
        updatedCogsObjects: Collection<CatalogObject<*>>,
        deletedCogsObjects: Collection<CatalogObject<*>>,
        updatedConnectV2Objects: Collection<ModelObject<*>>,
        deletedConnectV2Objects: Collection<ModelObject<*>>
      ) = Unit
      override fun dispatchSyncUpdates() = Unit
      override fun dispatchLocalEdits() = Unit
      override fun cleanUp() = Unit
    },
    emptySet(),
    object : Clock {
      override fun getElapsedRealtime() = 0L
      override fun getUptimeMillis() = 0L
    }
  )
  /**
   * The provider always hands back the same store and never reports a pending close.
   */
  private val local = CatalogSyncLocal(object : CatalogStoreProvider {
    override fun get(): CatalogStore = store
    override fun isCloseEnqueued() = false
  }, CogsMigrationFlags(false))

  @After fun close() = sqlite.close()

  /**
   * Before any sync, no server version counts as applied.
   */
  @Test fun syncedVersionIsAppliedOnceAndRecorded() {
    val item = CatalogItem.Builder().setName("Latte").build()

    assertFalse(local.hasAppliedServerVersion())
    // For a version not yet applied, begin returns true and records CATEGORY as a synced Connect
    // V2 type.
    assertTrue(local.beginVersionSync(5, listOf(CatalogObjectType.CATEGORY), emptyList()))
    // The latte item is passed in the second list, so it is written to the store during the batch.
    local.applyVersionBatch(emptyList(), listOf(item), emptyList(), emptyList(), true)
    // Between begin and end, the incomplete flag reads true, which marks a sync that was
    // interrupted partway.
    assertTrue(local.readVersionSyncIncomplete())
    // Ending with the same version number, 5, finishes the sync.
    local.endVersionSync(5, true)

    // After the end, version 5 is stored as applied and the incomplete flag is cleared.
    assertEquals(5L, local.readCogsAppliedServerVersion())
    assertFalse(local.readVersionSyncIncomplete())
    assertEquals(listOf(CatalogObjectType.CATEGORY), local.readAllSyncedConnectV2ObjectTypes())
    // The item written during the batch can be read back by its id through the store itself.
    assertEquals("Latte", store.findById(CatalogItem::class.java, item.id).name)
    // The same version is not applied again.
    assertFalse(local.beginVersionSync(5, emptyList(), emptyList()))
  }
}
