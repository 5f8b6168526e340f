package com.squareup.activity

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import com.squareup.fakeserver.BillHistoryEndpoints
import com.squareup.fakeserver.FakeServer
import com.squareup.fakeserver.PaymentReceiptEndpoints
import com.squareup.invoices.IposReleaseApp
import com.squareup.invoices.navigation.MoreTab
import com.squareup.protos.client.bills.Refund
import com.squareup.start.AppDriver
import com.squareup.start.AppDriver.click
import com.squareup.start.AppDriver.settle
import com.squareup.start.AppDriver.text
import com.squareup.start.AppDriver.views
import com.squareup.ui.library.GlyphButtonAutoCompleteEditText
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
 * From a past cash payment's details (More > Activity, the payment opened from the list): part of
 * it refunded through the refund screens reaches the back-end stand-in and the details then show
 * the refund, and a refund of more than the back end can still give back is refused on the refund
 * error screen; a receipt by email is sent only to a valid address, and reaches the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = IposReleaseApp::class)
class ActivityRefundTest {
  companion object {
    private lateinit var server: FakeServer

    @JvmStatic @BeforeClass fun startServer() {
      server = AppDriver.startServer()
      BillHistoryEndpoints.store(server)
        .put("owner@example.com", ActivityListTest.bill("bill-2", "Bagel", 300, "2026-12-15T10:00:00Z"))
    }

    @JvmStatic @AfterClass fun stopServer() = server.close()
  }

  @After fun forgetTheApp() = AppDriver.forgetTheApp()

  @Test fun refundsPartOfACashPayment() {
    val details = openPayment("Bagel")
    click(details, "Issue refund")
    settle()
    AppDriver.waitFor { views(card()).filterIsInstance<EditText>().firstOrNull { it.isShown } }.setText("1.00")
    click(card(), "Next")
    settle()
    click(card(), "Returned goods")
    click(card(), "Refund")
    settle()

    val refund = AppDriver.waitFor { BillHistoryEndpoints.store(server).refundRequests("owner@example.com").singleOrNull() }.refund.single()
    assertEquals(100L, refund.amount_money.amount)
    assertEquals("bill-2-tender", refund.write_only_linked_tender_server_token)
    assertEquals(Refund.ReasonOption.RETURNED_GOODS, refund.reason_option)
    assertTrue(text(card(), "$1.00 Refunded").isShown)

    click(card(), "Done")
    settle()
    assertTrue(text(details, "-$1.00").isShown)
    assertTrue(text(details, "Returned goods").isShown)
    val today = android.text.format.DateFormat.getDateFormat(details.context).format(java.util.Date())
    assertTrue(views(details).any { it.isShown && it is TextView && it.text.startsWith("REFUNDED $today AT") })

    // Another $1.00 refunded elsewhere meanwhile: the back end refuses the $2.00 the app still offers.
    click(details, "Issue refund")
    settle()
    val amount = AppDriver.waitFor { views(card()).filterIsInstance<EditText>().firstOrNull { it.isShown } }
    val store = BillHistoryEndpoints.store(server)
    store.refund("owner@example.com", store.refundRequests("owner@example.com").single().newBuilder().request_uuid("elsewhere").build())
    amount.setText("2.00")
    click(card(), "Next")
    settle()
    click(card(), "Returned goods")
    click(card(), "Refund")
    settle()
    assertTrue(text(card(), "Refund failed").isShown)
  }

  @Test fun emailsAReceiptToAValidAddress() {
    val details = openPayment("Bagel")
    click(details, "Receipt")
    settle()
    val email = views(card()).filterIsInstance<GlyphButtonAutoCompleteEditText>().single()
    val send = email.findViewById<View>(com.squareup.widgets.pos.R.id.touch_region)

    email.editText.setText("buyer@example")
    settle()
    assertFalse(send.isEnabled)
    email.editText.onEditorAction(EditorInfo.IME_ACTION_SEND)
    settle()
    assertFalse(views(card()).any { it.isShown && it is TextView && it.text.toString() == "Email receipt" })

    email.editText.setText("buyer@example.com")
    settle()
    assertTrue(send.isEnabled)
    email.editText.onEditorAction(EditorInfo.IME_ACTION_SEND)
    settle()
    assertTrue(text(card(), "Email receipt").isShown)

    // The receipt goes out through the app's task queue, whose service Android would start.
    AppDriver.runQueueService()
    val sent = AppDriver.waitFor { PaymentReceiptEndpoints.store(server).emailReceipts().singleOrNull() }
    assertEquals("buyer@example.com", sent.email)
    assertEquals("bill-2-tender", sent.paymentId)
  }

  /** The card shown over the details: the top screen of the refund or receipt. */
  private fun card(): View = AppDriver.waitFor { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing } }.window!!.decorView

  /** Signed in, More > Activity, and the payment that sold [item] opened from the list. */
  private fun openPayment(item: String): View {
    val home = AppDriver.signedIn().window.decorView
    (views(home).first { it is MoreTab } as MoreTab).getChildAt(0).performClick()
    settle()
    generateSequence(text(home, "Activity") as View) { it.parent as? View }
        .first { it.javaClass.simpleName == "SmartLineRow" }.performClick()
    settle()
    val list = AppDriver.waitFor { views(home).filterIsInstance<ListView>().firstOrNull { it.isShown } }
    val row = generateSequence(text(home, item) as View) { it.parent as? View }.first { it.parent == list }
    val position = list.getPositionForView(row)
    list.performItemClick(row, position, list.getItemIdAtPosition(position))
    settle()
    return home
  }
}
