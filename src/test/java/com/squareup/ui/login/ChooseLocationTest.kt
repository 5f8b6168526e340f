package com.squareup.ui.login

import android.app.Activity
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
import com.squareup.protos.register.api.Unit as RegisterUnit
import com.squareup.ui.PaymentActivity
import com.squareup.ui.main.MainActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Signing in to an account with two locations asks which one to use; picking the second goes on
 * to the main activity.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = IposReleaseApp::class)
class ChooseLocationTest {
  companion object {
    private val server = FakeServer()

    @JvmStatic @BeforeClass fun startServer() {
      server.start()
      AuthEndpoints.addAccount(server, "owner@example.com", "password", listOf(
          RegisterUnit.Builder().unit_token("unit-1").merchant_token("merchant-1").unit_display_name("Downtown").build(),
          RegisterUnit.Builder().unit_token("unit-2").merchant_token("merchant-1").unit_display_name("Uptown").build()))
      System.setProperty("server.url", server.url)
    }

    @JvmStatic @AfterClass fun stopServer() = server.close()
  }

  // The app's start leaves process-wide state that would outlive this test in the run's JVM.
  @After fun forgetTheApp() {
    FirebaseApp.clearInstancesForTest()
    CrashBreadcrumbLogger.uninstall()
  }

  @Test fun picksOneOfTheLocations() {
    val loggedOut = open(startedBy(Robolectric.buildActivity(PaymentActivity::class.java).create().get()))
    val root = loggedOut.window.decorView
    root.findViewById<View>(com.squareup.splash.R.id.sign_in)!!.performClick()
    idle()
    val fields = views(root).filterIsInstance<EditText>()
    fields[0].setText("owner@example.com")
    fields[1].setText("password")
    views(root).filterIsInstance<TextView>().first { it.text.toString() == "Sign in" }.performClick()
    repeat(10) { idle(); Thread.sleep(100) }

    val list = views(root).filterIsInstance<ListView>().single { it.isShown }
    assertEquals(listOf("Downtown", "Uptown"),
        (0 until list.adapter.count).map { (list.adapter.getItem(it) as RegisterUnit).unit_display_name })
    list.performItemClick(list.adapter.getView(1, null, list), 1, 1)
    repeat(10) { idle(); Thread.sleep(100) }

    val launcher = Robolectric.buildActivity(PaymentActivity::class.java, startedBy(loggedOut)).create().get()
    assertEquals(MainActivity::class.java.name, startedBy(launcher).component!!.className)
  }

  private fun idle() = shadowOf(Looper.getMainLooper()).idle()

  private fun startedBy(activity: Activity): Intent = shadowOf(activity).nextStartedActivity

  private fun open(intent: Intent): Activity = Robolectric.buildActivity(
      Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent
  ).setup().get().also { idle() }

  private fun views(view: View): List<View> =
    listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
}
