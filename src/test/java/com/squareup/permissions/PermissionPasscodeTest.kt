/*
 * Runs the full release app under Robolectric against a fake server. The owner account has
 * employee management on, the tracking level set to restrict actions, and updated guest access
 * granted. The server starts once for the class, and both account stores are filled before any
 * test runs. Each test grants the system permissions, signs in, opens Settings, taps Taxes, and
 * reads the shown text across all windows. The first test expects a passcode prompt in place of
 * the tax screen. The second adds a team member with passcode 1357 and the
 * manage-checkout-settings permission. It types a wrong code, which keeps the prompt, and then the
 * right code, which opens the tax screen.
 */
package com.squareup.permissions

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.READ_PHONE_STATE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.view.WindowManagerGlobal
import android.widget.ListView
import android.widget.TextView
import com.squareup.fakeserver.AccountPreferencesEndpoints
import com.squareup.fakeserver.AccountStatusEndpoints
import com.squareup.fakeserver.EmployeesEndpoints
import com.squareup.fakeserver.FakeServer
import com.squareup.invoices.IposReleaseApp
import com.squareup.padlock.Padlock
import com.squareup.server.account.status.PreferencesRequest
import com.squareup.server.account.status.features.FlagsAndPermissions.Employee
import com.squareup.start.AppDriver
import com.squareup.start.AppDriver.settle
import com.squareup.start.AppDriver.views
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * With passcodes on for restricted actions only (guest access), the app opens signed in as a
 * guest; a Settings section the guest may not open asks for a team member's passcode instead.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = IposReleaseApp::class)
class PermissionPasscodeTest {
  companion object {
    /**
     * Shared by both tests. startServer sets it before the first test runs, and stopServer closes
     * it after the last.
     */
    private lateinit var server: FakeServer

    @JvmStatic @BeforeClass fun startServer() {
      server = AppDriver.startServer()
      AccountStatusEndpoints.store(server).grant("owner@example.com") {
        use_android_employee_management(true)
        employee(Employee.Builder().updated_guest_access(true).build())
      }
      AccountPreferencesEndpoints.store(server).change(
        "owner@example.com",
        PreferencesRequest.Builder().employee_management_enabled_for_account(true)
          .employee_management_tracking_level("employee_management_tracking_level_restrict_actions").build()
      )
    }

    @JvmStatic @AfterClass fun stopServer() = server.close()
  }

  @After fun forgetTheApp() = AppDriver.forgetTheApp()

  /**
   * Walks every attached window's root view, not only the activity's, so text in a separate dialog
   * window also counts. Only TextViews that are shown are kept.
   */
  private fun texts() = WindowManagerGlobal.getInstance().windowViews.flatMap { views(it) }
    .filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }

  private fun openTaxes() {
    // The system permissions gate, which comes first, would hold the passcode screen back.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
      ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION, WRITE_EXTERNAL_STORAGE, READ_PHONE_STATE
    )
    val main = AppDriver.signedIn()
    val home = main.window.decorView
    AppDriver.openMore(home)
    AppDriver.row(home, "Settings").performClick()
    settle()
    // Takes the first ListView that is shown as the Settings section list.
    val list = views(home).filterIsInstance<ListView>().first { it.isShown }
    // Finds the row whose adapter item's toString is "Taxes". first throws if no row matches.
    val position = (0 until list.adapter.count).first { list.adapter.getItem(it).toString() == "Taxes" }
    // getChildAt counts only the visible children, so the adapter position is shifted by
    // firstVisiblePosition. For example, position 5 with first visible 2 is child 3.
    list.performItemClick(list.getChildAt(position - list.firstVisiblePosition), position, 0)
    settle()
  }

  @Test fun aRestrictedSectionAsksForAPasscode() {
    openTaxes()
    // The block yields null until both texts are shown, and the texts themselves once they are.
    AppDriver.waitFor { texts().takeIf { "Permission Required" in it && "Enter Passcode" in it } }
    assertFalse("Create tax" in texts())
  }

  @Test fun aPermittedMembersPasscodeOpensTheSectionAndAWrongOneIsRefused() {
    val team = EmployeesEndpoints.store(server)
    // The new member's id from add is given passcode 1357 together with the permission string for
    // managing checkout settings.
    team.passcode("owner@example.com", team.add("owner@example.com", "Sam", "Lee"), "1357",
      Permission.MANAGE_CHECKOUT_SETTINGS.permissionString)
    openTaxes()
    AppDriver.waitFor { texts().takeIf { "Enter Passcode" in it } }
    // Each digit character c picks Padlock.Key.values()[c - '0'], so '3' picks index 3. The pad is
    // looked up again for every key, and the UI is settled after each click.
    fun type(passcode: String) = passcode.forEach {
      val pad = WindowManagerGlobal.getInstance().windowViews.flatMap { views(it) }.filterIsInstance<Padlock>().first { it.isShown }
      pad.getButtonInfo(Padlock.Key.values()[it - '0']).click(0f, 0f)
      settle()
    }
    type("2468")
    // After the wrong code the prompt is still up and the tax screen has not opened.
    assertTrue("Permission Required" in texts() && "Create tax" !in texts())
    type("1357")
    AppDriver.waitFor { texts().takeIf { "Create tax" in it } }
  }
}
