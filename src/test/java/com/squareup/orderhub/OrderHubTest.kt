/*
 * Robolectric tests of the order hub list and its detail actions, run against a fake server that
 * is seeded once per class. Six orders are stored: three new pickups, one shipment, one completed
 * pickup and one paid pickup with a bill. Each test opens the orders link in a new app, finds rows
 * by buyer name and taps actions by their text, then waits on the fake server's stored order to
 * check the state the app sent. The server lives for the whole class, so any state a test changes
 * stays for the tests that run after it.
 */
package com.squareup.orderhub

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import com.squareup.activity.ActivityListTest
import com.squareup.fakeserver.AccountStatusEndpoints
import com.squareup.fakeserver.BillHistoryEndpoints
import com.squareup.fakeserver.FakeServer
import com.squareup.fakeserver.OrderHubEndpoints
import com.squareup.invoices.IposReleaseApp
import com.squareup.noho.NohoEditRow
import com.squareup.orders.model.Order
import com.squareup.protos.connect.v2.common.Currency
import com.squareup.protos.connect.v2.common.Money
import com.squareup.server.account.status.features.Pos
import com.squareup.start.AppDriver
import com.squareup.start.AppDriver.settle
import com.squareup.start.AppDriver.text
import com.squareup.start.AppDriver.top
import com.squareup.start.AppDriver.waitFor
import com.squareup.ui.PaymentActivity
import java.time.OffsetDateTime
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Signed in with the order hub on, the orders link (as an order notification opens it) lists the
 * back end's open orders and searches them; one opens its details; accepting it, marking it ready
 * and picked up, canceling it with a reason, and shipping it with tracking change it at the back end;
 * a paid one's View transaction opens its transaction.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = IposReleaseApp::class, qualifiers = "h1200dp")
class OrderHubTest {
  companion object {
    private const val OWNER = "owner@example.com"
    private lateinit var server: FakeServer

    @JvmStatic @BeforeClass fun startServer() {
      server = AppDriver.startServer()
      // Only the order hub permission is granted here; none of the details redesign flags are set.
      AccountStatusEndpoints.store(server).grant(OWNER) {
        pos(Pos.Builder().can_use_spos_order_hub(true).build())
      }
      val orders = OrderHubEndpoints.store(server)
      // These start PROPOSED, so their details offer Accept; the tests below cancel order-3 and
      // move order-2 through to completion.
      orders.addOrder(OWNER, pickupOrder("order-1", "A1B2", "Ada Lovelace", "Latte"))
      orders.addOrder(OWNER, pickupOrder("order-2", "C3D4", "Grace Hopper", "Scone"))
      orders.addOrder(OWNER, pickupOrder("order-3", "E5F6", "Alan Turing", "Bagel"))
      // newBuilder keeps the pickup order's items and totals but swaps its fulfillment for a
      // reserved shipment, which offers Mark shipped.
      orders.addOrder(OWNER, pickupOrder("order-4", "G7H8", "Katherine Johnson", "Mug").newBuilder()
        .fulfillments(listOf(
          Order.Fulfillment.Builder().uid("order-4-shipment").type(Order.FulfillmentType.SHIPMENT)
            .state(Order.Fulfillment.State.RESERVED)
            .shipment_details(Order.FulfillmentShipmentDetails(
              placed_at = OffsetDateTime.now().minusMinutes(5).toString(),
              recipient = Order.FulfillmentRecipient(display_name = "Katherine Johnson")
            ))
            .build()
        ))
        .build())
      // Completed and closed, so it should be listed only after the list's filter is switched to
      // Completed.
      orders.addOrder(OWNER, pickupOrder("order-5", "J9K0", "Mary Jackson", "Tea").newBuilder()
        .state(Order.State.COMPLETED)
        .closed_at(OffsetDateTime.now().minusMinutes(1).toString())
        .fulfillments(listOf(
          Order.Fulfillment.Builder().uid("order-5-pickup").type(Order.FulfillmentType.PICKUP)
            .state(Order.Fulfillment.State.COMPLETED)
            .pickup_details(Order.FulfillmentPickupDetails(
              placed_at = OffsetDateTime.now().minusMinutes(5).toString(),
              recipient = Order.FulfillmentRecipient(display_name = "Mary Jackson")
            ))
            .build()
        ))
        .build())
      // Marked paid, with a bill of the same 1,250 cents, so View transaction has a transaction to
      // open.
      orders.addOrder(OWNER, pickupOrder("order-6", "L1M2", "Dorothy Vaughan", "Cocoa").newBuilder()
        .tenders_finalized(true).build())
      BillHistoryEndpoints.store(server)
        .put(OWNER, ActivityListTest.bill("order-6", "Cocoa", 1_250, "2026-12-15T10:00:00Z"))
    }

    @JvmStatic @AfterClass fun stopServer() = server.close()

    /** A new pickup order placed five minutes ago: two of [item] at $6.25. */
    private fun pickupOrder(id: String, reference: String, buyer: String, item: String): Order =
      Order.Builder()
        .id(id)
        .location_id("unit-1")
        .version(1)
        .state(Order.State.OPEN)
        .created_at(OffsetDateTime.now().minusMinutes(5).toString())
        .short_reference_id(reference)
        .source(Order.Source.Builder().name("Online store").build())
        .total_money(Money(1_250L, Currency.USD))
        .line_items(listOf(
          Order.LineItem.Builder().uid("$id-item").name(item).quantity("2")
            .base_price_money(Money(625L, Currency.USD)).total_money(Money(1_250L, Currency.USD)).build()
        ))
        .fulfillments(listOf(
          Order.Fulfillment.Builder().uid("$id-pickup").type(Order.FulfillmentType.PICKUP)
            .state(Order.Fulfillment.State.PROPOSED)
            .pickup_details(Order.FulfillmentPickupDetails(
              pickup_at = OffsetDateTime.now().plusMinutes(30).toString(),
              placed_at = OffsetDateTime.now().minusMinutes(5).toString(),
              recipient = Order.FulfillmentRecipient(display_name = buyer)
            ))
            .build()
        ))
        .build()

    /**
     * single throws unless the order has exactly one fulfillment, which holds for every seeded
     * order.
     */
    private fun fulfillmentState(id: String): Order.Fulfillment.State? =
      OrderHubEndpoints.store(server).order(OWNER, id)!!.fulfillments.single().state
  }

  @After fun forgetTheApp() = AppDriver.forgetTheApp()

  /** Signed in, the app opened on the orders link, as a tapped order notification opens it. */
  private fun openOrders(): View {
    val loggedOut = AppDriver.launch()
    AppDriver.signIn(loggedOut)
    val link = Intent(Intent.ACTION_VIEW, Uri.parse("square-invoices://orders"))
    val main: Activity = AppDriver.open(AppDriver.startedBy(
      Robolectric.buildActivity(PaymentActivity::class.java, link).create().get()
    ))
    settle()
    return main.window.decorView
  }

  @Test fun listsOpenOrders() {
    val root = openOrders()
    text(root, "Ada Lovelace")
    // The list row joins the source name and the short reference.
    text(root, "Online store A1B2")
  }

  @Test fun searchesOrders() {
    val root = openOrders()
    // The search field is the first NohoEditRow shown; it gets focus and a settle before text is
    // typed, and an Enter key-down submits the search.
    val search = waitFor { AppDriver.views(root).filterIsInstance<NohoEditRow>().firstOrNull { it.isShown } }
    search.requestFocus()
    settle()
    search.setText("Hopper")
    search.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
    settle()
    text(root, "Grace Hopper")
    // takeIf turns false into null, so waitFor keeps waiting until no shown text view holds the
    // other buyer's name.
    waitFor { AppDriver.views(root).none { it.isShown && it is TextView && it.text.toString() == "Ada Lovelace" }.takeIf { it } }
  }

  @Test fun cancelsAnOrder() {
    val root = openOrders()
    AppDriver.tap(root, "Alan Turing")
    // The first tap opens the cancel flow; the second, after a reason is chosen, confirms it.
    AppDriver.tap(root, "Cancel items")
    AppDriver.tap(root, "Customer request")
    AppDriver.tap(root, "Cancel items")
    // Waits on the order's state first, and checks the fulfillment only once the order is
    // canceled.
    waitFor { OrderHubEndpoints.store(server).order(OWNER, "order-3")!!.state.takeIf { it == Order.State.CANCELED } }
    assertEquals(Order.Fulfillment.State.CANCELED, fulfillmentState("order-3"))
    text(root, "Order canceled")
  }

  @Test fun shipsAnOrderWithTracking() {
    val root = openOrders()
    AppDriver.tap(root, "Katherine Johnson")
    AppDriver.tap(root, "Mark shipped")
    // The tracking number and the carrier picked next must both reach the stored shipment details.
    AppDriver.enter(root, "9400 1000 0000")
    AppDriver.tap(root, "U.S. Postal Service")
    AppDriver.tap(root, "Done")
    // takeIf keeps the wait going until the stored order is completed, then returns that order for
    // the field checks.
    val shipped = waitFor { OrderHubEndpoints.store(server).order(OWNER, "order-4")!!.takeIf { it.state == Order.State.COMPLETED } }
    assertEquals(Order.Fulfillment.State.COMPLETED, shipped.fulfillments.single().state)
    assertEquals("9400 1000 0000", shipped.fulfillments.single().shipment_details!!.tracking_number)
    assertEquals("U.S. Postal Service", shipped.fulfillments.single().shipment_details!!.carrier)
  }

  @Test fun listsCompletedOrdersUnderCompleted() {
    val root = openOrders()
    // From the Active filter, Completed is chosen so that the completed order-5 shows.
    AppDriver.tap(root, "Active")
    AppDriver.tap(root, "Completed")
    text(root, "Mary Jackson")
  }

  @Test fun viewsAnOrder() {
    val root = openOrders()
    AppDriver.tap(root, "Ada Lovelace")
    text(root, "Latte")
    // The details show the reference with a leading #, unlike the list row.
    text(root, "Online store #A1B2")
    // Two items at 625 cents make the 1,250-cent total, shown as $12.50.
    text(root, "\$12.50")
  }

  @Test fun viewsAPaidOrdersTransaction() {
    val root = openOrders()
    AppDriver.tap(root, "Dorothy Vaughan")
    AppDriver.tap(root, "View transaction")
    // Seeing Issue refund on the top screen shows the transaction has opened.
    text(top(root), "Issue refund")
  }

  @Test fun acceptsMarksReadyAndCompletesAnOrder() {
    val root = openOrders()
    AppDriver.tap(root, "Grace Hopper")
    AppDriver.tap(root, "Accept")
    // Each step waits for the fulfillment to reach its state before the next action is tapped:
    // Accept moves PROPOSED to RESERVED, Mark ready moves it to PREPARED, and Mark picked up
    // completes both the order and its fulfillment.
    waitFor { fulfillmentState("order-2").takeIf { it == Order.Fulfillment.State.RESERVED } }
    AppDriver.tap(root, "Mark ready")
    waitFor { fulfillmentState("order-2").takeIf { it == Order.Fulfillment.State.PREPARED } }
    AppDriver.tap(root, "Mark picked up")
    waitFor { OrderHubEndpoints.store(server).order(OWNER, "order-2")!!.state.takeIf { it == Order.State.COMPLETED } }
    assertEquals(Order.Fulfillment.State.COMPLETED, fulfillmentState("order-2"))
  }
}
