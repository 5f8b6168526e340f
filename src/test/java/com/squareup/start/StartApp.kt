package com.squareup.start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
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
import com.squareup.invoices.navigation.MoreTab
import com.squareup.protos.register.api.Unit as RegisterUnit
import com.squareup.ui.PaymentActivity
import com.squareup.ui.loggedout.LoggedOutActivity
import com.squareup.ui.main.MainActivity
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start command: `mvn -B -ntp test -Dtest=StartApp`. Starts the app under
 * Robolectric as the manifest declares it (IposReleaseApp and its root graph), with the back-end
 * stand-in on this machine holding one account. The launcher activity opens the logged-out one
 * (its views are printed, a screenshot saved to target/start.png); signing in there goes back to
 * the launcher, which opens MainActivity on the home applet (printed, target/home.png).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = IposReleaseApp::class)
class StartApp {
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

  @Test fun start() {
    // The launcher trampolines to the screen that fits the session: signed out, the logged-out one.
    val loggedOut = open(startedBy(Robolectric.buildActivity(PaymentActivity::class.java).create().get()))
    assertEquals(LoggedOutActivity::class.java, loggedOut.javaClass)
    show(loggedOut, "target/start.png")

    // Sign in with the account's email and password.
    val root = loggedOut.window.decorView
    root.findViewById<View>(com.squareup.splash.R.id.sign_in)!!.performClick()
    idle()
    val fields = views(root).filterIsInstance<EditText>()
    fields[0].setText("owner@example.com")
    fields[1].setText("password")
    views(root).filterIsInstance<TextView>().first { it.text.toString() == "Sign in" }.performClick()
    repeat(10) { idle(); Thread.sleep(100) }

    // Signed in, the launcher opens MainActivity, which shows the home applet and the bottom tabs.
    val launcher = Robolectric.buildActivity(PaymentActivity::class.java, startedBy(loggedOut)).create().get()
    val main = open(startedBy(launcher))
    assertEquals(MainActivity::class.java, main.javaClass)
    repeat(10) { idle(); Thread.sleep(100) }
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
    assertNotNull(views(main.window.decorView).firstOrNull { it is MoreTab && it.isShown })
    assertNotNull(views(main.window.decorView).firstOrNull { it is TextView && it.text.toString() == "Welcome" })
    show(main, "target/home.png")
  }

  private fun idle() = shadowOf(Looper.getMainLooper()).idle()

  private fun startedBy(activity: Activity): Intent = shadowOf(activity).nextStartedActivity

  private fun open(intent: Intent): Activity = Robolectric.buildActivity(
      Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent
  ).setup().get().also { idle() }

  private fun views(view: View): List<View> =
    listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

  private fun show(activity: Activity, screenshot: String) {
    val root = activity.window.decorView
    print(root, "")
    val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
    root.draw(Canvas(bitmap))
    File(screenshot).outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    println("Screenshot: $screenshot")
  }

  private fun print(view: View, indent: String) {
    val text = (view as? TextView)?.text?.let { " \"$it\"" } ?: ""
    if (view.visibility == View.VISIBLE) println("$indent${view.javaClass.simpleName}$text")
    if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i), "$indent  ")
  }
}
