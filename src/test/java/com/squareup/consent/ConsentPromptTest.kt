/*
 * Runs the release app under Robolectric against a fake server whose consent endpoints turn on
 * both the consent library and consent handling. After sign-in, the test looks for the privacy
 * banner in the activity window and in any showing dialog, allows all, and checks that the banner
 * is gone. It then finishes the activity, launches the app again and checks that no banner
 * returns. The server lives for the whole class, while the app is forgotten after each test.
 */
package com.squareup.consent

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.READ_PHONE_STATE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Activity
import android.view.View
import android.widget.TextView
import com.squareup.fakeserver.ConsentFeatureEndpoints
import com.squareup.fakeserver.FakeServer
import com.squareup.invoices.IposReleaseApp
import com.squareup.start.AppDriver
import com.squareup.start.AppDriver.click
import com.squareup.start.AppDriver.launch
import com.squareup.start.AppDriver.settle
import com.squareup.start.AppDriver.waitFor
import com.squareup.start.AppDriver.views
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * With consent handling turned on by the flags fetched before sign-in, the home screen asks for
 * consent once signed in; once allowed, a new start of the app asks no more.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = IposReleaseApp::class)
class ConsentPromptTest {
  companion object {
    private lateinit var server: FakeServer

    @JvmStatic @BeforeClass fun startServer() {
      server = AppDriver.startServer()
      // The consent flags are stored on the server before any test starts the app, so the first
      // fetch already finds them switched on.
      ConsentFeatureEndpoints.store(server).apply {
        initializeLibrary = true
        enableHandling = true
      }
    }

    @JvmStatic @AfterClass fun stopServer() = server.close()
  }

  @After fun forgetTheApp() = AppDriver.forgetTheApp()

  @Test fun promptsAtStartAndKeepsTheChoice() {
    // The system permissions gate, which comes first, would hold the banner back.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
      ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION, WRITE_EXTERNAL_STORAGE, READ_PHONE_STATE
    )
    val main = AppDriver.signedIn()
    // The banner may be drawn in the activity's own window or in a dialog, so every root is
    // searched.
    val banner = waitFor { roots(main).firstOrNull { shows(it, "Your privacy") } }
    click(banner, "Allow all")
    settle()
    assertFalse(roots(main).any { shows(it, "Your privacy") })

    main.finish()
    settle()
    // A fresh launch after the first activity finishes must find the earlier choice kept, so no
    // banner shows.
    val again = launch()
    settle()
    assertFalse(roots(again).any { shows(it, "Your privacy") })
  }

  /**
   * Gives the activity's decor view first, then the decor view of each dialog the shadow records
   * as shown and still showing; dismissed dialogs are left out.
   */
  private fun roots(activity: Activity): List<View> =
    listOf(activity.window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView }

  /**
   * Matches only a visible TextView whose whole text equals the given string, so partial matches
   * and hidden text don't count.
   */
  private fun shows(root: View, text: String) =
    views(root).filterIsInstance<TextView>().any { it.isShown && it.text.toString() == text }
}
