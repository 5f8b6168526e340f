package com.squareup.reports.applet

import android.view.View
import android.widget.ListView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.squareup.activity.ActivityListTest
import com.squareup.fakeserver.BillHistoryEndpoints
import com.squareup.fakeserver.FakeServer
import com.squareup.invoices.IposReleaseApp
import com.squareup.invoices.navigation.MoreTab
import com.squareup.salesreport.impl.R
import com.squareup.salesreport.widget.AmountCell
import com.squareup.start.AppDriver
import com.squareup.start.AppDriver.settle
import com.squareup.start.AppDriver.text
import com.squareup.start.AppDriver.views
import com.squareup.start.AppDriver.waitFor
import java.time.Instant
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import android.widget.EditText
import android.widget.TextView
import com.squareup.api.items.MenuCategory
import com.squareup.protos.client.bills.ClientDetails
import com.squareup.protos.client.bills.DiscountLineItem
import com.squareup.protos.client.bills.Itemization.Configuration.SelectedOptions
import com.squareup.protos.client.bills.Itemization.Configuration.SelectedOptions.ItemVariationDetails
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import com.squareup.chartography.BarChartView
import com.squareup.register.widgets.date.MonthView
import org.junit.Assert.assertTrue
import com.squareup.fakeserver.ReportEmailEndpoints
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId

/**
 * Signed in, More > Reports > Sales opens the sales report of today, whose overview shows the
 * gross and net sales the back end works out from the day's payments; choosing the year shows the
 * year's.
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

  private fun pay(
    id: String,
    cents: Long,
    card: Boolean,
    atMillis: Long = System.currentTimeMillis() - 1_000L,
    item: String = "Latte",
    category: String = "Drinks",
    discount: String? = null,
    device: String? = null
  ) = BillHistoryEndpoints.store(server).put(
      "owner@example.com", ActivityListTest.bill(id, item, cents, Instant.ofEpochMilli(atMillis).toString(), card).let { b ->
        val lines = b.cart!!.line_items!!
        b.newBuilder().tender(b.tender.map { it.newBuilder().client_details(ClientDetails.Builder().client_id(device).build()).build() }).cart(b.cart!!.newBuilder().line_items(lines.newBuilder().itemization(lines.itemization.map {
          it.newBuilder().configuration(it.configuration!!.newBuilder().category(MenuCategory.Builder().name(category).build())
              .selected_options(SelectedOptions.Builder().item_variation_details(ItemVariationDetails.Builder()
                  .read_only_display_details(ItemVariationDetails.DisplayDetails.Builder().name("Large").build()).build())
                  .discount(listOfNotNull(discount?.let { d -> DiscountLineItem.Builder().read_only_display_details(DiscountLineItem.DisplayDetails.Builder().name(d).build())
                      .amounts(DiscountLineItem.Amounts.Builder().applied_money(Money(-100L, CurrencyCode.USD)).build()).build() })).build())
              .build()).build()
        }).build()).build()).build()
      }
  )

  @Test fun showsTheSalesOfTheChosenPeriod() {
    pay("bill-1", 1_250, card = true)
    pay("bill-2", 750, card = false, item = "Muffin", category = "Food")
    // Another day of this year: its first day, or its second when today is the first.
    val today = LocalDate.now()
    val otherDay = if (today.dayOfYear == 1) today.plusDays(1) else today.withDayOfYear(1)
    val noon = otherDay.atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
    pay("bill-3", 3_000, card = true, atMillis = noon)
    val main = AppDriver.signedIn()
    val home = main.window.decorView

    (views(home).first { it is MoreTab } as MoreTab).getChildAt(0).performClick()
    settle()
    generateSequence(text(home, "Reports") as View) { it.parent as? View }
        .first { it.javaClass.simpleName == "SmartLineRow" }.performClick()
    settle()
    val sections = views(home).filterIsInstance<ListView>().first { it.isShown }
    val sales = generateSequence(text(home, "Sales") as View) { it.parent as? View }
        .first { it.parent === sections }
    sections.performItemClick(sales, sections.getPositionForView(sales), 0L)
    settle()

    assertEquals("$20.00", waitFor { shown(home, R.id.sales_report_v2_overview_gross_sales) })
    assertEquals("$20.00", shown(home, R.id.sales_report_v2_overview_net_sales))
    // Below it the day's chart, then its items and categories.
    val list = home.findViewById<RecyclerView>(R.id.sales_report_recycler_view)
    val rows = (0 until list.adapter!!.itemCount).flatMap { at ->
      list.scrollToPosition(at)
      settle()
      views(list).filter { it.isShown && (it is TextView || it is BarChartView) }.map { (it as? TextView)?.text?.toString() ?: "chart" }
    }
    assertTrue(rows.containsAll(listOf("chart", "Latte", "Muffin", "Drinks", "Food")))

    // The year holds the other day's sale too (the overview is at the top of the list).
    text(home, "1Y").performClick()
    waitFor {
      list.scrollToPosition(0)
      shown(home, R.id.sales_report_v2_overview_gross_sales)?.takeIf { it == "$50.00" }
    }
    assertEquals("$50.00", shown(home, R.id.sales_report_v2_overview_net_sales))
  }

  /**
   * Export › Email on today's report, sent to a typed address: the queued task reaches the back
   * end with the report's range and the address.
   */
  @Test fun emailsTheReport() {
    val main = AppDriver.signedIn()
    val home = main.window.decorView
    AppDriver.openMore(home)
    AppDriver.row(home, "Reports").performClick()
    settle()
    AppDriver.tap(home, "Sales")
    waitFor { views(home).firstOrNull { it.isShown && it.isEnabled && it.contentDescription == "Export Report" } }
        .performClick()
    settle()
    AppDriver.click(AppDriver.top(home), "Email")
    val card = AppDriver.top(home)
    // The address starts as the merchant's own.
    waitFor { views(card).filterIsInstance<EditText>().firstOrNull { it.isShown && it.text.toString() == "owner@example.com" } }
        .setText("books@example.com")
    AppDriver.click(card, "Send")
    settle()
    AppDriver.runQueueService()

    val emailed = waitFor { ReportEmailEndpoints.store(server).emailed().lastOrNull() }
    assertEquals("books@example.com", emailed.to_address)
    assertEquals(LocalDate.now().toString(), emailed.begin_time!!.take(10))
  }

  /** The report's title › the day before today in its date picker › Apply: the report covers both days. */
  @Test fun customizesThePeriod() {
    val today = LocalDate.now()
    val yesterday = today.minusDays(1)
    pay("bill-1", 1_250, card = true)
    pay("bill-2", 750, card = false, item = "Muffin", category = "Food")
    pay("bill-3", 3_000, card = true, atMillis = yesterday.atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli())
    val home = AppDriver.signedIn().window.decorView
    AppDriver.openMore(home)
    AppDriver.row(home, "Reports").performClick()
    settle()
    AppDriver.tap(home, "Sales")
    assertEquals("$20.00", waitFor { shown(home, R.id.sales_report_v2_overview_gross_sales) })
    // On a phone the report's title opens the customize card.
    home.findViewById<View>(R.id.sales_report_top_bar_title_container).performClick()
    settle()
    val card = AppDriver.top(home)
    // On the 1st yesterday is in the month before: the picker's back arrow pages to it.
    if (yesterday.month != today.month) card.findViewById<View>(com.squareup.widgets.pos.R.id.date_picker_prev_month).performClick()
    settle()
    // The frame that ends the pager's scroll; the page shown is the month at its scroll position.
    val pager = card.findViewById<ViewPager>(com.squareup.widgets.pos.R.id.date_picker_month_pager).apply { computeScroll() }
    views(views(pager).first { it is MonthView && it.left == pager.scrollX }).filterIsInstance<TextView>()
        .last { it.text.toString() == "${yesterday.dayOfMonth}" }.performClick()
    AppDriver.click(card, "Apply")
    val list = home.findViewById<RecyclerView>(R.id.sales_report_recycler_view)
    waitFor { list.scrollToPosition(0); shown(home, R.id.sales_report_v2_overview_gross_sales)?.takeIf { it == "$50.00" } }
  }

  /** The customize card's This device › Apply: the report counts only the sales this device took. */
  @Test fun filtersByDevice() {
    val home = AppDriver.signedIn().window.decorView
    val thisDevice = home.context.getSharedPreferences("global-preferences", 0).getString("installation-id", null)
    pay("bill-1", 1_250, card = true, device = thisDevice)
    pay("bill-2", 750, card = false, device = "another-device")
    AppDriver.openMore(home)
    AppDriver.row(home, "Reports").performClick()
    settle()
    AppDriver.tap(home, "Sales")
    assertEquals("$20.00", waitFor { shown(home, R.id.sales_report_v2_overview_gross_sales) })
    home.findViewById<View>(R.id.sales_report_top_bar_title_container).performClick()
    settle()
    val card = AppDriver.top(home)
    card.findViewById<View>(R.id.config_this_device).performClick()
    AppDriver.click(card, "Apply")
    val list = home.findViewById<RecyclerView>(R.id.sales_report_recycler_view)
    waitFor { list.scrollToPosition(0); shown(home, R.id.sales_report_v2_overview_gross_sales)?.takeIf { it == "$12.50" } }
  }

  /** An item's row shows its variations; the summary's details show the discounts under Discounts & comps. */
  @Test fun showsVariationsAndDiscounts() {
    pay("bill-1", 1_250, card = true, discount = "Happy hour")
    pay("bill-2", 750, card = false, item = "Muffin", category = "Food")
    val home = AppDriver.signedIn().window.decorView
    AppDriver.openMore(home)
    AppDriver.row(home, "Reports").performClick()
    settle()
    AppDriver.tap(home, "Sales")
    val list = waitFor { home.findViewById<RecyclerView>(R.id.sales_report_recycler_view)?.takeIf { it.adapter!!.itemCount > 3 } }
    // Tapping the item shows its variation's row.
    scrollTo(list, "Latte")
    AppDriver.tap(home, "Latte")
    scrollTo(list, "Large")

    list.scrollToPosition(0)
    settle()
    // The overview's figure and the details' row of Discounts & comps hold the day's discounts.
    assertEquals("($1.00)", shown(home, R.id.sales_report_v2_overview_discount))
    // Gross sales are before the discount, net sales after it.
    assertEquals("$21.00", shown(home, R.id.sales_report_v2_overview_gross_sales))
    assertEquals("$20.00", shown(home, R.id.sales_report_v2_overview_net_sales))
    views(home).first { it.isShown && it.contentDescription == "Sales summary options" }.performClick()
    settle()
    AppDriver.tap(AppDriver.top(home), "Show details")
    scrollTo(list, "Discounts & comps")
    assertTrue(views(text(list, "Discounts & comps").parent as View).any { it is TextView && it.text.toString() == "($1.00)" })
    scrollTo(list, "Happy hour")
    assertTrue(views(text(list, "Happy hour").parent as View).any { it is TextView && it.text.toString() == "($1.00)" })
  }

  /** Scrolls [list] to the first row that shows [label]. */
  private fun scrollTo(list: RecyclerView, label: String) = (0 until list.adapter!!.itemCount).first { at ->
    list.scrollToPosition(at)
    settle()
    views(list).any { it is TextView && it.isShown && it.text.toString() == label }
  }

  /** The value the overview's cell of [id] shows, when it is on the screen. */
  private fun shown(root: View, id: Int): String? = views(root).filterIsInstance<AmountCell>()
      .firstOrNull { it.id == id && it.isShown }?.value?.evaluate(root.context)?.toString()
}
