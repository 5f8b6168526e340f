/*
 * Drives the signed-in app through Robolectric against a server seeded once per class with three
 * of the owner's invoices: Alice unpaid, Bob paid and Carol a draft. The single test opens the
 * invoices tab and checks the list three times: under the default "All sent" filter, under the
 * Draft filter and under a search. Each time it reads customer names off the visible rows.
 * AppDriver.waitFor keeps polling its block while the block returns null, so each takeIf turns a
 * list that does not match yet into null and the wait goes on.
 */
package com.squareup.invoices

import android.view.View
import android.widget.TextView
import com.squareup.fakeserver.FakeServer
import com.squareup.fakeserver.InvoiceEndpoints
import com.squareup.invoices.applet.impl.R
import com.squareup.invoices.navigation.BottomTabNavigationItem
import com.squareup.protos.client.ISO8601Date
import com.squareup.protos.client.IdPair
import com.squareup.protos.client.bills.Cart
import com.squareup.protos.client.invoice.Invoice
import com.squareup.protos.client.invoice.InvoiceContact
import com.squareup.protos.client.invoice.InvoiceDisplayDetails
import com.squareup.protos.client.invoice.InvoiceDisplayDetails.DisplayState
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import com.squareup.start.AppDriver
import com.squareup.start.AppDriver.click
import com.squareup.start.AppDriver.settle
import com.squareup.start.AppDriver.views
import com.squareup.ui.XableEditText
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Signed in, the Invoices tab lists the owner's sent invoices from the server; the filter narrows
 * the list to drafts, and a search narrows it to the invoices that match.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = IposReleaseApp::class)
class InvoicesListTest {
  /**
   * The server lives in the companion so every test in the class shares one instance, started
   * before the first test and closed after the last.
   */
  companion object {
    private lateinit var server: FakeServer

    /**
     * Builds the display details the list reads: state, sort date, server token, invoice number,
     * buyer name and a cart total in US cents, so 12000 is $120.00.
     */
    private fun invoice(token: String, buyer: String, number: String, state: DisplayState, date: String, cents: Long) =
      InvoiceDisplayDetails.Builder()
          .display_state(state)
          .sort_date(ISO8601Date.Builder().date_string(date).build())
          .invoice(
              Invoice.Builder()
                  .id_pair(IdPair.Builder().server_id(token).build())
                  .merchant_invoice_number(number)
                  .payer(InvoiceContact.Builder().buyer_name(buyer).build())
                  .cart(Cart.Builder().amounts(
                      Cart.Amounts.Builder().total_money(Money(cents, CurrencyCode.USD)).build()
                  ).build())
                  .build()
          )
          .build()

    @JvmStatic @BeforeClass fun startServer() {
      server = AppDriver.startServer()
      val owner = "owner@example.com"
      InvoiceEndpoints.add(server, owner, invoice("inv-1", "Alice Gardner", "0001", DisplayState.UNPAID, "2026-12-01T10:00:00Z", 12000))
      InvoiceEndpoints.add(server, owner, invoice("inv-2", "Bob Roofer", "0002", DisplayState.PAID, "2026-12-02T10:00:00Z", 90000))
      InvoiceEndpoints.add(server, owner, invoice("inv-3", "Carol Fencer", "0003", DisplayState.DRAFT, "2026-12-03T10:00:00Z", 4500))
    }

    @JvmStatic @AfterClass fun stopServer() = server.close()
  }

  /**
   * Runs after each test, while the server and its seeded invoices carry over to the next.
   */
  @After fun forgetTheApp() = AppDriver.forgetTheApp()

  /** The customer names of the listed invoices. */
  private fun listed(root: View): List<String> =
    views(root).filter { it.javaClass.simpleName == "SmartLineRow" && it.isShown }
        .map { row -> views(row).filterIsInstance<TextView>().first { it.text.isNotEmpty() }.text.toString() }
        .sorted()

  @Test fun listsFiltersAndSearchesInvoices() {
    val main = AppDriver.signedIn()
    val root = main.window.decorView

    // Opens the bottom tab whose tabId is 1 and lets pending work settle before the list is read.
    views(root).filterIsInstance<BottomTabNavigationItem>().first { it.tabId == 1 }.performClick()
    settle()
    // Carol's draft is absent under "All sent". listed sorts the names, so the expected order does
    // not depend on the order of the rows.
    assertEquals(listOf("Alice Gardner", "Bob Roofer"), AppDriver.waitFor { listed(root).takeIf { it.isNotEmpty() } })

    // Tapping the filter's current label opens its choices, and tapping "Draft" picks one.
    click(root, "All sent")
    settle()
    click(root, "Draft")
    settle()
    assertEquals(listOf("Carol Fencer"), AppDriver.waitFor { listed(root).takeIf { it == listOf("Carol Fencer") } })

    // With Draft chosen the label no longer reads "All sent", so the filter is reopened through
    // its title view by id.
    root.findViewById<View>(R.id.invoice_filter_title).performClick()
    settle()
    click(root, "All sent")
    settle()
    root.findViewById<View>(R.id.invoice_search_activator).performClick()
    settle()
    // The query is lowercase while the name is "Bob Roofer", so the assertion needs matching that
    // ignores case.
    views(root).filterIsInstance<XableEditText>().first { it.isShown }.setText("bob")
    settle()
    assertEquals(listOf("Bob Roofer"), AppDriver.waitFor { listed(root).takeIf { it == listOf("Bob Roofer") } })
  }
}
