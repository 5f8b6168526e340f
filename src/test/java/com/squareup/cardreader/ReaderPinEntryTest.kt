package com.squareup.cardreader

import android.view.MotionEvent
import android.view.View
import android.view.WindowManagerGlobal
import android.widget.TextView
import com.squareup.cardreader.lcr.StandInCardReader
import com.squareup.fakeserver.AccountStatusEndpoints
import com.squareup.fakeserver.CardPaymentEndpoints
import com.squareup.fakeserver.FakeServer
import com.squareup.fakeserver.InvoiceEndpoints
import com.squareup.invoices.IposReleaseApp
import com.squareup.invoices.navigation.BottomTabNavigationItem
import com.squareup.padlock.Padlock
import com.squareup.protos.client.ISO8601Date
import com.squareup.protos.client.IdPair
import com.squareup.protos.client.bills.Cart
import com.squareup.protos.client.invoice.Invoice
import com.squareup.protos.client.invoice.InvoiceContact
import com.squareup.protos.client.invoice.InvoiceDisplayDetails
import com.squareup.protos.client.invoice.InvoiceDisplayDetails.DisplayState
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import com.squareup.server.account.status.Limits
import com.squareup.server.account.status.features.PaymentFlow
import com.squareup.start.AppDriver
import com.squareup.start.AppDriver.settle
import com.squareup.start.AppDriver.text
import com.squareup.start.AppDriver.views
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * An unpaid invoice paid with a chip card that asks for its PIN: the reader asks the app, the PIN
 * pad shows on the phone, the digits typed on it go to the reader, and the back end authorises the
 * card once the card took its PIN.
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
class ReaderPinEntryTest {
  companion object {
    private const val OWNER = "owner@example.com"
    /**
     * Every test in the class uses this server: startServer sets it and stopServer closes it, so
     * whatever one test leaves on it is still there for the next.
     */
    private lateinit var server: FakeServer
    private fun date(value: String) = ISO8601Date.Builder().date_string(value).build()

    @JvmStatic @BeforeClass fun startServer() {
      server = AppDriver.startServer()
      AccountStatusEndpoints.store(server).grant(OWNER) {
        use_r12(true)
        paymentflow(PaymentFlow.Builder().android_use_payment_config(true).build())
        eligible_for_square_card_processing(true)
      }
      // Each invoice is 4500 cents, which lies inside the 100 to 5,000,000 cent range set here for
      // the owner.
      AccountStatusEndpoints.store(server).limits[OWNER] =
        Limits.Builder().transaction_min_cents(100L).transaction_max_cents(5_000_000L).build()
      // Invoice ids come from the list index, so the two buyers get inv-0 and inv-1.
      listOf("Bob Baker", "Carol Cook").forEachIndexed { i, buyer -> addInvoice("inv-$i", buyer) }
    }

    /**
     * Builds an unpaid invoice of 4500 USD cents, used both as the cart total and as the next
     * payment amount. Bill ids derive from id, so inv-1 gets server id bill-inv-1 and client id
     * bill-c-inv-1.
     */
    private fun addInvoice(id: String, buyer: String) {
      InvoiceEndpoints.add(
        server, OWNER,
        InvoiceDisplayDetails.Builder()
          .display_state(DisplayState.UNPAID)
          .sort_date(date("2026-12-01T10:00:00Z"))
          .sent_at(date("2026-12-01T10:00:00Z"))
          .invoice(
            Invoice.Builder()
              .id_pair(IdPair.Builder().server_id(id).build())
              .invoice_name("Bread")
              .payer(InvoiceContact.Builder().buyer_name(buyer).build())
              .cart(Cart.Builder().amounts(
                Cart.Amounts.Builder().total_money(Money(4500L, CurrencyCode.USD)).build()
              ).build())
              .build()
          )
          .bill_id_pair(IdPair.Builder().server_id("bill-$id").client_id("bill-c-$id").build())
          .next_payment_amount(Money(4500L, CurrencyCode.USD))
          .build()
      )
    }

    @JvmStatic @AfterClass fun stopServer() = server.close()
  }

  @After fun forgetTheApp() = AppDriver.forgetTheApp()

  /**
   * Flattens the views of every window and keeps only those shown, so views that are not on screen
   * never match.
   */
  private fun shown(): List<View> =
    WindowManagerGlobal.getInstance().windowViews.flatMap { views(it) }.filter { it.isShown }

  private fun texts() = shown().filterIsInstance<TextView>().map { it.text.toString() }.filter { it.isNotBlank() }

  /**
   * Waits for a shown text view with exactly this label and takes the last match. It then clicks
   * the nearest clickable ancestor, or the text view itself if no ancestor is clickable.
   */
  private fun clickShown(label: String) {
    val view = AppDriver.waitFor { shown().filterIsInstance<TextView>().lastOrNull { it.text.toString() == label } }
    (generateSequence(view as View) { it.parent as? View }.firstOrNull { it.isClickable } ?: view).performClick()
    settle()
  }

  /** Touches [key] of the PIN pad on screen, where it is drawn. */
  private fun touch(key: Padlock.Key) {
    // Waits until a Padlock is shown and uses the last one found.
    val pad = AppDriver.waitFor { shown().filterIsInstance<Padlock>().lastOrNull() }
    val button = pad.getButtonInfo(key)
    // Sends a down and then an up at the key's center, both stamped with time 0, so the pad sees a
    // press and release on that key.
    for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
      pad.dispatchTouchEvent(MotionEvent.obtain(0L, 0L, action, button.centerX(), button.centerY(), 0))
    }
    AppDriver.idle()
  }

  /** Signed in with the reader ready, the invoice of [buyer] asks for a card for its payment. */
  private fun payInvoiceOf(buyer: String): StandInCardReader {
    val reader = AppDriver.bondReader()
    val root = AppDriver.signedIn().window.decorView
    // secureSessionId stays 0 until the reader's secure session opens, and takeIf yields null
    // until then, so the payment flow starts only once the reader is ready.
    AppDriver.waitFor { reader.secureSessionId.takeIf { it != 0L } }
    views(root).filterIsInstance<BottomTabNavigationItem>().first { it.tabId == 1 }.performClick()
    settle()
    // Climbs from the buyer's name to its enclosing SmartLineRow, matched by simple class name,
    // and clicks that row to open the invoice.
    generateSequence(text(root, buyer) as View) { it.parent as? View }
      .first { it.javaClass.simpleName == "SmartLineRow" }.performClick()
    settle()
    clickShown("Add payment")
    clickShown("Next")
    return reader
  }

  @Test fun aChipCardAsksForItsPinOnScreenBeforeItPays() {
    val reader = payInvoiceOf("Bob Baker")
    // The card's PIN 2468 matches the keys touched below, so the card accepts the PIN and the
    // payment goes on to the server.
    reader.insertCard(StandInCardReader.ChipCard("4111111111111111", expiry = "3012", pin = "2468"))
    AppDriver.waitFor { "Enter your PIN".takeIf { it in texts() } }
    listOf(Padlock.Key.TWO, Padlock.Key.FOUR, Padlock.Key.SIX, Padlock.Key.EIGHT, Padlock.Key.SUBMIT).forEach(::touch)
    repeat(3) { settle() }
    AppDriver.waitFor { "Invoice paid".takeIf { it in texts() } }
    // SUBMIT adds no digit: the reader recorded only the four digit keys, in the order they were
    // touched.
    assertEquals(listOf(2, 4, 6, 8), reader.pinDigits)
    assertEquals(listOf("4111111111111111"), CardPaymentEndpoints.store(server).cards().map { it.card_number })
  }

  /**
   * Cancelling on the PIN pad, once confirmed, cancels the reader's payment: nothing is charged and
   * the app shows the payment failed.
   */
  @Test fun cancellingThePinEntryCancelsThePayment() {
    val reader = payInvoiceOf("Carol Cook")
    reader.insertCard(StandInCardReader.ChipCard("5555555555554444", expiry = "3012", pin = "1357"))
    AppDriver.waitFor { "Enter your PIN".takeIf { it in texts() } }
    // CANCEL on the pad asks for confirmation first, and Discard gives it.
    touch(Padlock.Key.CANCEL)
    settle()
    clickShown("Discard")
    AppDriver.waitFor { "Payment failed".takeIf { it in texts() } }
    // paymentAmount going back to null shows that the reader's payment was ended rather than left
    // running.
    AppDriver.waitFor { true.takeIf { reader.paymentAmount == null } }
    assertFalse("5555555555554444" in CardPaymentEndpoints.store(server).cards().map { it.card_number })
  }
}
