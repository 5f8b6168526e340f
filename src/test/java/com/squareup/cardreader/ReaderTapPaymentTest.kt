package com.squareup.cardreader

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
import com.squareup.protos.client.ISO8601Date
import com.squareup.protos.client.IdPair
import com.squareup.protos.client.bills.Cart
import com.squareup.protos.client.bills.Itemization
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
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * An unpaid invoice paid with a contactless card tapped on a reader bonded in the phone's Bluetooth
 * settings: the select method screen starts a contactless payment on the ready reader, the reader
 * reads the tap for the invoice's amount, the back end authorises the card and the invoice shows
 * paid.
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
class ReaderTapPaymentTest {
  companion object {
    private const val OWNER = "owner@example.com"
    private lateinit var server: FakeServer
    /**
     * One 12000-cent USD amount serves as the item price, line total, cart total and next payment
     * amount, so the reader's payment amount is expected to equal it.
     */
    private val total = Money(12000L, CurrencyCode.USD)
    private fun date(value: String) = ISO8601Date.Builder().date_string(value).build()

    @JvmStatic @BeforeClass fun startServer() {
      server = AppDriver.startServer()
      // Grants the owner use_r12, the payment config flow and card processing eligibility.
      AccountStatusEndpoints.store(server).grant(OWNER) {
        use_r12(true)
        paymentflow(PaymentFlow.Builder().android_use_payment_config(true).build())
        eligible_for_square_card_processing(true)
      }
      // The 12000-cent invoice lies inside the 100 to 5,000,000 cent range allowed here.
      AccountStatusEndpoints.store(server).limits[OWNER] =
        Limits.Builder().transaction_min_cents(100L).transaction_max_cents(5_000_000L).build()
      listOf("Alice Gardner", "Bob Baker").forEachIndexed { i, buyer -> addInvoice("inv-$i", buyer) }
    }

    /**
     * The invoice carries one custom-amount line item of quantity 1 whose price, price times
     * quantity and total all equal total. Bill ids derive from id, so inv-0 gives bill-inv-0 and
     * bill-c-inv-0.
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
              .invoice_name("Garden work")
              .payer(InvoiceContact.Builder().buyer_name(buyer).build())
              .cart(Cart.Builder()
                .line_items(Cart.LineItems.Builder().itemization(listOf(Itemization.Builder()
                  .itemization_id_pair(IdPair.Builder().server_id("item-$id").build()).quantity("1")
                  .configuration(Itemization.Configuration.Builder().item_variation_price_money(total)
                    .backing_type(Itemization.Configuration.BackingType.CUSTOM_AMOUNT).build())
                  .amounts(Itemization.Amounts.Builder().item_variation_price_money(total)
                    .item_variation_price_times_quantity_money(total).total_money(total).build())
                  .build())).build())
                .amounts(Cart.Amounts.Builder().total_money(total).build())
                .build())
              .build()
          )
          .bill_id_pair(IdPair.Builder().server_id("bill-$id").client_id("bill-c-$id").build())
          .next_payment_amount(total)
          .build()
      )
    }

    @JvmStatic @AfterClass fun stopServer() = server.close()
  }

  @After fun forgetTheApp() = AppDriver.forgetTheApp()

  /**
   * Collects the views of every window that are currently shown, for text lookups and clicks.
   */
  private fun shown(): List<View> =
    WindowManagerGlobal.getInstance().windowViews.flatMap { views(it) }.filter { it.isShown }

  private fun texts() = shown().filterIsInstance<TextView>().map { it.text.toString() }.filter { it.isNotBlank() }

  private fun clickShown(label: String) {
    // Waits for a shown text view with exactly this label and takes the last match. It then clicks
    // the nearest clickable ancestor or, if there is none, the text view.
    val view = AppDriver.waitFor { shown().filterIsInstance<TextView>().lastOrNull { it.text.toString() == label } }
    (generateSequence(view as View) { it.parent as? View }.firstOrNull { it.isClickable } ?: view).performClick()
    settle()
  }

  /** Signed in with the reader ready, the invoice of [buyer] asks for a card for its payment. */
  private fun payInvoiceOf(buyer: String): StandInCardReader {
    val reader = AppDriver.bondReader()
    val root = AppDriver.signedIn().window.decorView
    // A session id of 0 means the secure session is not yet open, and takeIf keeps the value null
    // until it is nonzero.
    AppDriver.waitFor { reader.secureSessionId.takeIf { it != 0L } }
    // Opens the tab whose tabId is 1, then climbs from the buyer's name to its SmartLineRow to
    // open that invoice.
    views(root).filterIsInstance<BottomTabNavigationItem>().first { it.tabId == 1 }.performClick()
    settle()
    generateSequence(text(root, buyer) as View) { it.parent as? View }
      .first { it.javaClass.simpleName == "SmartLineRow" }.performClick()
    settle()
    // Add payment, then Next, leads to the screen that asks for the card.
    clickShown("Add payment")
    clickShown("Next")
    return reader
  }

  @Test fun aContactlessCardTappedOnTheReaderPaysAnInvoice() {
    val reader = payInvoiceOf("Alice Gardner")
    AppDriver.waitFor { "Tap or insert card".takeIf { it in texts() } }
    // The contactless field is on: the reader runs a payment for the invoice's amount.
    assertEquals(12000L, AppDriver.waitFor { reader.paymentAmount })

    // tapCard rather than insertCard sends the card through the contactless field the reader
    // already opened. The card carries no PIN.
    reader.tapCard(StandInCardReader.ChipCard("4012888888881881", expiry = "3106"))
    // Settles three times so the steps that follow the tap can run.
    repeat(3) { settle() }
    AppDriver.waitFor { "Invoice paid".takeIf { it in texts() } }
    assertEquals(listOf("4012888888881881"), CardPaymentEndpoints.store(server).cards().map { it.card_number })
    // The reader got exactly one server answer for the payment.
    assertEquals(1, AppDriver.waitFor { reader.serverResponses.size.takeIf { it > 0 } })
    // paymentAmount going back to null shows that the reader's payment ended after the approval.
    AppDriver.waitFor { true.takeIf { reader.paymentAmount == null } }
  }

  /**
   * A contactless card the back end declines (no credit left on it): the app still passes the back
   * end's answer to the reader, which declines the tap, and the app shows the back end's words.
   */
  @Test fun aContactlessCardTheBackEndDeclinesIsDeclined() {
    // A limit of 0 on this card number makes the server decline it.
    CardPaymentEndpoints.store(server).setLimit("4000056655665556", 0L)
    val reader = payInvoiceOf("Bob Baker")
    reader.tapCard(StandInCardReader.ChipCard("4000056655665556"))
    repeat(3) { settle() }
    AppDriver.waitFor { "Card declined".takeIf { it in texts() } }
    assertTrue("This card was declined." in texts())
    // Even when the card is declined, the server's answer reaches the reader once, as with an
    // approved card.
    assertEquals(1, AppDriver.waitFor { reader.serverResponses.size.takeIf { it > 0 } })
    AppDriver.waitFor { true.takeIf { reader.paymentAmount == null } }
    // The declined card is not among the server's recorded cards, whereas the approved card in the
    // first test is.
    assertTrue(CardPaymentEndpoints.store(server).cards().none { it.card_number == "4000056655665556" })
  }
}
