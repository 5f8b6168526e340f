/*
 * Sets an action bar config with a title, an X up button and a disabled Save action. It checks the
 * views the bar shows and that the up button runs its command. A second config, built from the
 * first, hides the up button and the action while keeping the title.
 */
package com.squareup.noho

import android.app.Activity
import android.view.View
import com.squareup.ui.model.resources.FixedText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NohoActionBarTest {
  private val activity = Robolectric.buildActivity(Activity::class.java).setup().get().apply {
    setTheme(R.style.Theme_Noho)
  }

  @Test fun actionBarShowsItsConfigAndRunsItsCommands() {
    val bar = NohoActionBar(activity)
    activity.setContentView(bar)
    var ups = 0
    var actions = 0
    // The action is created disabled and never clicked, so its counter must stay at zero.
    bar.config = NohoActionBar.Config.Builder()
      .setTitle(FixedText("Title"))
      .setUpButton(UpIcon.X) { ups++ }
      .setActionButton(NohoActionButtonStyle.PRIMARY, FixedText("Save"), isEnabled = false) {
        actions++
      }
      .build()

    // These views are found once and checked again after the second config, so the bar must reuse
    // them rather than inflate new ones.
    val up = bar.findViewById<View>(R.id.up_button)!!
    val action = bar.findViewById<NohoButton>(R.id.action_button)!!
    assertEquals("Title", bar.findViewById<NohoLabel>(R.id.title)!!.text.toString())
    assertEquals("Save", action.text.toString())
    assertFalse(action.isEnabled)
    up.performClick()
    assertEquals(1, ups)

    // buildUpon keeps the rest; hiding the up button and the action takes both away.
    bar.setConfig(bar.config.buildUpon().hideUpButton().hideAction().build())
    assertEquals(View.GONE, up.visibility)
    assertEquals(View.GONE, action.visibility)
    assertEquals("Title", bar.findViewById<NohoLabel>(R.id.title)!!.text.toString())
    assertEquals(0, actions)
  }
}
