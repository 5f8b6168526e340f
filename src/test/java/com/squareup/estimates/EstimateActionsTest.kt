/*
 * Drives the signed-in app through estimate details against a fake back end filled once per class.
 * It holds five estimates, each in its own state and to its own buyer, so each test acts on a
 * different one. Tests reach an estimate with openDetails, then find text in shown(), which covers
 * open dialogs before the activity. They tap the clickable ancestor of a label and check both the
 * screen and the server's stored copy through stored. The duplicate test adds its own estimate and
 * removes both drafts at its end.
 */
package com.squareup.estimates

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.squareup.fakeserver.EstimateEndpoints
import com.squareup.fakeserver.FakeServer
import com.squareup.fakeserver.InvoiceEndpoints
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
import com.squareup.start.AppDriver.waitFor
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * From an estimate's details: marking it accepted, archiving it, canceling it and converting it to
 * an invoice each reach the server, which keeps the new state, and the app shows it; a draft deleted
 * is forgotten by the server; a duplicate is kept as a new draft and opens in the editor (a kept
 * estimate with a customer has a delivery method, which the editor's customer row needs).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = IposReleaseApp::class)
class EstimateActionsTest {
  companion object {
    private const val OWNER = "owner@example.com"
    private lateinit var server: FakeServer

    @JvmStatic @BeforeClass fun startServer() {
      server = AppDriver.startServer()
      val store = EstimateEndpoints.store(server)
      store.put(OWNER, estimate("est-accept", "Ada Lovelace", DisplayState.DELIVERED))
      store.put(OWNER, estimate("est-archive", "Grace Hopper", DisplayState.ACCEPTED))
      store.put(OWNER, estimate("est-convert", "Alan Turing", DisplayState.ACCEPTED))
      store.put(OWNER, estimate("est-cancel", "Mary Somerville", DisplayState.DELIVERED))
      store.put(OWNER, estimate("est-draft", "Emmy Noether", DisplayState.DRAFT))
    }

    @JvmStatic @AfterClass fun stopServer() = server.close()

    /**
     * Every estimate is named "Garden fence", version 1 and emailed, with one package totaling
     * 12,000 cents ($120.00). Only an ACCEPTED one gets that package as its selected package.
     */
    private fun estimate(token: String, buyer: String, state: DisplayState): EstimateDisplayDetails {
      val total = Cart.Amounts.Builder().total_money(Money(120_00L, CurrencyCode.USD)).build()
      return EstimateDisplayDetails.Builder()
          .display_state(state)
          .is_archived(false)
          .selected_package_token(if (state == DisplayState.ACCEPTED) "$token-package" else null)
          .estimate_timeline(InvoiceTimeline.Builder().primary_status("Sent to $buyer").build())
          .estimate(
            Estimate.Builder()
                .id_pair(IdPair.Builder().server_id(token).build())
                .version(1)
                .estimate_name("Garden fence")
                .merchant_estimate_number(token)
                .payer(InvoiceContact.Builder().buyer_name(buyer).build())
                .delivery_method(Estimate.DeliveryMethod.EMAIL)
                .packages(listOf(
                  EstimatePackage.Builder().token("$token-package").cart(Cart.Builder().amounts(total).build()).build()
                ))
                .build()
          )
          .build()
    }

    /**
     * Reads the server's current copy; !! fails the test if the token is gone, so the deleted
     * draft is checked with get directly.
     */
    private fun stored(token: String): EstimateDisplayDetails = EstimateEndpoints.store(server).get(OWNER, token)!!
  }

  @After fun forgetTheApp() = AppDriver.forgetTheApp()

  /**
   * Set by openDetails; shown() reads it, so it must be set first.
   */
  private lateinit var activity: Activity

  /** The shown views of the app's windows, the latest dialog's (cards, sheets) first. */
  private fun shown(): List<View> =
    (ShadowDialog.getShownDialogs().filter { it.isShowing }.reversed().map { it.window!!.decorView } +
      activity.window.decorView).flatMap { views(it) }.filter { it.isShown }

  private fun find(label: String): View? =
    shown().firstOrNull { it is TextView && it.text.toString() == label }

  private fun see(label: String): View = waitFor { find(label) }

  /** Taps the view that handles clicks on the topmost shown text [label]. */
  private fun tap(label: String) {
    // Labels may sit inside a clickable row, so the click goes to the nearest ancestor with a
    // listener; first() throws if none has one.
    generateSequence(see(label)) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
    settle()
  }

  private fun tapUpButton() {
    shown().first { it.id == com.squareup.marin.R.id.up_button }.performClick()
    settle()
  }

  /** Signed in, on the details of the estimate to [buyer]. */
  private fun openDetails(buyer: String) {
    activity = AppDriver.signedIn()
    // Climbs from the "Estimates" text to the bottom tab item holding it, matched by class name.
    generateSequence(text(activity.window.decorView, "Estimates") as View) { it.parent as? View }
        .first { it.javaClass.simpleName == "BottomTabNavigationItem" }.performClick()
    settle()
    tap(buyer)
    // The details screen counts as open once "To <buyer>" shows.
    see("To $buyer")
  }

  @Test fun marksAnEstimateAccepted() {
    openDetails("Ada Lovelace")
    tap("Mark as accepted")
    see("Mark as accepted?")
    tap("Accept")
    see("Marked as accepted")
    tapUpButton()

    see("Accepted")
    // Back from details, the Accepted status shows and the action's label is nowhere shown.
    assertNull(find("Mark as accepted"))
    assertEquals(DisplayState.ACCEPTED, stored("est-accept").display_state)
  }

  @Test fun archivesAnEstimate() {
    openDetails("Grace Hopper")
    tap("More")
    tap("Archive estimate")
    see("Estimate archived")
    tapUpButton()

    see("Alan Turing")
    // takeIf gives null while the condition is false, so waitFor keeps polling until the archived
    // buyer's row is gone.
    waitFor { true.takeIf { find("Grace Hopper") == null } }
    assertTrue(stored("est-archive").is_archived)
  }

  @Test fun convertsAnEstimateToAnInvoice() {
    openDetails("Alan Turing")
    tap("Convert to invoice")

    see("Invoiced")
    val converted = stored("est-convert")
    assertEquals(DisplayState.INVOICED, converted.display_state)
    // The converted estimate's linked_invoice_token locates the new invoice in the invoice store.
    val invoice = InvoiceEndpoints.store(server).with(OWNER) { it.byToken[converted.linked_invoice_token] }!!
    assertEquals("Alan Turing", invoice.invoice.payer.buyer_name)
  }
  @Test fun cancelsAnEstimate() {
    openDetails("Mary Somerville")
    tap("More")
    tap("Cancel estimate")
    // The confirming button carries the invoices applet's cancel id.
    waitFor { shown().firstOrNull { it.id == com.squareup.invoices.applet.R.id.cancel_invoice_button } }.performClick()
    settle()
    // Waits until the server holds CANCELED, then checks that the list shows it.
    waitFor { true.takeIf { stored("est-cancel").display_state == DisplayState.CANCELED } }
    tapUpButton()
    see("Canceled")
  }

  @Test fun deletesADraftEstimate() {
    openDetails("Emmy Noether")
    tap("Delete")
    tap("Confirm Delete Estimate")
    see("Draft deleted")
    // get, not stored, since the draft is expected to be gone.
    assertNull(EstimateEndpoints.store(server).get(OWNER, "est-draft"))
  }

  @Test fun duplicatesAnEstimateIntoAnEditor() {
    val store = EstimateEndpoints.store(server)
    // Added by this test, under a buyer no other test opens.
    store.put(OWNER, estimate("est-duplicate", "Ada Byron", DisplayState.DRAFT))
    openDetails("Ada Byron")
    tap("Duplicate")
    see("Edit Estimate")

    // singleOrNull gives null unless exactly one estimate other than the original matches, so
    // waitFor polls until the single copy is stored.
    val copy = waitFor { store.matching(OWNER, null, "Ada Byron").singleOrNull { it.estimate.id_pair.server_id != "est-duplicate" } }
    assertEquals(DisplayState.DRAFT, copy.display_state)
    // The other tests find their estimates in the list as it was.
    store.removeDraft(OWNER, copy.estimate.id_pair.server_id)
    store.removeDraft(OWNER, "est-duplicate")
  }
}
