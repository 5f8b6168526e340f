/*
 * Inflates the address layout inside a real activity and binds a body screen to it through the
 * layout runner. It checks that the street row shows the rendered text and that an edit in that
 * row reaches the street field's callback. Only the street field records what it receives; every
 * other field drops it.
 */
package com.squareup.address.workflow

import android.app.Activity
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.AccessibilityDelegateCompat
import com.squareup.CountryCode
import com.squareup.accessibility.AccessibilityDelegateProvider
import com.squareup.address.workflow.impl.R
import com.squareup.noho.NohoEditRow
import com.squareup.ui.model.resources.FixedText
import com.squareup.workflow.pos.text.WorkflowEditableText
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow1.ui.WorkflowUiExperimentalApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The address form shows a row per field, and what is typed in a row goes to the workflow. */
@OptIn(WorkflowUiExperimentalApi::class)
@RunWith(RobolectricTestRunner::class)
class AddressLayoutRunnerTest {
  /**
   * Each text the street callback receives, in order.
   */
  private val typed = mutableListOf<String>()

  /**
   * Wraps the starting text and a change callback as field data; the default callback ignores the
   * text.
   */
  private fun field(text: String?, onText: (String) -> Unit = {}) =
    AddressFieldData(WorkflowEditableText(text, onTextChanged = onText))

  @Test fun typingInTheStreetRowSendsTheTextToTheWorkflow() {
    val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    // The theme is set before inflation, so the layout inflates under it.
    activity.setTheme(com.squareup.noho.R.style.Theme_Noho)
    val parent = FrameLayout(activity)
    // Inflated without attaching, then added to a parent that becomes the content, so the view
    // sits in the activity's window.
    val view = LayoutInflater.from(activity).inflate(R.layout.workflow_address_layout_mosaic, parent, false)
    parent.addView(view)
    activity.setContentView(parent)
    // The accessibility provider hands out a plain delegate.
    val runner = AddressLayoutRunner(view, object : AccessibilityDelegateProvider {
      override fun provideAccessibilityDelegate() = AccessibilityDelegateCompat()
    })

    runner.showRendering(
        AddressBodyScreen(
            street = field("1 Main St") { typed += it },
            apartment = field(null),
            city = field("Springfield"),
            state = field("IL"),
            postal = field("62701"),
            country = CountryCode.US,
            errorFieldName = FixedText(""),
            onCountryPickerClicked = {},
            onStatePickerClicked = {},
            onCityPickerClicked = {}
        ),
        ViewEnvironment()
    )
    // Runs the work posted to the main looper, so the rows hold the rendered text before they are
    // read.
    shadowOf(Looper.getMainLooper()).idle()

    val street = view.findViewById<NohoEditRow>(R.id.address_workflow_street)!!
    assertEquals("1 Main St", street.text.toString())
    assertTrue(view.findViewById<View>(R.id.address_workflow_postal) is NohoEditRow)

    // The list holds only the new text, so showing the rendering did not echo the starting street
    // text to the callback.
    street.setText("2 Oak Ave")
    assertEquals(listOf("2 Oak Ave"), typed)
  }
}
