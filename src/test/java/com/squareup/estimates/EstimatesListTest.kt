/*
 * Checks the Estimates tab of the signed-in app against three estimates put in the fake server's
 * store once for the class: a delivered one for $150.00, an accepted one for $89.50 and an
 * archived draft for $10.00. Each test opens the tab by clicking the bottom tab item around the
 * Estimates label, then asserts on shown text for the default list, one estimate's details and the
 * state filter. Text lookups go through the AppDriver helpers, and the filter test polls until the
 * list it expects shows up.
 */
package com.squareup.estimates

import android.view.View
import android.widget.TextView
import com.squareup.fakeserver.EstimateEndpoints
import com.squareup.fakeserver.FakeServer
import com.squareup.invoices.IposReleaseApp
import com.squareup.protos.client.IdPair
import com.squareup.protos.client.bills.Cart
import com.squareup.protos.client.estimate.Estimate
import com.squareup.protos.client.estimate.EstimateDisplayDetails
import com.squareup.protos.client.estimate.EstimateDisplayDetails.DisplayState
import com.squareup.protos.client.estimate.EstimatePackage
import com.squareup.protos.client.invoice.InvoiceContact
import com.squareup.protos.client.invoice.InvoiceTimeline
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import com.squareup.start.AppDriver
import com.squareup.start.AppDriver.settle
import com.squareup.start.AppDriver.text
import com.squareup.start.AppDriver.views
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Signed in, the Estimates tab lists the owner's estimates from the server (the archived one only
 * under its own filter), each row with its customer and the chosen package's total (the cheapest
 * package's while none is chosen); a row opens
 * that estimate's details, fetched from the server. A state filter lists only its estimates.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = IposReleaseApp::class)
class EstimatesListTest {
  companion object {
    private lateinit var server: FakeServer

    @JvmStatic @BeforeClass fun startServer() {
      server = AppDriver.startServer()
      val store = EstimateEndpoints.store(server)
      // Amounts are in cents, so 150_00 shows as $150.00 and 89_50 as $89.50.
      store.put("owner@example.com", estimate("est-1", "Ada Lovelace", 150_00, DisplayState.DELIVERED))
      store.put("owner@example.com", estimate("est-2", "Grace Hopper", 89_50, DisplayState.ACCEPTED))
      // archived is true only for this estimate, and listsTheOwnersEstimates expects the default
      // list to hide it.
      store.put("owner@example.com", estimate("est-3", "Alan Turing", 10_00, DisplayState.DRAFT, archived = true))
    }

    @JvmStatic @AfterClass fun stopServer() = server.close()

    /**
     * Builds each estimate with exactly one package, tokened as the estimate token plus -package,
     * whose cart total is cents in USD; the timeline status reads "Sent to" plus the buyer, and
     * the merchant number equals the token.
     */
    private fun estimate(
      token: String,
      buyer: String,
      cents: Long,
      state: DisplayState,
      archived: Boolean = false
    ): EstimateDisplayDetails {
      val total = Cart.Amounts.Builder().total_money(Money(cents, CurrencyCode.USD)).build()
      // selected_package_token is set only for ACCEPTED, because takeIf gives null otherwise, so
      // only est-2 has its package chosen and the others show their only package's total.
      return EstimateDisplayDetails.Builder()
          .display_state(state)
          .is_archived(archived)
          .selected_package_token("$token-package".takeIf { state == DisplayState.ACCEPTED })
          .estimate_timeline(InvoiceTimeline.Builder().primary_status("Sent to $buyer").build())
          .estimate(
            Estimate.Builder()
                .id_pair(IdPair.Builder().server_id(token).build())
                .version(1)
                .estimate_name("Kitchen remodel")
                .merchant_estimate_number(token)
                .payer(InvoiceContact.Builder().buyer_name(buyer).build())
                .packages(listOf(
                  EstimatePackage.Builder()
                      .token("$token-package")
                      .cart(Cart.Builder().amounts(total).build())
                      .build()
                ))
                .build()
          )
          .build()
    }
  }

  @After fun forgetTheApp() = AppDriver.forgetTheApp()

  /**
   * The filter test keeps only shown TextViews whose text is one of these buyer names, which
   * ignores all other text on screen.
   */
  private val names = setOf("Ada Lovelace", "Grace Hopper", "Alan Turing")

  private fun openEstimates(): View {
    val root = AppDriver.signedIn().window.decorView
    generateSequence(text(root, "Estimates") as View) { it.parent as? View }
        .first { it.javaClass.simpleName == "BottomTabNavigationItem" }.performClick()
    settle()
    return root
  }

  @Test fun listsTheOwnersEstimates() {
    val root = openEstimates()

    text(root, "Ada Lovelace")
    text(root, "$150.00")
    text(root, "Grace Hopper")
    text(root, "$89.50")
    // isShown is checked, so a view with this text that exists but is hidden does not fail the
    // test.
    assertFalse(views(root).filterIsInstance<TextView>().any { it.isShown && it.text.toString() == "Alan Turing" })
  }

  @Test fun showsAnEstimatesDetails() {
    val root = openEstimates()
    // Walks up from Grace Hopper's label to the enclosing SmartLineRow and clicks the whole row.
    generateSequence(text(root, "Grace Hopper") as View) { it.parent as? View }
        .first { it.javaClass.simpleName == "SmartLineRow" }.performClick()
    settle()

    // Each expected text traces to est-2's data: the buyer, 89_50 cents, the timeline status and
    // the merchant estimate number.
    text(root, "To Grace Hopper")
    text(root, "$89.50")
    text(root, "Sent to Grace Hopper")
    text(root, "est-2")
  }

  @Test fun filtersTheEstimatesByState() {
    val root = openEstimates()
    // Each pair is a filter label and the exact shown buyer list it must produce: Accepted gives
    // Grace Hopper, and Archived gives Alan Turing.
    for ((filter, buyers) in listOf("Accepted" to listOf("Grace Hopper"), "Archived" to listOf("Alan Turing"))) {
      // The filter chooser is opened again on each pass, since choosing a filter closes it.
      root.findViewById<View>(com.squareup.invoices.estimates.R.id.filter_container).performClick()
      settle()
      AppDriver.tap(root, filter)
      // waitFor retries until takeIf returns a list, which only happens once the shown names equal
      // the expected list exactly, order included.
      assertEquals(buyers, AppDriver.waitFor { views(root).filterIsInstance<TextView>().filter { it.isShown && it.text.toString() in names }.map { it.text.toString() }.takeIf { it == buyers } })
    }
  }
}
