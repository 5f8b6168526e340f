package com.squareup.start

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.squareup.fakeserver.FakeServer
import com.squareup.invoices.IposReleaseApp
import com.squareup.invoices.navigation.MoreTab
import com.squareup.start.AppDriver.views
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
    private lateinit var server: FakeServer

    @JvmStatic @BeforeClass fun startServer() { server = AppDriver.startServer() }

    @JvmStatic @AfterClass fun stopServer() = server.close()
  }

  @After fun forgetTheApp() = AppDriver.forgetTheApp()

  @Test fun start() {
    // The launcher trampolines to the screen that fits the session: signed out, the logged-out one.
    val loggedOut = AppDriver.launch()
    assertEquals(LoggedOutActivity::class.java, loggedOut.javaClass)
    show(loggedOut, "target/start.png")

    // Signed in with the account's email and password, the launcher opens MainActivity, which shows
    // the home applet and the bottom tabs.
    AppDriver.signIn(loggedOut)
    val main = AppDriver.launch(loggedOut)
    assertEquals(MainActivity::class.java, main.javaClass)
    AppDriver.settle()
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    assertNotNull(views(main.window.decorView).firstOrNull { it is MoreTab && it.isShown })
    assertNotNull(AppDriver.waitFor { views(main.window.decorView).firstOrNull { it is TextView && it.text.toString() == "Welcome" } })
    show(main, "target/home.png")
  }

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
