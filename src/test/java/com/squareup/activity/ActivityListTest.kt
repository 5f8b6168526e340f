/*
 * Seeds three cash bills on a shared FakeServer and walks More > Activity in the release app,
 * reading the list back through payments, which collects each shown SmartLineRow's subtitle text.
 * The other activity tests also build their bills with bill, so its id scheme drives their
 * expectations: the tender id is the bill id followed by -tender, and the receipt number is the
 * bill id uppercased. The offline test stops and restarts the server around opening the list.
 */
package com.squareup.activity

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import com.squareup.fakeserver.BillHistoryEndpoints
import com.squareup.fakeserver.FakeServer
import com.squareup.invoices.IposReleaseApp
import com.squareup.invoices.navigation.MoreTab
import com.squareup.protos.client.IdPair
import com.squareup.protos.client.ISO8601Date
import com.squareup.protos.client.bills.Bill
import com.squareup.protos.client.bills.Cart
import com.squareup.protos.client.bills.CashTender
import com.squareup.protos.client.bills.Itemization
import com.squareup.protos.client.bills.Tender
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkInfo

/**
 * Signed in with a few past payments on the back end, More > Activity lists them, newest first; a
 * search for an item's name narrows the list to the payment that sold it, and a payment opened
 * from the list shows its tender, receipt number and items.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = IposReleaseApp::class)
class ActivityListTest {
  companion object {
    private lateinit var server: FakeServer

    /**
     * Assigned here and used by every test, including the offline one, which stops and restarts
     * it.
     */
    @JvmStatic @BeforeClass fun startServer() {
      server = AppDriver.startServer()
      val bills = BillHistoryEndpoints.store(server)
      // Three bills a day apart, so newest first lists Muffin, Bagel, Latte.
      bills.put("owner@example.com", bill("bill-1", "Latte", 450, "2026-12-14T09:30:00Z"))
      bills.put("owner@example.com", bill("bill-2", "Bagel", 300, "2026-12-15T10:00:00Z"))
      bills.put("owner@example.com", bill("bill-3", "Muffin", 275, "2026-12-16T11:15:00Z"))
    }

    @JvmStatic @AfterClass fun stopServer() = server.close()

    /**
     * Every amount in bill is in US cents, for example 450 shown as $4.50.
     */
    private fun usd(cents: Long) = Money(cents, CurrencyCode.USD)

    /** A completed sale of one [item] paid in cash (its tender a card one when [card]). */
    fun bill(id: String, item: String, cents: Long, at: String, card: Boolean = false): Bill = Bill.Builder()
      .bill_id_pair(IdPair.Builder().server_id(id).client_id("client-$id").build())
      .dates(Bill.Dates.Builder().created_at(ISO8601Date(at)).completed_at(ISO8601Date(at)).build())
      .cart(Cart.Builder()
        .line_items(Cart.LineItems.Builder().itemization(listOf(Itemization.Builder()
          .itemization_id_pair(IdPair.Builder().server_id("$id-item").build())
          .quantity("1")
          .configuration(Itemization.Configuration.Builder()
            .backing_type(Itemization.Configuration.BackingType.ITEM_VARIATION).build())
          .read_only_display_details(Itemization.DisplayDetails.Builder()
            .item(Itemization.DisplayDetails.Item.Builder().name(item).build()).build())
          .amounts(Itemization.Amounts.Builder()
            .item_variation_price_money(usd(cents)).item_variation_price_times_quantity_money(usd(cents))
            .total_money(usd(cents)).build())
          .build())).build())
        .amounts(Cart.Amounts.Builder().total_money(usd(cents)).tax_money(usd(0)).discount_money(usd(0))
          .tip_money(usd(0)).build())
        .build())
      .tender(listOf(Tender.Builder()
        .tender_id_pair(IdPair.Builder().server_id("$id-tender").build())
        .type(if (card) Tender.Type.CARD else Tender.Type.CASH)
        .read_only_state(Tender.State.SETTLED)
        .tendered_at(ISO8601Date(at))
        .read_only_receipt_number(id.uppercase())
        .amounts(Tender.Amounts.Builder().total_money(usd(cents)).build())
        .method(Tender.Method.Builder().cash_tender(CashTender.Builder()
          .amounts(CashTender.Amounts.Builder().buyer_tendered_money(usd(cents)).change_back_money(usd(0)).build())
          .build()).build())
        .build()))
      .build()
  }

  /**
   * Runs after each test, whatever its outcome, so one test's sign-in and screens do not carry
   * into the next.
   */
  @After fun forgetTheApp() = AppDriver.forgetTheApp()

  @Test fun listsAndSearchesPastPayments() {
    val home = openActivity()
    // takeIf turns an empty list into null, so waitFor keeps polling until the rows have loaded.
    assertEquals(listOf("Muffin", "Bagel", "Latte"), AppDriver.waitFor { payments(home).takeIf { it.isNotEmpty() } })
    assertTrue(text(home, "$3.00").isShown)

    // The search box is the first shown EditText; the search runs on the keyboard's search action,
    // and the wait ends only once exactly one row remains.
    val search = views(home).filterIsInstance<EditText>().first { it.isShown }
    search.setText("bagel")
    search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    settle()
    assertEquals(listOf("Bagel"), AppDriver.waitFor { payments(home).takeIf { it.size == 1 } })
  }

  @Test fun showsAPaymentsTenderAndItems() {
    val home = openActivity()
    val list = AppDriver.waitFor { views(home).filterIsInstance<ListView>().firstOrNull { it.isShown } }
    // Walks up from the item's text to the list's direct child, since performItemClick needs that
    // row and its position.
    val row = generateSequence(text(home, "Bagel") as View) { it.parent as? View }.first { it.parent == list }
    val position = list.getPositionForView(row)
    list.performItemClick(row, position, list.getItemIdAtPosition(position))
    settle()

    // The header joins Payment with the total, and the tender row is the SmartLineRow around Cash,
    // which must also show $3.00.
    assertTrue(text(home, "Payment $3.00").isShown)
    val tender = generateSequence(text(home, "Cash") as View) { it.parent as? View }
        .first { it.javaClass.simpleName == "SmartLineRow" }
    assertTrue(views(tender).any { it is TextView && it.text.toString() == "$3.00" })
    // BILL-2 is the receipt number bill() derives by uppercasing the id.
    assertTrue(text(home, "Receipt BILL-2").isShown)
    assertTrue(text(home, "Bagel").isShown)
    assertTrue(text(home, "Total").isShown)
  }

  @Test fun loadsAgainOnceBackOnline() {
    val home = AppDriver.signedIn().window.decorView
    // Stops the server after sign-in, so the list's first load has nothing to answer it.
    server.close()
    openActivity(home)
    server.start()
    // Reports Wi-Fi as disconnected and then connected, each followed by a connectivity broadcast
    // and a settle; the list is expected to load after the connected one, with no other action by
    // the user.
    listOf(false, true).forEach { connected ->
      @Suppress("DEPRECATION")
      shadowOf(home.context.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(
          ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_WIFI, 0, true,
              if (connected) NetworkInfo.State.CONNECTED else NetworkInfo.State.DISCONNECTED))
      @Suppress("DEPRECATION")
      home.context.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
      settle()
    }
    // Same three payments, newest first, once the restarted server answers.
    assertEquals(listOf("Muffin", "Bagel", "Latte"), AppDriver.waitFor { payments(home).takeIf { it.isNotEmpty() } })
  }

  /** Signed in, More > Activity: the list of past payments. */
  private fun openActivity(home: View = AppDriver.signedIn().window.decorView): View {
    (views(home).first { it is MoreTab } as MoreTab).getChildAt(0).performClick()
    // Settles after the More tab's first child is clicked, so the Activity row exists before it is
    // looked up.
    settle()
    // The click goes to the SmartLineRow that holds the Activity label, found by walking up
    // parents from the text.
    generateSequence(text(home, "Activity") as View) { it.parent as? View }
        .first { it.javaClass.simpleName == "SmartLineRow" }.performClick()
    settle()
    return home
  }

  /** The item notes of the payments the list shows, top down. */
  private fun payments(root: View): List<String> =
    views(root).filter { it.isShown && it.javaClass.simpleName == "SmartLineRow" }
      .mapNotNull { row ->
        views(row).filterIsInstance<TextView>()
          .firstOrNull { it.isShown && it.id > 0 && it.resources.getResourceEntryName(it.id) == "subtitle" }
      }
      .map { it.text.toString() }
}
