package com.squareup.barcodescanners

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.squareup.fakeserver.AccountStatusEndpoints
import com.squareup.fakeserver.CatalogSyncEndpoints
import com.squareup.fakeserver.FakeServer
import com.squareup.invoices.IposReleaseApp
import com.squareup.items.ItemsListTest
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import com.squareup.shared.catalog.models.CatalogItem
import com.squareup.shared.catalog.models.CatalogItemVariation
import com.squareup.start.AppDriver
import com.squareup.start.AppDriver.top
import com.squareup.start.AppDriver.views
import com.squareup.usb.StandInBarcodeScanner
import com.squareup.usb.StandInUsbHost
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A USB barcode scanner on the phone's port: in Items > All items, the SKU it scans opens the
 * item whose variation carries it; a code no item carries starts a new item with it as the SKU.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = IposReleaseApp::class, shadows = [StandInUsbHost::class])
class BarcodeScanTest {
  companion object {
    private lateinit var server: FakeServer

    @JvmStatic @BeforeClass fun startServer() {
      server = AppDriver.startServer()
      AccountStatusEndpoints.store(server).grant("owner@example.com") { use_android_barcode_scanning(true) }
      val bagel = CatalogItem.Builder().setName("Bagel").build()
      val regular = CatalogItemVariation.Builder(bagel.id).setName("Regular").setSku("0042BAGEL")
          .setPrice(Money(300L, CurrencyCode.USD)).build()
      CatalogSyncEndpoints.store(server).with("owner@example.com") {
        version++
        for (o in listOf(bagel, regular)) objects[o.id] = version to o.backingObject
      }
    }

    @JvmStatic @AfterClass fun stopServer() = server.close()
  }

  @After fun forgetTheApp() {
    StandInUsbHost.unplugAll()
    AppDriver.forgetTheApp()
  }

  /** Scans [barcode] in Items > All items; the main window. */
  private fun scanInAllItems(barcode: String): View {
    val scanner = StandInUsbHost.plugIn(StandInBarcodeScanner())
    val home = AppDriver.signedIn().window.decorView
    ItemsListTest.openItemsSection(home, "All items")
    scanner.scan(barcode)
    AppDriver.settle()
    return home
  }

  /** Waits for the item editor's [row] to show a field that reads [text]. */
  private fun editorField(home: View, row: Int, text: String) = AppDriver.waitFor {
    top(home).findViewById<RecyclerView>(com.squareup.edititem.R.id.edit_item_main_view_recycler_view)?.scrollToPosition(row)
    views(top(home)).filterIsInstance<EditText>().firstOrNull { it.isShown && it.text.toString() == text }
  }

  @Test fun aScannedSkuOpensItsItem() {
    editorField(scanInAllItems("0042BAGEL"), 0, "Bagel")
  }

  @Test fun anUnknownCodeStartsANewItemWithIt() {
    editorField(scanInAllItems("0099NEW"), 1, "0099NEW")
  }
}
