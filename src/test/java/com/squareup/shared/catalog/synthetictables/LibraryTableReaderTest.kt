/*
 * Writes two items of different types, a regular coffee and a gift card, into LibraryTable in an
 * in-memory database. It then registers a LibraryTableReader on that database and checks that a
 * name search with no item-type filter returns both items.
 */
package com.squareup.shared.catalog.synthetictables

import android.database.sqlite.SQLiteDatabase
import com.squareup.api.items.Item
import com.squareup.shared.catalog.ObjectsTable
import com.squareup.shared.catalog.android.RealSQLDatabase
import com.squareup.shared.catalog.models.CatalogItem
import com.squareup.shared.sql.DatabaseHelper
import com.squareup.shared.sql.SQLDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Searches of the library list's table. */
@RunWith(RobolectricTestRunner::class)
class LibraryTableReaderTest {
  private val sqlite = SQLiteDatabase.create(null)
  private val db = RealSQLDatabase(sqlite)
  private val reader = LibraryTableReader()

  init {
    // The objects table is created alongside the library table for the reader to use.
    ObjectsTable.instance().create(db)
    LibraryTable.instance().create(db)
    LibraryTable.instance().applyUpdates(
        db,
        listOf(
            CatalogItem.Builder().setName("Coffee").build(),
            CatalogItem.Builder(Item.Type.GIFT_CARD).setName("Gift Card").build()
        ),
        emptyList()
    )
    // The reader can only answer queries after registration gives it the database.
    reader.onRegistered(object : DatabaseHelper {
      override fun getReadableDatabase(): SQLDatabase = db
      override fun getWritableDatabase(): SQLDatabase = db
      override fun close() = Unit
    })
  }

  @After fun close() = sqlite.close()

  @Test fun searchWithoutItemTypesFindsItemsOfEveryType() {
    // The search passes empty text and null item types, the case under test, so nothing narrows
    // the results by name or by type.
    val cursor =
      reader.wordPrefixSearchForItemsDiscountsSurchargesByName("", null, false, false, null)

    // Each row is read by moving the cursor to it in turn, which yields the names in the cursor's
    // order.
    val names = (0 until cursor.count).map { cursor.moveToPosition(it); cursor.libraryEntry.name }
    assertEquals(listOf("Coffee", "Gift Card"), names)
  }
}
