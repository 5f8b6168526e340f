/*
 * Attaches a ClearPlugin to a NohoEditRow and checks its whole cycle. With no text the button is
 * hidden. With text it shows and widens the right padding. A tap inside that padding reports the
 * old text, empties the field and hides the button again. The row is measured and laid out by hand
 * after each text change, since the asserted padding and tap position come from a laid-out view.
 */
package com.squareup.noho

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View.MeasureSpec
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ClearPluginTest {
  private val activity = Robolectric.buildActivity(Activity::class.java).setup().get().apply {
    setTheme(R.style.Theme_Noho)
  }

  /**
   * Width is exactly 600 px and height unconstrained, so the row takes its natural height.
   */
  private fun layOut(edit: NohoEditRow) {
    edit.measure(
        MeasureSpec.makeMeasureSpec(600, MeasureSpec.EXACTLY),
        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
    )
    edit.layout(0, 0, edit.measuredWidth, edit.measuredHeight)
  }

  /**
   * Sends a down and then an up at the same point and time, which makes a tap; each event is
   * recycled after dispatch.
   */
  private fun tap(edit: NohoEditRow, x: Float, y: Float) {
    val now = SystemClock.uptimeMillis()
    for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
      val event = MotionEvent.obtain(now, now, action, x, y, 0)
      edit.dispatchTouchEvent(event)
      event.recycle()
    }
  }

  @Test fun clearButtonShowsWithTextAndClearsItWhenTapped() {
    val edit = NohoEditRow(activity)
    activity.setContentView(edit)
    val cleared = mutableListOf<String>()
    val plugin = ClearPlugin(
        activity, visibility = setOf(ClearPlugin.Visibility.WITH_TEXT), onClear = { cleared += it }
    )
    edit.addPlugin(plugin)
    layOut(edit)
    // Hidden while empty: the edit keeps its own padding.
    assertEquals(edit.originalPaddingRight, edit.paddingRight)

    edit.setText("hello")
    layOut(edit)
    assertTrue(plugin.visible)
    assertTrue(edit.paddingRight > edit.originalPaddingRight)
    assertEquals("Clear Amount", plugin.description("Amount"))

    // The tap lands halfway into the right padding, the area the plugin added, at mid height.
    tap(edit, edit.width - edit.paddingRight / 2f, edit.height / 2f)
    shadowOf(Looper.getMainLooper()).idle()
    assertEquals(listOf("hello"), cleared)
    assertEquals("", edit.text.toString())
    assertTrue(!plugin.visible)
  }
}
