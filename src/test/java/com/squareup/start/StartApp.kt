package com.squareup.start

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.squareup.teammanagement.auth.permissionscreen.AccessDeniedScreen
import com.squareup.ui.model.resources.FixedText
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow1.ui.start
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start command: `mvn -B -ntp test -Dtest=StartApp`. The app's own start
 * (IposReleaseApp and MainActivity) is not in the build yet, so this opens an Activity under
 * Robolectric and shows a committed screen of the app through its view factory, prints its views
 * and saves a screenshot to target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
  @Test fun start() {
    val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    activity.setTheme(com.squareup.noho.R.style.Theme_Noho)
    val screen = AccessDeniedScreen(
      FixedText("Access denied"), FixedText("Ask the account owner for access.")
    ) { println("Close tapped") }
    val view = screen.viewFactory.buildView(screen, ViewEnvironment(), activity)
    view.start()
    activity.setContentView(view)
    shadowOf(Looper.getMainLooper()).idle()
    print(view, "")

    val root = activity.window.decorView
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
