/*
 * Drives the signed-in app against a fake server, going through real views, and then checks the
 * server's loyalty state. The companion starts the server once for the class and seeds it with the
 * invoice-linking feature, one customer, a loyalty enrollment and one unpaid invoice, all tied by
 * the contact token contact-ann. The test walks to the invoice, follows the link in its Bill to
 * name, and clicks the reward in the profile window. It then waits for the fake loyalty store to
 * hold a coupon and the reduced balance, and for the invoice's Add payment text to be shown again.
 */
package com.squareup.redeemrewards

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.WindowManagerGlobal
import android.widget.TextView
import com.squareup.customers.CustomersListTest
import com.squareup.fakeserver.AccountStatusEndpoints
import com.squareup.fakeserver.FakeServer
import com.squareup.fakeserver.InvoiceEndpoints
import com.squareup.fakeserver.LoyaltyEndpoints
import com.squareup.invoices.IposReleaseApp
import com.squareup.invoices.navigation.BottomTabNavigationItem
import com.squareup.protos.client.ISO8601Date
import com.squareup.protos.client.IdPair
import com.squareup.protos.client.bills.Cart
import com.squareup.protos.client.invoice.Invoice
import com.squareup.protos.client.invoice.InvoiceContact
import com.squareup.protos.client.invoice.InvoiceDisplayDetails
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import com.squareup.server.account.status.features.Invoices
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
 * An invoice's customer (Invoices > the invoice > its Bill to name) enrolled in loyalty with 25
 * points: their profile lists the 10-point reward, and redeeming it takes the points on the back
 * end, which gives a coupon for the reward, and returns to the invoice.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = IposReleaseApp::class)
class RedeemRewardTest {
  /**
   * The server and seed data are shared by every test in the class. They are made before the first
   * test and closed after the last.
   */
  companion object {
    private const val OWNER = "owner@example.com"
    private lateinit var server: FakeServer
    private fun date(value: String) = ISO8601Date.Builder().date_string(value).build()

    @JvmStatic @BeforeClass fun startServer() {
      server = AppDriver.startServer()
      // Turns on customer_invoice_linking_mobile in the owner's account status.
      AccountStatusEndpoints.setInvoiceFeatures(
          server, OWNER, Invoices.Builder().customer_invoice_linking_mobile(true).build()
      )
      CustomersListTest.seedCustomers(server, listOf("Ann Archer"))
      // The enrollment uses the same contact token as the invoice's payer below, and starts at 25
      // points.
      LoyaltyEndpoints.store(server, OWNER).enroll("contact-ann", "4155550123").balance = 25
      // An unpaid invoice for 12000 cents, which is $120.00 in USD, billed to Ann Archer under
      // contact-ann.
      InvoiceEndpoints.add(
          server, OWNER,
          InvoiceDisplayDetails.Builder()
              .display_state(InvoiceDisplayDetails.DisplayState.UNPAID)
              .sort_date(date("2026-12-01T10:00:00Z"))
              .sent_at(date("2026-12-01T10:00:00Z"))
              .invoice(
                  Invoice.Builder()
                      .id_pair(IdPair.Builder().server_id("inv-1").build())
                      .invoice_name("Garden work")
                      .payer(InvoiceContact.Builder().buyer_name("Ann Archer").contact_token("contact-ann").build())
                      .cart(Cart.Builder().amounts(
                          Cart.Amounts.Builder().total_money(Money(12000L, CurrencyCode.USD)).build()
                      ).build())
                      .build()
              )
              .next_payment_amount(Money(12000L, CurrencyCode.USD))
              .build()
      )
    }

    @JvmStatic @AfterClass fun stopServer() = server.close()
  }

  /**
   * Drops the app after each test so the next sign-in starts fresh.
   */
  @After fun forgetTheApp() = AppDriver.forgetTheApp()

  @Test fun redeemsARewardForTheInvoicesCustomer() {
    val root = AppDriver.signedIn().window.decorView
    // Opens the bottom tab whose tabId is 1.
    views(root).filterIsInstance<BottomTabNavigationItem>().first { it.tabId == 1 }.performClick()
    settle()
    // Walks up from the name's text to the enclosing SmartLineRow, because that row takes the
    // click.
    generateSequence(text(root, "Ann Archer") as View) { it.parent as? View }
        .first { it.javaClass.simpleName == "SmartLineRow" }.performClick()
    settle()
    // The Bill to name links to the customer's profile.
    val billTo = waitFor { views(root).filterIsInstance<TextView>().lastOrNull { it.isShown && it.text.toString() == "Ann Archer" && it.text is Spanned } }
    (billTo.text as Spanned).getSpans(0, billTo.text.length, ClickableSpan::class.java).single().onClick(billTo)
    repeat(3) { settle() }

    // The profile is a card, in a window of its own.
    val reward = waitFor {
      // WindowManagerGlobal lists the root view of every attached window, so views outside the
      // activity's decorView are searched too.
      WindowManagerGlobal.getInstance().windowViews.flatMap { views(it) }.filterIsInstance<TextView>()
          .firstOrNull { it.isShown && it.text.toString() == "Free coffee" }
    }
    // The reward's text is not clickable itself, so the click goes to its nearest clickable
    // ancestor.
    generateSequence(reward as View) { it.parent as? View }.first { it.isClickable }.performClick()
    repeat(3) { settle() }

    val loyalty = LoyaltyEndpoints.store(server, OWNER)
    // Waits until a coupon exists before reading the balance, so 25 minus the 10-point reward, 15,
    // is checked after the redemption and not before it.
    assertEquals(15, waitFor { loyalty.byContact("contact-ann")!!.takeIf { loyalty.coupons.isNotEmpty() } }.balance)
    assertEquals("reward-coffee", loyalty.coupons.single().discount.id)
    // Add payment on screen again shows the flow has returned to the invoice.
    waitFor { views(root).filterIsInstance<TextView>().firstOrNull { it.isShown && it.text.toString() == "Add payment" } }
  }
}
