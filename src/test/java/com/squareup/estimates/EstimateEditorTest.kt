package com.squareup.estimates

import android.view.View
import android.webkit.WebView
import com.squareup.fakeserver.EstimateEndpoints
import com.squareup.fakeserver.FakeServer
import com.squareup.invoices.IposReleaseApp
import com.squareup.invoices.navigation.BottomTabNavigationItem
import com.squareup.items.ItemsListTest
import com.squareup.protos.client.IdPair
import com.squareup.protos.client.bills.Cart
import com.squareup.protos.client.estimate.Estimate
import com.squareup.protos.client.estimate.EstimateDefaults
import com.squareup.protos.client.estimate.EstimateDisplayDetails
import com.squareup.protos.client.estimate.EstimateDisplayDetails.DisplayState
import com.squareup.protos.client.estimate.EstimatePackage
import com.squareup.protos.client.invoice.InvoiceContact
import com.squareup.protos.client.invoice.InvoiceTimeline
import com.squareup.protos.client.invoice.PaymentRequest
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import com.squareup.start.AppDriver
import com.squareup.start.AppDriver.click
import com.squareup.start.AppDriver.settle
import com.squareup.start.AppDriver.text
import com.squareup.start.AppDriver.top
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

/**
 * The estimate editor: a new estimate from the plus button's Create estimate (titled by the
 * account's estimate defaults from the back end), and a draft opened
 * with Edit from its details, each given a catalog item as a line item and saved as a draft, which
 * the back end keeps with that line item; a draft given a line item and sent from the editor's
 * last screen, which previews the back end's page of it and the back end keeps as delivered (a sent
 * estimate's total is at least the account's payment minimum).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = IposReleaseApp::class)
class EstimateEditorTest {
  companion object {
    private const val OWNER = "owner@example.com"
    private lateinit var server: FakeServer

    @JvmStatic @BeforeClass fun startServer() {
      server = AppDriver.startServer()
      ItemsListTest.seedCatalog(server)
      EstimateEndpoints.store(server).setDefaults(
        OWNER,
        EstimateDefaults.Builder().title("Garden work").delivery_method(Estimate.DeliveryMethod.EMAIL).relative_send_on(0).build()
      )
    }

    @JvmStatic @AfterClass fun stopServer() = server.close()

    /** A draft estimate with no line items yet to [buyer], as the server keeps one. */
    private fun draft(token: String, buyer: String, email: String) = EstimateDisplayDetails.Builder()
        .display_state(DisplayState.DRAFT)
        .is_archived(false)
        .estimate_timeline(InvoiceTimeline.Builder().primary_status("Draft").build())
        .estimate(
          Estimate.Builder()
              .id_pair(IdPair.Builder().server_id(token).build())
              .version(1)
              .delivery_method(Estimate.DeliveryMethod.EMAIL)
              .estimate_name("Garden fence")
              .merchant_estimate_number("0007")
              .payer(InvoiceContact.Builder().buyer_name(buyer).buyer_email(email).build())
              .packages(listOf(
                EstimatePackage.Builder().token("$token-package")
                    .cart(Cart.Builder().amounts(Cart.Amounts.Builder().total_money(Money(0L, CurrencyCode.USD)).build()).build())
                    .payment_requests(listOf(
                      PaymentRequest.Builder().amount_type(PaymentRequest.AmountType.REMAINDER).relative_due_on(0L).build()
                    ))
                    .build()
              ))
              .build()
        )
        .build()
  }

  @After fun forgetTheApp() = AppDriver.forgetTheApp()

  /** Taps the text [label] of [window] (by default the top window). */
  private fun tap(root: View, label: String, window: View = top(root)) = AppDriver.tap(window, label)

  /** Adds the catalog item Scone as a line item. */
  private fun addScone(root: View) {
    tap(root, "Add line item or discount")
    tap(root, "All Items")
    tap(root, "Scone")
  }

  /** Adds the catalog item Scone as a line item and saves the estimate with the overflow's [save]. */
  private fun addSconeAndSave(root: View, save: String) {
    addScone(root)
    top(root).findViewById<View>(com.squareup.marin.R.id.actionbar_custom_view_container).performClick()
    settle()
    tap(root, save)
    text(top(root), "Draft saved")
  }

  /** The estimate the back end keeps under [token] has one line item, Scone, and totals $3.00. */
  private fun assertSconeOnly(token: String): EstimateDisplayDetails {
    val saved = EstimateEndpoints.store(server).get(OWNER, token)!!
    assertEquals(DisplayState.DRAFT, saved.display_state)
    val cart = saved.estimate.packages.single().cart
    assertEquals("Scone", cart.line_items.itemization.single().write_only_backing_details.item.name)
    assertEquals(300L, cart.amounts.total_money.amount)
    return saved
  }

  @Test fun savesANewEstimateWithALineItem() {
    val root = AppDriver.signedIn().window.decorView
    views(root).filterIsInstance<BottomTabNavigationItem>().first { it.tabId == 1 }.performClick()
    settle()
    views(root).first { it.id == com.squareup.invoicesapp.navigation.R.id.plus_button }.performClick()
    settle()
    click(top(root), "Create estimate")
    settle()
    text(top(root), "New Estimate")

    addSconeAndSave(root, "Save as draft")

    val created = EstimateEndpoints.store(server).matching(OWNER, null, null).single { it.estimate.payer == null }
    assertSconeOnly(created.estimate.id_pair.server_id)
    assertEquals("Garden work", created.estimate.estimate_name)
  }

  /** Signed in, the draft to [buyer] opened from the Estimates tab with its details' Edit. */
  private fun editDraft(buyer: String): View {
    val root = AppDriver.signedIn().window.decorView
    generateSequence(text(root, "Estimates") as View) { it.parent as? View }
        .first { it is BottomTabNavigationItem }.performClick()
    settle()
    tap(root, buyer, root)
    tap(root, "Edit", root)
    text(top(root), "Edit Estimate")
    return root
  }

  @Test fun editsADraftEstimate() {
    EstimateEndpoints.store(server).put(OWNER, draft("est-draft", "Ada Lovelace", "ada@example.com"))
    val root = editDraft("Ada Lovelace")

    addSconeAndSave(root, "Save and close")

    assertEquals(2, assertSconeOnly("est-draft").estimate.version)
  }

  @Test fun sendsADraftEstimate() {
    EstimateEndpoints.store(server).put(OWNER, draft("est-send", "Grace Hopper", "grace@example.com"))
    val root = editDraft("Grace Hopper")

    addScone(root)
    tap(root, "Continue")
    text(top(root), "Email to grace@example.com")
    // The details show the back end's preview page of the estimate being sent.
    val previewUrl = AppDriver.waitFor {
      views(top(root)).filterIsInstance<WebView>().firstOrNull { it.isShown }?.let { shadowOf(it).lastLoadedUrl }
    }
    val page = java.net.URL(previewUrl).readText()
    assertTrue(page, "Grace Hopper" in page && "USD 3.00" in page)
    tap(root, "Send")
    text(top(root), "Estimate sent")

    val sent = EstimateEndpoints.store(server).get(OWNER, "est-send")!!
    assertEquals(DisplayState.DELIVERED, sent.display_state)
    assertEquals(2, sent.estimate.version)
  }
}
