package com.squareup.activity

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.squareup.fakeserver.AccountStatusEndpoints
import com.squareup.fakeserver.BillHistoryEndpoints
import com.squareup.fakeserver.FakeServer
import com.squareup.invoices.IposReleaseApp
import com.squareup.server.account.status.features.RegEx
import com.squareup.start.AppDriver
import com.squareup.start.AppDriver.click
import com.squareup.start.AppDriver.settle
import com.squareup.start.AppDriver.views
import com.squareup.ui.LoadMoreRow
import com.squareup.ui.activity.billhistory.BillHistoryView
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
 * With the account's enhanced transaction search on, More > Activity lists the past payments the
 * transaction search returns, a search narrows them, and a payment refunded from its details (the
 * list pulled to refresh meanwhile) is listed with the refund's amount beside the sale's, also once
 * Activity is opened again, where its row opens the refund's own details.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = IposReleaseApp::class)
class ActivityEnhancedSearchTest {
  companion object {
    private lateinit var server: FakeServer

    @JvmStatic @BeforeClass fun startServer() {
      server = AppDriver.startServer()
      AccountStatusEndpoints.store(server).grant("owner@example.com") {
        regex(RegEx.Builder().enhanced_transaction_search_android(true).build())
      }
      listOf(Triple("bill-1", "Latte", 450L), Triple("bill-2", "Bagel", 300L)).forEachIndexed { day, (id, item, cents) ->
        val at = "2026-12-1${4 + day}T10:00:00Z"
        BillHistoryEndpoints.store(server).put("owner@example.com", ActivityListTest.bill(id, item, cents, at))
      }
    }

    @JvmStatic @AfterClass fun stopServer() = server.close()
  }

  @After fun forgetTheApp() = AppDriver.forgetTheApp()

  @Test fun listsSearchesAndRefundsPastPayments() {
    val activity = AppDriver.signedIn()
    val home = activity.window.decorView
    AppDriver.openMore(home)
    AppDriver.row(home, "Activity").performClick()
    settle()
    assertEquals(listOf("$3.00", "$4.50"), titles(home))

    AppDriver.tap(home, "Bagel")
    // The details show the bill once the back end has answered for it (a refund needs it).
    AppDriver.waitFor { views(home).filterIsInstance<BillHistoryView>().firstOrNull { it.isShown } }
    // Pulled to refresh, the list's rows leave the selection the bill its details loaded.
    activity.onBackPressed()
    settle()
    val swipe = views(home).filterIsInstance<SwipeRefreshLayout>().first { it.isShown }
    (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
      .get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    AppDriver.waitFor { views(home).none { it is LoadMoreRow && it.isShown }.takeIf { it } }
    AppDriver.tap(home, "Bagel")
    click(home, "Issue refund")
    settle()
    views(AppDriver.top(home)).filterIsInstance<EditText>().first { it.isShown }.setText("1.00")
    click(AppDriver.top(home), "Next")
    settle()
    click(AppDriver.top(home), "Returned goods")
    click(AppDriver.top(home), "Refund")
    settle()
    click(AppDriver.top(home), "Done")
    settle()
    activity.onBackPressed()
    settle()
    assertEquals(listOf("-$1.00", "$3.00", "$4.50"), titles(home))

    activity.onBackPressed()
    settle()
    AppDriver.openMore(home)
    AppDriver.row(home, "Activity").performClick()
    settle()
    assertEquals(listOf("-$1.00", "$3.00", "$4.50"), titles(home))

    // The refund's row opens the refund's own details.
    AppDriver.tap(home, "-$1.00")
    assertTrue(AppDriver.text(home, "Refund $1.00").isShown)
    activity.onBackPressed()
    settle()

    val search = views(home).filterIsInstance<EditText>().first { it.isShown }
    search.setText("latte")
    search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    settle()
    assertEquals(listOf("$4.50"), titles(home))
  }

  /** The amounts of the payments the list shows, top down. */
  private fun titles(root: View): List<String> =
    views(root).filter { it.isShown && it.javaClass.simpleName == "SmartLineRow" }
      .mapNotNull { row ->
        views(row).filterIsInstance<TextView>()
          .firstOrNull { it.isShown && it.id > 0 && it.resources.getResourceEntryName(it.id) == "title" }
      }
      .map { it.text.toString() }
}
