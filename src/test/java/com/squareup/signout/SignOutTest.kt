package com.squareup.signout

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import com.google.firebase.FirebaseApp
import com.squareup.crash.internal.CrashBreadcrumbLogger
import com.squareup.fakeserver.AuthEndpoints
import com.squareup.fakeserver.FakeServer
import com.squareup.invoices.IposReleaseApp
import com.squareup.invoices.navigation.MoreTab
import com.squareup.protos.register.api.Unit as RegisterUnit
import com.squareup.ui.PaymentActivity
import com.squareup.ui.loggedout.LoggedOutActivity
import com.squareup.ui.main.MainActivity
import java.time.Duration
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * Signed in, More > Settings ends with the sign-out block; confirming its question signs out: the
 * main activity finishes and the launcher opens the logged-out activity again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = IposReleaseApp::class)
class SignOutTest {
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

  @Test fun signsOutFromSettings() {
    val loggedOut = open(startedBy(Robolectric.buildActivity(PaymentActivity::class.java).create().get()))
    val root = loggedOut.window.decorView
    root.findViewById<View>(com.squareup.splash.R.id.sign_in)!!.performClick()
    idle()
    val fields = views(root).filterIsInstance<EditText>()
    fields[0].setText("owner@example.com")
    fields[1].setText("password")
    views(root).filterIsInstance<TextView>().first { it.text.toString() == "Sign in" }.performClick()
    settle()
    val main = open(startedBy(Robolectric.buildActivity(PaymentActivity::class.java, startedBy(loggedOut)).create().get()))
    assertEquals(MainActivity::class.java, main.javaClass)
    val home = main.window.decorView
    settle()

    (views(home).first { it is MoreTab } as MoreTab).getChildAt(0).performClick()
    settle()
    generateSequence(text(home, "Settings") as View) { it.parent as? View }
        .first { it.javaClass.simpleName == "SmartLineRow" }.performClick()
    settle()
    val list = views(home).filterIsInstance<ListView>().first { it.isShown }
    list.setSelection(list.adapter.count - 1)
    settle()
    text(home, "Sign Out").performClick()
    settle()
    (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
    settle()

    assertTrue(main.isFinishing)
    val launcher = Robolectric.buildActivity(PaymentActivity::class.java, startedBy(main)).create().get()
    assertEquals(LoggedOutActivity::class.java.name, startedBy(launcher).component!!.className)
  }

  private fun idle() = shadowOf(Looper.getMainLooper()).idle()

  private fun settle() {
    repeat(10) { idle(); Thread.sleep(100) }
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
  }

  private fun text(root: View, text: String): TextView =
    views(root).filterIsInstance<TextView>().last { it.isShown && it.text.toString() == text }

  private fun startedBy(activity: Activity): Intent = shadowOf(activity).nextStartedActivity

  private fun open(intent: Intent): Activity = Robolectric.buildActivity(
      Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent
  ).setup().get().also { idle() }

  private fun views(view: View): List<View> =
    listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
}
