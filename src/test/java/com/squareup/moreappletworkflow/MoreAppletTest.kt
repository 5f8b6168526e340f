package com.squareup.moreappletworkflow

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.READ_PHONE_STATE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.AlertDialog
import android.view.View
import android.widget.TextView
import com.squareup.fakeserver.AccountStatusEndpoints
import com.squareup.fakeserver.AuthEndpoints
import com.squareup.fakeserver.FakeServer
import com.squareup.invoices.IposReleaseApp
import com.squareup.marin.R as MarinR
import com.squareup.server.account.status.features.FlagsAndPermissions.Auth
import com.squareup.server.account.status.features.Pos
import com.squareup.start.AppDriver
import com.squareup.start.AppDriver.settle
import com.squareup.start.AppDriver.text
import com.squareup.start.AppDriver.unit
import com.squareup.start.AppDriver.views
import com.squareup.start.AppDriver.waitFor
import com.squareup.ui.loggedout.LoggedOutActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Signed in, the More tab lists the applets that are not on the bottom bar, a feedback row and the
 * sign-out button. Each row opens its screen (titled with the row's name in the action bar) and
 * back returns to More; the sign-out button asks first, and cancelling stays on More.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = IposReleaseApp::class)
class MoreAppletTest {
  companion object {
    private lateinit var server: FakeServer

    @JvmStatic @BeforeClass fun startServer() { server = AppDriver.startServer() }

    @JvmStatic @AfterClass fun stopServer() = server.close()
  }

  @After fun forgetTheApp() = AppDriver.forgetTheApp()

  @Test fun opensEachEntryAndComesBack() {
    val main = AppDriver.signedIn()
    val home = main.window.decorView

    AppDriver.openMore(home)
    assertEquals(
      listOf("Customers", "Items", "Activity", "Reports", "Settings", "Support", "Feedback"),
      moreRows(home)
    )

    // Each row and the title its screen shows.
    val entries = mapOf(
      "Customers" to "Customers",
      "Items" to "Items",
      "Activity" to "Transactions",
      "Settings" to "Settings",
      "Support" to "Support",
      "Feedback" to "Feedback"
    )
    for ((row, title) in entries) {
      AppDriver.row(home, row).performClick()
      settle()
      waitFor { upText(home, title) }
      assertFalse(row, moreShown(home))

      main.onBackPressed()
      settle()
      waitFor { moreShown(home).takeIf { it } }
    }

    text(home, "Sign Out").performClick()
    settle()
    val question = AppDriver.latestDialog() as AlertDialog
    question.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
    settle()
    assertFalse(question.isShowing)
    assertFalse(main.isFinishing)
    waitFor { moreShown(home).takeIf { it } }
  }

  /** With the refreshed app (the navigation bar), More is the workflow's list and a row opens its applet. */
  @Test fun refreshedAppsMoreOpensAnApplet() {
    val status = AccountStatusEndpoints.store(server)
    status.grant("owner@example.com") { pos(Pos.Builder().use_app_refresh(true).build()) }
    try {
      val home = AppDriver.signedIn().window.decorView
      AppDriver.tap(home, "More")
      for (row in listOf("Customers", "Items", "Transactions", "Reports")) text(home, row)
      AppDriver.tap(home, "Reports")
      text(home, "Sales")
    } finally {
      status.grant("owner@example.com") { pos(null) }
    }
  }

  /**
   * With the refreshed app, More's Switch Location lists the account's other locations over the
   * app; picking one signs out of this one and opens the logged-out activity, which signs in there.
   */
  @Test fun refreshedAppsMoreSwitchesLocation() {
    val status = AccountStatusEndpoints.store(server)
    status.grant("owner@example.com") {
      pos(Pos.Builder().use_app_refresh(true).build()).auth(Auth.Builder().client_can_switch_units(true).build())
    }
    AuthEndpoints.store(server).setUnits("owner@example.com", listOf(unit("unit-1", "Downtown"), unit("unit-2", "Uptown")))
    try {
      // The system permissions gate, which comes first, would hold the switcher back.
      shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
        ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION, WRITE_EXTERNAL_STORAGE, READ_PHONE_STATE
      )
      val loggedOut = AppDriver.launch()
      AppDriver.signIn(loggedOut)
      AppDriver.tap(loggedOut.window.decorView, "Downtown")
      val main = AppDriver.launch(loggedOut)
      val home = main.window.decorView
      AppDriver.tap(home, "More")
      AppDriver.tap(home, "Switch Location")

      val switcher = AppDriver.top(home)
      text(switcher, "Uptown")
      assertFalse(views(switcher).filterIsInstance<TextView>().any { it.isShown && it.text.toString() == "Downtown" })
      AppDriver.tap(switcher, "Uptown")
      val loggedOutAgain = AppDriver.startedBy(main)
      assertEquals(LoggedOutActivity::class.java.name, loggedOutAgain.component!!.className)

      // It signs in there on its own: the app opens at Uptown, whose switcher offers Downtown.
      val uptown = AppDriver.launch(AppDriver.open(loggedOutAgain)).window.decorView
      AppDriver.tap(uptown, "More")
      AppDriver.tap(uptown, "Switch Location")
      text(AppDriver.top(uptown), "Downtown")
    } finally {
      AuthEndpoints.store(server).setUnits("owner@example.com", listOf(unit("unit-1")))
      status.grant("owner@example.com") { pos(null).auth(null) }
    }
  }

  private fun moreShown(root: View) = views(root).any {
    it.isShown && it.id == com.squareup.invoicesapp.moreapplet.R.id.overflow_applet_container
  }

  /** The titles of the shown rows of More, the applets' and the feedback row. */
  private fun moreRows(root: View): List<String> = views(root)
    .filter { it.isShown && it.javaClass.simpleName == "SmartLineRow" }
    .map { row -> views(row).filterIsInstance<TextView>().first { it.isShown && it.text.isNotEmpty() }.text.toString() }

  private fun upText(root: View, title: String) = views(root).filterIsInstance<TextView>()
    .firstOrNull { it.isShown && it.id == MarinR.id.up_text && it.text.toString() == title }
}
