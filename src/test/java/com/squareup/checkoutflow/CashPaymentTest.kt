/*
 * Runs two invoice checkouts paid in cash through the app's screens and checks the results both on
 * screen and in the fake server's stores. The companion seeds one server for the class with a
 * first unpaid invoice. It then seeds a second invoice copied from the first with its own ids and
 * payer, so both carry the same 12000 cent total. Each test signs in afresh, finds its invoice,
 * steps through the checkout by label, and runs the queue service so the bill or invoice update
 * reaches the server.
 */
package com.squareup.checkoutflow

import android.view.View
import android.view.WindowManagerGlobal
import android.widget.EditText
import android.widget.TextView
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
import com.squareup.server.account.status.features.PaymentFlow
import com.squareup.start.AppDriver
import com.squareup.start.AppDriver.settle
import com.squareup.start.AppDriver.text
import com.squareup.start.AppDriver.views
import com.squareup.start.AppDriver.waitFor
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * An unpaid invoice's "Add payment" opens the checkout for its remaining amount (the checkout's own
 * screens do not end it): Cash with $150.00 tendered for $120.00 shows $30.00 change, and the
 * completed bill reaches the back end through the task queue. A part of another invoice paid by
 * cash leaves it partially paid with its balance, on the paid screen, the back end and its details.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = IposReleaseApp::class)
class CashPaymentTest {
  /**
   * Holds the fake server shared by both tests. It is started once before them and closed after,
   * so each test's bills stay in its stores.
   */
  companion object {
    private const val OWNER = "owner@example.com"
    private lateinit var server: FakeServer
    private fun date(value: String) = ISO8601Date.Builder().date_string(value).build()

    @JvmStatic @BeforeClass fun startServer() {
      server = AppDriver.startServer()
      AccountStatusEndpoints.store(server).grant(OWNER) {
        // Only the payment-config flow is granted, which is enough for these cash checkouts.
        paymentflow(PaymentFlow.Builder().android_use_payment_config(true).build())
      }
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
      // Reads the stored first invoice back so the second can be built from it, keeping its state,
      // dates, cart and amounts. getValue throws if the token is missing.
      val unpaid = InvoiceEndpoints.store(server).with(OWNER) { it.byToken.getValue("inv-1") }
      // Only the invoice id, payer and bill ids change, so each test can find its own invoice row
      // and bill.
      InvoiceEndpoints.add(
          server, OWNER,
          unpaid.newBuilder()
              .invoice(unpaid.invoice.newBuilder()
                  .id_pair(IdPair.Builder().server_id("inv-2").build())
                  .payer(InvoiceContact.Builder().buyer_name("Bob Roofer").build())
                  .build())
              .bill_id_pair(IdPair.Builder().server_id("bill-2").client_id("bill-c-2").build())
              .build()
      )
    }

    @JvmStatic @AfterClass fun stopServer() = server.close()
  }

  /**
   * Forgets the app after each test so the next one signs in from scratch.
   */
  @After fun forgetTheApp() = AppDriver.forgetTheApp()

  /** The shown views of every window (the checkout's cards show in windows of their own). */
  private fun shown(): List<View> =
    WindowManagerGlobal.getInstance().windowViews.flatMap { views(it) }.filter { it.isShown }

  /**
   * Waits for the last shown text view whose text equals label exactly. It then clicks the nearest
   * clickable view up its parent chain, falling back to the text view itself.
   */
  private fun clickShown(label: String) {
    val view = waitFor { shown().filterIsInstance<TextView>().lastOrNull { it.text.toString() == label } }
    (generateSequence(view as View) { it.parent as? View }.firstOrNull { it.isClickable } ?: view)
        .performClick()
    settle()
  }

  @Test fun cashPaymentShowsChangeAndReachesTheServer() {
    val main = AppDriver.signedIn()
    val root = main.window.decorView
    views(root).filterIsInstance<BottomTabNavigationItem>().first { it.tabId == 1 }.performClick()
    settle()
    generateSequence(text(root, "Alice Gardner") as View) { it.parent as? View }
        .first { it.javaClass.simpleName == "SmartLineRow" }.performClick()
    settle()
    clickShown("Add payment")
    clickShown("Next")
    clickShown("Cash")
    // The amount is typed as a decimal string. Tendering 150.00 against the 120.00 due leaves the
    // 30.00 change awaited below.
    shown().filterIsInstance<EditText>().first { it.resources.getResourceEntryName(it.id) == "pay_cash_amount" }
        .setText("150.00")
    settle()
    clickShown("Tender")
    // Several settles let the tender's follow-up screens run before the change text is looked for.
    repeat(3) { settle() }

    waitFor { shown().filterIsInstance<TextView>().firstOrNull { it.text.toString() == "$30.00 change" } }
    AppDriver.runQueueService()
    // The bill is picked by its server id because the other test may also have sent a bill for the
    // second invoice to the same shared server.
    val bill = waitFor { BillHistoryEndpoints.store(server).matching(OWNER, null).singleOrNull { it.bill_id_pair.server_id == "bill-1" } }
    // The tender records the 12000 due, not the 15000 handed over.
    assertEquals(12000L, bill.tender.single().amounts.total_money.amount)
  }

  @Test fun partialCashPaymentLeavesTheBalance() {
    val root = AppDriver.signedIn().window.decorView
    views(root).filterIsInstance<BottomTabNavigationItem>().first { it.tabId == 1 }.performClick()
    settle()
    // The payer's name is clicked through clickShown, which climbs to the row's clickable parent.
    clickShown("Bob Roofer")
    clickShown("Add payment")
    // Other amount sets a part payment. The last shown edit text is taken as its amount field.
    clickShown("Other amount")
    // 50.00 of the 120.00 due leaves 70.00 unpaid.
    shown().filterIsInstance<EditText>().last().setText("50.00")
    settle()
    clickShown("Done")
    clickShown("Next")
    clickShown("Cash")
    // The cash tendered equals the part amount, so no change is due.
    shown().filterIsInstance<EditText>().first { it.resources.getResourceEntryName(it.id) == "pay_cash_amount" }
        .setText("50.00")
    settle()
    clickShown("Tender")
    repeat(3) { settle() }
    // The message keeps its last words together with a no-break space, so the exact text must
    // contain it.
    waitFor { shown().filterIsInstance<TextView>().firstOrNull { it.text.toString() == "Payment recorded. Remaining balance:\u00a0$70.00" } }
    AppDriver.runQueueService()
    // Waits until the stored second invoice leaves the unpaid state. It then checks that the
    // invoice is partially paid with 7000 cents next due (12000 - 5000).
    val kept = waitFor { InvoiceEndpoints.store(server).with(OWNER) { it.byToken.getValue("inv-2") }.takeIf { it.display_state != DisplayState.UNPAID } }
    assertEquals(DisplayState.PARTIALLY_PAID to 7000L, kept.display_state to kept.next_payment_amount.amount)

    clickShown("View invoices")
    clickShown("Bob Roofer")
    // Gathers all shown texts once the label appears. The amount is the text that comes right
    // after the label in view order.
    val details = waitFor { shown().filterIsInstance<TextView>().map { it.text.toString() }.takeIf { "Amount remaining" in it } }
    assertEquals("$70.00", details[details.indexOf("Amount remaining") + 1])
  }
}
