package com.squareup.cardreader

import android.view.View
import android.view.WindowManagerGlobal
import android.widget.TextView
import com.squareup.cardreader.lcr.StandInCardReader
import com.squareup.fakeserver.AccountStatusEndpoints
import com.squareup.fakeserver.CardPaymentEndpoints
import com.squareup.fakeserver.FakeServer
import com.squareup.fakeserver.InvoiceEndpoints
import com.squareup.fakeserver.SecureSessionEndpoints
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
import org.robolectric.shadows.ShadowToast

/**
 * Unpaid invoices paid with a chip card inserted in a reader bonded in the phone's Bluetooth
 * settings (ready once its secure session is open): the select method screen asks for the card,
 * the reader reads it for the invoice's amount, the back end authorises the card and the invoice
 * shows paid; a reader whose session the back end refuses, and a card the reader declines itself.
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
class ReaderCardPaymentTest {
  companion object {
    private const val OWNER = "owner@example.com"
    private lateinit var server: FakeServer
    private fun date(value: String) = ISO8601Date.Builder().date_string(value).build()

    @JvmStatic @BeforeClass fun startServer() {
      server = AppDriver.startServer()
      AccountStatusEndpoints.store(server).grant(OWNER) {
        use_r12(true)
        paymentflow(PaymentFlow.Builder().android_use_payment_config(true).build())
        eligible_for_square_card_processing(true)
      }
      AccountStatusEndpoints.store(server).limits[OWNER] =
        Limits.Builder().transaction_min_cents(100L).transaction_max_cents(5_000_000L).build()
      listOf("Alice Gardner", "Bob Baker", "Carol Cook").forEachIndexed { i, buyer -> addInvoice("inv-$i", buyer) }
    }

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
              .cart(Cart.Builder().amounts(
                Cart.Amounts.Builder().total_money(Money(12000L, CurrencyCode.USD)).build()
              ).build())
              .build()
          )
          .bill_id_pair(IdPair.Builder().server_id("bill-$id").client_id("bill-c-$id").build())
          .next_payment_amount(Money(12000L, CurrencyCode.USD))
          .build()
      )
    }

    @JvmStatic @AfterClass fun stopServer() = server.close()
  }

  @After fun forgetTheApp() = AppDriver.forgetTheApp()

  private fun shown(): List<View> =
    WindowManagerGlobal.getInstance().windowViews.flatMap { views(it) }.filter { it.isShown }

  private fun texts() = shown().filterIsInstance<TextView>().map { it.text.toString() }.filter { it.isNotBlank() }

  private fun clickShown(label: String) {
    val view = AppDriver.waitFor { shown().filterIsInstance<TextView>().lastOrNull { it.text.toString() == label } }
    (generateSequence(view as View) { it.parent as? View }.firstOrNull { it.isClickable } ?: view).performClick()
    settle()
  }

  /** Signed in with [reader] bonded, opens the invoice of [buyer] and starts a payment for it. */
  private fun payInvoiceOf(
    buyer: String, reader: StandInCardReader, ready: () -> Any? = { reader.secureSessionId.takeIf { it != 0L } },
  ) {
    val root = AppDriver.signedIn().window.decorView
    AppDriver.waitFor(ready)
    views(root).filterIsInstance<BottomTabNavigationItem>().first { it.tabId == 1 }.performClick()
    settle()
    generateSequence(text(root, buyer) as View) { it.parent as? View }
      .first { it.javaClass.simpleName == "SmartLineRow" }.performClick()
    settle()
    clickShown("Add payment")
    clickShown("Next")
  }

  @Test fun aChipCardInsertedInTheReaderPaysAnInvoice() {
    val reader = AppDriver.bondReader()
    payInvoiceOf("Alice Gardner", reader)
    AppDriver.waitFor { "Tap or insert card".takeIf { it in texts() } }

    // The card is read for the invoice's amount and authorised by the back end, which answers the
    // reader; the reader approves and the invoice is paid.
    reader.insertCard(StandInCardReader.ChipCard("4111111111111111", expiry = "3012"))
    repeat(3) { settle() }
    AppDriver.waitFor { "Invoice paid".takeIf { it in texts() } }
    assertEquals(listOf("4111111111111111"), CardPaymentEndpoints.store(server).cards().map { it.card_number })
    assertEquals(1, AppDriver.waitFor { reader.serverResponses.size.takeIf { it > 0 } })
    AppDriver.waitFor { true.takeIf { reader.paymentAmount == null } }
  }

  /**
   * The back end refuses the reader's secure session: the payment flow's message bar says the reader
   * is not ready, the select method screen offers no card method, a card inserted is turned away
   * with a notice, and the bar opens the readers' card, which lists the reader as failed.
   */
  @Test fun aReaderTheBackEndRefusesTakesNoCard() {
    val reader = AppDriver.bondReader(StandInCardReader(hardwareSerialNumber = "000000000000002"))
    SecureSessionEndpoints.store(server).refuse(reader.hardwareSerialNumber, "Reader blocked", "Contact support.")
    payInvoiceOf("Bob Baker", reader) { "Reader is not ready".takeIf { it in texts() } }
    assertTrue("Choose a payment option" in texts())
    reader.insertCard(StandInCardReader.ChipCard("4111111111111111"))
    settle()
    assertEquals(
      "Connect to the internet to insert cards\nConnect to the internet to take swiped payments.",
      AppDriver.waitFor { ShadowToast.getTextOfLatestToast() },
    )
    assertEquals(null, reader.paymentAmount)
    clickShown("Reader is not ready")
    AppDriver.waitFor { "Failed".takeIf { it in texts() } }
  }

  /**
   * A chip card that declines the payment itself on the reader, before any authorisation: the app
   * shows the reader's declined screen and the back end is never asked.
   */
  @Test fun aChipCardTheReaderDeclinesOfflineIsDeclined() {
    val reader = AppDriver.bondReader()
    payInvoiceOf("Carol Cook", reader)
    reader.insertCard(StandInCardReader.ChipCard("4000000000000002", declinesOffline = true))
    repeat(3) { settle() }
    AppDriver.waitFor { "Declined".takeIf { it in texts() } }
    assertTrue(texts().any { it.startsWith("Your bank needs to approve this.") })
    assertTrue(CardPaymentEndpoints.store(server).cards().none { it.card_number == "4000000000000002" })
    AppDriver.waitFor { true.takeIf { reader.paymentAmount == null } }
  }
}
