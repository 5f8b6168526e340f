/*
 * Renders a market text field and its accessories, both bound to one validated state, and checks
 * what happens when text is set and when an error is given. The field runs what is typed through
 * an email scrubber and passes the new state to the state's callback. The test saves that state,
 * then re-renders with it and an error. Afterwards the error must be the only text outside the
 * field, and the field must keep the scrubbed text.
 */
package com.squareup.ui.market

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.squareup.text.EmailScrubber
import com.squareup.ui.blueprint.mosaic.blueprint
import com.squareup.ui.blueprint.vertical
import com.squareup.ui.market.compat.extension.toMarketTextFormatter
import com.squareup.ui.market.core.text.state.MarketFieldState
import com.squareup.ui.market.core.text.state.MarketValidatedFieldState
import com.squareup.ui.market.core.theme.MarketContext
import com.squareup.ui.market.ui.mosaic.field.MarketTextField
import com.squareup.ui.market.ui.mosaic.field.marketFieldAccessories
import com.squareup.ui.market.ui.mosaic.field.marketTextField
import com.squareup.ui.market.ui.mosaic.field.useTextState
import com.squareup.ui.market.ui.mosaic.theme.marketTheme
import com.squareup.ui.market.ui.mosaic.theme.withEntry
import com.squareup.ui.model.resources.FixedText
import com.squareup.ui.mosaic.core.Locals
import com.squareup.ui.mosaic.core.Root
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * A market text field formats what is typed through the committed email scrubber, reports the
 * result to its state, and its accessories show the state's error.
 */
@RunWith(RobolectricTestRunner::class)
class MarketTextFieldTest {
  @Test fun `typed text is scrubbed, reported, and an error shows under the field`() {
    val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    val root = Root(activity, locals = Locals.EMPTY.withEntry(MarketContext.BASE))
    activity.setContentView(root)
    var reported: MarketFieldState? = null

    // Builds a validated state from the given field state and an optional error, saving every
    // state the field reports.
    fun show(state: MarketFieldState, error: String?) = root.update {
      val validated = MarketValidatedFieldState(
        state, null, null, error?.let { FixedText(it) }, { reported = it }
      )
      marketTheme {
        blueprint {
          vertical {
            // Binds the field to the validated state and formats what is typed with the email
            // scrubber.
            marketTextField(FixedText("Email")) {
              useTextState(validated)
              textFormatter = EmailScrubber().toMarketTextFormatter()
            }
            // The accessories share the same state, which is how they show its error.
            marketFieldAccessories { useTextState(validated) }
          }
        }
      }
    }

    show(MarketFieldState(text = ""), error = null)
    val field = root.find<MarketTextField>()
    assertEquals("Email", field.hint.toString())
    // Nothing has been reported before any text is set.
    assertNull(reported)

    field.setText("a b@c.com")
    assertEquals("ab@c.com", field.text.toString())
    assertEquals("ab@c.com", reported!!.text)

    // Re-renders with the reported state and an error message.
    show(reported!!, error = "Enter a valid email")
    // Apart from the field itself, the only text view shows the error.
    val texts = root.all(TextView::class.java).filter { it !is MarketTextField }.map { it.text.toString() }
    assertEquals(listOf("Enter a valid email"), texts)
    // The re-render keeps the field's scrubbed text.
    assertEquals("ab@c.com", field.text.toString())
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
