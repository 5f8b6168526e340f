package com.squareup.checkoutflow

import android.view.View
import android.view.WindowManagerGlobal
import android.widget.TextView
import com.squareup.fakeserver.FakeServer
import com.squareup.fakeserver.InvoiceEndpoints
import com.squareup.invoices.IposReleaseApp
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
import com.squareup.start.AppDriver.settle
import com.squareup.start.AppDriver.text
import com.squareup.start.AppDriver.views
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * An unpaid invoice's "Add payment" opens the checkout for its remaining amount: the payment
 * methods stay shown (the checkout's own screens do not end it), and Cash opens the cash screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = IposReleaseApp::class)
class CashPaymentTest {
  companion object {
    private lateinit var server: FakeServer
    private fun date(value: String) = ISO8601Date.Builder().date_string(value).build()

    @JvmStatic @BeforeClass fun startServer() {
      server = AppDriver.startServer()
      InvoiceEndpoints.add(
          server, "owner@example.com",
          InvoiceDisplayDetails.Builder()
              .display_state(DisplayState.UNPAID)
              .sort_date(date("2026-12-01T10:00:00Z"))
              .sent_at(date("2026-12-01T10:00:00Z"))
              .invoice(
                  Invoice.Builder()
                      .id_pair(IdPair.Builder().server_id("inv-1").build())
                      .invoice_name("Garden work")
                      .payer(InvoiceContact.Builder().buyer_name("Alice Gardner").build())
                      .cart(Cart.Builder().amounts(
                          Cart.Amounts.Builder().total_money(Money(12000L, CurrencyCode.USD)).build()
                      ).build())
                      .build()
              )
              .bill_id_pair(IdPair.Builder().server_id("bill-1").client_id("bill-c-1").build())
              .next_payment_amount(Money(12000L, CurrencyCode.USD))
              .build()
      )
    }

    @JvmStatic @AfterClass fun stopServer() = server.close()
  }

  @After fun forgetTheApp() = AppDriver.forgetTheApp()

  /** The shown views of every window (the checkout's cards show in windows of their own). */
  private fun shown(): List<View> =
    WindowManagerGlobal.getInstance().windowViews.flatMap { views(it) }.filter { it.isShown }

  private fun clickShown(label: String) {
    val view = shown().filterIsInstance<TextView>().last { it.text.toString() == label }
    (generateSequence(view as View) { it.parent as? View }.firstOrNull { it.isClickable } ?: view)
        .performClick()
    settle()
  }

  @Test fun cashOpensTheCashScreen() {
    val main = AppDriver.signedIn()
    val root = main.window.decorView
    views(root).filterIsInstance<BottomTabNavigationItem>().first { it.tabId == 1 }.performClick()
    settle()
    generateSequence(text(root, "Alice Gardner") as View) { it.parent as? View }
        .first { it.javaClass.simpleName == "SmartLineRow" }.performClick()
    settle()
    clickShown("Add payment")
    clickShown("Next")
    settle()
    clickShown("Cash")

    val ids = shown().mapNotNull { v -> runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull() }
    assertTrue("cash screen not shown: $ids", "pay_cash_amount" in ids && "pay_cash_tender_button" in ids)
  }
}
