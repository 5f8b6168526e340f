/*
 * Renders a market select field through a mosaic Root and drives it with touch events and
 * re-renders. It checks the field's title and text, that it takes no typed input, that a tap calls
 * the click handler, and how focus follows the expanded flag. A second test picks an option
 * directly on the field model and checks the updated model, without rendering views. Focus is
 * tested across several updates of the same view.
 */
package com.squareup.ui.market

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.squareup.ui.blueprint.mosaic.blueprint
import com.squareup.ui.blueprint.vertical
import com.squareup.ui.market.core.theme.MarketContext
import com.squareup.ui.market.ui.mosaic.field.MarketSelectField
import com.squareup.ui.market.ui.mosaic.field.MarketSelectFieldWithOptions
import com.squareup.ui.market.ui.mosaic.field.SetOptionTextRefresh
import com.squareup.ui.market.ui.mosaic.field.marketSelectField
import com.squareup.ui.market.ui.mosaic.theme.marketTheme
import com.squareup.ui.market.ui.mosaic.theme.withEntry
import com.squareup.ui.market.ui.views.textfield.TextField
import com.squareup.ui.model.resources.FixedText
import com.squareup.ui.mosaic.core.Locals
import com.squareup.ui.mosaic.core.Root
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * A market select field shows its title and choice, can't be typed into, calls its click handler
 * on a tap and holds the focus while it is expanded.
 */
@RunWith(RobolectricTestRunner::class)
class MarketSelectFieldTest {
  @Test fun `a tap asks to open the field, which keeps the focus while expanded`() {
    val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    val root = Root(activity, locals = Locals.EMPTY.withEntry(MarketContext.BASE))
    activity.setContentView(root)
    var clicks = 0

    // Re-renders the same field; only the expanded flag changes between calls.
    fun show(expanded: Boolean) = root.update {
      marketTheme {
        blueprint {
          vertical {
            marketSelectField(
              title = FixedText("Country"),
              text = FixedText("Canada"),
              isExpanded = expanded,
              onClick = { clicks++ }
            )
          }
        }
      }
    }

    show(expanded = false)
    // Exactly one TextField must be in the tree.
    val field = root.find<TextField>()
    assertEquals("Country", field.hint.toString())
    assertEquals("Canada", field.text.toString())
    // No key listener means the field takes no typed input.
    assertEquals(null, field.keyListener)
    assertFalse(field.isFocused)

    // A down and an up at the same point, 10 ms apart, make one tap.
    val down = SystemClock.uptimeMillis()
    field.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
    field.dispatchTouchEvent(MotionEvent.obtain(down, down + 10, MotionEvent.ACTION_UP, 5f, 5f, 0))
    assertEquals(1, clicks)

    show(expanded = true)
    // Once expanded, the field takes focus.
    assertTrue(field.isFocused)
    // While expanded, clearing focus does not release it.
    field.clearFocus()
    assertTrue(field.isFocused)

    // Collapsing the field releases focus.
    show(expanded = false)
    assertFalse(field.isFocused)
  }

  @Test fun `choosing an option shows its text and closes the list`() {
    val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    val root = Root(activity, locals = Locals.EMPTY.withEntry(MarketContext.BASE))
    // Set from the field's model block during the update below.
    lateinit var field: MarketSelectField.Model<*>
    root.update {
      marketTheme {
        // Only the title and the expanded flag are given.
        blueprint { vertical { marketSelectField(FixedText("Country"), isExpanded = true) { field = this } } }
      }
    }
    val options = MarketSelectFieldWithOptions.Model(field)
    // Choosing "Mexico" sets the field's text to it and collapses the field; the title stays.
    SetOptionTextRefresh(MarketSelectFieldWithOptions.Model.Option(FixedText("Mexico"))).invoke(options)
    assertEquals(FixedText("Mexico"), options.fieldModel.text)
    assertFalse(options.fieldModel.isExpanded)
    assertEquals(FixedText("Country"), options.fieldModel.title)
  }

  /**
   * single() fails when the type appears zero times or more than once.
   */
  private inline fun <reified V : View> View.find(): V = all(V::class.java).single()

  /**
   * Every view of the type in this subtree, in depth-first order with this view first.
   */
  private fun <V : View> View.all(type: Class<V>): List<V> {
    val found = mutableListOf<V>()
    fun visit(view: View) {
      if (type.isInstance(view)) found += type.cast(view)!!
      if (view is ViewGroup) for (i in 0 until view.childCount) visit(view.getChildAt(i))
    }
    visit(this)
    return found
  }
}
