/*
 * Drives the signed-in app under Robolectric against a FakeServer to act on one seeded invoice,
 * then checks both the screen text and what the server's invoice store now keeps. The server
 * starts once for the class. Before each test the owner's store is emptied and refilled with
 * invoice inv-1, so each test starts from the same unpaid invoice. Most tests reach its details
 * through openInvoice, which also sets main. The archived and draft tests instead re-add the
 * invoice in another state and find it through the list's filter. After each test AppDriver
 * forgets the app.
 */
package com.squareup.invoices

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.squareup.fakeserver.FakeServer
import com.squareup.fakeserver.InvoiceActionEndpoints
import com.squareup.fakeserver.InvoiceEndpoints
import com.squareup.invoices.navigation.BottomTabNavigationItem
import com.squareup.padlock.Padlock
import com.squareup.protos.client.ISO8601Date
import com.squareup.protos.client.IdPair
import com.squareup.protos.client.bills.Cart
import com.squareup.protos.client.invoice.DeliveryMethod
import com.squareup.protos.client.invoice.Invoice
import com.squareup.protos.client.invoice.InvoiceContact
import com.squareup.protos.client.invoice.InvoiceDisplayDetails
import com.squareup.protos.client.invoice.InvoiceDisplayDetails.DisplayState
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import com.squareup.start.AppDriver
import com.squareup.start.AppDriver.click
import com.squareup.start.AppDriver.settle
import com.squareup.start.AppDriver.tap
import com.squareup.start.AppDriver.text
import com.squareup.start.AppDriver.top
import com.squareup.start.AppDriver.views
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * What is done to a sent invoice from its details (opened from the Invoices tab): canceled from
 * More, archived from More (and an archived one unarchived), a reminder sent, its link shared, and
 * edited and updated; and a draft deleted from its details.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = IposReleaseApp::class)
class InvoiceActionsTest {
  companion object {
    private const val OWNER = "owner@example.com"
    /**
     * Shared by every test of the class; reading it before startServer has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var server: FakeServer

    /**
     * Wraps an ISO-8601 string in the proto date type that the invoice builders take.
     */
    private fun date(value: String) = ISO8601Date.Builder().date_string(value).build()

    /**
     * Runs once before any test, so all tests share this one server and its stores.
     */
    @JvmStatic @BeforeClass fun startServer() {
      server = AppDriver.startServer()
    }

    @JvmStatic @AfterClass fun stopServer() = server.close()
  }

  /** Each test starts with one unpaid invoice sent to Alice by email. */
  @Before fun oneSentInvoice() {
    // The server outlives each test, so clearing first leaves the store holding only what this
    // method adds, whatever an earlier test canceled, archived or re-added.
    InvoiceEndpoints.store(server).with(OWNER) { it.byToken.clear() }
    // The total of 12000 cents in USD is what the details show as $120.00. Email delivery and the
    // buyer's email address give the reminder and share tests the address they look for.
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
                    .merchant_invoice_number("0001")
                    .version("1")
                    .delivery_method(DeliveryMethod.EMAIL)
                    .payer(InvoiceContact.Builder().buyer_name("Alice Gardner").buyer_email("alice@example.com").build())
                    .cart(Cart.Builder().amounts(
                        Cart.Amounts.Builder().total_money(Money(12000L, CurrencyCode.USD)).build()
                    ).build())
                    .build()
            )
            .build()
    )
  }

  @After fun forgetTheApp() = AppDriver.forgetTheApp()

  /**
   * Set only by openInvoice. shareLink reads it after that call to find what the activity started.
   */
  private lateinit var main: Activity

  /**
   * Reads back what the server keeps under inv-1; getValue throws NoSuchElementException if the
   * token is no longer there.
   */
  private fun kept(): InvoiceDisplayDetails =
    InvoiceEndpoints.store(server).with(OWNER) { it.byToken.getValue("inv-1") }

  /** Signed in, the sent invoice opened from the Invoices tab. */
  private fun openInvoice(): View {
    // Each call signs in afresh, since the previous test's app was forgotten.
    main = AppDriver.signedIn()
    val root = main.window.decorView
    // Selects the bottom tab whose tabId is 1; first throws NoSuchElementException if no such tab
    // is present.
    views(root).filterIsInstance<BottomTabNavigationItem>().first { it.tabId == 1 }.performClick()
    settle()
    // Walks up the parents from the buyer's name to the nearest view whose class is named
    // SmartLineRow and clicks that row rather than the text itself. first throws if no ancestor
    // matches.
    generateSequence(text(root, "Alice Gardner") as View) { it.parent as? View }
        .first { it.javaClass.simpleName == "SmartLineRow" }.performClick()
    settle()
    // These lookups act as a check that the details are showing before the caller goes on; $120.00
    // is the seeded 12000 cents.
    text(root, "$120.00")
    text(root, "Invoice date")
    return root
  }

  /** The detail's More button (the first; the bottom tabs end with another). */
  private fun more(root: View) {
    // isShown skips a More label that is laid out but hidden, and first throws if no shown one
    // exists.
    views(root).filterIsInstance<TextView>().first { it.isShown && it.text.toString() == "More" }.performClick()
    settle()
  }

  @Test fun cancel() {
    val root = openInvoice()
    more(root)
    // The menu entry opens a confirmation, recognised by its Notify recipients text, whose own
    // Cancel Invoice button is then clicked.
    tap(top(root), "Cancel Invoice")
    text(top(root), "Notify recipients")
    click(top(root), "Cancel Invoice")
    settle()
    text(top(root), "Invoice canceled")
    // The store must record the cancellation, not only the screen.
    assertEquals(DisplayState.CANCELLED, kept().display_state)
  }

  @Test fun archive() {
    val root = openInvoice()
    more(root)
    tap(top(root), "Archive invoice")
    text(top(root), "Invoice archived")
    assertTrue(kept().is_archived)
  }

  /** An archived invoice, listed under Archived, unarchived from More. */
  @Test fun unarchive() {
    // Re-adds the seeded invoice under the same server id with is_archived set, so the test
    // reaches it through the Archived filter.
    InvoiceEndpoints.add(server, OWNER, kept().newBuilder().is_archived(true).build())
    val root = AppDriver.signedIn().window.decorView
    views(root).filterIsInstance<BottomTabNavigationItem>().first { it.tabId == 1 }.performClick()
    settle()
    // The list's filter is switched from All sent to Archived before the row is looked up.
    click(root, "All sent")
    settle()
    click(root, "Archived")
    settle()
    generateSequence(text(root, "Alice Gardner") as View) { it.parent as? View }
        .first { it.javaClass.simpleName == "SmartLineRow" }.performClick()
    settle()
    more(root)
    tap(top(root), "Unarchive invoice")
    text(top(root), "Invoice unarchived")
    assertEquals(false, kept().is_archived)
  }

  /** A draft, listed under Draft, deleted from its details; the back end no longer keeps it. */
  @Test fun deleteDraft() {
    // Marked DRAFT with sent_at cleared, the invoice is reached through the Draft filter instead.
    InvoiceEndpoints.add(server, OWNER, kept().newBuilder().display_state(DisplayState.DRAFT).sent_at(null).build())
    val root = AppDriver.signedIn().window.decorView
    views(root).filterIsInstance<BottomTabNavigationItem>().first { it.tabId == 1 }.performClick()
    settle()
    click(root, "All sent")
    settle()
    click(root, "Draft")
    settle()
    generateSequence(text(root, "Alice Gardner") as View) { it.parent as? View }
        .first { it.javaClass.simpleName == "SmartLineRow" }.performClick()
    settle()
    // The delete button is on the details (root); its confirmation opens in the top window.
    tap(root, "Delete draft")
    tap(top(root), "Delete this draft?")
    text(top(root), "Invoice deleted")
    // The whole owner store must be empty afterwards, not just inv-1 marked deleted.
    assertTrue(InvoiceEndpoints.store(server).with(OWNER) { it.byToken.isEmpty() })
  }

  @Test fun sendReminder() {
    val root = openInvoice()
    // The first Send reminder is on the details. The second confirms in the top window, whose text
    // names the payer's email.
    click(root, "Send reminder")
    settle()
    text(top(root), "A reminder will be sent to alice@example.com.")
    click(top(root), "Send reminder")
    settle()
    text(top(root), "Reminder sent")
    // Exactly one reminder is recorded for the owner, and it carries the server id inv-1.
    assertEquals(listOf("inv-1"), InvoiceActionEndpoints.reminders(server).of(OWNER).map { it.token })
  }

  /** With an app that takes shared text, More › Share offers the invoice's link to a chooser. */
  @Test fun shareLink() {
    // Registers an activity for the share intent so the package manager resolves it. Without it,
    // More › Share would have no app to offer the link to.
    shadowOf(RuntimeEnvironment.getApplication().packageManager).addResolveInfoForIntent(
        InvoiceUrlHelper.shareInvoiceIntent(),
        ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.example.mail"; name = "Compose" } }
    )
    val root = openInvoice()
    more(root)
    tap(top(root), "Share")
    // The chooser is looked up among what main started, which is why openInvoice must run first.
    val chooser = AppDriver.startedBy(main)
    assertEquals(Intent.ACTION_CHOOSER, chooser.action)
    val shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
    val body = shared.getStringExtra(Intent.EXTRA_TEXT)!!
    // The body is also the failure message. The link must end with the invoice's server id.
    assertTrue(body, body.startsWith("You can view your invoice here: ") && body.endsWith("/invoice/inv-1"))
    // single requires exactly one address in EXTRA_EMAIL, the payer's.
    assertEquals("alice@example.com", shared.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
  }

  /** Edit on the sent invoice's details: a custom amount added, then Update invoice. */
  @Test fun editAndUpdate() {
    val root = openInvoice()
    click(root, "Edit")
    settle()
    text(top(root), "Edit invoice")
    tap(top(root), "Add line item or discount")
    tap(top(root), "Custom Amount")
    tap(top(root), "\$0.00")
    // The keys 1, 5, 0, 0 typed into $0.00 give 1500 cents, shown as $15.00.
    listOf(Padlock.Key.ONE, Padlock.Key.FIVE, Padlock.Key.ZERO, Padlock.Key.ZERO).forEach { press(root, it) }
    tap(top(root), "Save")
    tap(top(root), "Save")
    tap(top(root), "Preview and update")
    text(top(root), "Email to alice@example.com")
    tap(top(root), "Update invoice")
    text(top(root), "Invoice updated")

    val updated = kept()
    assertEquals(DisplayState.UNPAID, updated.display_state)
    assertEquals("Garden work", updated.invoice.invoice_name)
    // The kept total is 1500 cents, the custom amount alone, not 12000 + 1500 = 13500. The name
    // and unpaid state are unchanged.
    assertEquals(Money(1500L, CurrencyCode.USD), updated.invoice.cart.amounts.total_money)
  }

  /** Touches [key] of the keypad shown. */
  private fun press(root: View, key: Padlock.Key) {
    // The keypad is looked up in the top window on each press, and the key's location gives the
    // point to touch.
    val keypad = views(top(root)).first { it is Padlock } as Padlock
    val at = keypad.getButtonInfo(key).location
    val time = SystemClock.uptimeMillis()
    // A DOWN then an UP at the key's centre, with one timestamp and meta state 0, make a single
    // tap.
    for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
      keypad.dispatchTouchEvent(MotionEvent.obtain(time, time, action, at.exactCenterX(), at.exactCenterY(), 0))
    }
    // Lets the app process the touch before the next key.
    AppDriver.idle()
  }
}
