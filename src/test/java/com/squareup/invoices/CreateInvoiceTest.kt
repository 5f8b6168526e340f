package com.squareup.invoices

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.squareup.fakeserver.AccountStatusEndpoints
import com.squareup.fakeserver.FakeServer
import com.squareup.fakeserver.InvoiceEndpoints
import com.squareup.fakeserver.RolodexEndpoints
import com.squareup.invoices.navigation.BottomTabNavigationItem
import com.squareup.padlock.Padlock
import com.squareup.protos.client.invoice.InvoiceDisplayDetails.DisplayState
import com.squareup.protos.client.rolodex.Contact
import com.squareup.protos.client.rolodex.CustomerProfile
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import com.squareup.server.account.status.features.Invoices
import com.squareup.start.AppDriver
import com.squareup.start.AppDriver.click
import com.squareup.start.AppDriver.settle
import com.squareup.start.AppDriver.text
import com.squareup.start.AppDriver.top
import com.squareup.start.AppDriver.views
import com.squareup.start.AppDriver.waitFor
import com.squareup.widgets.list.ToggleButtonRow
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A new invoice from the Invoices tab's plus button: the editor starts from the unit's defaults,
 * refuses to go on to its preview without a customer, saves a draft that the back end keeps
 * (numbered by it) and the list's Draft filter shows, and sends an invoice to a customer chosen
 * from the directory with a custom-amount line item, also from the empty list's own Create Invoice
 * button and its sheet; a message saved as the default from the
 * invoice details, which the back end keeps; with the account's invoice templates, a new invoice
 * starting from the back end's default template.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = IposReleaseApp::class)
class CreateInvoiceTest {
  companion object {
    private lateinit var server: FakeServer

    @JvmStatic @BeforeClass fun startServer() {
      server = AppDriver.startServer()
    }

    @JvmStatic @AfterClass fun stopServer() = server.close()
  }

  /**
   * Each test starts with no invoices on the back end (what one sends, another doesn't list), no
   * default message and no invoices features.
   */
  @After fun forgetTheApp() {
    AppDriver.forgetTheApp()
    InvoiceEndpoints.store(server).with("owner@example.com") { it.byToken.clear(); it.defaultMessage = null }
    AccountStatusEndpoints.store(server).invoices.remove("owner@example.com")
  }

  /** Taps the text [label] of the top window. */
  private fun tap(root: View, label: String) = AppDriver.tap(top(root), label)

  /** Touches [key] of the keypad shown. */
  private fun press(root: View, key: Padlock.Key) {
    val keypad = views(top(root)).first { it is Padlock } as Padlock
    val at = keypad.getButtonInfo(key).location
    val time = SystemClock.uptimeMillis()
    for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
      keypad.dispatchTouchEvent(MotionEvent.obtain(time, time, action, at.exactCenterX(), at.exactCenterY(), 0))
    }
    AppDriver.idle()
  }

  /** Signed in, on the Invoices tab, the editor of a new invoice open. */
  private fun newInvoice(): View {
    val root = AppDriver.signedIn().window.decorView
    views(root).filterIsInstance<BottomTabNavigationItem>().first { it.tabId == 1 }.performClick()
    settle()
    views(root).first { it.id == com.squareup.invoicesapp.navigation.R.id.plus_button }.performClick()
    settle()
    click(top(root), "Create Invoice")
    settle()
    text(top(root), "New invoice")
    return root
  }

  @Test fun previewWithoutCustomerIsRefused() {
    val root = newInvoice()

    click(top(root), "Preview and send")
    settle()
    text(top(root), "Add a customer to this invoice.")
  }

  @Test fun savesNewInvoiceAsDraft() {
    val root = newInvoice()

    top(root).findViewById<View>(com.squareup.marin.R.id.actionbar_custom_view_container).performClick()
    settle()
    click(top(root), "Save as draft")
    settle()
    assertEquals(
        listOf(DisplayState.DRAFT),
        waitFor { InvoiceEndpoints.store(server).with("owner@example.com") { it.byToken.values.map { d -> d.display_state } }.takeIf { it.isNotEmpty() } }
    )

    click(root, "All sent")
    settle()
    click(root, "Draft")
    settle()
    text(root, "#0001")
    text(root, "No customer")
  }

  @Test fun sendsNewInvoiceToCustomer() = sendToAda(newInvoice())

  /** The empty list's own Create Invoice button opens the same editor through its sheet. */
  @Test fun sendsInvoiceCreatedFromTheListsButton() {
    val root = AppDriver.signedIn().window.decorView
    views(root).filterIsInstance<BottomTabNavigationItem>().first { it.tabId == 1 }.performClick()
    settle()
    click(root, "Create Invoice")
    settle()
    click(top(root), "Create Invoice")
    settle()
    text(top(root), "New invoice")

    sendToAda(root)
  }

  /** In the editor of a new invoice, sends it to a customer from the directory with a custom amount. */
  private fun sendToAda(root: View) {
    RolodexEndpoints.store(server).with("owner@example.com") { directory ->
      directory.contacts["contact-ada"] = Contact.Builder()
          .contact_token("contact-ada")
          .display_name("Ada Lovelace")
          .profile(
              CustomerProfile.Builder().given_name("Ada").surname("Lovelace").email_address("ada@example.com").build()
          )
          .created_at_ms(directory.nextCreatedAt())
          .build()
    }
    tap(root, "Add line item or discount")
    tap(root, "Custom Amount")
    tap(root, "\$0.00")
    listOf(Padlock.Key.ONE, Padlock.Key.FIVE, Padlock.Key.ZERO, Padlock.Key.ZERO).forEach { press(root, it) }
    tap(root, "Save")
    tap(root, "Save")
    tap(root, "Add customer")
    tap(root, "Ada Lovelace")
    tap(root, "Preview and send")
    tap(root, "Send invoice")
    text(top(root), "Invoice sent to Ada Lovelace")

    val sent = InvoiceEndpoints.store(server).with("owner@example.com") { it.byToken.values.single() }
    assertEquals(DisplayState.UNPAID, sent.display_state)
    assertEquals("contact-ada", sent.invoice.payer.contact_token)
    assertEquals(Money(1500L, CurrencyCode.USD), sent.invoice.cart.amounts.total_money)
  }

  /** Opens the invoice details from the editor's details row. */
  private fun openDetails(root: View) {
    val row = waitFor { views(top(root)).filterIsInstance<TextView>().firstOrNull { it.isShown && it.text.startsWith("No title (") } }
    tap(root, row.text.toString())
    text(top(root), "Invoice details")
  }

  @Test fun savesTheMessageAsTheDefault() {
    val root = newInvoice()
    openDetails(root)

    top(root).findViewById<EditText>(com.squareup.features.invoices.shared.edit.workflow.impl.R.id.invoice_details_message)
        .setText("Paid within a week, please.")
    (views(top(root)).first { it is ToggleButtonRow } as ToggleButtonRow).isChecked = true
    tap(root, "Save")

    text(top(root), "Paid within a week, please.")
    assertEquals("Paid within a week, please.", waitFor { InvoiceEndpoints.store(server).with("owner@example.com") { it.defaultMessage } })
  }

  @Test fun startsFromTheDefaultTemplate() {
    AccountStatusEndpoints.setInvoiceFeatures(server, "owner@example.com", Invoices.Builder().enable_invoice_templates(true).build())
    InvoiceEndpoints.store(server).with("owner@example.com") { it.defaultMessage = "From the template." }
    val root = newInvoice()

    text(top(root), "From the template.")
  }
}
