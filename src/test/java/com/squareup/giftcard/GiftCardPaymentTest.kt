/*
 * Drives the signed-in app through an invoice checkout paid with a hand-typed gift card number,
 * against one FakeServer shared by the class. Setup grants the account payment config, card
 * processing and gift cards v2, and stores a card with a 15_000 balance and two unpaid $120.00
 * invoices. chargeGiftCard opens one invoice and steps through Add payment, Next, Gift Card, the
 * number field and Charge. The paying test then checks the card's balance, runs the queue service
 * and inspects the uploaded bill; the declined test waits only for the alert.
 */
package com.squareup.giftcard

import android.view.View
import android.view.WindowManagerGlobal
import android.widget.EditText
import android.widget.TextView
import com.squareup.fakeserver.AccountStatusEndpoints
import com.squareup.fakeserver.BillHistoryEndpoints
import com.squareup.fakeserver.FakeServer
import com.squareup.fakeserver.GiftCardEndpoints
import com.squareup.fakeserver.InvoiceEndpoints
import com.squareup.invoices.IposReleaseApp
import com.squareup.invoices.navigation.BottomTabNavigationItem
import com.squareup.protos.client.ISO8601Date
import com.squareup.protos.client.IdPair
import com.squareup.protos.client.bills.Cart
import com.squareup.protos.client.bills.CardTender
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
 * An unpaid invoice paid with a gift card typed in by hand: the back end takes the amount from the
 * card's balance, the invoice shows paid and the bill with the gift card tender reaches the back
 * end through the task queue. A gift card number the back end doesn't know is declined.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = IposReleaseApp::class)
class GiftCardPaymentTest {
  companion object {
    private const val OWNER = "owner@example.com"
    private const val CARD = "7783000000000016"
    private lateinit var server: FakeServer
    private fun date(value: String) = ISO8601Date.Builder().date_string(value).build()

    @JvmStatic @BeforeClass fun startServer() {
      server = AppDriver.startServer()
      AccountStatusEndpoints.store(server).grant(OWNER) {
        paymentflow(PaymentFlow.Builder().android_use_payment_config(true).build())
        eligible_for_square_card_processing(true)
        use_gift_cards_v2(true)
      }
      // 15_000 minus the 12000 charge leaves the 3_000 the paying test expects.
      GiftCardEndpoints.store(server, OWNER).addCard(CARD, 15_000L)
      // Each test pays a different invoice, so the unknown-card test does not depend on whether
      // the other test has already paid its invoice on the shared server.
      invoice("inv-1", "Alice Gardner")
      invoice("inv-2", "Bob Baker")
    }

    /** An unpaid $120.00 invoice billed to [payer]. */
    private fun invoice(id: String, payer: String) = InvoiceEndpoints.add(
        server, OWNER,
        InvoiceDisplayDetails.Builder()
            .display_state(DisplayState.UNPAID)
            .sort_date(date("2026-12-01T10:00:00Z"))
            .sent_at(date("2026-12-01T10:00:00Z"))
            .invoice(
                Invoice.Builder()
                    .id_pair(IdPair.Builder().server_id(id).build())
                    .invoice_name("Garden work")
                    .payer(InvoiceContact.Builder().buyer_name(payer).build())
                    .cart(Cart.Builder().amounts(
                        Cart.Amounts.Builder().total_money(Money(12000L, CurrencyCode.USD)).build()
                    ).build())
                    .build()
            )
            .bill_id_pair(IdPair.Builder().server_id("bill-$id").client_id("bill-c-$id").build())
            .next_payment_amount(Money(12000L, CurrencyCode.USD))
            .build()
    )

    @JvmStatic @AfterClass fun stopServer() = server.close()
  }

  @After fun forgetTheApp() = AppDriver.forgetTheApp()

  /** The shown views of every window (the checkout's cards show in windows of their own). */
  private fun shown(): List<View> =
    WindowManagerGlobal.getInstance().windowViews.flatMap { views(it) }.filter { it.isShown }

  private fun clickShown(label: String) {
    // Takes the last matching label across all windows, then clicks its nearest clickable
    // ancestor. It falls back to the label itself when no ancestor is clickable.
    val view = waitFor { shown().filterIsInstance<TextView>().lastOrNull { it.text.toString() == label } }
    (generateSequence(view as View) { it.parent as? View }.firstOrNull { it.isClickable } ?: view)
        .performClick()
    settle()
  }

  /**
   * The id > 0 check skips views without an id, for which getResourceEntryName would throw.
   * first() throws if no shown field has that name.
   */
  private fun field(name: String): EditText =
    shown().filterIsInstance<EditText>().first { it.id > 0 && it.resources.getResourceEntryName(it.id) == name }

  /** Opens the checkout of [payer]'s invoice and charges the gift card [number] typed in by hand. */
  private fun chargeGiftCard(payer: String, number: String) {
    val root = AppDriver.signedIn().window.decorView
    // Clicks the bottom tab whose tabId is 1, then the row holding the payer's name.
    views(root).filterIsInstance<BottomTabNavigationItem>().first { it.tabId == 1 }.performClick()
    settle()
    // Walks up from the payer's name to its SmartLineRow, matched by simple class name, and opens
    // that invoice.
    generateSequence(text(root, payer) as View) { it.parent as? View }
        .first { it.javaClass.simpleName == "SmartLineRow" }.performClick()
    settle()
    clickShown("Add payment")
    clickShown("Next")
    clickShown("Gift Card")
    field("number").setText(number)
    settle()
    clickShown("Charge")
    repeat(3) { settle() }
  }

  private fun shownText(label: String) =
    waitFor { shown().filterIsInstance<TextView>().firstOrNull { it.text.toString() == label } }

  @Test fun giftCardPaysTheInvoiceFromItsBalance() {
    chargeGiftCard("Alice Gardner", CARD)
    shownText("Invoice paid")
    // This is checked before the queue runs, so the card is already debited while the bill still
    // waits in the task queue.
    assertEquals(3_000L, GiftCardEndpoints.store(server, OWNER).byGan(CARD)!!.balance)
    AppDriver.runQueueService()
    // The store must hold exactly one bill for the owner, and that bill exactly one tender.
    val tender = waitFor { BillHistoryEndpoints.store(server).matching(OWNER, null).singleOrNull() }.tender.single()
    assertEquals(CardTender.Card.Brand.SQUARE_GIFT_CARD_V2, tender.method.card_tender.card.brand)
    assertEquals(12000L, tender.amounts.total_money.amount)
  }

  @Test fun unknownGiftCardIsDeclined() {
    chargeGiftCard("Bob Baker", "7783000000000024")
    // This number was never added to the gift card store.
    shownText("Card declined")
  }
}
