/*
 * Runs four refund and receipt flows in the release app under Robolectric, with the card reader's
 * native classes replaced by the shadows listed in the config. A single FakeServer, seeded before
 * the class, holds one bill per test, each built by cardBill from ActivityListTest.bill. Each test
 * signs in, opens its payment through openPayment, works the dialog that card() returns, and
 * checks the refund or receipt requests the server recorded.
 */
package com.squareup.activity

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import com.squareup.cardreader.lcr.StandInCardReader
import com.squareup.fakeserver.AccountStatusEndpoints
import com.squareup.fakeserver.BillHistoryEndpoints
import com.squareup.fakeserver.FakeServer
import com.squareup.fakeserver.PaymentReceiptEndpoints
import com.squareup.invoices.IposReleaseApp
import com.squareup.invoices.navigation.MoreTab
import com.squareup.protos.client.bills.Bill
import com.squareup.protos.client.bills.CardTender
import com.squareup.protos.client.bills.Tender
import com.squareup.start.AppDriver
import com.squareup.start.AppDriver.click
import com.squareup.start.AppDriver.settle
import com.squareup.start.AppDriver.tap
import com.squareup.start.AppDriver.text
import com.squareup.start.AppDriver.views
import com.squareup.ui.library.GlyphButtonEditText
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * Past card payments in More > Activity: one refunded in full by picking all its items (the refund
 * to the card reaching the back-end stand-in); one whose card must be presented again, which with
 * no contactless reader connected stops at the no-reader notice and sends nothing, and with the
 * reader bonded in Bluetooth settings ready takes the card there and reaches the back end; a receipt by
 * text message sent only to a valid phone number (the account's SMS receipts on).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = IposReleaseApp::class, shadows = [
  com.squareup.cardreader.lcr.ShadowSystemLibraryLoader::class, com.squareup.cardreader.lcr.ShadowMs::class,
  com.squareup.cardreader.lcr.ShadowCardreaderNativeJNI::class, com.squareup.cardreader.lcr.ShadowSystemFeatureNativeJNI::class,
  com.squareup.cardreader.lcr.ShadowPowerFeatureNativeJNI::class, com.squareup.cardreader.lcr.ShadowTamperFeatureNativeJNI::class,
  com.squareup.cardreader.lcr.ShadowTimerNativeJNI::class, com.squareup.cardreader.lcr.ShadowFirmwareUpdateFeatureNativeJNI::class,
  com.squareup.cardreader.lcr.ShadowLogNativeJNI::class, com.squareup.cardreader.lcr.ShadowBleBackendNativeJNI::class,
  com.squareup.cardreader.lcr.ShadowAudioBackendNativeJNI::class, com.squareup.cardreader.lcr.ShadowEventlogFeatureNativeJNI::class,
  com.squareup.cardreader.lcr.ShadowCoredumpFeatureNativeJNI::class, com.squareup.cardreader.lcr.ShadowPaymentFeatureNativeJNI::class,
  com.squareup.cardreader.lcr.ShadowSecureSessionFeatureNativeJNI::class, com.squareup.cardreader.lcr.ShadowSecureTouchFeatureNativeJNI::class,
  com.squareup.cardreader.lcr.ShadowUserInteractionFeatureNativeJNI::class,
])
class ActivityCardRefundTest {
  companion object {
    /**
     * Assigned in startServer before any test runs and shared by all of them.
     */
    private lateinit var server: FakeServer

    @JvmStatic @BeforeClass fun startServer() {
      server = AppDriver.startServer()
      // Turns on SMS receipts, which textsAReceiptToAValidPhoneNumber needs, and use_r12 for the
      // owner account.
      AccountStatusEndpoints.store(server).grant("owner@example.com") { sms(true); use_r12(true) }
      val bills = BillHistoryEndpoints.store(server)
      // Each test opens a different bill and filters refund requests by its id, so a request made
      // in one test never counts in another: bill-4 has no presence rule, bill-5 and bill-7
      // require the card, and bill-6 is for the receipt.
      bills.put("owner@example.com", cardBill("bill-4", "Scone", 500, null))
      bills.put("owner@example.com",
        cardBill("bill-5", "Teapot", 2500, Tender.RefundCardPresenceRequirement.REFUND_CARD_PRESENCE_REQUIRED))
      bills.put("owner@example.com", cardBill("bill-6", "Tart", 400, null))
      bills.put("owner@example.com",
        cardBill("bill-7", "Kettle", 3000, Tender.RefundCardPresenceRequirement.REFUND_CARD_PRESENCE_REQUIRED))
    }

    @JvmStatic @AfterClass fun stopServer() = server.close()

    /** A sale of one [item] paid by a swiped Visa card, whose refund may need the card [presence]. */
    private fun cardBill(id: String, item: String, cents: Long, presence: Tender.RefundCardPresenceRequirement?): Bill {
      // Starts from the cash bill, and single() throws unless it has exactly one tender, which is
      // then replaced.
      val bill = ActivityListTest.bill(id, item, cents, "2026-12-16T12:00:00Z")
      // Keeps the tender's ids and amounts but makes it a card tender, a swiped Visa ending 1111;
      // a null presence leaves the requirement field unset.
      val tender = bill.tender.single().newBuilder()
        .type(Tender.Type.CARD)
        .read_only_refund_card_presence_requirement(presence)
        .method(Tender.Method.Builder().card_tender(CardTender.Builder()
          .card(CardTender.Card.Builder().brand(CardTender.Card.Brand.VISA).pan_suffix("1111")
            .entry_method(CardTender.Card.EntryMethod.SWIPED).build())
          .build()).build())
        .build()
      return bill.newBuilder().tender(listOf(tender)).build()
    }
  }

  @After fun forgetTheApp() = AppDriver.forgetTheApp()

  @Test fun refundsAllItemsOfACardPayment() {
    val details = openPayment("Scone")
    click(details, "Issue refund")
    settle()
    click(card(), "Items")
    tap(card(), "Scone")
    click(card(), "Next")
    settle()
    click(card(), "Returned goods")
    click(card(), "Refund")
    settle()

    // Polls until exactly one refund request for bill-4 has reached the server. Its single refund
    // is the full 500 cents and is linked to the tender id inherited from ActivityListTest.bill.
    val refund = AppDriver.waitFor { refundRequests("bill-4").singleOrNull() }.refund.single()
    assertEquals(500L, refund.amount_money.amount)
    assertEquals("bill-4-tender", refund.write_only_linked_tender_server_token)
    assertTrue(text(card(), "$5.00 Refunded").isShown)
    click(card(), "Done")
    settle()
    // Back on the details, the refund appears as a negative amount.
    assertTrue(text(details, "-$5.00").isShown)
  }

  @Test fun cardPresentRefundNeedsAContactlessReader() {
    val details = openPayment("Teapot")
    click(details, "Issue refund")
    settle()
    // The amount step's entry is its first shown EditText; 25.00 is the whole 2500-cent sale.
    AppDriver.waitFor { views(card()).filterIsInstance<EditText>().firstOrNull { it.isShown } }.setText("25.00")
    click(card(), "Next")
    settle()
    // The notice joins its last words with a no-break space, so the expected text must contain one
    // too.
    assertTrue(text(card(), "Visa 1111 must be\u00a0present.").isShown)
    click(card(), "Returned goods")
    click(card(), "Refund")
    settle()

    // With no reader bonded, the flow stops at this notice and no refund request for bill-5
    // reaches the server.
    assertTrue(text(card(), "Contactless reader required").isShown)
    assertTrue(refundRequests("bill-5").isEmpty())
  }

  @Test fun cardPresentRefundTakesTheCardOnAReadyReader() {
    // The reader is bonded before the payment is opened, and the wait that follows lasts until it
    // reports a nonzero secure session id.
    val reader = AppDriver.bondReader()
    val details = openPayment("Kettle")
    AppDriver.waitFor { reader.secureSessionId.takeIf { it != 0L } }
    click(details, "Issue refund")
    settle()
    AppDriver.waitFor { views(card()).filterIsInstance<EditText>().firstOrNull { it.isShown } }.setText("30.00")
    click(card(), "Next")
    click(card(), "Returned goods")
    click(card(), "Refund")
    settle()
    assertTrue(text(card(), "Ready for Card").isShown)
    // The reader is asked to take 3000 cents, the 30.00 typed above.
    assertEquals(3000L, AppDriver.waitFor { reader.paymentAmount })

    // Inserts a chip card and settles three times before the result is checked.
    reader.insertCard(StandInCardReader.ChipCard("4111111111111111"))
    repeat(3) { settle() }
    assertTrue(text(card(), "$30.00 Refunded").isShown)
    assertEquals(3000L, refundRequests("bill-7").single().refund.single().amount_money.amount)
  }

  @Test fun textsAReceiptToAValidPhoneNumber() {
    val details = openPayment("Tart")
    click(details, "Receipt")
    settle()
    // Finds the SMS field by id; single throws unless exactly one GlyphButtonEditText has it.
    val phone = views(card()).filterIsInstance<GlyphButtonEditText>()
      .single { it.id == com.squareup.activity.R.id.sms_receipt_field }
    // The send control is the field's touch_region child, and the test treats its enabled state as
    // the validity of the number.
    val send = phone.findViewById<View>(com.squareup.widgets.pos.R.id.touch_region)

    // A three-digit number leaves send disabled, and the keyboard's send action sends nothing: no
    // Text receipt confirmation appears.
    phone.editText.setText("555")
    settle()
    assertFalse(send.isEnabled)
    phone.editText.onEditorAction(EditorInfo.IME_ACTION_SEND)
    settle()
    assertFalse(views(card()).any { it.isShown && it is TextView && it.text.toString() == "Text receipt" })

    // A ten-digit number enables send, and the same keyboard action now shows the confirmation.
    phone.editText.setText("4155550134")
    settle()
    assertTrue(send.isEnabled)
    phone.editText.onEditorAction(EditorInfo.IME_ACTION_SEND)
    settle()
    assertTrue(text(card(), "Text receipt").isShown)

    // The receipt goes out through the app's task queue, whose service Android would start.
    AppDriver.runQueueService()
    // The receipt is keyed to bill-6-tender, and the phone is compared on its last ten digits
    // after non-digits are dropped, so formatting or a country prefix does not matter.
    val sent = AppDriver.waitFor { PaymentReceiptEndpoints.store(server).receipts().singleOrNull() }
    assertEquals("bill-6-tender", sent.paymentId)
    assertEquals("4155550134", sent.phone?.filter { it.isDigit() }?.takeLast(10))
  }

  /**
   * Refund requests the server recorded for the owner, narrowed to one bill by its server id.
   */
  private fun refundRequests(billId: String) =
    BillHistoryEndpoints.store(server).refundRequests("owner@example.com").filter { it.bill_id_pair.server_id == billId }

  /** The card shown over the details: the top screen of the refund or receipt. */
  private fun card(): View = AppDriver.waitFor { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing } }.window!!.decorView

  /** Signed in, More > Activity, and the payment that sold [item] opened from the list. */
  private fun openPayment(item: String): View {
    val home = AppDriver.signedIn().window.decorView
    (views(home).first { it is MoreTab } as MoreTab).getChildAt(0).performClick()
    settle()
    // The Activity label sits inside a SmartLineRow, so the click goes to that ancestor, found by
    // walking up parents from the text.
    generateSequence(text(home, "Activity") as View) { it.parent as? View }
        .first { it.javaClass.simpleName == "SmartLineRow" }.performClick()
    settle()
    val list = AppDriver.waitFor { views(home).filterIsInstance<ListView>().firstOrNull { it.isShown } }
    // Walks up from the item's text to the list's direct child, the row, because performItemClick
    // needs that row and its position.
    val row = generateSequence(text(home, item) as View) { it.parent as? View }.first { it.parent == list }
    val position = list.getPositionForView(row)
    list.performItemClick(row, position, list.getItemIdAtPosition(position))
    settle()
    return home
  }
}
