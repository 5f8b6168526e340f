/*
 * Drives the signed-in app under Robolectric against a fake back end to check estimates with more
 * than one package: a new estimate built and sent with two packages, a sent estimate marked
 * accepted with a chosen package, and a sent estimate edited and updated. The companion starts one
 * server for the whole class, turns on the account's package flags, seeds the catalog and one
 * contact, and each test puts its own estimate in the store under its own token. The app is
 * forgotten after each test, so each test signs in again, but the server and its stored estimates
 * last for the whole class. Each test ends by reading back what the store keeps, not only what the
 * screen shows.
 */
package com.squareup.estimates

import android.view.View
import com.squareup.fakeserver.AccountStatusEndpoints
import com.squareup.fakeserver.EstimateEndpoints
import com.squareup.fakeserver.FakeServer
import com.squareup.fakeserver.RolodexEndpoints
import com.squareup.invoices.IposReleaseApp
import com.squareup.invoices.navigation.BottomTabNavigationItem
import com.squareup.items.ItemsListTest
import com.squareup.protos.client.IdPair
import com.squareup.protos.client.bills.Cart
import com.squareup.protos.client.estimate.Estimate
import com.squareup.protos.client.estimate.EstimateDisplayDetails
import com.squareup.protos.client.estimate.EstimateDisplayDetails.DisplayState
import com.squareup.protos.client.estimate.EstimatePackage
import com.squareup.protos.client.invoice.InvoiceContact
import com.squareup.protos.client.invoice.InvoiceTimeline
import com.squareup.protos.client.invoice.PaymentRequest
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import com.squareup.protos.client.rolodex.Contact
import com.squareup.protos.client.rolodex.CustomerProfile
import com.squareup.server.account.status.features.Invoices
import com.squareup.start.AppDriver
import com.squareup.start.AppDriver.click
import com.squareup.start.AppDriver.settle
import com.squareup.start.AppDriver.text
import com.squareup.start.AppDriver.top
import com.squareup.start.AppDriver.views
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Estimates with packages (the account's package flags on): a new estimate from the plus button
 * given a second package on its packages step, each package a catalog item, and sent, which the
 * back end keeps with both packages; a sent estimate's details listing its packages and marking it
 * accepted with the package chosen; a sent estimate edited from its details (a line item added to
 * its first package) and updated.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = IposReleaseApp::class)
class EstimatePackagesTest {
  companion object {
    private const val OWNER = "owner@example.com"
    private lateinit var server: FakeServer

    @JvmStatic @BeforeClass fun startServer() {
      server = AppDriver.startServer()
      // Turns on both package features, mobile editing and mobile read-only support, for OWNER
      // before any test signs in, since the packages step and the package rows in details depend
      // on them.
      AccountStatusEndpoints.setInvoiceFeatures(
          server, OWNER,
          Invoices.Builder().estimates_package_editing_mobile(true).estimates_package_support_mobile_readonly(true).build()
      )
      ItemsListTest.seedCatalog(server)
      // Adds one contact, Ada Lovelace, to the owner's directory so the customer picker in the
      // create test has a row to tap; its created time comes from the directory's nextCreatedAt.
      RolodexEndpoints.store(server).with(OWNER) { directory ->
        directory.contacts["contact-ada"] = Contact.Builder()
            .contact_token("contact-ada")
            .display_name("Ada Lovelace")
            .profile(CustomerProfile.Builder().given_name("Ada").surname("Lovelace").email_address("ada@example.com").build())
            .created_at_ms(directory.nextCreatedAt())
            .build()
      }
    }

    @JvmStatic @AfterClass fun stopServer() = server.close()

    /** The names of the line items of this package. */
    private fun EstimatePackage.lineItems() = cart.line_items?.itemization.orEmpty().map { it.write_only_backing_details.item.name }

    /** A sent estimate to [buyer] with two packages of $3.00 and $4.50. */
    private fun sent(token: String, buyer: String) = EstimateDisplayDetails.Builder()
        .display_state(DisplayState.DELIVERED)
        .is_archived(false)
        .estimate_timeline(InvoiceTimeline.Builder().primary_status("Sent").build())
        .estimate(
          Estimate.Builder()
              .id_pair(IdPair.Builder().server_id(token).build())
              .version(1)
              .delivery_method(Estimate.DeliveryMethod.EMAIL)
              .estimate_name("Catering")
              .merchant_estimate_number(token)
              .payer(InvoiceContact.Builder().buyer_name(buyer).buyer_email("buyer@example.com").build())
              .packages(listOf(300L, 450L).mapIndexed { i, cents ->
                EstimatePackage.Builder().token("$token-${i + 1}")
                    .cart(Cart.Builder().amounts(Cart.Amounts.Builder().total_money(Money(cents, CurrencyCode.USD)).build()).build())
                    .payment_requests(listOf(
                      PaymentRequest.Builder().amount_type(PaymentRequest.AmountType.REMAINDER).relative_due_on(0L).build()
                    ))
                    .build()
              })
              .build()
        )
        .build()
  }

  @After fun forgetTheApp() = AppDriver.forgetTheApp()

  /** Taps the text [label] of [window] (by default the top window). */
  private fun tap(root: View, label: String, window: View = top(root)) = AppDriver.tap(window, label)

  /** Adds the catalog item [name] as a line item. */
  private fun addItem(root: View, name: String) {
    // The three taps must run in this order, because each one looks for its label in the window on
    // top after the previous tap.
    tap(root, "Add line item or discount")
    tap(root, "All Items")
    tap(root, name)
  }

  @Test fun sendsANewEstimateWithTwoPackages() {
    val root = AppDriver.signedIn().window.decorView
    // Picks the bottom tab by its tabId of 1 rather than by its label, then the plus button opens
    // the menu that holds Create estimate.
    views(root).filterIsInstance<BottomTabNavigationItem>().first { it.tabId == 1 }.performClick()
    settle()
    views(root).first { it.id == com.squareup.invoicesapp.navigation.R.id.plus_button }.performClick()
    settle()
    click(top(root), "Create estimate")
    settle()
    // The customer is picked before Continue, and the lookup at the end of this test finds the
    // estimate by this buyer's name.
    tap(root, "Add customer")
    tap(root, "Ada Lovelace")
    tap(root, "Continue")

    addItem(root, "Scone")
    // Add Package, Include and Package 2 lead to a second package, which then gets Latte, while
    // Scone stays on the first; Save leaves the package before preview and send.
    tap(root, "Add Package")
    tap(root, "Include")
    tap(root, "Package 2")
    addItem(root, "Latte")
    tap(root, "Save")
    tap(root, "Preview and send")
    tap(root, "Send")
    text(top(root), "Estimate sent")

    // single fails if no stored estimate, or more than one, has Ada Lovelace as buyer; the
    // estimates the other tests put in the store have other buyers.
    val sent = EstimateEndpoints.store(server).matching(OWNER, null, null).single { it.estimate.payer.buyer_name == "Ada Lovelace" }
    assertEquals(DisplayState.DELIVERED, sent.display_state)
    // single on each package fails unless every package has exactly one line item, and list order
    // follows package order, so Scone must be on the first package and Latte on the second.
    assertEquals(listOf("Scone", "Latte"), sent.estimate.packages.map { it.lineItems().single() })
    // mapNotNull drops missing tokens, so a size of 2 requires both packages to carry tokens and
    // the two tokens to differ.
    assertEquals(2, sent.estimate.packages.mapNotNull { it.token }.toSet().size)
  }

  /** Signed in, on the details of the estimate to [buyer]. */
  private fun openDetails(buyer: String): View {
    val root = AppDriver.signedIn().window.decorView
    // Walks up the parents of the Estimates label until it reaches the enclosing bottom tab item,
    // and the click goes to that item rather than to the label.
    generateSequence(text(root, "Estimates") as View) { it.parent as? View }
        .first { it is BottomTabNavigationItem }.performClick()
    settle()
    // Passing root as the window searches the whole decor view for the buyer's row instead of only
    // the top window.
    tap(root, buyer, root)
    return root
  }

  @Test fun acceptsAnEstimateWithTheChosenPackage() {
    EstimateEndpoints.store(server).put(OWNER, sent("est-accept", "Grace Hopper"))
    val root = openDetails("Grace Hopper")
    // These rows come from sent(): totals of 300 and 450 cents show as $3.00 and $4.50, in package
    // order.
    text(root, "Package 1, \$3.00")
    text(root, "Package 2, \$4.50")
    tap(root, "Mark as accepted", root)
    tap(root, "Package 2")
    tap(root, "Accept")
    text(top(root), "Marked as accepted")

    val accepted = EstimateEndpoints.store(server).get(OWNER, "est-accept")!!
    assertEquals(DisplayState.ACCEPTED, accepted.display_state)
    // sent() names package tokens by token plus index from 1, so choosing Package 2 must store
    // est-accept-2.
    assertEquals("est-accept-2", accepted.selected_package_token)
  }

  @Test fun editsASentEstimateWithPackages() {
    EstimateEndpoints.store(server).put(OWNER, sent("est-edit", "Alan Turing"))
    val root = openDetails("Alan Turing")
    tap(root, "Edit", root)
    tap(root, "Continue")
    // Package 1 opens the first package, so only that package gets Latte.
    tap(root, "Package 1")
    addItem(root, "Latte")
    tap(root, "Save")
    tap(root, "Preview and update")
    tap(root, "Update")
    text(top(root), "Estimate updated")

    val updated = EstimateEndpoints.store(server).get(OWNER, "est-edit")!!
    assertEquals(DisplayState.DELIVERED, updated.display_state)
    assertEquals(2, updated.estimate.version)
    // sent() builds carts without line items, so lineItems() returns an empty list through orEmpty
    // for the untouched second package; the stored version goes from 1 to 2.
    assertEquals(listOf(listOf("Latte"), emptyList()), updated.estimate.packages.map { it.lineItems() })
  }
}
