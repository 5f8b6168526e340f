package com.squareup.items

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.squareup.debounce.Debouncers
import com.squareup.fakeserver.AccountStatusEndpoints
import com.squareup.fakeserver.CatalogSyncEndpoints
import com.squareup.fakeserver.FakeServer
import com.squareup.invoices.IposReleaseApp
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import com.squareup.server.account.status.features.FlagsAndPermissions
import com.squareup.shared.catalog.models.CatalogItem
import com.squareup.shared.catalog.models.CatalogItemVariation
import com.squareup.start.AppDriver
import com.squareup.start.AppDriver.click
import com.squareup.start.AppDriver.idle
import com.squareup.start.AppDriver.settle
import com.squareup.start.AppDriver.text
import com.squareup.start.AppDriver.waitFor
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Signed in, Items > All items > Create Item opens the item editor: it will not save an item with
 * a blank name; a named, priced item is saved to the local catalog, listed, and synced to the back
 * end. With GTINs on, a GTIN that a variation at the back end has is shown as a duplicate.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = IposReleaseApp::class)
class CreateItemTest {
  companion object {
    private lateinit var server: FakeServer

    @JvmStatic @BeforeClass fun startServer() { server = AppDriver.startServer() }

    @JvmStatic @AfterClass fun stopServer() = server.close()
  }

  @After fun forgetTheApp() = AppDriver.forgetTheApp()

  @Test fun refusesABlankNameAndSavesANamedItem() {
    ItemsListTest.seedCatalog(server)
    val home = AppDriver.signedIn().window.decorView
    ItemsListTest.openItemsSection(home, "All items")
    // The section row's tap posted the shared debounce reset to a view that was then taken away.
    Debouncers.setEnabledForTesting(true)
    click(home, "Create Item")
    settle()

    // The editor is a full sheet, shown in its own dialog window.
    val sheet = AppDriver.latestDialog().window!!.decorView
    val save = sheet.findViewById<View>(com.squareup.marin.R.id.primary_button)
    val name = sheet.findViewById<EditText>(com.squareup.edititem.R.id.edit_item_details_item_name)
    assertFalse(save.isEnabled)
    name.setText("   ")
    idle()
    assertFalse(save.isEnabled)

    name.setText("Muffin")
    sheet.findViewById<RecyclerView>(com.squareup.edititem.R.id.edit_item_main_view_recycler_view)
        .scrollToPosition(1)
    idle()
    sheet.findViewById<EditText>(com.squareup.edititem.R.id.edit_item_main_view_price_input_field)
        .setText("2.50")
    idle()
    assertTrue(save.isEnabled)
    save.performClick()
    settle()

    text(home, "Muffin")
    val (item, variation) = waitFor {
      CatalogSyncEndpoints.store(server).with("owner@example.com") {
        val wrappers = objects.values.map { it.second }
        wrappers.firstOrNull { it.item?.name == "Muffin" }?.let { item ->
          wrappers.firstOrNull { it.item_variation?.item?.id == item.object_id.id }?.let { item to it }
        }
      }
    }
    assertEquals("Muffin", item.item!!.name)
    assertEquals(250L, variation.item_variation!!.price!!.amount)
  }

  @Test fun warnsOfAGtinAVariationAtTheBackEndHas() {
    AccountStatusEndpoints.store(server).grant("owner@example.com") {
      retailer(FlagsAndPermissions.Retailer.Builder().gtin_support(true).build().populateDefaults())
    }
    ItemsListTest.seedCatalog(server)
    val bagel = CatalogItem.Builder().setName("Bagel").build()
    val variation = CatalogItemVariation.Builder(bagel.id).setName("Regular")
        .setPrice(Money(300L, CurrencyCode.USD)).setGtin("012345678905").build()
    CatalogSyncEndpoints.store(server).with("owner@example.com") {
      version++
      for (o in listOf(bagel, variation)) objects[o.id] = version to o.backingObject
    }
    val home = AppDriver.signedIn().window.decorView
    ItemsListTest.openItemsSection(home, "All items")
    Debouncers.setEnabledForTesting(true)
    click(home, "Create Item")
    settle()

    val sheet = AppDriver.latestDialog().window!!.decorView
    sheet.findViewById<EditText>(com.squareup.edititem.R.id.edit_item_details_item_name).setText("Bun")
    sheet.findViewById<RecyclerView>(com.squareup.edititem.R.id.edit_item_main_view_recycler_view)
        .scrollToPosition(1)
    idle()
    sheet.findViewById<EditText>(com.squareup.edititem.R.id.edit_item_main_view_price_input_field).setText("2.50")
    sheet.findViewById<EditText>(com.squareup.edititem.R.id.edit_item_main_view_gtin_input_field)
        .setText("012345678905")
    settle() // The field tells the editor after a pause.
    sheet.findViewById<View>(com.squareup.marin.R.id.primary_button).performClick()
    settle()

    // The back end finds the Bagel's variation by the same GTIN.
    text(AppDriver.latestDialog().window!!.decorView, "Duplicate GTIN")
  }
}
