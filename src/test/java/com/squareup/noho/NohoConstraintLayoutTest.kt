package com.squareup.noho

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import com.squareup.ui.model.resources.FixedText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NohoConstraintLayoutTest {
  private val activity = Robolectric.buildActivity(Activity::class.java).setup().get().apply {
    setTheme(R.style.Theme_Noho)
  }

  @Test fun showsLabelAndButtonWithEdgesFromXmlAttributes() {
    val attrs = Robolectric.buildAttributeSet()
      .addAttribute(android.R.attr.layout_width, "match_parent")
      .addAttribute(android.R.attr.layout_height, "wrap_content")
      .addAttribute(R.attr.layout_edges, "top|bottom")
      .addAttribute(R.attr.layout_insetEdges, "false")
      .build()
    val layout = NohoConstraintLayout(activity)
    val label = NohoLabel(activity).apply {
      apply(NohoLabel.Type.HEADING)
      text = "Heading"
    }
    val button = NohoButton(activity).apply {
      apply(NohoButtonType.PRIMARY)
      text = "Go"
    }
    layout.addView(label, layout.generateLayoutParams(attrs))
    layout.addView(button)
    activity.setContentView(layout, android.view.ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT))

    val labelParams = label.layoutParams as NohoConstraintLayout.DividerConstraintLayoutParams
    assertEquals(CanShowEdges.TOP or CanShowEdges.BOTTOM, labelParams.edges)
    // Views added without XML attributes get no edges.
    assertEquals(0, (button.layoutParams as NohoConstraintLayout.DividerConstraintLayoutParams).edges)

    layout.measure(
      View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
      View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    )
    layout.layout(0, 0, 480, layout.measuredHeight)
    layout.draw(Canvas(Bitmap.createBitmap(480, layout.measuredHeight, Bitmap.Config.ARGB_8888)))

    assertTrue(label.isShown)
    // The heading type's text size comes from the Noho theme (24sp at density 1).
    assertEquals(24f, label.textSize)
    assertTrue(button.minHeight > 0)
  }

  @Test fun actionBarShowsItsConfigAndRunsItsCommands() {
    val bar = NohoActionBar(activity)
    activity.setContentView(bar)
    var ups = 0
    var actions = 0
    bar.config = NohoActionBar.Config.Builder()
      .setTitle(FixedText("Title"))
      .setUpButton(UpIcon.X) { ups++ }
      .setActionButton(NohoActionButtonStyle.PRIMARY, FixedText("Save"), isEnabled = false) {
        actions++
      }
      .build()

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
