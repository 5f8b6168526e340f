/*
 * Edits a seeded Latte variation and the Scone's stock through the signed-in app, then checks the
 * result at the back end. startServer seeds the catalog once for the whole class. It adds a Large
 * variation to the Latte and stores a count of ten Scones. The Scone's variation gets a catalog
 * reference token that matches the variation token of that count, which links the item in the app
 * to its stock. openItem opens an item's editor at a chosen row; each test ends with forgetTheApp.
 */
package com.squareup.items

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.squareup.api.items.MerchantCatalogObjectReference
import com.squareup.fakeserver.CatalogSyncEndpoints
import com.squareup.fakeserver.FakeServer
import com.squareup.fakeserver.InventoryEndpoints
import com.squareup.invoices.IposReleaseApp
import com.squareup.protos.client.BatchAdjustVariationInventoryRequest
import com.squareup.protos.client.InventoryCount
import com.squareup.protos.client.State
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import com.squareup.shared.catalog.models.CatalogItemVariation
import com.squareup.start.AppDriver
import com.squareup.start.AppDriver.idle
import com.squareup.start.AppDriver.settle
import com.squareup.start.AppDriver.tap
import com.squareup.start.AppDriver.top
import com.squareup.start.AppDriver.views
import com.squareup.start.AppDriver.waitFor
import java.math.BigDecimal
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Signed in, Items > All items > an item's editor: an existing variation renamed and repriced is
 * kept by the back end's catalog once the item is saved, and stock that the back end already counts
 * is adjusted there with a reason.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = IposReleaseApp::class)
class EditVariationAndStockTest {
  companion object {
    private const val OWNER = "owner@example.com"
    /**
     * Used both as the Scone variation's catalog object token and as the stock count's variation
     * token, which links the two.
     */
    private const val SCONE_TOKEN = "scone-regular"
    private lateinit var server: FakeServer
    /**
     * Set in startServer, it lets the edit test find the Large variation after it is renamed.
     */
    private lateinit var largeId: String

    /** The seeded catalog, with a second variation (Large) for the Latte and ten Scones in stock. */
    @JvmStatic @BeforeClass fun startServer() {
      server = AppDriver.startServer()
      ItemsListTest.seedCatalog(server)
      CatalogSyncEndpoints.store(server).with(OWNER) {
        val items = objects.values.map { it.second }
        val latte = items.first { it.item?.name == "Latte" }.object_id.id
        val scone = items.first { it.item?.name == "Scone" }.object_id.id
        // The new Large variation and the rewritten Scone variation are both stored under this
        // bumped version.
        version++
        val large = CatalogItemVariation.Builder(latte).setName("Large").setOrdinal(1)
            .setPrice(Money(600L, CurrencyCode.USD)).build()
        largeId = large.id
        objects[large.id] = version to large.backingObject
        // The Scone's existing variation is stored again under its own id, now carrying a
        // reference with SCONE_TOKEN.
        val regular = items.first { it.item_variation?.item?.id == scone }
        val reference = MerchantCatalogObjectReference.Builder()
            .catalog_object_token(SCONE_TOKEN).version(version).build()
        objects[regular.object_id.id] = version to regular.newBuilder()
            .item_variation(regular.item_variation!!.newBuilder().merchant_catalog_object_reference(reference).build())
            .build()
      }
      // Ten Scones in stock, recorded through the inventory store's adjust.
      val count = InventoryCount.Builder().unit_token("unit-1").variation_token(SCONE_TOKEN)
          .current_quantity_decimal("10").state(State.IN_STOCK).build()
      InventoryEndpoints.store(server).adjust(
        OWNER, BatchAdjustVariationInventoryRequest.Builder().counts(listOf(count)).build()
      )
    }

    @JvmStatic @AfterClass fun stopServer() = server.close()
  }

  @After fun forgetTheApp() = AppDriver.forgetTheApp()

  /** Opens [item]'s editor, scrolled to [position] of its rows; returns the main window and the editor. */
  private fun openItem(item: String, position: Int): Pair<View, View> {
    val home = AppDriver.signedIn().window.decorView
    ItemsListTest.openItemsSection(home, "All items")
    tap(home, item)
    val editor = top(home)
    // The position brings the rows the test needs into view before it taps them.
    editor.findViewById<RecyclerView>(com.squareup.edititem.R.id.edit_item_main_view_recycler_view)
        .scrollToPosition(position)
    idle()
    return home to editor
  }

  @Test fun editsAnExistingVariation() {
    val (home, editor) = openItem("Latte", 3)
    // The row's details (its price) open the variation's editor.
    tap(editor, "\$6.00")
    val variation = top(home)
    val fields = views(variation).filterIsInstance<EditText>().filter { it.isShown }
    fields.first { it.text.toString() == "Large" }.setText("Grande")
    // 6.50 becomes 650 cents, which is checked below.
    fields.first { it.text.toString() == "\$6.00" }.setText("6.50")
    idle()
    tap(variation, "Done")
    tap(editor, "Save")

    val edited = waitFor {
      CatalogSyncEndpoints.store(server).with(OWNER) {
        // Looked up by largeId and the new name, so the wait ends only once the rename has synced.
        objects[largeId]?.second?.item_variation?.takeIf { it.name == "Grande" }
      }
    }
    assertEquals(650L, edited.price?.amount)
  }

  @Test fun adjustsCountedStockWithAReason() {
    val (home, editor) = openItem("Scone", 1)
    val row = views(editor).first { it.id == com.squareup.edititem.R.id.edit_item_main_view_stock_count_row }
    // Waits until the seeded count of 10 is shown before adjusting.
    waitFor { views(row).filterIsInstance<TextView>().firstOrNull { it.isShown && it.text.startsWith("10") } }
    row.performClick()
    settle()
    // Damage is the reason picked for removing stock.
    tap(top(home), "Damage")
    val adjust = top(home)
    adjust.findViewById<EditText>(com.squareup.adjustinventory.R.id.adjust_stock_specify_number_field)
        .setText("3")
    idle()
    adjust.findViewById<View>(com.squareup.marin.R.id.primary_button).performClick()

    // 10 minus 3 damaged leaves 7. The count is not below 10 until the adjustment arrives, so
    // takeIf keeps the wait going until then.
    assertEquals(BigDecimal("7"), waitFor {
      InventoryEndpoints.store(server).counts(OWNER)[SCONE_TOKEN]?.takeIf { it.signum() > 0 && it < BigDecimal.TEN }
    })
    // The editor's stock row also updates to the new count.
    waitFor { views(row).filterIsInstance<TextView>().firstOrNull { it.isShown && it.text.startsWith("7") } }
  }
}
