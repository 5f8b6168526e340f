package com.squareup.invoices

import android.view.View
import com.squareup.fakeserver.FakeServer
import com.squareup.fakeserver.InvoiceEndpoints
import com.squareup.protos.client.invoice.InvoiceDisplayDetails.DisplayState
import com.squareup.invoices.navigation.BottomTabNavigationItem
import com.squareup.start.AppDriver
import com.squareup.start.AppDriver.click
import com.squareup.start.AppDriver.settle
import com.squareup.start.AppDriver.text
import com.squareup.start.AppDriver.views
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * A new invoice from the Invoices tab's plus button: the editor starts from the unit's defaults,
 * refuses to go on to its preview without a customer, and saves a draft that the back end keeps
 * (numbered by it) and the list's Draft filter shows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = IposReleaseApp::class)
class CreateInvoiceTest {
  companion object {
    private lateinit var server: FakeServer

    @JvmStatic @BeforeClass fun startServer() {
      server = AppDriver.startServer()
    }

    @JvmStatic @AfterClass fun stopServer() = server.close()
  }

  @After fun forgetTheApp() = AppDriver.forgetTheApp()

  /** The window on top: the latest dialog shown (the editor is a card in one), else [root]. */
  private fun top(root: View): View =
    ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }?.window?.decorView ?: root

  /** Signed in, on the Invoices tab, the editor of a new invoice open. */
  private fun newInvoice(): View {
    val root = AppDriver.signedIn().window.decorView
    views(root).filterIsInstance<BottomTabNavigationItem>().first { it.tabId == 1 }.performClick()
    settle()
    views(root).first { it.id == com.squareup.invoicesapp.navigation.R.id.plus_button }.performClick()
    settle()
    click(top(root), "Create Invoice")
    settle()
    text(top(root), "New invoice")
    return root
  }

  @Test fun previewWithoutCustomerIsRefused() {
    val root = newInvoice()

    click(top(root), "Preview and send")
    settle()
    text(top(root), "Add a customer to this invoice.")
  }

  @Test fun savesNewInvoiceAsDraft() {
    val root = newInvoice()

    top(root).findViewById<View>(com.squareup.marin.R.id.actionbar_custom_view_container).performClick()
    settle()
    click(top(root), "Save as draft")
    settle()
    assertEquals(
        listOf(DisplayState.DRAFT),
        InvoiceEndpoints.store(server).with("owner@example.com") { it.byToken.values.map { d -> d.display_state } }
    )

    click(root, "All sent")
    settle()
    click(root, "Draft")
    settle()
    text(root, "#0001")
    text(root, "No customer")
  }
}
