package com.squareup.reports.applet.drawer

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.squareup.fakeserver.AccountStatusEndpoints
import com.squareup.fakeserver.CashDrawerShiftEndpoints
import com.squareup.fakeserver.FakeServer
import com.squareup.invoices.IposReleaseApp
import com.squareup.protos.client.cashdrawers.CashDrawerShift
import com.squareup.protos.client.cashdrawers.CashDrawerShiftEvent
import com.squareup.reports.applet.R
import com.squareup.server.account.status.features.Pos
import com.squareup.settings.cashmanagement.R as CashManagementR
import com.squareup.start.AppDriver
import com.squareup.start.AppDriver.settle
import com.squareup.start.AppDriver.text
import com.squareup.start.AppDriver.views
import com.squareup.start.AppDriver.waitFor
import com.squareup.ui.ConfirmButton
import com.squareup.ui.PaymentActivity
import com.squareup.ui.XableEditText
import com.squareup.widgets.list.ToggleButtonRow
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
 * Cash management turned on in its settings with $100.00 as the default starting cash; then More >
 * Reports > Current drawer starts a shift with that default, pays $25.00 in and $10.00 out and ends
 * the shift counting $115.00: the back end holds the closed shift with its events and amounts, and
 * Drawer history lists it, opening its report with the paid in and out; the settings opened again
 * show cash management on. The report emailed from its action bar reaches the back end.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = IposReleaseApp::class)
class CashDrawerShiftTest {
  companion object {
    private lateinit var server: FakeServer

    @JvmStatic @BeforeClass fun startServer() { server = AppDriver.startServer() }

    @JvmStatic @AfterClass fun stopServer() = server.close()
  }

  @After fun forgetTheApp() = AppDriver.forgetTheApp()

  @Test fun turnsCashManagementOnAndRunsAShift() {
    val account = "owner@example.com"
    AccountStatusEndpoints.store(server).grant(account) {
      pos(Pos.Builder().can_use_cash_management(true).build())
    }
    AppDriver.signIn(AppDriver.launch())
    // Cash management turned on, with $100.00 as the default starting cash, in its settings
    // (opened as the settings link opens them); leaving them saves.
    val link = Uri.parse("square-invoices://settings/navigate?navigationID=cashManagementSettings")
    val main = AppDriver.open(AppDriver.startedBy(
      Robolectric.buildActivity(PaymentActivity::class.java, Intent(Intent.ACTION_VIEW, link)).create().get()
    ))
    settle()
    val home = main.window.decorView
    val enable = shown<ToggleButtonRow>(home, CashManagementR.id.cash_management_enable_row)
    views(enable).filterIsInstance<CompoundButton>().single().performClick()
    shown<EditText>(home, CashManagementR.id.default_starting_cash).setText("100.00")
    main.onBackPressed()
    settle()

    AppDriver.openMore(home)
    AppDriver.row(home, "Reports").performClick()
    settle()
    val sections = views(home).filterIsInstance<ListView>().first { it.isShown }
    val drawer = generateSequence(text(home, "Current drawer") as View) { it.parent as? View }
        .first { it.parent === sections }
    sections.performItemClick(drawer, sections.getPositionForView(drawer), 0L)
    settle()

    // Kept: the drawer's start form, with the default starting cash.
    val startingCash = shown<EditText>(home, R.id.current_drawer_starting_cash)
    assertEquals("$100.00", startingCash.text.toString())
    confirm(shown(home, com.squareup.reports.R.id.current_drawer_start_drawer_button))
    shown<View>(home, R.id.paid_in_out_row).performClick()
    settle()

    shown<EditText>(home, R.id.action_amount).setText("25.00")
    shown<EditText>(home, R.id.action_description).setText("Change float")
    confirm(shown(home, R.id.paid_in_button))
    shown<EditText>(home, R.id.action_amount).setText("10.00")
    shown<EditText>(home, R.id.action_description).setText("Supplies")
    confirm(shown(home, R.id.paid_out_button))
    main.onBackPressed()
    settle()

    shown<View>(home, com.squareup.reports.R.id.end_drawer_button).performClick()
    settle()
    // The end drawer card is shown in a window of its own.
    val card = AppDriver.latestDialog().window!!.decorView
    shown<EditText>(card, R.id.actual_in_drawer_edit_text).setText("115.00")
    confirm(shown(card, R.id.end_drawer_card_end_button))

    val closed = waitFor {
      AppDriver.runQueueService()
      CashDrawerShiftEndpoints.store(server).shifts(account).singleOrNull()
          ?.takeIf { it.state == CashDrawerShift.State.CLOSED }
    }
    assertEquals(10_000L, closed.starting_cash_money.amount)
    assertEquals(2_500L, closed.cash_paid_in_money.amount)
    assertEquals(1_000L, closed.cash_paid_out_money.amount)
    assertEquals(11_500L, closed.closed_cash_money.amount)
    val paidIn = closed.events.single { it.event_type == CashDrawerShiftEvent.Type.PAID_IN }
    assertEquals(2_500L, paidIn.event_money.amount)
    assertEquals("Change float", paidIn.description)
    assertEquals("Supplies", closed.events.single { it.event_type == CashDrawerShiftEvent.Type.PAID_OUT }.description)

    // Drawer history lists the ended drawer among the previous drawers.
    main.onBackPressed()
    settle()
    AppDriver.tap(home, "Drawer history")
    settle()
    text(home, "PREVIOUS DRAWERS")
    val row = waitFor { views(home).singleOrNull { it.id == R.id.drawer_date && it.isShown } }
    AppDriver.tap(home, (row as TextView).text.toString())
    settle()
    // Its report: the drawer's details, then the paid in and out below them.
    text(home, "Expected in Drawer")
    val report = shown<RecyclerView>(home, R.id.recycler)
    report.scrollToPosition(report.adapter!!.itemCount - 1)
    settle()
    text(home, "Supplies")

    // Emailed from the report's action bar: the back end records the report against the shift.
    waitFor { views(home).firstOrNull { it.isShown && it.contentDescription == "Email drawer report" } }.performClick()
    settle()
    val emailField = waitFor { views(AppDriver.top(home)).filterIsInstance<XableEditText>().firstOrNull { it.isShown } }
    emailField.setText("manager@harbor.example")
    shown<View>(emailField.rootView, R.id.send_email_button).performClick()
    settle()
    val emailed = waitFor {
      AppDriver.runQueueService()
      CashDrawerShiftEndpoints.store(server).emails(account).singleOrNull()
    }
    assertEquals(CashDrawerShiftEndpoints.Email(closed.client_cash_drawer_shift_id, "manager@harbor.example"), emailed)

    // Opened again, the settings show cash management on.
    val again = AppDriver.open(AppDriver.startedBy(
      Robolectric.buildActivity(PaymentActivity::class.java, Intent(Intent.ACTION_VIEW, link)).create().get()
    ))
    settle()
    val toggle = shown<ToggleButtonRow>(again.window.decorView, CashManagementR.id.cash_management_enable_row)
    assertTrue(views(toggle).filterIsInstance<CompoundButton>().single().isChecked)
  }

  private fun <T : View> shown(root: View, id: Int): T =
    waitFor { views(root).firstOrNull { it.id == id && it.isShown } } as T

  /** Taps the button, then taps it again to confirm. */
  private fun confirm(button: ConfirmButton) {
    repeat(2) {
      button.getChildAt(0).performClick()
      settle()
    }
  }
}
