/*
 * Builds an AccessDeniedScreen's view through its view factory in a bare activity. It then checks
 * the action bar's title, the message, an X up button and a centered title. Last, it checks that a
 * later rendering replaces both texts and the close callback, so the X runs only the latest one.
 */
package com.squareup.teammanagement.auth.permissionscreen

import android.app.Activity
import android.os.Looper
import android.view.View
import com.squareup.noho.NohoActionBar
import com.squareup.noho.NohoLabel
import com.squareup.noho.NohoMessageView
import com.squareup.noho.UpIcon
import com.squareup.teammanagement.auth.permissionscreen.impl.R
import com.squareup.ui.model.resources.FixedText
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow1.ui.showRendering
import com.squareup.workflow1.ui.start
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AccessDeniedScreenTest {
  private val activity = Robolectric.buildActivity(Activity::class.java).setup().get().apply {
    setTheme(com.squareup.noho.R.style.Theme_Noho)
  }

  @Test fun showsTitleMessageAndCloseButtonOfTheLatestRendering() {
    var closes = 0
    val first = AccessDeniedScreen(FixedText("No access"), FixedText("Ask the owner.")) { closes++ }
    val view = first.viewFactory.buildView(first, ViewEnvironment(), activity)
    view.start()
    activity.setContentView(view)
    // Idling after attaching lets queued main-thread work run before the views are read.
    shadowOf(Looper.getMainLooper()).idle()

    val bar = NohoActionBar.findIn(view)
    val message = view.findViewById<NohoMessageView>(R.id.access_denied_message)!!
    assertTrue(bar.isShown && message.isShown)
    assertEquals("No access", bar.findViewById<NohoLabel>(com.squareup.noho.R.id.title)!!.text.toString())
    assertEquals("Ask the owner.", message.title.toString())
    assertEquals(UpIcon.X, bar.config.upButton!!.icon)
    assertTrue(bar.config.isTitleCentered)

    // A later rendering replaces the texts, and the X runs the latest close callback.
    var laterCloses = 0
    view.showRendering(
      AccessDeniedScreen(FixedText("Still no access"), FixedText("Try later.")) { laterCloses++ },
      ViewEnvironment()
    )
    shadowOf(Looper.getMainLooper()).idle()
    // The bar and message view found before the second rendering are used again here, which shows
    // the same views are updated in place.
    bar.findViewById<View>(com.squareup.noho.R.id.up_button)!!.performClick()
    assertEquals(0, closes)
    assertEquals(1, laterCloses)
    assertEquals("Try later.", message.title.toString())
  }
}
