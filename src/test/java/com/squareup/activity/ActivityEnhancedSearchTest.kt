package com.squareup.activity

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.squareup.dagger.Components
import com.squareup.fakeserver.AccountStatusEndpoints
import com.squareup.fakeserver.BillHistoryEndpoints
import com.squareup.fakeserver.FakeServer
import com.squareup.invoices.IposReleaseApp
import com.squareup.server.account.status.features.RegEx
import com.squareup.start.AppDriver
import com.squareup.start.AppDriver.click
import com.squareup.start.AppDriver.settle
import com.squareup.start.AppDriver.views
import com.squareup.ui.activity.ActivityAppletScope
import com.squareup.ui.activity.BillHistoryRunner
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
 * list loading again meanwhile, with a new payment) is listed with the refund's amount beside the
 * sale's, also once Activity is opened again, where its row opens the refund's own details.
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
    val details = AppDriver.waitFor { views(home).filterIsInstance<BillHistoryView>().firstOrNull { it.isShown } }
    // With the details open, the list loads again (as pulled to refresh) and takes in a payment made
    // meanwhile; the Bagel row it lists again leaves the selection the bill its details loaded.
    BillHistoryEndpoints.store(server)
      .put("owner@example.com", ActivityListTest.bill("bill-3", "Muffin", 200L, "2026-12-16T10:00:00Z"))
    val history = BillHistoryRunner::class.java.getDeclaredField("transactionHistory").apply { isAccessible = true }
      .get(Components.component(details, ActivityAppletScope.Component::class.java)
        .abstractActivityCardPresenterController()) as TransactionHistory
    var listed = emptyList<String>()
    val listing = history.cumulativeSummaries().subscribe { rows -> listed = rows.map { it.description } }
    history.restart()
    history.loadNext()
    AppDriver.waitFor { listed.takeIf { "Muffin" in it } }
    listing.dispose()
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
    assertEquals(listOf("-$1.00", "$2.00", "$3.00", "$4.50"), titles(home))

    activity.onBackPressed()
    settle()
    AppDriver.openMore(home)
    AppDriver.row(home, "Activity").performClick()
    settle()
    assertEquals(listOf("-$1.00", "$2.00", "$3.00", "$4.50"), titles(home))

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
