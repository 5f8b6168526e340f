/*
 * Checks an invoice's detail screen and its event timeline, with everything seeded once in the
 * class setup: the timeline feature flag turned on for the owner, and one unpaid invoice with a
 * status summary and three events. The single test opens the Invoices tab and clicks the row
 * holding the buyer's name. It checks the detail text, confirms that the earliest event is not yet
 * shown, then opens the full activity list and finds that event there. The server lives for the
 * whole class; only the app is forgotten after each test.
 */
package com.squareup.invoices

import android.view.View
import android.widget.TextView
import com.squareup.fakeserver.AccountStatusEndpoints
import com.squareup.fakeserver.FakeServer
import com.squareup.fakeserver.InvoiceEndpoints
import com.squareup.invoices.navigation.BottomTabNavigationItem
import com.squareup.protos.client.ISO8601Date
import com.squareup.protos.client.IdPair
import com.squareup.protos.client.bills.Cart
import com.squareup.protos.client.invoice.Invoice
import com.squareup.protos.client.invoice.InvoiceContact
import com.squareup.protos.client.invoice.InvoiceDisplayDetails
import com.squareup.protos.client.invoice.InvoiceDisplayDetails.DisplayState
import com.squareup.protos.client.invoice.InvoiceEvent
import com.squareup.protos.client.invoice.InvoiceTimeline
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import com.squareup.server.account.status.features.Invoices
import com.squareup.start.AppDriver
import com.squareup.start.AppDriver.click
import com.squareup.start.AppDriver.settle
import com.squareup.start.AppDriver.text
import com.squareup.start.AppDriver.views
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Signed in with the invoice event timeline on, an invoice picked from the list shows its details
 * (total, state, customer, number) and the start of its timeline; "View all activity" shows every
 * event.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = IposReleaseApp::class)
class InvoiceDetailTest {
  companion object {
    private lateinit var server: FakeServer

    /**
     * Wraps an ISO-8601 string in the proto date used by the invoice and its events.
     */
    private fun date(value: String) = ISO8601Date.Builder().date_string(value).build()

    /**
     * One timeline entry with its description and time.
     */
    private fun event(description: String, at: String) =
      InvoiceEvent.Builder().description(description).occurred_at(date(at)).build()

    /**
     * Seeds the server once, before any test; nothing here is cleared between tests.
     */
    @JvmStatic @BeforeClass fun startServer() {
      server = AppDriver.startServer()
      val owner = "owner@example.com"
      // Turns on invoice_event_history_android for the owner, which the timeline on the details
      // depends on.
      AccountStatusEndpoints.setInvoiceFeatures(
          server, owner, Invoices.Builder().invoice_event_history_android(true).build()
      )
      // The primary status becomes the timeline summary checked on the details. The three events
      // are not in time order; Invoice created is the earliest.
      InvoiceEndpoints.add(
          server, owner,
          InvoiceDisplayDetails.Builder()
              .display_state(DisplayState.UNPAID)
              .sort_date(date("2026-12-01T10:00:00Z"))
              .sent_at(date("2026-12-01T10:00:00Z"))
              .invoice_timeline(InvoiceTimeline.Builder().primary_status("Sent to Alice").secondary_status("Not yet viewed").build())
              .event(listOf(
                  event("Invoice sent", "2026-12-01T10:00:00Z"),
                  event("Invoice viewed", "2026-12-01T12:00:00Z"),
                  event("Invoice created", "2026-11-30T09:00:00Z")
              ))
              .invoice(
                  Invoice.Builder()
                      .id_pair(IdPair.Builder().server_id("inv-1").build())
                      .invoice_name("Garden work")
                      .merchant_invoice_number("0001")
                      .payer(InvoiceContact.Builder().buyer_name("Alice Gardner").buyer_email("alice@example.com").build())
                      .cart(Cart.Builder().amounts(
                          Cart.Amounts.Builder().total_money(Money(12000L, CurrencyCode.USD)).build()
                      ).build())
                      .build()
              )
              .build()
      )
    }

    @JvmStatic @AfterClass fun stopServer() = server.close()
  }

  @After fun forgetTheApp() = AppDriver.forgetTheApp()

  /**
   * Returns a Boolean so absence can be asserted. Only views that are shown count, so a hidden
   * TextView with the text gives false.
   */
  private fun shown(root: View, value: String) =
    views(root).filterIsInstance<TextView>().any { it.isShown && it.text.toString() == value }

  @Test fun showsDetailsAndTimeline() {
    val main = AppDriver.signedIn()
    val root = main.window.decorView

    // Selects the bottom tab whose tabId is 1, then clicks the SmartLineRow that holds the buyer's
    // name, reached by walking up the parents.
    views(root).filterIsInstance<BottomTabNavigationItem>().first { it.tabId == 1 }.performClick()
    settle()
    generateSequence(text(root, "Alice Gardner") as View) { it.parent as? View }
        .first { it.javaClass.simpleName == "SmartLineRow" }.performClick()
    settle()

    // $120.00 is the seeded 12000 cents, #0001 is merchant_invoice_number with a # prefix, and
    // Unpaid comes from the UNPAID display state.
    text(root, "$120.00")
    text(root, "Unpaid")
    text(root, "Bill to")
    text(root, "Garden work")
    text(root, "#0001")
    text(root, "Sent to Alice")
    text(root, "Invoice sent")
    // Before the full list opens, the earliest event is not among the shown views.
    assertFalse(shown(root, "Invoice created"))

    // View all activity opens the Timeline, where the earliest event now appears.
    click(root, "View all activity")
    settle()
    text(root, "Timeline")
    text(root, "Invoice created")
  }
}
