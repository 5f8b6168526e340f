/*
 * Seeds the server once for the class with invoice feature flags, an active paid plan, three
 * invoices and three recurring series. It then checks the home's paid total and drives series and
 * duplicate flows from the Invoices tab. Nothing is reset between tests, so each test that changes
 * state touches a different seeded item: endsRecurringSeries ends series-2, deletesDraftSeries
 * removes series-3 and duplicatesInvoice adds a draft copy of inv-3. openSeries is the shared path
 * to a series' details through the list's filter.
 */
package com.squareup.invoices

import android.view.View
import com.squareup.fakeserver.AccountStatusEndpoints
import com.squareup.fakeserver.FakeServer
import com.squareup.fakeserver.InvoiceEndpoints
import com.squareup.fakeserver.RecurringInvoiceEndpoints
import com.squareup.invoices.navigation.BottomTabNavigationItem
import com.squareup.protos.client.ISO8601Date
import com.squareup.protos.client.IdPair
import com.squareup.protos.client.bills.Cart
import com.squareup.protos.client.invoice.FeatureAvailability
import com.squareup.protos.client.invoice.Invoice
import com.squareup.protos.client.invoice.InvoiceContact
import com.squareup.protos.client.invoice.InvoiceDisplayDetails
import com.squareup.protos.client.invoice.InvoiceDisplayDetails.DisplayState
import com.squareup.protos.client.invoice.RecurringSchedule
import com.squareup.protos.client.invoice.RecurringSeries
import com.squareup.protos.client.invoice.RecurringSeriesDisplayDetails
import com.squareup.protos.client.invoice.UnitMetadataDisplayDetails.InvoicesSubscriptionPlan.InvoicesPlusState
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import com.squareup.protos.common.time.YearMonthDay
import com.squareup.server.account.status.features.Invoices
import com.squareup.start.AppDriver
import com.squareup.start.AppDriver.click
import com.squareup.start.AppDriver.settle
import com.squareup.start.AppDriver.tap
import com.squareup.start.AppDriver.top
import com.squareup.start.AppDriver.text
import com.squareup.start.AppDriver.views
import java.time.Instant
import java.time.temporal.ChronoUnit
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The invoices home's paid card, summed by the back end over the last 30 days, and a recurring
 * series (the account's `recurring_mobile` on) listed under Active series and opened, one ended and
 * a draft series deleted; and a sent invoice duplicated (with `enable_invoices_plus`, the unit on the
 * paid plan) into a new draft.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = IposReleaseApp::class)
class InvoiceOverviewTest {
  companion object {
    private const val OWNER = "owner@example.com"
    private lateinit var server: FakeServer

    /**
     * An ISO-8601 instant the given number of days before now, cut to whole seconds.
     */
    private fun daysAgo(days: Long) = ISO8601Date.Builder()
        .date_string(Instant.now().minus(days, ChronoUnit.DAYS).truncatedTo(ChronoUnit.SECONDS).toString()).build()

    /**
     * The token is both the server id and the merchant number; cents become USD.
     */
    private fun invoice(token: String, buyer: String, state: DisplayState, days: Long, cents: Long) =
      InvoiceDisplayDetails.Builder()
          .display_state(state)
          .sort_date(daysAgo(days))
          .invoice(
              Invoice.Builder()
                  .id_pair(IdPair.Builder().server_id(token).build())
                  .merchant_invoice_number(token)
                  .payer(InvoiceContact.Builder().buyer_name(buyer).build())
                  .cart(Cart.Builder().amounts(
                      Cart.Amounts.Builder().total_money(Money(cents, CurrencyCode.USD)).build()
                  ).build())
                  .build()
          )
          .build()

    @JvmStatic @BeforeClass fun startServer() {
      server = AppDriver.startServer()
      val owner = OWNER
      // recurring_mobile and enable_invoices_plus are turned on together for the owner.
      AccountStatusEndpoints.setInvoiceFeatures(server, owner, Invoices.Builder().recurring_mobile(true).enable_invoices_plus(true).build())
      // The paid plan is active for the unit, which duplicating relies on.
      InvoiceEndpoints.store(server).with(owner) { it.plusState = InvoicesPlusState.ACTIVE }
      // 90000 cents paid one day ago, and 5000 cents paid forty days ago.
      InvoiceEndpoints.add(server, owner, invoice("inv-1", "Alice Gardner", DisplayState.PAID, 1, 90000))
      InvoiceEndpoints.add(server, owner, invoice("inv-2", "Bob Roofer", DisplayState.PAID, 40, 5000))
      // The unpaid inv-3 is marked FREE for feature availability and is the invoice duplicated
      // later.
      InvoiceEndpoints.add(
          server, owner,
          invoice("inv-3", "Gus Mason", DisplayState.UNPAID, 2, 3000).newBuilder().feature_availability(FeatureAvailability.FREE).build()
      )
      series("series-1", "Dana Painter")
      series("series-2", "Evan Tiler")
      // Two active series and one draft, told apart by their buyers.
      series("series-3", "Fay Plumber", RecurringSeriesDisplayDetails.DisplayState.DRAFT)
    }

    /** A monthly series of $75.00 for [buyer], kept by the back end under [token]. */
    private fun series(
      token: String,
      buyer: String,
      state: RecurringSeriesDisplayDetails.DisplayState = RecurringSeriesDisplayDetails.DisplayState.ACTIVE
    ) {
      // Reuses the invoice helper for the template: 7500 cents, shown as $75.00, in the RECURRING
      // state, sorted as of now, with version "1" set on the inner Invoice only.
      val template = invoice(token, buyer, DisplayState.RECURRING, 0, 7500).invoice.newBuilder().version("1").build()
      // The series is stored under its token, which the end and delete tests read back.
      RecurringInvoiceEndpoints.store(server).with(OWNER) {
        it.byToken[token] = RecurringSeriesDisplayDetails.Builder()
            .display_state(state)
            .recurring_series_template(
                RecurringSeries.Builder().template(template).recurrence_schedule(
                    RecurringSchedule.Builder().start_date(YearMonthDay(2026, 12, 20)).recurrence_rule("FREQ=MONTHLY").build()
                ).build()
            )
            .created_at(daysAgo(0))
            .build()
      }
    }

    @JvmStatic @AfterClass fun stopServer() = server.close()
  }

  @After fun forgetTheApp() = AppDriver.forgetTheApp()

  /** Only the invoice paid yesterday counts; the one paid 40 days ago is out of the range. */
  @Test fun homeShowsPaidMetric() {
    // $900.00 is inv-1's 90000 cents. Had inv-2's 5000 counted, it would read $950.00; inv-3 is
    // unpaid.
    text(AppDriver.signedIn().window.decorView, "\$900.00")
  }

  /** Signed in, the series of [buyer] opened from the Invoices tab's [filter]. */
  private fun openSeries(buyer: String, filter: String = "Active series"): View {
    val root = AppDriver.signedIn().window.decorView
    // Selects the tab whose tabId is 1, then switches its filter from All sent to the one asked
    // for.
    views(root).filterIsInstance<BottomTabNavigationItem>().first { it.tabId == 1 }.performClick()
    settle()
    click(root, "All sent")
    settle()
    click(root, filter)
    settle()
    // Walks up from the buyer's name to the enclosing SmartLineRow and clicks it.
    generateSequence(text(root, buyer) as View) { it.parent as? View }
        .first { it.javaClass.simpleName == "SmartLineRow" }.performClick()
    settle()
    return root
  }

  @Test fun listsAndOpensRecurringSeries() {
    val root = openSeries("Dana Painter")
    text(root, "Frequency")
    // $75.00 is the template's 7500 cents.
    text(root, "\$75.00")
  }

  @Test fun endsRecurringSeries() {
    val root = openSeries("Evan Tiler")
    tap(root, "End series")
    // The confirmation opens in the top window and is answered there.
    tap(top(root), "End this series? No more invoices will be sent.")
    text(top(root), "Series ended")
    // The kept series must be marked ENDED, not removed.
    assertEquals(
        RecurringSeriesDisplayDetails.DisplayState.ENDED,
        RecurringInvoiceEndpoints.store(server).with(OWNER) { it.byToken.getValue("series-2").display_state }
    )
  }
  @Test fun deletesDraftSeries() {
    val root = openSeries("Fay Plumber", "Draft series")
    tap(root, "Delete draft")
    tap(top(root), "Delete this draft series?")
    text(top(root), "Series deleted")
    // Deleting removes series-3's key from the store entirely.
    assertEquals(false, RecurringInvoiceEndpoints.store(server).with(OWNER) { "series-3" in it.byToken })
  }
  @Test fun duplicatesInvoice() {
    val root = AppDriver.signedIn().window.decorView
    views(root).filterIsInstance<BottomTabNavigationItem>().first { it.tabId == 1 }.performClick()
    settle()
    generateSequence(text(root, "Gus Mason") as View) { it.parent as? View }
        .first { it.javaClass.simpleName == "SmartLineRow" }.performClick()
    settle()
    // Duplicate is clicked on the details of the unpaid inv-3.
    click(root, "Duplicate")
    settle()
    text(top(root), "New invoice")
    // singleOrNull yields null both while no draft exists and if more than one does. None of the
    // seeded invoices is a draft.
    val copy = AppDriver.waitFor { InvoiceEndpoints.store(server).with(OWNER) { all -> all.byToken.values.singleOrNull { it.display_state == DisplayState.DRAFT } } }
    assertEquals("Gus Mason", copy.invoice.payer.buyer_name)
    // The copy keeps the buyer and the 3000-cent total.
    assertEquals(Money(3000, CurrencyCode.USD), copy.invoice.cart.amounts.total_money)
  }
}
