/*
 * Drives the signed-in app under Robolectric against a fake server to cover the actions on an
 * order's details. The companion object starts one server for the whole class, grants the account
 * its order hub flags and seeds every order, the receipt address and the bill before any test
 * runs, so changes one test makes at the server stay for the tests after it. Each test opens the
 * orders link in a fresh app, taps through the screens by their visible text, then polls the fake
 * server's stores with waitFor for the request or state the app should have sent.
 */
package com.squareup.orderhub

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.squareup.fakeserver.AccountStatusEndpoints
import com.squareup.fakeserver.BillHistoryEndpoints
import com.squareup.fakeserver.FakeServer
import com.squareup.fakeserver.OrderHubEndpoints
import com.squareup.fakeserver.ShippingLabelEndpoints
import com.squareup.activity.ActivityListTest
import com.squareup.invoices.IposReleaseApp
import com.squareup.orders.model.Order
import com.squareup.protos.connect.v2.common.Currency
import com.squareup.protos.connect.v2.common.Money
import com.squareup.protos.connect.v2.resources.Address
import com.squareup.protos.connect.v2.resources.Country
import com.squareup.server.account.status.User
import com.squareup.server.account.status.features.FlagsAndPermissions
import com.squareup.server.account.status.features.Pos
import com.squareup.start.AppDriver
import com.squareup.start.AppDriver.settle
import com.squareup.start.AppDriver.text
import com.squareup.start.AppDriver.top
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * With the account's order details redesign, an order's details in the order hub (opened from the
 * orders link): a paid order's transaction opened from its actions and part of it refunded; a
 * shipment's packing slip made by the back end and opened; a shipping label bought (printed in the
 * browser) and voided, and one to an invalid address refused.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = IposReleaseApp::class, qualifiers = "h1200dp")
class OrderHubDetailsTest {
  companion object {
    private const val OWNER = "owner@example.com"
    /**
     * Set in startServer before any test runs, then read by the tests and helpers through the
     * companion.
     */
    private lateinit var server: FakeServer

    @JvmStatic @BeforeClass fun startServer() {
      server = AppDriver.startServer()
      // The first builder gives the account the order hub; the second turns on the details
      // redesign, packing slip printing and label buying that the actions in these tests need.
      AccountStatusEndpoints.store(server).grant(OWNER) {
        pos(Pos.Builder().can_use_spos_order_hub(true).build())
        orderhub(FlagsAndPermissions.OrderHub.Builder().can_show_order_detail_transition_redesign(true)
          .can_print_order_fulfillment_packing_slip(true).can_buy_shipping_labels(true).build())
      }
      // A paid pickup order: tenders_finalized marks it paid, which the refund test relies on to
      // reach View transaction. One item at 300 cents makes the total $3.00.
      OrderHubEndpoints.store(server).addOrder(OWNER, Order.Builder()
        .id("order-7")
        .location_id("unit-1")
        .version(1)
        .state(Order.State.OPEN)
        .created_at(OffsetDateTime.now().minusMinutes(5).toString())
        .short_reference_id("P7Q8")
        .source(Order.Source.Builder().name("Online store").build())
        .total_money(Money(300L, Currency.USD))
        .tenders_finalized(true)
        .line_items(listOf(
          Order.LineItem.Builder().uid("order-7-item").name("Bagel").quantity("1")
            .base_price_money(Money(300L, Currency.USD)).total_money(Money(300L, Currency.USD)).build()
        ))
        .fulfillments(listOf(
          Order.Fulfillment.Builder().uid("order-7-pickup").type(Order.FulfillmentType.PICKUP)
            .state(Order.Fulfillment.State.RESERVED)
            .pickup_details(Order.FulfillmentPickupDetails(
              pickup_at = OffsetDateTime.now().plusMinutes(30).toString(),
              placed_at = OffsetDateTime.now().minusMinutes(5).toString(),
              recipient = Order.FulfillmentRecipient(display_name = "Ada Lovelace")
            ))
            .build()
        ))
        .build())
      // The account's receipt address becomes the label's origin, which
      // buysPrintsAndVoidsAShippingLabel checks through its street line.
      AccountStatusEndpoints.store(server).receiptAddresses[OWNER] = User.ReceiptAddress.Builder()
        .street1("1 Main St").city("Springfield").state("IL").postal_code("62701").country_code("US").build()
      // A shipment of two mugs at 750 cents each, 1,500 cents in all, whose recipient has no
      // address; the packing slip test opens it.
      OrderHubEndpoints.store(server).addOrder(OWNER, Order.Builder()
        .id("order-8")
        .location_id("unit-1")
        .version(1)
        .state(Order.State.OPEN)
        .created_at(OffsetDateTime.now().minusMinutes(5).toString())
        .short_reference_id("S9T0")
        .source(Order.Source.Builder().name("Online store").build())
        .total_money(Money(1_500L, Currency.USD))
        .line_items(listOf(
          Order.LineItem.Builder().uid("order-8-item").name("Mug").quantity("2")
            .base_price_money(Money(750L, Currency.USD)).total_money(Money(1_500L, Currency.USD)).build()
        ))
        .fulfillments(listOf(
          Order.Fulfillment.Builder().uid("order-8-shipment").type(Order.FulfillmentType.SHIPMENT)
            .state(Order.Fulfillment.State.RESERVED)
            .shipment_details(Order.FulfillmentShipmentDetails(
              placed_at = OffsetDateTime.now().minusMinutes(5).toString(),
              recipient = Order.FulfillmentRecipient(display_name = "Grace Hopper")
            ))
            .build()
        ))
        .build())
      // Gives order-7 a bill in history, so View transaction has a transaction to show and refund.
      BillHistoryEndpoints.store(server)
        .put(OWNER, ActivityListTest.bill("order-7", "Bagel", 300, "2026-12-15T10:00:00Z"))
      // The two shipments differ only in postal code: the five-digit one is bought and voided,
      // while the four-digit one is refused by the back end.
      OrderHubEndpoints.store(server).addOrder(OWNER, shipment("order-9", "Hedy Lamarr", "62701"))
      OrderHubEndpoints.store(server).addOrder(OWNER, shipment("order-10", "Annie Easley", "6270"))
    }

    /** An accepted order of one item to ship to [recipient] in Springfield, IL [postalCode]. */
    private fun shipment(id: String, recipient: String, postalCode: String): Order = Order.Builder()
      .id(id)
      .location_id("unit-1")
      .version(1)
      .state(Order.State.OPEN)
      .created_at(OffsetDateTime.now().minusMinutes(5).toString())
      .source(Order.Source.Builder().name("Online store").build())
      .total_money(Money(900L, Currency.USD))
      .line_items(listOf(
        Order.LineItem.Builder().uid("$id-item").name("Lamp").quantity("3")
          .base_price_money(Money(300L, Currency.USD)).total_money(Money(900L, Currency.USD)).build()
      ))
      .fulfillments(listOf(
        Order.Fulfillment.Builder().uid("$id-shipment").type(Order.FulfillmentType.SHIPMENT)
          .state(Order.Fulfillment.State.RESERVED)
          .shipment_details(Order.FulfillmentShipmentDetails(
            placed_at = OffsetDateTime.now().minusMinutes(5).toString(),
            recipient = Order.FulfillmentRecipient(
              display_name = recipient,
              address = Address.Builder().address_line_1("2 Elm St").locality("Springfield")
                .administrative_district_level_1("IL").postal_code(postalCode).country(Country.US).build()
            )
          ))
          .build()
      ))
      .build()

    @JvmStatic @AfterClass fun stopServer() = server.close()
  }

  @After fun forgetTheApp() = AppDriver.forgetTheApp()

  /** Signed in, the app opened on the orders link, as a tapped order notification opens it. */
  private fun openOrders(): View {
    val loggedOut = AppDriver.launch()
    AppDriver.signIn(loggedOut)
    val link = Intent(Intent.ACTION_VIEW, Uri.parse("square-invoices://orders"))
    // Builds and creates the activity with the link intent, as a tapped notification would start
    // it; settle runs before the decor view is handed back for finding views by text.
    val main: Activity = AppDriver.open(AppDriver.startedBy(
      Robolectric.buildActivity(PaymentActivity::class.java, link).create().get()
    ))
    settle()
    return main.window.decorView
  }

  @Test fun refundsAPaidOrder() {
    val root = openOrders()
    AppDriver.tap(root, "Ada Lovelace")
    text(root, "Pickup details")
    AppDriver.tap(root, "More actions")
    AppDriver.tap(top(root), "View transaction")
    AppDriver.tap(top(root), "Issue refund")
    // The refund amount field is the first EditText shown on the top screen; 1.00 becomes the 100
    // cents checked in the request below.
    AppDriver.waitFor { AppDriver.views(top(root)).filterIsInstance<EditText>().firstOrNull { it.isShown } }.setText("1.00")
    AppDriver.tap(top(root), "Next")
    AppDriver.tap(top(root), "Returned goods")
    AppDriver.tap(top(root), "Refund")
    // Waits until exactly one refund request has reached the fake server; single then requires
    // that request to hold one refund.
    val refund = AppDriver.waitFor { BillHistoryEndpoints.store(server).refundRequests(OWNER).singleOrNull() }.refund.single()
    assertEquals(100L, refund.amount_money.amount)
    // The refund must point at the order's tender token, not at the order itself.
    assertEquals("order-7-tender", refund.write_only_linked_tender_server_token)
    // The transaction then shows the partial refund.
    text(top(root), "\$1.00 Refunded")
  }

  /** Opens [recipient]'s order and starts a shipping label from its actions. */
  private fun createLabel(recipient: String): View {
    val root = openOrders()
    AppDriver.tap(root, recipient)
    AppDriver.tap(root, "More actions")
    AppDriver.tap(top(root), "Create label")
    text(root, "Create shipping label")
    return root
  }

  @Test fun buysPrintsAndVoidsAShippingLabel() {
    val root = createLabel("Hedy Lamarr")
    // This tap hits the sheet's purchase button, not the More actions entry of the same text
    // tapped in createLabel.
    AppDriver.tap(root, "Create label")
    // The bought label opens in the browser, where it prints.
    val app = RuntimeEnvironment.getApplication()
    val opened = AppDriver.waitFor {
      // Drains the activities the app started, in order, until one opens a URL whose path holds
      // /labels/; the sequence ends at the first null.
      generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.data?.path?.contains("/labels/") == true }
    }
    val labels = ShippingLabelEndpoints.store(server)
    val label = labels.labelOf(OWNER, "order-9", "order-9-shipment")!!
    // The browser URL ends with the bought label's id, which ties the opened page to the stored
    // label.
    assertEquals(label.id, opened.data!!.lastPathSegment)
    // The destination comes from the order's recipient address, and the origin from the receipt
    // address stored in startServer.
    assertEquals("62701", label.destination.postalCode)
    assertEquals("1 Main St", label.origin.addressLine1)
    // USPS's cheaper service, for the three lamps' estimated weight.
    assertEquals(3f, label.box.weight)
    assertEquals("USPS_GROUND_ADVANTAGE", label.serviceLevel)
    val shipment = OrderHubEndpoints.store(server).order(OWNER, "order-9")!!.fulfillments.single()
    // Buying also writes the label id into the shipment's metadata, which links the order to its
    // label.
    assertEquals(label.id, shipment.metadata["square:shipping_label_id"])

    // The order, loaded again, shows the label, which is voided from its details.
    text(root, "Label purchased (3)")
    AppDriver.tap(root, "View")
    AppDriver.tap(top(root), "Void label")
    assertEquals(label.id, AppDriver.waitFor { labels.voided(OWNER).singleOrNull() })
    // After the void the status reads in progress again, and the metadata link must be gone.
    text(root, "In progress (3)")
    val voided = OrderHubEndpoints.store(server).order(OWNER, "order-9")!!.fulfillments.single()
    assertEquals(null, voided.metadata["square:shipping_label_id"])
  }

  @Test fun refusesALabelToAnInvalidAddress() {
    val root = createLabel("Annie Easley")
    // The back end's reason shows below the label's summary, and the label can't be bought.
    fun shown() = AppDriver.views(root).filterIsInstance<TextView>().filter { it.isShown }
    // The reason is the last line of a longer text, hence endsWith rather than an exact match.
    AppDriver.waitFor { shown().firstOrNull { it.text.endsWith("\nPostal code 6270 is not valid for US.") } }
    // No shown text reads Create label, so the purchase button is absent.
    assertTrue(shown().none { it.text.toString() == "Create label" })
  }

  @Test fun printsAPackingSlip() {
    val root = openOrders()
    AppDriver.tap(root, "Grace Hopper")
    AppDriver.tap(root, "More actions")
    AppDriver.tap(top(root), "Packing slip")
    // The sheet counts the slips it will make; this order has one shipment.
    text(top(root), "1 packing slips")
    AppDriver.tap(top(root), "Print packing slips")
    // The slip opens in the browser, from the URL the back end answers.
    val app = RuntimeEnvironment.getApplication()
    val opened = AppDriver.waitFor {
      // Drains the started activities the same way as the label test, this time looking for the
      // slip's path.
      generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.data?.path?.contains("/pack-slips/") == true }
    }
    // The last path segment is the id the fake server stored the slip under, and its text is read
    // back.
    val slip = ShippingLabelEndpoints.store(server).slip(opened.data!!.lastPathSegment!!)!!
    // The slip text doubles as the failure message; it must name the order and list its item uid
    // with a quantity of two.
    assertTrue(slip, slip.contains("Order order-8") && slip.contains("2 x order-8-item"))
  }
}
