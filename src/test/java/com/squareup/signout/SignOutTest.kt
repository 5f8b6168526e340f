/*
 * Drives the whole app under Robolectric against a fake server that is started once for the class.
 * The test signs in, opens More, then Settings, scrolls to the end of the list and confirms
 * sign-out. It then waits until the main activity is finishing and the server shows no active
 * session. Finally, launching the app again must open the logged-out activity.
 */
package com.squareup.signout

import android.app.AlertDialog
import android.view.View
import android.widget.ListView
import com.squareup.fakeserver.FakeServer
import com.squareup.invoices.IposReleaseApp
import com.squareup.invoices.navigation.MoreTab
import com.squareup.start.AppDriver
import com.squareup.start.AppDriver.launch
import com.squareup.start.AppDriver.settle
import com.squareup.start.AppDriver.text
import com.squareup.start.AppDriver.views
import com.squareup.ui.loggedout.LoggedOutActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Signed in, More > Settings ends with the sign-out block; confirming its question signs out: the
 * main activity finishes, the back end ends the session and the launcher opens the
 * logged-out activity again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = IposReleaseApp::class)
class SignOutTest {
  companion object {
    /**
     * One server is shared by every test in the class and is closed after the last one.
     */
    private lateinit var server: FakeServer

    @JvmStatic @BeforeClass fun startServer() { server = AppDriver.startServer() }

    @JvmStatic @AfterClass fun stopServer() = server.close()
  }

  /**
   * App state is reset after each test.
   */
  @After fun forgetTheApp() = AppDriver.forgetTheApp()

  @Test fun signsOutFromSettings() {
    val main = AppDriver.signedIn()
    val home = main.window.decorView
    val owner = "owner@example.com"
    // Signing in left exactly one active session for the owner.
    assertEquals(1, server.sessions.active(owner).size)

    (views(home).first { it is MoreTab } as MoreTab).getChildAt(0).performClick()
    // settle() is called after each click so the UI reaches a steady state before the next lookup.
    settle()
    // The "Settings" text is not itself clickable, so the code walks up its parents to the
    // enclosing SmartLineRow and clicks that.
    generateSequence(text(home, "Settings") as View) { it.parent as? View }
        .first { it.javaClass.simpleName == "SmartLineRow" }.performClick()
    settle()
    val list = views(home).filterIsInstance<ListView>().first { it.isShown }
    // Selecting the last position scrolls the sign-out block at the end of the list into view.
    list.setSelection(list.adapter.count - 1)
    settle()
    text(home, "Sign Out").performClick()
    settle()
    (AppDriver.latestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
    settle()

    // takeIf gives null until the condition holds, which keeps waitFor waiting.
    AppDriver.waitFor { true.takeIf { main.isFinishing } }
    AppDriver.waitFor { true.takeIf { server.sessions.active(owner).isEmpty() } }
    assertEquals(LoggedOutActivity::class.java, launch(main).javaClass)
  }
}
