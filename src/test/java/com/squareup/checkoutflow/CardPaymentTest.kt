/*
 * Drives the signed-in app under Robolectric against a fake server that the companion sets up once
 * for the whole class, and checks both what the screens show and what the server's stores receive.
 * The helpers search the shown views of every window, click by visible label and settle after each
 * step, so the test reads as a series of taps and typed text. The app is dropped after each test
 * while the server keeps running. The finished bill reaches the server's stores only after the
 * test runs the queue service itself.
 */
package com.squareup.checkoutflow

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.WindowManagerGlobal
import android.widget.EditText
import android.widget.TextView
import com.squareup.cardcustomizations.signature.SignatureView
import com.squareup.checkoutflow.workflowrunner.CheckoutWorkflowRunner
import com.squareup.fakeserver.AccountStatusEndpoints
import com.squareup.fakeserver.BillHistoryEndpoints
import com.squareup.fakeserver.CardPaymentEndpoints
import com.squareup.fakeserver.FakeServer
import com.squareup.fakeserver.InvoiceEndpoints
import com.squareup.invoices.IposReleaseApp
import com.squareup.invoices.navigation.BottomTabNavigationItem
import com.squareup.protos.client.ISO8601Date
import com.squareup.protos.client.IdPair
import com.squareup.protos.client.bills.Cart
import com.squareup.protos.client.bills.Tender
import com.squareup.protos.client.invoice.Invoice
import com.squareup.protos.client.invoice.InvoiceContact
import com.squareup.protos.client.invoice.InvoiceDisplayDetails
import com.squareup.protos.client.invoice.InvoiceDisplayDetails.DisplayState
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import com.squareup.server.account.status.Limits
import com.squareup.server.account.status.features.FlagsAndPermissions
import com.squareup.server.account.status.features.PaymentFlow
import com.squareup.start.AppDriver
import com.squareup.start.AppDriver.settle
import com.squareup.start.AppDriver.text
import com.squareup.start.AppDriver.views
import com.squareup.start.AppDriver.waitFor
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import mortar.MortarScope
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * An unpaid invoice paid with a card typed in by hand (number, expiry, CVV and postal code): the
 * card is authorised by the back end, the buyer signs, the invoice shows paid, the checkout ends
 * completed and the bill with the card tender reaches the back end through the task queue. A
 * number that fails the card check can't be charged.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = IposReleaseApp::class)
class CardPaymentTest {
  /**
   * Holds the fake server shared by the class. It is started before the first test and closed
   * after the last, so the account and invoice seeded here are in place for every test.
   */
  companion object {
    private const val OWNER = "owner@example.com"
    private lateinit var server: FakeServer
    /**
     * Wraps a timestamp string in the proto date type used for the invoice's sort and sent dates.
     */
    private fun date(value: String) = ISO8601Date.Builder().date_string(value).build()

    @JvmStatic @BeforeClass fun startServer() {
      server = AppDriver.startServer()
      // The grant turns on the payment-config flow, card processing and postal code collection for
      // keyed cards. The test later fills a postal field that it expects to find shown.
      AccountStatusEndpoints.store(server).grant(OWNER) {
        paymentflow(PaymentFlow.Builder().android_use_payment_config(true).build())
        eligible_for_square_card_processing(true)
        terminal(FlagsAndPermissions.Terminal.Builder().app_collect_cnp_postal_code(true).build())
      }
      // Per-transaction limits of 100 to 5,000,000 cents, which the 12000 cent invoice falls
      // inside.
      AccountStatusEndpoints.store(server).limits[OWNER] =
        Limits.Builder().transaction_min_cents(100L).transaction_max_cents(5_000_000L).build()
      // One unpaid invoice whose cart total and next payment amount are both 12000 cents, the
      // amount the card tender is checked against at the end.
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
   * Forgets the app after each test so the next one signs in from scratch, while the class-wide
   * server stays up.
   */
  @After fun forgetTheApp() = AppDriver.forgetTheApp()

  /** The shown views of every window (the checkout's cards show in windows of their own). */
  private fun shown(): List<View> =
    WindowManagerGlobal.getInstance().windowViews.flatMap { views(it) }.filter { it.isShown }

  /**
   * Waits for the last shown text view whose text equals label exactly, taking matches from later
   * windows and deeper views over earlier ones. It then clicks the nearest clickable view up the
   * parent chain, or the text view itself if none is clickable.
   */
  private fun clickShown(label: String) {
    val view = waitFor { shown().filterIsInstance<TextView>().lastOrNull { it.text.toString() == label } }
    (generateSequence(view as View) { it.parent as? View }.firstOrNull { it.isClickable } ?: view)
        .performClick()
    settle()
  }

  /**
   * Finds a shown edit text by its resource entry name. Views whose id is not positive are
   * skipped, because the name lookup needs a real resource id. It throws if no such field is
   * shown.
   */
  private fun field(name: String): EditText =
    shown().filterIsInstance<EditText>().first { it.id > 0 && it.resources.getResourceEntryName(it.id) == name }

  /**
   * Uses the same match as field but answers false instead of throwing, so a field's absence can
   * be asserted.
   */
  private fun fieldShown(name: String): Boolean =
    shown().any { it is EditText && it.id > 0 && it.resources.getResourceEntryName(it.id) == name }

  /** A stroke across the buyer's signature pad. */
  private fun sign() {
    val pad = shown().first { it is SignatureView }
    var time = SystemClock.uptimeMillis()
    // Three events 20 ms apart make one stroke, with y = x / 3 + 10. The points are (10, 13.3) for
    // down, (60, 30) for move and (120, 50) for up.
    listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 60f, MotionEvent.ACTION_UP to 120f)
        .forEach { (action, x) ->
          time += 20
          val event = MotionEvent.obtain(time, time, action, x, x / 3 + 10f, 0)
          pad.dispatchTouchEvent(event)
          // Each obtained event goes back to the pool once it has been dispatched.
          event.recycle()
        }
    settle()
  }

  @Test fun keyedCardPaymentIsAuthorizedSignedAndReachesTheServer() {
    val main = AppDriver.signedIn()
    val results = mutableListOf<CheckoutResult>()
    // Collects every checkout result the runner emits. The last assertion expects exactly one.
    CheckoutWorkflowRunner.get(MortarScope.getScope(main)).onResult().subscribe { results += it }
    val root = main.window.decorView
    // Opens the bottom tab with id 1, where the invoice's row is then looked up.
    views(root).filterIsInstance<BottomTabNavigationItem>().first { it.tabId == 1 }.performClick()
    settle()
    // The payer's name is a text inside the row, so the walk climbs parents until it reaches the
    // view whose class simple name matches the row and clicks that view. It throws if no such
    // parent exists.
    generateSequence(text(root, "Alice Gardner") as View) { it.parent as? View }
        .first { it.javaClass.simpleName == "SmartLineRow" }.performClick()
    settle()
    clickShown("Add payment")
    clickShown("Next")
    clickShown("Manual Credit Card Entry")

    // A number that fails the card check asks for nothing more and can't be charged.
    field("number").setText("4111111111111112")
    settle()
    // Keeps the Charge view so its enabled state can be checked again once valid details are in.
    val charge = shown().filterIsInstance<TextView>().last { it.text.toString() == "Charge" }
    assertFalse(charge.isEnabled)
    assertFalse(fieldShown("cvv_input"))

    // The accepted number differs from the rejected one only in its last digit. The CVV field that
    // was absent before is filled right after.
    field("number").setText("4111111111111111")
    settle()
    // The expiry is typed as four digits with no separator.
    field("expiration_input").setText("1230")
    field("cvv_input").setText("123")
    field("postal").setText("94103")
    settle()
    // This is the same Charge view as before, now enabled.
    assertTrue(charge.isEnabled)
    clickShown("Charge")
    // The spinner shows the approval for a moment before the signature.
    repeat(3) { settle() }
    waitFor { shown().firstOrNull { it is SignatureView } }
    sign()
    clickShown("Done")
    repeat(3) { settle() }
    waitFor { shown().filterIsInstance<TextView>().firstOrNull { it.text.toString() == "Invoice paid" } }

    // Runs the queue service so the stored bill is sent to the fake server. The server-side checks
    // below depend on this.
    AppDriver.runQueueService()
    // The card endpoint saw exactly one card, the valid number. The rejected number never reached
    // it.
    assertEquals(listOf("4111111111111111"), CardPaymentEndpoints.store(server).cards().map { it.card_number })
    // singleOrNull gives null unless exactly one bill of the owner exists, and that bill must
    // carry exactly one tender.
    val tender = waitFor { BillHistoryEndpoints.store(server).matching(OWNER, null).singleOrNull() }.tender.single()
    assertEquals(Tender.Type.CARD, tender.type)
    // The tender keeps only the last four digits of the number.
    assertEquals("1111", tender.method.card_tender.card.pan_suffix)
    assertEquals(12000L, tender.amounts.total_money.amount)
    // The checkout's end is reported once, as completed: the buyer flow it hands over to is no
    // unexpected navigation.
    assertTrue(results.single() is CheckoutResult.CheckoutCompleted)
  }
}
