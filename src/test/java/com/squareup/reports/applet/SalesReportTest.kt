package com.squareup.reports.applet

import android.view.View
import android.widget.ListView
import com.squareup.fakeserver.FakeServer
import com.squareup.fakeserver.TransactionHistoryEndpoints
import com.squareup.invoices.IposReleaseApp
import com.squareup.invoices.navigation.MoreTab
import com.squareup.protos.common.CurrencyCode.USD
import com.squareup.protos.common.Money
import com.squareup.protos.common.time.DateTime
import com.squareup.protos.transactionsfe.TransactionSummary
import com.squareup.salesreport.impl.R
import com.squareup.salesreport.widget.AmountCell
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
 * Signed in, More > Reports > Sales opens the sales report of today, whose overview shows the
 * gross and net sales the back end works out from the day's payments.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = IposReleaseApp::class)
class SalesReportTest {
  companion object {
    private lateinit var server: FakeServer

    @JvmStatic @BeforeClass fun startServer() { server = AppDriver.startServer() }

    @JvmStatic @AfterClass fun stopServer() = server.close()
  }

  @After fun forgetTheApp() = AppDriver.forgetTheApp()

  private fun pay(id: String, cents: Long, card: Boolean) =
    TransactionHistoryEndpoints.store(server).addTransaction(
        "owner@example.com",
        TransactionSummary(
            server_id = id,
            created_at = DateTime.Builder()
                .instant_usec((System.currentTimeMillis() - 1_000L) * 1_000L).build(),
            total_money = Money(cents, USD),
            has_card_tender = card
        )
    )

  @Test fun showsTodaysSalesFromTheBackEnd() {
    pay("bill-1", 1_250, card = true)
    pay("bill-2", 750, card = false)
    val main = AppDriver.signedIn()
    val home = main.window.decorView

    (views(home).first { it is MoreTab } as MoreTab).getChildAt(0).performClick()
    settle()
    row(home, "Reports").performClick()
    settle()
    val sections = views(home).filterIsInstance<ListView>().first { it.isShown }
    val sales = generateSequence(text(home, "Sales") as View) { it.parent as? View }
        .first { it.parent === sections }
    sections.performItemClick(sales, sections.getPositionForView(sales), 0L)
    settle()

    assertEquals("$20.00", cellValue(home, R.id.sales_report_v2_overview_gross_sales))
    assertEquals("$20.00", cellValue(home, R.id.sales_report_v2_overview_net_sales))
  }

  private fun row(root: View, title: String): View =
    generateSequence(text(root, title) as View) { it.parent as? View }
        .firstOrNull { it.isClickable } ?: text(root, title)

  private fun cellValue(root: View, id: Int): String = waitFor {
    views(root).filterIsInstance<AmountCell>().firstOrNull { it.id == id && it.isShown }
  }.value.evaluate(root.context).toString()
}
