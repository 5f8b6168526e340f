package com.squareup.invoices

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import com.squareup.fakeserver.FakeServer
import com.squareup.fakeserver.InvoiceEndpoints
import com.squareup.fakeserver.RecurringInvoiceEndpoints
import com.squareup.fakeserver.RolodexEndpoints
import com.squareup.invoices.navigation.BottomTabNavigationItem
import com.squareup.padlock.Padlock
import com.squareup.protos.client.invoice.InvoiceReminderConfig
import com.squareup.protos.client.invoice.PaymentRequest
import com.squareup.protos.client.invoice.PaymentRequest.AmountType
import com.squareup.protos.client.rolodex.Contact
import com.squareup.protos.client.rolodex.CustomerProfile
import com.squareup.start.AppDriver
import com.squareup.start.AppDriver.settle
import com.squareup.start.AppDriver.text
import com.squareup.start.AppDriver.top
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
 * The invoice editor's options, each on a new invoice of $15.00 to a customer from the directory,
 * sent and kept by the back end: a deposit, a recurring series and an automatic reminder.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = IposReleaseApp::class)
class InvoiceOptionsTest {
  companion object {
    private lateinit var server: FakeServer

    @JvmStatic @BeforeClass fun startServer() {
      server = AppDriver.startServer()
      RolodexEndpoints.store(server).with("owner@example.com") { directory ->
        directory.contacts["contact-ada"] = Contact.Builder()
            .contact_token("contact-ada")
            .display_name("Ada Lovelace")
            .profile(CustomerProfile.Builder().given_name("Ada").surname("Lovelace").email_address("ada@example.com").build())
            .created_at_ms(directory.nextCreatedAt())
            .build()
      }
    }

    @JvmStatic @AfterClass fun stopServer() = server.close()
  }

  @After fun forgetTheApp() {
    AppDriver.forgetTheApp()
    InvoiceEndpoints.store(server).with("owner@example.com") { it.byToken.clear() }
  }

  private fun tap(root: View, label: String) = AppDriver.tap(top(root), label)

  /** Taps the first view reading [label] of the top window (an action bar's up button). */
  private fun tapFirst(root: View, label: String) {
    generateSequence(views(top(root)).filterIsInstance<TextView>().first { it.isShown && it.text.toString() == label } as View) { it.parent as? View }
        .first { it.hasOnClickListeners() }.performClick()
    settle()
  }

  private fun press(root: View, key: Padlock.Key) {
    val keypad = views(top(root)).first { it is Padlock } as Padlock
    val at = keypad.getButtonInfo(key).location
    val time = SystemClock.uptimeMillis()
    for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
      keypad.dispatchTouchEvent(MotionEvent.obtain(time, time, action, at.exactCenterX(), at.exactCenterY(), 0))
    }
    AppDriver.idle()
  }

  /** Signed in, the editor of a new invoice open, with Ada Lovelace billed $15.00. */
  private fun newInvoice(): View {
    val root = AppDriver.signedIn().window.decorView
    views(root).filterIsInstance<BottomTabNavigationItem>().first { it.tabId == 1 }.performClick()
    settle()
    views(root).first { it.id == com.squareup.invoicesapp.navigation.R.id.plus_button }.performClick()
    settle()
    tap(root, "Create Invoice")
    tap(root, "Add line item or discount")
    tap(root, "Custom Amount")
    tap(root, "\$0.00")
    listOf(Padlock.Key.ONE, Padlock.Key.FIVE, Padlock.Key.ZERO, Padlock.Key.ZERO).forEach { press(root, it) }
    tap(root, "Save")
    tap(root, "Save")
    tap(root, "Add customer")
    tap(root, "Ada Lovelace")
    return root
  }

  @Test fun sendsInvoiceWithDeposit() {
    val root = newInvoice()

    tap(root, "Add payment schedule")
    views(top(root)).filterIsInstance<EditText>().first { it.isShown && it.text.toString() == "0%" }.setText("25%")
    settle()
    tap(root, "Save")
    text(top(root), "Deposit (25%)")
    text(top(root), "\$11.25")
    tap(root, "Preview and send")
    tap(root, "Send invoice")
    text(top(root), "Invoice sent to Ada Lovelace")

    val sent = InvoiceEndpoints.store(server).with("owner@example.com") { it.byToken.values.single() }.invoice
    assertEquals(
        listOf(AmountType.PERCENTAGE_DEPOSIT to 25L, AmountType.REMAINDER to null),
        sent.payment_request.map { it.amount_type to it.percentage_amount }
    )
  }

  @Test fun schedulesRecurringSeries() {
    val root = newInvoice()

    tap(root, "Make this invoice recurring")
    tap(root, "Recurring")
    text(top(root), "Every month.")
    tapFirst(root, "Frequency")
    text(top(root), "New recurring series")
    tap(root, "Preview and send")
    tap(root, "Send invoice")
    text(top(root), "Recurring series scheduled")

    val series = RecurringInvoiceEndpoints.store(server).with("owner@example.com") { it.byToken.values.single() }
    val template = series.recurring_series_template
    assertEquals("contact-ada", template.template.payer.contact_token)
    assertTrue(template.recurrence_schedule.recurrence_rule, "FREQ=MONTHLY" in template.recurrence_schedule.recurrence_rule)
  }

  @Test fun sendsInvoiceWithReminder() {
    val root = newInvoice()

    tap(root, "Preview and send")
    tap(root, "Automatic reminders")
    views(top(root)).filterIsInstance<CompoundButton>().last { it.isShown }.performClick()
    settle()
    tap(root, "Add reminder")
    tap(root, "Save")
    text(top(root), "1 day after due date")
    tapFirst(root, "Automatic reminders")
    tap(root, "Send invoice")
    text(top(root), "Invoice sent to Ada Lovelace")

    val sent = InvoiceEndpoints.store(server).with("owner@example.com") { it.byToken.values.single() }.invoice
    assertEquals(true, sent.automatic_reminders_enabled)
    assertEquals(listOf(1), sent.automatic_reminder_config.map(InvoiceReminderConfig::relative_days))
  }
}
