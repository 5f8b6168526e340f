package com.squareup.start

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.squareup.invoices.IposReleaseApp
import com.squareup.ui.PaymentActivity
import com.squareup.ui.loggedout.LoggedOutActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start command: `mvn -B -ntp test -Dtest=StartApp`. Starts the app under
 * Robolectric as the manifest declares it (IposReleaseApp and its root graph), opens the launcher
 * activity and the activity it starts (signed out, the logged-out one),
 * prints the views it shows and saves a screenshot to target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = IposReleaseApp::class)
class StartApp {
  @Test fun start() {
    // The launcher trampolines to the screen that fits the session: signed out, the logged-out one.
    val launcher = Robolectric.buildActivity(PaymentActivity::class.java).create().get()
    val next = shadowOf(launcher).nextStartedActivity
    assertEquals(LoggedOutActivity::class.java.name, next.component?.className)
    val activity = Robolectric.buildActivity(Class.forName(next.component!!.className).asSubclass(Activity::class.java), next).setup().get()
    shadowOf(Looper.getMainLooper()).idle()
    val root = activity.window.decorView
    print(root, "")

    val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
    root.draw(Canvas(bitmap))
    File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    println("Screenshot: target/start.png")
  }

  private fun print(view: View, indent: String) {
    val text = (view as? TextView)?.text?.let { " \"$it\"" } ?: ""
    if (view.visibility == View.VISIBLE) println("$indent${view.javaClass.simpleName}$text")
    if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i), "$indent  ")
  }
}
