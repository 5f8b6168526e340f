/*
 * Renders the keypad screen. Each rendering sets the glass spinner, debounced, from whether the
 * screen is waiting for layout, then hands the nested keypad rendering to the workflow stub. The
 * spinner state is cleared when the view detaches, and the factory pairs a view with the injected
 * spinner.
 */
package com.squareup.securetouch

import android.view.View
import com.squareup.register.widgets.GlassSpinner
import com.squareup.register.widgets.GlassSpinnerState
import com.squareup.securetouch.impl.R
import com.squareup.util.Views
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow1.ui.WorkflowViewStub
import javax.inject.Inject

class DisplayingKeypadLayoutRunner(
  val view: View,
  val glassSpinner: GlassSpinner
) : LayoutRunner<DisplayingKeypadScreen> {
  private val viewStub: WorkflowViewStub =
    view.findViewById(R.id.secure_touch_keypad_workflow_stub)

  init {
    // Clearing on detach keeps a spinner shown by the last rendering from staying up after this
    // view is gone.
    Views.onDetach(view) { glassSpinner.clearSpinnerState(view.context) }
  }

  override fun showRendering(
    rendering: DisplayingKeypadScreen,
    viewEnvironment: ViewEnvironment
  ) {
    glassSpinner.setSpinnerState(view.context, spinnerState(rendering))
    // Runs after the spinner update, so every rendering updates both.
    viewStub.update(rendering.keypadRendering, viewEnvironment)
  }

  private fun spinnerState(screen: DisplayingKeypadScreen): GlassSpinnerState {
    return GlassSpinnerState
      .showDebouncedSpinner(screen.isWaitingForLayout)
  }

  class Factory @Inject constructor(private val glassSpinner: GlassSpinner) {
    fun create(view: View): DisplayingKeypadLayoutRunner = DisplayingKeypadLayoutRunner(
        view,
        glassSpinner
    )
  }
}
