/*
 * Shows that an invoice's cash payment stops while the fake server is down and completes once the
 * server is started again. The test opens the invoice with the server running and closes the
 * server just before Add payment. It then tenders cash and checks the retry screen's message and
 * buttons. Finally it restarts the server, presses Retry, runs the started offline services and
 * checks the bill that arrives with its 12000 cent tender.
 */
package com.squareup.checkoutflow

import android.view.View
import android.view.WindowManagerGlobal
import android.widget.EditText
import android.widget.TextView
import com.squareup.checkout.PAYMENT_PROCESSING_SECONDARY_BUTTON_ID
import com.squareup.fakeserver.AccountStatusEndpoints
import com.squareup.fakeserver.BillHistoryEndpoints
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
import com.squareup.queue.OfflineSteps
import com.squareup.server.account.status.features.PaymentFlow
import com.squareup.start.AppDriver
import com.squareup.start.AppDriver.settle
import com.squareup.start.AppDriver.text
import com.squareup.start.AppDriver.views
import com.squareup.start.AppDriver.waitFor
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * An invoice paid by cash while the back end can't be reached: the tender can't be added, the
 * retry screen says invoices are not available in offline mode, and Retry once the back end is
 * back shows the change and sends the bill.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = IposReleaseApp::class)
class OfflineCashPaymentTest {
  /**
   * Holds the fake server for the class. The test itself closes and restarts it before the
   * class-wide close.
   */
  companion object {
    private const val OWNER = "owner@example.com"
    private lateinit var server: FakeServer
    private fun date(value: String) = ISO8601Date.Builder().date_string(value).build()

    @JvmStatic @BeforeClass fun startServer() {
      server = AppDriver.startServer()
      AccountStatusEndpoints.store(server).grant(OWNER) {
        // Only the payment-config flow is granted, enough for a cash checkout.
        paymentflow(PaymentFlow.Builder().android_use_payment_config(true).build())
      }
      // One unpaid invoice whose cart total and next payment amount are both 12000 cents.
      InvoiceEndpoints.add(
          server, OWNER,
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

  /**
   * Forgets the app after the test so no state carries into other classes' runs.
   */
  @After fun forgetTheApp() = AppDriver.forgetTheApp()

  /**
   * Shown views of every window, so labels on the checkout's own windows are found too.
   */
  private fun shown(): List<View> =
    WindowManagerGlobal.getInstance().windowViews.flatMap { views(it) }.filter { it.isShown }

  /**
   * Waits for the last shown text view with exactly this label, then clicks its nearest clickable
   * parent or the text view itself.
   */
  private fun clickShown(label: String) {
    val view = waitFor { shown().filterIsInstance<TextView>().lastOrNull { it.text.toString() == label } }
    (generateSequence(view as View) { it.parent as? View }.firstOrNull { it.isClickable } ?: view)
        .performClick()
    settle()
  }

  /** The shown text [label] (a message may keep its last words together with a no-break space). */
  private fun shownText(label: String) =
    shown().filterIsInstance<TextView>().firstOrNull { it.text.toString().replace('\u00a0', ' ') == label }

  @Test fun invoiceCashPaymentWaitsForTheServerInsteadOfGoingOffline() {
    val main = AppDriver.signedIn()
    val root = main.window.decorView
    views(root).filterIsInstance<BottomTabNavigationItem>().first { it.tabId == 1 }.performClick()
    settle()
    generateSequence(text(root, "Alice Gardner") as View) { it.parent as? View }
        .first { it.javaClass.simpleName == "SmartLineRow" }.performClick()
    settle()
    // The invoice is opened while the server is up, so only the payment steps run without a back
    // end.
    server.close()
    clickShown("Add payment")
    clickShown("Next")
    clickShown("Cash")
    // Tendering 150.00 against the 120.00 due would give 30.00 change once the tender goes
    // through.
    shown().filterIsInstance<EditText>().first { it.resources.getResourceEntryName(it.id) == "pay_cash_amount" }
        .setText("150.00")
    settle()
    clickShown("Tender")
    // Several settles let the failed tender's screen appear.
    repeat(3) { settle() }

    // The tender can't be added without the back end, and an invoice's payment can't go offline.
    waitFor { shownText("Invoices are not available in offline mode.") }
    // Besides the Retry pressed below, the processing screen's secondary button must not be shown.
    assertTrue(shown().none { it.id == PAYMENT_PROCESSING_SECONDARY_BUTTON_ID })
    // The server is started again before Retry so the retried tender can reach it.
    server.start()
    clickShown("Retry")
    repeat(3) { settle() }
    // The change text, 150.00 - 120.00, shows that the retried tender succeeded.
    waitFor { shownText("$30.00 change") }
    // Runs the services already started so the bill is sent, and only afterwards is the bill
    // history read.
    OfflineSteps.runStartedServices()
    // singleOrNull gives null unless exactly one bill of the owner exists, and that bill must
    // carry one 12000 cent tender.
    val bill = waitFor { BillHistoryEndpoints.store(server).matching(OWNER, null).singleOrNull() }
    assertEquals(12000L, bill.tender.single().amounts.total_money.amount)
  }
}
