/*
 * Drives the signed-in app under Robolectric against one FakeServer shared by the whole class.
 * Setup stores a gift card on the owner's account and a past sale whose only itemization points at
 * that card's server token. tapSoldGiftCard walks through More > Activity, opens the sale and taps
 * its gift card line, and each test then waits for text in any window. Because the server outlives
 * each test, the test that freezes the card restores it in a finally block.
 */
package com.squareup.giftcard

import android.view.View
import android.view.WindowManagerGlobal
import android.widget.ListView
import android.widget.TextView
import com.squareup.activity.ActivityListTest
import com.squareup.fakeserver.BillHistoryEndpoints
import com.squareup.fakeserver.FakeServer
import com.squareup.fakeserver.GiftCardEndpoints
import com.squareup.invoices.IposReleaseApp
import com.squareup.invoices.navigation.MoreTab
import com.squareup.protos.client.bills.Itemization
import com.squareup.protos.client.bills.Itemization.Configuration.SelectedOptions
import com.squareup.protos.client.bills.Itemization.Configuration.SelectedOptions.ItemVariationDetails
import com.squareup.protos.client.giftcards.GiftCard
import com.squareup.start.AppDriver
import com.squareup.start.AppDriver.settle
import com.squareup.start.AppDriver.text
import com.squareup.start.AppDriver.views
import com.squareup.start.AppDriver.waitFor
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A gift card sold earlier shows in its sale's details (More > Activity); tapping it looks the card
 * up on the back end and opens its balance and history.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = IposReleaseApp::class)
class GiftCardBalanceTest {
  companion object {
    private lateinit var server: FakeServer

    @JvmStatic @BeforeClass fun startServer() {
      server = AppDriver.startServer()
      // The balance of 4_250 later shows as $42.50. The returned token is what links the sale's
      // item to the card.
      val token = GiftCardEndpoints.store(server, "owner@example.com").addCard("7783000000000032", 4_250L)
      val sale = ActivityListTest.bill("bill-g", "Gift Card", 5000, "2026-12-15T10:00:00Z")
      // single() requires the bill from ActivityListTest to have exactly one itemization. The copy
      // keeps everything except the selected options, which now carry the card's token.
      val item = sale.cart.line_items.itemization.single()
      val giftCard = item.newBuilder().configuration(item.configuration.newBuilder().selected_options(
          SelectedOptions.Builder().item_variation_details(ItemVariationDetails.Builder()
              .read_only_display_details(ItemVariationDetails.DisplayDetails.Builder().name("Gift Card").build())
              .gift_card_details(ItemVariationDetails.GiftCardDetails.Builder().gift_card_server_id(token).build())
              .build()).build()).build()).build()
      // The stored sale is the original bill with its itemization list replaced by the gift card
      // item alone.
      BillHistoryEndpoints.store(server).put("owner@example.com", sale.newBuilder().cart(sale.cart.newBuilder()
          .line_items(sale.cart.line_items.newBuilder().itemization(listOf<Itemization>(giftCard)).build())
          .build()).build())
    }

    @JvmStatic @AfterClass fun stopServer() = server.close()
  }

  @After fun forgetTheApp() = AppDriver.forgetTheApp()

  /**
   * Reads the views of every window, not only the activity's, and keeps the text of the shown
   * TextViews.
   */
  private fun shownTexts(): List<String> = WindowManagerGlobal.getInstance().windowViews
      .flatMap { views(it) }.filter { it.isShown }.filterIsInstance<TextView>().map { it.text.toString() }

  /** Opens the gift card sale's details in More > Activity and taps its gift card item. */
  private fun tapSoldGiftCard() {
    val home = AppDriver.signedIn().window.decorView
    (views(home).first { it is MoreTab } as MoreTab).getChildAt(0).performClick()
    settle()
    // Clicks the enclosing SmartLineRow, found by walking up from the Activity label and matched
    // by simple class name.
    generateSequence(text(home, "Activity") as View) { it.parent as? View }
        .first { it.javaClass.simpleName == "SmartLineRow" }.performClick()
    settle()
    val list = waitFor { views(home).filterIsInstance<ListView>().firstOrNull { it.isShown } }
    // Only direct children of the list count as rows. The first row is passed to performItemClick
    // as position 0, with its adapter id.
    val row = waitFor { views(list).filter { it.parent == list }.firstOrNull() }
    list.performItemClick(row, 0, list.getItemIdAtPosition(0))
    settle()

    // Takes the last shown text that starts with "Gift Card", then the first clickable view among
    // it and its ancestors.
    val item = generateSequence(waitFor { views(home).filterIsInstance<TextView>()
        .lastOrNull { it.isShown && it.text.toString().startsWith("Gift Card") } } as View) { it.parent as? View }
        .first { it.isClickable }
    item.performClick()
    repeat(3) { settle() }
  }

  @Test fun checksASoldGiftCardsBalance() {
    tapSoldGiftCard()
    // On timeout, the shown texts are printed before the error is rethrown, so the log shows what
    // appeared instead.
    try {
      waitFor { shownTexts().firstOrNull { it.contains("$42.50") } }
    } catch (e: Throwable) {
      println("SHOWN " + shownTexts().filter { it.isNotBlank() })
      throw e
    }
  }

  /** The card, since frozen on the back end, isn't opened: an alert says it is not active. */
  @Test fun aCardNoLongerActiveIsRefused() {
    val card = GiftCardEndpoints.store(server, "owner@example.com").byGan("7783000000000032")!!
    // Changes the card object held by the server's store directly, so the app's next lookup sees
    // it frozen.
    card.state = GiftCard.State.FROZEN
    try {
      tapSoldGiftCard()
      waitFor { shownTexts().firstOrNull { it == "Gift card not active" } }
    } finally {
      card.state = GiftCard.State.ACTIVE
    }
  }
}
