/*
 * Runs five checkouts, one per seeded invoice, through the app's screens against a fake server
 * that the companion configures once for the class. Each test starts with checkout, which signs
 * in, opens the invoice tab, clicks the payer's row and steps to the tender options. The test then
 * drives its tender with clickShown, chargeKeyedCard and sign. Finally it runs the queue service
 * and looks for its tender among all of the account's completed bills. The server's bill history
 * is shared by every test, so each lookup singles out its own tender by type, amount, entry method
 * or tender count.
 */
package com.squareup.checkoutflow

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.WindowManagerGlobal
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import com.squareup.cardcustomizations.signature.SignatureView
import com.squareup.fakeserver.AccountPreferencesEndpoints
import com.squareup.fakeserver.AccountStatusEndpoints
import com.squareup.fakeserver.BillHistoryEndpoints
import com.squareup.fakeserver.CardPaymentEndpoints
import com.squareup.fakeserver.FakeServer
import com.squareup.fakeserver.InvoiceEndpoints
import com.squareup.fakeserver.RolodexEndpoints
import com.squareup.invoices.IposReleaseApp
import com.squareup.invoices.navigation.BottomTabNavigationItem
import com.squareup.protos.client.ISO8601Date
import com.squareup.protos.client.IdPair
import com.squareup.protos.client.bills.Cart
import com.squareup.protos.client.bills.CardTender
import com.squareup.protos.client.bills.OtherTender
import com.squareup.protos.client.bills.Tender
import com.squareup.protos.client.invoice.Invoice
import com.squareup.protos.client.invoice.InvoiceContact
import com.squareup.protos.client.invoice.InvoiceDisplayDetails
import com.squareup.protos.client.invoice.InvoiceDisplayDetails.DisplayState
import com.squareup.protos.client.invoice.PaymentRequest
import com.squareup.protos.client.rolodex.Contact
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import com.squareup.server.account.status.OtherTenderType
import com.squareup.server.account.status.PreferencesRequest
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
 * Tenders of an unpaid invoice's checkout beyond cash and an authorised card: a card the back end
 * declines for insufficient funds shows the app's error, a check, one of the account's other
 * tenders, is recorded, a bill split in two is paid half by cash and half by card, and a tip is added to a card payment of an invoice that takes tips (the
 * account's tipping on, with its custom percentages on a screen of their own), and a customer's card
 * on file is charged.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = IposReleaseApp::class)
class MoreTendersTest {
  /**
   * Holds the fake server shared by all five tests. It is started once before them and closed
   * after.
   */
  companion object {
    private const val OWNER = "owner@example.com"
    /**
     * The card number that setup gives a 5000 cent limit, below the 12000 due on every invoice.
     */
    private const val LOW_LIMIT_CARD = "5555555555554444"
    private lateinit var server: FakeServer
    private fun date(value: String) = ISO8601Date.Builder().date_string(value).build()

    @JvmStatic @BeforeClass fun startServer() {
      server = AppDriver.startServer()
      // Besides the payment-config flow and card processing, the grant turns on card on file,
      // which the last test uses.
      AccountStatusEndpoints.store(server).grant(OWNER) {
        paymentflow(PaymentFlow.Builder().android_use_payment_config(true).build())
        eligible_for_square_card_processing(true)
        use_card_on_file_in_android_register(true)
        use_card_on_file_in_android_register_on_mobile(true)
      }
      // Registers Check as the account's one other tender, which the check test then picks under
      // More.
      AccountStatusEndpoints.store(server).otherTenders[OWNER] = listOf(
        OtherTenderType.Builder().tender_type(OtherTender.OtherTenderType.CHECK.value).tender_name("Check").build()
      )
      // Turns on tipping with custom percentages on a separate screen. Only an invoice built with
      // tips set also enables tipping on its payment request.
      AccountPreferencesEndpoints.store(server).change(
        OWNER,
        PreferencesRequest.Builder().tipping_enabled(true).tipping_use_custom_percentages(true)
            .use_separate_tipping_screen(true).build()
      )
      CardPaymentEndpoints.store(server).setLimit(LOW_LIMIT_CARD, 5_000L)
      // One invoice per test, each with a distinct payer name, because checkout finds the row by
      // that name.
      invoice("inv-1", "Alice Gardner")
      invoice("inv-2", "Bob Baker")
      invoice("inv-3", "Carol Cook", tips = true)
      invoice("inv-4", "Dan Diaz")
      invoice("inv-5", "Frank Ford")
      // Adds a customer contact and a card on file for it with expiry month 12 and year 30, so the
      // card-on-file list has an entry to pick.
      RolodexEndpoints.store(server).with(OWNER) {
        it.contacts["contact-erin"] = Contact.Builder().contact_token("contact-erin").display_name("Erin Ellis").build()
      }
      RolodexEndpoints.addCardOnFile(server, OWNER, "contact-erin", "4242424242424242", "12", "30")
    }

    /** An unpaid $120.00 invoice billed to [payer], taking tips if [tips]. */
    private fun invoice(id: String, payer: String, tips: Boolean = false) = InvoiceEndpoints.add(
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
                    .payment_request(listOf(PaymentRequest.Builder().tipping_enabled(tips).build()))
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

  /**
   * Forgets the app after each test so the next checkout signs in from scratch.
   */
  @After fun forgetTheApp() = AppDriver.forgetTheApp()

  /** The shown views of every window (the checkout's cards show in windows of their own). */
  private fun shown(): List<View> =
    WindowManagerGlobal.getInstance().windowViews.flatMap { views(it) }.filter { it.isShown }

  /**
   * Waits for the last shown text view whose text equals label exactly, then clicks the nearest
   * clickable view up its parent chain or the text view itself.
   */
  private fun clickShown(label: String) {
    val view = waitFor { shown().filterIsInstance<TextView>().lastOrNull { it.text.toString() == label } }
    (generateSequence(view as View) { it.parent as? View }.firstOrNull { it.isClickable } ?: view)
        .performClick()
    settle()
  }

  /**
   * Waits for a shown text view with exactly this text. It takes the first match, unlike
   * clickShown, and serves both to assert a message and to wait for a screen.
   */
  private fun shownText(label: String) =
    waitFor { shown().filterIsInstance<TextView>().firstOrNull { it.text.toString() == label } }

  /**
   * Finds a shown edit text by resource entry name, skipping views whose id is not positive. It
   * throws if none is shown.
   */
  private fun field(name: String): EditText =
    shown().filterIsInstance<EditText>().first { it.id > 0 && it.resources.getResourceEntryName(it.id) == name }

  /** The tenders of the account's completed bills. */
  private fun tenders(): List<Tender> = BillHistoryEndpoints.store(server).matching(OWNER, null).flatMap { it.tender }

  /** Opens the checkout of [payer]'s invoice on its tender options. */
  private fun checkout(payer: String) {
    // Each call signs in again because the previous test's app was forgotten.
    val root = AppDriver.signedIn().window.decorView
    views(root).filterIsInstance<BottomTabNavigationItem>().first { it.tabId == 1 }.performClick()
    settle()
    // Climbs from the payer's name to the row view, found by class simple name, and clicks the
    // row.
    generateSequence(text(root, payer) as View) { it.parent as? View }
        .first { it.javaClass.simpleName == "SmartLineRow" }.performClick()
    settle()
    clickShown("Add payment")
    clickShown("Next")
  }

  /** Charges the card [number] typed in by hand. */
  private fun chargeKeyedCard(number: String) {
    clickShown("Manual Credit Card Entry")
    // The number is settled before the other fields are looked up, since field throws if they are
    // not yet shown.
    field("number").setText(number)
    settle()
    // The expiry 12/30 is typed with no separator. No postal code is entered, since this account's
    // grant doesn't turn on its collection.
    field("expiration_input").setText("1230")
    field("cvv_input").setText("123")
    settle()
    clickShown("Charge")
    // Settles several times so the charge's result shows. Callers then wait for their next screen
    // themselves.
    repeat(3) { settle() }
  }

  /** A stroke across the buyer's signature pad. */
  private fun sign() {
    // Waits for the pad, which appears only once the charge or tip step before it has finished.
    val pad = waitFor { shown().firstOrNull { it is SignatureView } }
    var time = SystemClock.uptimeMillis()
    listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 60f, MotionEvent.ACTION_UP to 120f)
        .forEach { (action, x) ->
          time += 20
          // Three events 20 ms apart make one stroke from x = 10 to 120 with y = x / 3 + 10.
          val event = MotionEvent.obtain(time, time, action, x, x / 3 + 10f, 0)
          pad.dispatchTouchEvent(event)
          event.recycle()
        }
    settle()
  }

  @Test fun cardOverItsLimitIsDeclined() {
    checkout("Alice Gardner")
    chargeKeyedCard(LOW_LIMIT_CARD)
    // Waits for the decline message shown for the over-limit card.
    shownText("Card declined")
    // The declined number must be absent from the cards the card endpoint recorded.
    assertTrue(CardPaymentEndpoints.store(server).cards().none { it.card_number == LOW_LIMIT_CARD })
  }

  @Test fun checkIsRecordedAsOtherTender() {
    checkout("Bob Baker")
    clickShown("More")
    clickShown("Check")
    clickShown("Record Payment")
    repeat(3) { settle() }
    shownText("Invoice paid")
    AppDriver.runQueueService()
    // This tender is the only one of type OTHER across the shared bill history.
    val tender = waitFor { tenders().singleOrNull { it.type == Tender.Type.OTHER } }
    assertEquals(12000L, tender.amounts.total_money.amount)
  }

  @Test fun tipIsAddedToACardPayment() {
    checkout("Carol Cook")
    chargeKeyedCard("4111111111111111")
    // With tipping on for this invoice and a separate tipping screen, the tip choice comes after
    // the charge and before the signature.
    shownText("Add a tip")
    clickShown("20%")
    repeat(3) { settle() }
    sign()
    clickShown("Done")
    repeat(3) { settle() }
    shownText("Invoice paid")
    AppDriver.runQueueService()
    // The $120.00 card tender carries the 20% tip: $144.00 in all.
    val tender = waitFor { tenders().singleOrNull { it.type == Tender.Type.CARD && it.amounts.total_money.amount == 14400L } }
    // The tip alone is 2400 cents, 20% of the 12000 due.
    assertEquals(2400L, tender.amounts.tip_money.amount)
  }

  @Test fun splitTenderPaysPartByCashAndTheRestByCard() {
    checkout("Dan Diaz")
    clickShown("Split Tender")
    // Two ways splits the 12000 due into two parts of 6000 cents each.
    clickShown("2 ways: $60.00 each")
    shownText("$120.00 total, payment 1 of 2")
    clickShown("Cash")
    // Exact cash for the first part, so no change is due.
    field("pay_cash_amount").setText("60.00")
    settle()
    clickShown("Tender")
    repeat(3) { settle() }
    // The invoice's first part is recorded; its button goes on to the rest.
    shownText("Payment recorded. Remaining balance:\u00a0$60.00")
    clickShown("View invoices")
    // The remaining 60.00 must show on the invoice before its card part is charged.
    shownText("$60.00")
    chargeKeyedCard("4111111111111111")
    sign()
    clickShown("Done")
    repeat(3) { settle() }
    shownText("Invoice paid")
    AppDriver.runQueueService()
    // The split bill is the only one with two tenders. Cash comes first and card second, each for
    // 6000 cents.
    val split = waitFor { BillHistoryEndpoints.store(server).matching(OWNER, null).singleOrNull { it.tender.size == 2 } }
    assertEquals(listOf(Tender.Type.CASH to 6000L, Tender.Type.CARD to 6000L),
        split.tender.map { it.type to it.amounts.total_money.amount })
  }

  @Test fun customersCardOnFileIsCharged() {
    checkout("Frank Ford")
    clickShown("Card on File")
    val name = waitFor { shown().filterIsInstance<TextView>().lastOrNull { it.text.toString() == "Erin Ellis" } }
    // The name sits inside a list item, so the enclosing ListView is found up the parent chain and
    // the selection goes through the list's item click.
    val customers = generateSequence(name as View) { it.parent as? View }.filterIsInstance<ListView>().first()
    val position = customers.getPositionForView(name)
    // getChildAt takes an index among the visible children, so the adapter position is offset by
    // the first visible position. For example, position 3 with first visible 1 is child 2.
    customers.performItemClick(customers.getChildAt(position - customers.firstVisiblePosition), position, 0)
    settle()
    clickShown("Charge")
    // Two Charge steps follow the pick, and each click targets the last Charge label shown at that
    // moment.
    clickShown("Charge")
    repeat(3) { settle() }
    sign()
    clickShown("Done")
    repeat(3) { settle() }
    shownText("Invoice paid")
    AppDriver.runQueueService()
    // The nullable chain skips tenders without card details. Only the on-file entry method selects
    // this tender.
    val card = waitFor { tenders().singleOrNull { it.method?.card_tender?.card?.entry_method == CardTender.Card.EntryMethod.ON_FILE } }
    assertEquals(12000L, card.amounts.total_money.amount)
    // The stored card's number must have reached the card endpoint.
    assertTrue(CardPaymentEndpoints.store(server).cards().any { it.card_number == "4242424242424242" })
  }
}
