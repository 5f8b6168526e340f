/*
 * Checks, under Robolectric, that More > Items shows the items and categories synced from the fake
 * back end, and that a category's detail screen lists only its own items. The companion object
 * sets up the back end once for the class. It gives the owner the account flags, puts the catalog
 * objects in the sync store, and knows how to reach an Items section. ItemPhotoTest calls
 * seedCatalog and openItemsSection too, so those two stay public. After each test, AppDriver drops
 * the app so the next test signs in fresh.
 */
package com.squareup.items

import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.squareup.fakeserver.AccountStatusEndpoints
import com.squareup.fakeserver.CatalogSyncEndpoints
import com.squareup.fakeserver.FakeServer
import com.squareup.invoices.IposReleaseApp
import com.squareup.invoices.navigation.MoreTab
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import com.squareup.server.account.status.features.Catalog
import com.squareup.shared.catalog.models.CatalogItem
import com.squareup.shared.catalog.models.CatalogItemCategory
import com.squareup.shared.catalog.models.CatalogItemVariation
import com.squareup.start.AppDriver
import com.squareup.start.AppDriver.settle
import com.squareup.start.AppDriver.text
import com.squareup.start.AppDriver.views
import com.squareup.ui.items.CategoryDetailView
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Signed in, More > Items lists the owner's items and categories, synced from the back end into
 * the local catalog in pages of two objects; a category opens on the items in it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = IposReleaseApp::class)
class ItemsListTest {
  companion object {
    private lateinit var server: FakeServer

    @JvmStatic @BeforeClass fun startServer() {
      server = AppDriver.startServer()
      AccountStatusEndpoints.store(server).grant("owner@example.com") {
        // The flag turns on paginated catalog sync, and the batch size sets the page length that
        // the class comment describes.
        catalog(Catalog.Builder().use_cogs_pagination(true).build()).items_batch_size(2L)
      }
    }

    @JvmStatic @AfterClass fun stopServer() = server.close()

    /**
     * Only texts naming a seeded object count, so other text in the list, such as headers or
     * prices, drops out of the comparisons.
     */
    private val NAMES = setOf("Latte", "Scone", "Drinks")

    /** Puts a category and two priced items, one in it, in the owner's catalog on the back end. */
    fun seedCatalog(server: FakeServer) {
      val drinks = CatalogItemCategory.Builder().setName("Drinks").build()
      val latte = CatalogItem.Builder().setName("Latte").setCategoryId(drinks.id).build()
      val scone = CatalogItem.Builder().setName("Scone").build()
      // Each item gets one variation named Regular, priced in cents: Latte 450 ($4.50) and Scone
      // 300 ($3.00).
      val variations = listOf(latte to 450L, scone to 300L).map { (item, cents) ->
        CatalogItemVariation.Builder(item.id).setName("Regular")
            .setPrice(Money(cents, CurrencyCode.USD)).build()
      }
      CatalogSyncEndpoints.store(server).with("owner@example.com") {
        // Every object written in one call shares the raised version number, so a sync can see
        // them as newer than anything it already holds.
        version++
        for (o in listOf(drinks, latte, scone) + variations) objects[o.id] = version to o.backingObject
      }
    }

    /** Opens More > Items and then its [section]. */
    fun openItemsSection(home: View, section: String) {
      (views(home).first { it is MoreTab } as MoreTab).getChildAt(0).performClick()
      settle()
      // The Items label is only a text view; walking up its parents finds the enclosing
      // SmartLineRow, which is the view that takes the click.
      generateSequence(text(home, "Items") as View) { it.parent as? View }
          .first { it.javaClass.simpleName == "SmartLineRow" }.performClick()
      settle()
      val sections = views(home).first { it is ListView && it.isShown } as ListView
      // The section row is the ancestor that is a direct child of the list, and only such a view
      // gives getPositionForView a valid position.
      val row = generateSequence(text(sections, section) as View) { it.parent as? View }.first { it.parent === sections }
      val position = sections.getPositionForView(row)
      // performItemClick goes through the list's item-click listener, as a real tap on that row
      // would.
      sections.performItemClick(row, position, sections.adapter.getItemId(position))
      settle()
    }
  }

  @After fun forgetTheApp() = AppDriver.forgetTheApp()

  /**
   * Reads the names shown in the visible RecyclerView, in view order, keeping only seeded names on
   * views that are shown.
   */
  private fun listed(home: View): List<String> =
    views(views(home).first { it is RecyclerView && it.isShown })
        .filterIsInstance<TextView>()
        .filter { it.isShown && it.text.toString() in NAMES }
        .map { it.text.toString() }

  @Test fun listsItemsAndCategories() {
    seedCatalog(server)
    val home = AppDriver.signedIn().window.decorView

    openItemsSection(home, "All items")
    // takeIf gives null while the list is still empty, so the rows are checked only after the sync
    // has filled it.
    assertEquals(listOf("Latte", "Scone"), AppDriver.waitFor { listed(home).takeIf { it.isNotEmpty() } })

    openItemsSection(home, "Categories")
    // The condition waits for Drinks itself, not just any row, since a matching name may show
    // before the category does.
    assertEquals(listOf("Drinks"), AppDriver.waitFor { listed(home).takeIf { "Drinks" in it } })

    // Drinks lists the items in it.
    AppDriver.tap(home, "Drinks")
    // The category screen comes up after the tap has been handled, so the test waits until it is
    // both present and shown.
    val drinks = AppDriver.waitFor { views(home).firstOrNull { it is CategoryDetailView && it.isShown } }
    assertEquals(listOf("Latte"), AppDriver.waitFor {
      views(views(drinks).first { it is ListView }).filterIsInstance<TextView>()
          .filter { it.isShown && it.text.toString() in NAMES }.map { it.text.toString() }.takeIf { it.isNotEmpty() }
    })
  }
}
