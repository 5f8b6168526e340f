package com.squareup.reports.applet.drawer

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ListView
import com.squareup.fakeserver.AccountStatusEndpoints
import com.squareup.fakeserver.CashDrawerShiftEndpoints
import com.squareup.fakeserver.FakeServer
import com.squareup.invoices.IposReleaseApp
import com.squareup.protos.client.cashdrawers.CashDrawerShift
import com.squareup.queue.QueueService
import com.squareup.protos.client.cashdrawers.CashDrawerShiftEvent
import com.squareup.reports.applet.R
import com.squareup.server.account.status.features.Pos
import com.squareup.start.AppDriver
import com.squareup.start.AppDriver.settle
import com.squareup.start.AppDriver.text
import com.squareup.start.AppDriver.views
import com.squareup.start.AppDriver.waitFor
import com.squareup.ui.ConfirmButton
import com.squareup.user.Users
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * With cash management on, More > Reports > Current drawer starts a shift with $100.00, pays $25.00
 * in and ends the shift counting $125.00: the back end holds the closed shift with its paid-in
 * event and amounts.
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

  @Test fun startsPaysInAndClosesAShift() {
    val account = "owner@example.com"
    AccountStatusEndpoints.store(server).grant(account) {
      pos(Pos.Builder().can_use_cash_management(true).build())
    }
    val main = AppDriver.signedIn()
    // Cash management turned on, as its settings switch keeps it.
    Users.getUserPreferences(main.application, account).edit()
        .putBoolean("cash-management-enabled", true).commit()
    val home = main.window.decorView

    AppDriver.openMore(home)
    AppDriver.row(home, "Reports").performClick()
    settle()
    val sections = views(home).filterIsInstance<ListView>().first { it.isShown }
    val drawer = generateSequence(text(home, "Current drawer") as View) { it.parent as? View }
        .first { it.parent === sections }
    sections.performItemClick(drawer, sections.getPositionForView(drawer), 0L)
    settle()

    shown<EditText>(home, R.id.current_drawer_starting_cash).setText("100.00")
    confirm(shown(home, com.squareup.reports.R.id.current_drawer_start_drawer_button))
    shown<View>(home, R.id.paid_in_out_row).performClick()
    settle()

    shown<EditText>(home, R.id.action_amount).setText("25.00")
    shown<EditText>(home, R.id.action_description).setText("Change float")
    confirm(shown(home, R.id.paid_in_button))
    main.onBackPressed()
    settle()

    shown<View>(home, com.squareup.reports.R.id.end_drawer_button).performClick()
    settle()
    // The end drawer card is shown in a window of its own.
    val card = AppDriver.latestDialog().window!!.decorView
    shown<EditText>(card, R.id.actual_in_drawer_edit_text).setText("125.00")
    confirm(shown(card, R.id.end_drawer_card_end_button))

    val closed = waitFor {
      runStartedServices()
      CashDrawerShiftEndpoints.store(server).shifts(account).singleOrNull()
          ?.takeIf { it.state == CashDrawerShift.State.CLOSED }
    }
    assertEquals(10_000L, closed.starting_cash_money.amount)
    assertEquals(2_500L, closed.cash_paid_in_money.amount)
    assertEquals(12_500L, closed.closed_cash_money.amount)
    val paidIn = closed.events.single { it.event_type == CashDrawerShiftEvent.Type.PAID_IN }
    assertEquals(2_500L, paidIn.event_money.amount)
    assertEquals("Change float", paidIn.description)
  }

  /** Runs the services the app asked to start (the queue service sends the shift's changes). */
  private fun runStartedServices() {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
    val app = RuntimeEnvironment.getApplication()
    generateSequence { shadowOf(app).nextStartedService }
        .filter { it.component?.className == QueueService::class.java.name }
        .forEach { Robolectric.buildService(QueueService::class.java, it).create().startCommand(0, 1) }
    settle()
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
