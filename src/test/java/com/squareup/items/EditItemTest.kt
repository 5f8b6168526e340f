package com.squareup.items

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.squareup.fakeserver.CatalogSyncEndpoints
import com.squareup.fakeserver.FakeServer
import com.squareup.fakeserver.InventoryEndpoints
import com.squareup.invoices.IposReleaseApp
import com.squareup.shared.catalog.models.CatalogTax
import com.squareup.start.AppDriver
import com.squareup.start.AppDriver.idle
import com.squareup.start.AppDriver.tap
import com.squareup.start.AppDriver.top
import com.squareup.start.AppDriver.views
import com.squareup.start.AppDriver.waitFor
import com.squareup.ui.items.EditItemCategorySelectionView
import com.squareup.widgets.list.ToggleButtonRow
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.math.BigDecimal

/**
 * Signed in, Items > All items > an item opens its editor: a new price for its variation and a
 * variation added are saved to the back end's catalog, and stock received for it is shown and, once the item is saved,
 * kept by the back end; a tax of the catalog switched on in the editor is applied to the item by
 * the back end's catalog and is on again when the item is reopened; a category picked from the
 * item's category list is saved to the item.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = IposReleaseApp::class)
class EditItemTest {
  companion object {
    private lateinit var server: FakeServer

    @JvmStatic @BeforeClass fun startServer() { server = AppDriver.startServer() }

    @JvmStatic @AfterClass fun stopServer() = server.close()
  }

  @After fun forgetTheApp() = AppDriver.forgetTheApp()

  /** Opens the seeded Latte's editor on its price and stock rows; returns the main window and the editor. */
  private fun openLatte(): Pair<View, View> {
    ItemsListTest.seedCatalog(server)
    val home = AppDriver.signedIn().window.decorView
    ItemsListTest.openItemsSection(home, "All items")
    tap(home, "Latte")
    val editor = top(home)
    editor.findViewById<RecyclerView>(com.squareup.edititem.R.id.edit_item_main_view_recycler_view)
        .scrollToPosition(1)
    idle()
    return home to editor
  }

  @Test fun savesANewPriceAndAVariation() {
    val (home, editor) = openLatte()
    editor.findViewById<EditText>(com.squareup.edititem.R.id.edit_item_main_view_price_input_field)
        .setText("5.25")
    idle()
    val recycler = editor.findViewById<RecyclerView>(com.squareup.edititem.R.id.edit_item_main_view_recycler_view)
    recycler.scrollToPosition(2)
    idle()
    tap(editor, "Add Variation")
    val variation = top(home)
    fun field(hint: (String) -> Boolean) =
      views(variation).filterIsInstance<EditText>().first { it.isShown && hint(it.hint?.toString() ?: "") }
    field { it == "Variation name" }.setText("Large")
    // The price field follows the SKU and unit rows; it shows no hint.
    field { it.isEmpty() }.setText("6.00")
    idle()
    tap(variation, "Done")
    tap(editor, "Save")

    val prices = waitFor {
      CatalogSyncEndpoints.store(server).with("owner@example.com") {
        val variations = objects.values.mapNotNull { it.second.item_variation }
        variations.firstOrNull { it.name == "Large" }?.let { large ->
          variations.filter { it.item?.id == large.item?.id }.associate { it.name to it.price?.amount }
        }
      }
    }
    assertEquals(mapOf("Regular" to 525L, "Large" to 600L), prices)

    // Scone's category row opens the category list under its action bar; Drinks chosen there is saved.
    tap(home, "Scone")
    val scone = top(home)
    scone.findViewById<View>(com.squareup.edititem.R.id.item_category).performClick()
    AppDriver.settle()
    val categories = waitFor { views(top(home)).firstOrNull { it is EditItemCategorySelectionView && it.isShown } }
    tap(categories, "Drinks")
    tap(categories.findViewById(com.squareup.containerconstants.R.id.stable_action_bar), "Category")
    tap(scone, "Save")
    val category = waitFor {
      CatalogSyncEndpoints.store(server).with("owner@example.com") {
        val item = objects.values.mapNotNull { it.second.item }.first { it.name == "Scone" }
        item.menu_category?.id?.let { id -> objects[id]?.second?.menu_category?.name }
      }
    }
    assertEquals("Drinks", category)
  }

  @Test fun receivesStockAndShowsIt() {
    val (home, editor) = openLatte()
    tap(editor, "Receive stock")
    val adjust = top(home)
    adjust.findViewById<EditText>(com.squareup.adjustinventory.R.id.adjust_stock_specify_number_field)
        .setText("7")
    idle()
    // Done: the first stock of a variation is kept with the item's edits and shown on its row.
    adjust.findViewById<View>(com.squareup.marin.R.id.primary_button).performClick()
    AppDriver.settle()
    val row = views(editor).first { it.id == com.squareup.edititem.R.id.edit_item_main_view_stock_count_row }
    waitFor { views(row).filterIsInstance<TextView>().firstOrNull { it.isShown && it.text.startsWith("7") } }

    tap(editor, "Save")
    val counts = waitFor { InventoryEndpoints.store(server).counts("owner@example.com").takeIf { it.isNotEmpty() } }
    assertEquals(listOf(BigDecimal("7")), counts.values.toList())
  }

  @Test fun appliesATaxKeptOnReopening() {
    val tax = CatalogTax.Builder().setName("City tax").setPercentage("8.5").setEnabled(true).build()
    CatalogSyncEndpoints.store(server).with("owner@example.com") { version++; objects[tax.id] = version to tax.backingObject }
    val (home, editor) = openLatte()
    fun taxSwitch(editor: View): ToggleButtonRow {
      val recycler = editor.findViewById<RecyclerView>(com.squareup.edititem.R.id.edit_item_main_view_recycler_view)
      recycler.scrollToPosition(recycler.adapter!!.itemCount - 1)
      idle()
      return views(editor).filterIsInstance<ToggleButtonRow>().single { views(it).any { v -> v is TextView && v.text == "City tax" } }
    }
    taxSwitch(editor).performClick()
    idle()
    tap(editor, "Save")

    val item = waitFor {
      CatalogSyncEndpoints.store(server).with("owner@example.com") {
        objects.values.mapNotNull { it.second.item_fee_membership }.firstOrNull { it.fee?.id == tax.id }
          ?.let { objects[it.item!!.id]?.second?.item?.name }
      }
    }
    assertEquals("Latte", item)
    tap(home, "Latte")
    assertTrue(taxSwitch(top(home)).isChecked)
  }

  /**
   * Add Options opens the options list; an option Size created there with the values Small and
   * Large and assigned gives Latte's variation one value and a new variation the other, kept by the
   * back end once the item is saved.
   */
  @Test fun assignsANewOption() {
    val (home, editor) = openLatte()
    editor.findViewById<RecyclerView>(com.squareup.edititem.R.id.edit_item_main_view_recycler_view).scrollToPosition(0)
    idle()
    tap(editor, "Add Options")
    tap(top(home), "Create Option")
    val create = top(home)
    fun field(hint: String) = waitFor {
      views(create).filterIsInstance<EditText>().lastOrNull { it.isShown && it.text.isEmpty() && it.hint?.toString() == hint }
    }
    field("Option name").setText("Size")
    idle()
    field("Add a value").setText("Small")
    idle()
    field("Add a value").setText("Large")
    idle()
    tap(create, "Create")
    // Size is offered among the available options, its new values picked; Done assigns it and Next
    // creates its variations.
    tap(top(home), "Size")
    tap(top(home), "Done")
    tap(top(home), "Next")
    tap(top(home), "Done")
    tap(top(home), "Save")

    // Each of Latte's variations holds one of Size's two values.
    val values = waitFor {
      CatalogSyncEndpoints.store(server).with("owner@example.com") {
        val variations = objects.values.mapNotNull { it.second.item_variation }
        // Earlier tests' Lattes stay on the back end: the edited one is the item whose variation took a value.
        variations.firstOrNull { it.item_option_values.isNotEmpty() }?.let { valued ->
          variations.filter { it.item?.id == valued.item?.id }.map { v -> v.item_option_values.map { it.item_option_value_id } }
        }?.takeIf { it.all { values -> values.isNotEmpty() } }
      }
    }
    assertEquals(listOf(1, 1), values.map { it.size })
    assertEquals(2, values.flatten().toSet().size)
  }
}
