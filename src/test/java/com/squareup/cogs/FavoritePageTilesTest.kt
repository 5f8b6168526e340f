/*
 * Writes two favorite pages, an item with its variation, and one tile on each page into an
 * in-memory catalog store, then reads one page's tiles. The page and membership helpers build
 * catalog objects from their protos through newObjectFromMessage, linking a tile to its item and
 * page by wrapped ids. The test checks that findPageTiles returns only the tile on the requested
 * page, with its cell, item and price, and that both pages are read back.
 */
package com.squareup.cogs

import android.database.sqlite.SQLiteDatabase
import com.squareup.api.items.ItemPageMembership
import com.squareup.api.items.Page
import com.squareup.badbus.BadEventSink
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import com.squareup.shared.catalog.MetadataTable
import com.squareup.shared.catalog.ObjectsTable
import com.squareup.shared.catalog.PendingWriteRequestsTable
import com.squareup.shared.catalog.SqliteCatalogStore
import com.squareup.shared.catalog.android.RealSQLDatabase
import com.squareup.shared.catalog.logging.Clock
import com.squareup.shared.catalog.models.CatalogItem
import com.squareup.shared.catalog.models.CatalogItemPageMembership
import com.squareup.shared.catalog.models.CatalogItemVariation
import com.squareup.shared.catalog.models.CatalogObjectType
import com.squareup.shared.catalog.models.CatalogPage
import com.squareup.shared.sql.DatabaseHelper
import com.squareup.shared.sql.SQLDatabase
import com.squareup.thread.executor.MainThread
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A tile put on a favorites page in the local catalog is found on that page, at its cell, with the
 * item's price; a tile of another page is not.
 */
@RunWith(RobolectricTestRunner::class)
class FavoritePageTilesTest {
  private val sqlite = SQLiteDatabase.create(null)
  private val db = RealSQLDatabase(sqlite).apply {
    ObjectsTable.instance().create(this)
    MetadataTable.instance().create(this)
    PendingWriteRequestsTable.instance().create(this)
  }
  /**
   * Writes and reads use the same database, and updates are dispatched to a sink that drops them.
   */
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

  @Test fun tileIsFoundOnItsPageAtItsCell() {
    val page = page("page-1", 0)
    val other = page("page-2", 1)
    val item = CatalogItem.Builder().setName("Latte").build()
    val variation = CatalogItemVariation.Builder(item.id).setName("Regular")
      .setPrice(Money(450L, CurrencyCode.USD)).build()
    // Column 2 and row 1 are packed into one position with 5, and the same 5 is passed when the
    // indices are read back below.
    val tile = membership("tile-1", item.id, page.id, CatalogItemPageMembership
      .coordinatesToPosition(2, 1, 5))
    // The same item on the other page at position 0; it must not appear in page-1's tiles.
    val elsewhere = membership("tile-2", item.id, other.id, 0)

    // All six objects go into the store in one write before any read.
    CogsTasks.write().update(listOf(page, other, item, variation, tile, elsewhere)).perform(store)

    val pageTiles = store.findPageTiles(page.id)
    // single() fails if the other page's tile is included.
    val found = pageTiles.tiles.single()
    assertEquals(tile.id, found.pageMembership.id)
    assertEquals(2, found.pageMembership.getColumnIndex(5))
    assertEquals(1, found.pageMembership.getRowIndex(5))
    assertEquals(item.id, found.`object`.id)
    // The price is 450, the variation's price.
    assertEquals(450L, found.price.amount)
    assertTrue(pageTiles.objectIds.contains(item.id))
    // Sorted because the read order of pages is not asserted.
    assertEquals(listOf(0, 1), store.readAllPages().map { it.pageIndex }.sorted())
  }

  /**
   * A page object whose id and index come from the given values, each named "Favorites".
   */
  private fun page(id: String, index: Int) = CatalogObjectType.PAGE.newObjectFromMessage(
    id, Page.Builder().id(id).name("Favorites").page_index(index).build()
  ) as CatalogPage

  /**
   * A page membership for the given item and page at an encoded position.
   */
  private fun membership(id: String, itemId: String, pageId: String, position: Int) =
    CatalogObjectType.ITEM_PAGE_MEMBERSHIP.newObjectFromMessage(
      id,
      ItemPageMembership.Builder()
        .id(id)
        .item(CatalogObjectType.ITEM.wrapId(itemId))
        .page(CatalogObjectType.PAGE.wrapId(pageId))
        .position(position)
        .build()
    ) as CatalogItemPageMembership

  private object ImmediateMainThread : MainThread {
    override fun execute(command: Runnable) = command.run()
    override fun post(runnable: Runnable) = runnable.run()
    override fun executeDelayed(runnable: Runnable, delayMs: Long) = runnable.run()
    override fun cancel(runnable: Runnable?) = Unit
  }

  private object NoClock : Clock {
    override fun getElapsedRealtime() = 0L
    override fun getUptimeMillis() = 0L
  }
}
