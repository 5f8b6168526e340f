/*
 * Drives the signed-in app's screens to check the disputes report against a fake back end set up
 * once per class. The owner is granted disputes, and two disputes are filed: one asking for
 * evidence, and one whose evidence form, form-88, is already completed. Each test signs in anew,
 * since the app is forgotten after each, and reaches the list through openDisputes. It then finds
 * rows by id with shownRow, using waitFor until they appear.
 */
package com.squareup.disputes

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.widget.ListView
import android.widget.TextView
import com.squareup.disputes.impl.R
import com.squareup.fakeserver.AccountStatusEndpoints
import com.squareup.fakeserver.CbmsDisputesEndpoints
import com.squareup.fakeserver.FakeServer
import com.squareup.invoices.IposReleaseApp
import com.squareup.noho.NohoRow
import com.squareup.protos.client.cbms.ActionableStatus
import com.squareup.protos.client.cbms.DisputedPayment
import com.squareup.protos.client.cbms.InformationRequest
import com.squareup.protos.client.irf.Field as FieldProto
import com.squareup.protos.client.irf.Field.FieldType
import com.squareup.protos.client.irf.InformationRequestDetail
import com.squareup.protos.client.irf.Option
import com.squareup.protos.client.irf.Page
import com.squareup.protos.client.irf.Section
import com.squareup.protos.client.irf.Visibility
import com.squareup.protos.common.CurrencyCode.USD
import com.squareup.protos.common.Money
import com.squareup.protos.common.instrument.InstrumentType
import com.squareup.protos.common.time.DateTime
import com.squareup.protos.common.time.YearMonthDay
import com.squareup.server.account.status.features.FlagsAndPermissions.Terminal
import com.squareup.start.AppDriver
import com.squareup.start.AppDriver.settle
import com.squareup.start.AppDriver.text
import com.squareup.start.AppDriver.views
import com.squareup.start.AppDriver.waitFor
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Signed in with disputes on, More > Reports > Disputes lists the back end's disputes; one opens
 * its details, which the device's Back button leaves for the list, and challenging it hands its evidence form to the web dashboard; a dispute whose
 * evidence is in shows the answers sent. The list's up button goes back to the Reports sections.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = IposReleaseApp::class)
class DisputesTest {
  companion object {
    private const val OWNER = "owner@example.com"
    private lateinit var server: FakeServer

    @JvmStatic @BeforeClass fun startServer() {
      server = AppDriver.startServer()
      AccountStatusEndpoints.store(server).grant(OWNER) {
        terminal(Terminal.Builder().app_can_show_disputes(true).build())
      }
      // Timestamps below are in microseconds, this clock's milliseconds times 1,000. 86,400,000 ms
      // is one day, so the actionable payment was made a day ago and its evidence is due in seven
      // days.
      val now = System.currentTimeMillis()
      val disputes = CbmsDisputesEndpoints.store(server, OWNER)
      // A dispute whose evidence is in: its form holds the answers sent.
      disputes.addForm("form-88", InformationRequestDetail.Builder()
        .status(InformationRequestDetail.Status.COMPLETED)
        .page(listOf(Page.Builder().section(listOf(
          Section.Builder().header("Why the payment is valid").field(listOf(
            field("challenge", FieldType.RADIO, "yes"),
            field("reason", FieldType.TEXTAREA, "Goods were delivered")
          )).build()
        )).build()))
        .build())
      // Viewable, not actionable. Its form token matches the completed form added above, which the
      // last test opens as the sent evidence. Its disputed amount of 3,000 cents shows as $30.00.
      disputes.file(
        DisputedPayment.Builder()
          .payment_token("payment-8765")
          .resolution(DisputedPayment.Resolution.NEW_DISPUTE)
          .current_actionable_status(ActionableStatus.VIEWABLE)
          .dispute_reason(DisputedPayment.DisputeReasonCategory.NOT_RECEIVED)
          .payment_amount(Money(3_000L, USD))
          .current_disputed_amount(Money(3_000L, USD))
          .current_amount_held(Money(3_000L, USD))
          .latest_reporting_date(YearMonthDay(2026, 11, 20))
          .expected_resolution_date(YearMonthDay(2027, 1, 20))
          .payment_card_brand(InstrumentType.VISA)
          .payment_card_pan_suffix("2222")
          .information_request(listOf(InformationRequest.Builder().form_token("form-88").build()))
          .build()
      )
      // A dispute that asks for evidence.
      disputes.file(
        DisputedPayment.Builder()
          .payment_token("payment-4321")
          .resolution(DisputedPayment.Resolution.NEW_DISPUTE)
          .current_actionable_status(ActionableStatus.ACTIONABLE)
          .dispute_reason(DisputedPayment.DisputeReasonCategory.NOT_RECEIVED)
          .payment_amount(Money(5_000L, USD))
          .current_disputed_amount(Money(4_200L, USD))
          .current_amount_held(Money(4_200L, USD))
          .payment_created_at(DateTime.Builder().instant_usec((now - 86_400_000L) * 1_000L).build())
          .latest_reporting_date(YearMonthDay(2026, 12, 1))
          .payment_card_brand(InstrumentType.VISA)
          .payment_card_pan_suffix("1111")
          .information_request(listOf(
            InformationRequest.Builder()
              .form_token("form-77")
              .customer_due_at(DateTime.Builder().instant_usec((now + 7 * 86_400_000L) * 1_000L).build())
              .build()
          ))
          .build()
      )
    }

    @JvmStatic @AfterClass fun stopServer() = server.close()

    /**
     * Evidence field with its value set, one "yes" option and no visibility criteria.
     */
    private fun field(name: String, type: FieldType, value: String): FieldProto =
      FieldProto.Builder()
        .field_name(name)
        .field_type(type)
        .field_label(name)
        .prompt(name)
        .value(value)
        .option(listOf(Option.Builder().value("yes").option_label("Yes").build()))
        .visibility(Visibility.Builder().build())
        .build()
  }

  /**
   * Runs after each test; the server and its disputes stay for the whole class.
   */
  @After fun forgetTheApp() = AppDriver.forgetTheApp()

  /** Signed in, More > Reports > Disputes. */
  private fun openDisputes(main: Activity = AppDriver.signedIn()): Activity {
    val home = main.window.decorView
    AppDriver.openMore(home)
    AppDriver.row(home, "Reports").performClick()
    settle()
    // The first shown ListView is taken to be the Reports sections list.
    val sections = views(home).filterIsInstance<ListView>().first { it.isShown }
    // Climbs from the "Disputes" text to the ancestor that is a direct child of that list, because
    // performItemClick needs the item's own view and its position.
    val disputes = generateSequence(text(home, "Disputes") as View) { it.parent as? View }
      .first { it.parent === sections }
    sections.performItemClick(disputes, sections.getPositionForView(disputes), 0L)
    settle()
    return main
  }

  @Test fun listsTheDisputes() {
    val home = openDisputes().window.decorView
    text(home, "OPEN DISPUTES")
    // The first shown dispute row is expected to hold the actionable dispute's disputed amount,
    // 4,200 cents.
    assertEquals("$42.00", waitFor { shownRow(home, R.id.dispute_row) }.value.toString())
  }

  @Test fun openingTheDisputesClearsTheReportsBadge() {
    val main = AppDriver.signedIn()
    val home = main.window.decorView
    AppDriver.openMore(home)
    // The "New" badge must be shown before the disputes are opened, and no shown view may read
    // "New" after returning to More.
    text(home, "New")
    openDisputes(main)
    waitFor { shownRow(home, R.id.dispute_row) }
    AppDriver.openMore(home)
    text(home, "Reports")
    assertTrue(views(home).none { it is TextView && it.isShown && it.text.toString() == "New" })
  }

  @Test fun opensOneDispute() {
    val home = openDisputes().window.decorView
    waitFor { shownRow(home, R.id.dispute_row) }.performClick()
    settle()
    // The receipt row shows 4321, as in payment-4321. The amount row holds the payment's 5,000
    // cents, not the 4,200 disputed.
    assertEquals("Receipt #4321", waitFor { shownRow(home, R.id.receipt_row) }.value.toString())
    assertEquals("$50.00", shownRow(home, R.id.transaction_amount_row)!!.value.toString())
    assertEquals(View.VISIBLE, home.findViewById<View>(R.id.challenge_button).visibility)
  }

  @Test fun backLeavesTheDisputeForTheList() {
    val main = openDisputes()
    val home = main.window.decorView
    waitFor { shownRow(home, R.id.dispute_row) }.performClick()
    settle()
    waitFor { shownRow(home, R.id.receipt_row) }
    // A full down and up pair of Back key events, as a device key press sends.
    main.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
    main.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
    settle()
    assertEquals("$42.00", waitFor { shownRow(home, R.id.dispute_row) }.value.toString())
  }

  @Test fun upLeavesTheDisputesForTheReportsSections() {
    val home = openDisputes().window.decorView
    waitFor { shownRow(home, R.id.dispute_row) }
    // The up button's id is in the noho library's resources, not in the disputes R imported above.
    views(home).first { it.id == com.squareup.noho.R.id.up_button && it.isShown }.performClick()
    settle()
    val sections = views(home).filterIsInstance<ListView>().first { it.isShown }
    assertTrue(views(sections).any { it is TextView && it.text.toString() == "Disputes" })
    // No dispute row may be shown once back on the sections.
    assertEquals(null, shownRow(home, R.id.dispute_row))
  }

  @Test fun challengeGoesOnTheWebAndSentEvidenceShows() {
    val main = openDisputes()
    val home = main.window.decorView
    waitFor { shownRow(home, R.id.dispute_row) }.performClick()
    settle()
    // The challenge button is waited for until it is both found and shown.
    waitFor { home.findViewById<View>(R.id.challenge_button)?.takeIf { it.isShown } }.performClick()
    settle()
    (AppDriver.latestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
    settle()

    // The browser intent may be started from the activity or from the application, so both shadows
    // are checked.
    val browser: Intent = waitFor { shadowOf(main).nextStartedActivity
      ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
    assertEquals(Intent.ACTION_VIEW, browser.action)
    // The path ends with the actionable dispute's payment token and its information request's form
    // token.
    assertEquals("/dashboard/sales/disputes/payment-4321/form-77", browser.data!!.path)
    // Back on the dispute, then on the list: the other dispute's evidence, as the back end has it.
    waitFor { shownRow(home, R.id.receipt_row) }
    views(home).first { it.id == com.squareup.noho.R.id.up_button && it.isShown }.performClick()
    settle()
    // The completed dispute's row is picked by its $30.00 amount.
    waitFor {
      views(home).filterIsInstance<NohoRow>()
        .firstOrNull { it.id == R.id.dispute_row && it.isShown && it.value.toString() == "$30.00" }
    }.performClick()
    settle()
    waitFor { shownRow(home, R.id.view_submission) }.performClick()
    settle()
    // The TEXTAREA answer stored in form-88.
    text(home, "Goods were delivered")
  }

  /**
   * Gives the first visible NohoRow with this id, or null, which the waitFor calls above keep
   * retrying until a row appears.
   */
  private fun shownRow(root: View, id: Int): NohoRow? =
    views(root).filterIsInstance<NohoRow>().firstOrNull { it.id == id && it.isShown }
}
