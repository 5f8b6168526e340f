package com.squareup.ui.login

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.google.firebase.FirebaseApp
import com.squareup.crash.internal.CrashBreadcrumbLogger
import com.squareup.fakeserver.AuthEndpoints
import com.squareup.fakeserver.FakeServer
import com.squareup.invoices.IposReleaseApp
import com.squareup.protos.register.api.Unit as RegisterUnit
import com.squareup.ui.PaymentActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** A wrong password is refused with the server's message, and the app stays signed out. */
@RunWith(RobolectricTestRunner::class)
@Config(application = IposReleaseApp::class)
class WrongPasswordTest {
  companion object {
    private val server = FakeServer()

    @JvmStatic @BeforeClass fun startServer() {
      server.start()
      AuthEndpoints.addAccount(server, "owner@example.com", "password",
          listOf(RegisterUnit.Builder().unit_token("unit-1").merchant_token("merchant-1").build()))
      System.setProperty("server.url", server.url)
    }

    @JvmStatic @AfterClass fun stopServer() = server.close()
  }

  // The app's start leaves process-wide state that would outlive this test in the run's JVM.
  @After fun forgetTheApp() {
    FirebaseApp.clearInstancesForTest()
    CrashBreadcrumbLogger.uninstall()
  }

  @Test fun wrongPasswordIsRefused() {
    val loggedOut = open(shadowOf(Robolectric.buildActivity(PaymentActivity::class.java).create().get()).nextStartedActivity)
    val root = loggedOut.window.decorView
    root.findViewById<View>(com.squareup.splash.R.id.sign_in)!!.performClick()
    idle()
    val fields = views(root).filterIsInstance<EditText>()
    fields[0].setText("owner@example.com")
    fields[1].setText("not the password")
    views(root).filterIsInstance<TextView>().first { it.text.toString() == "Sign in" }.performClick()
    repeat(10) { idle(); Thread.sleep(100) }

    val shown = (views(root) + (ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { views(it) } ?: emptyList()))
        .filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }
    assertTrue(shown.toString(), AuthEndpoints.LOGIN_FAILED_TITLE in shown)
    assertNull(shadowOf(loggedOut).nextStartedActivity)
  }

  private fun idle() = shadowOf(Looper.getMainLooper()).idle()

  private fun open(intent: Intent): Activity = Robolectric.buildActivity(
      Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent
  ).setup().get().also { idle() }

  private fun views(view: View): List<View> =
    listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
}
