/*
 * Shows the empty logo selection layout, sending upload button taps to the current Empty rendering
 * and driving a glass spinner from its busy flag. Binding maps the Empty screen key to that layout
 * and builds one runner per inflated view, sharing the injected GlassSpinner. Each showRendering
 * call rewires the button and resets the spinner, and detaching the view clears it.
 */
package com.squareup.invoices.branding.logo

import android.view.View
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.invoices.branding.impl.R
import com.squareup.invoices.branding.logo.LogoSelectionScreen.Empty
import com.squareup.register.widgets.GlassSpinner
import com.squareup.register.widgets.GlassSpinnerState
import com.squareup.util.Views
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.BasePosViewBuilder.LayoutBinding
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import javax.inject.Inject

class EmptyLogoLayoutRunner(
  private val view: View,
  private val glassSpinner: GlassSpinner
) : LayoutRunner<Empty> {

  /**
   * Looked up once, since the runner keeps the same view for its whole life.
   */
  private val uploadLogoButton = Views.findById<View>(view, R.id.upload_logo_button)

  class Binding @Inject constructor(
    glassSpinner: GlassSpinner
  ) : LayoutBinding by BasePosViewBuilder.RealLayoutBinding(
      Empty::class.asLegacyScreenKey(),
      R.layout.logo_selection_empty_view,
      ScreenHint(),
      InflaterDelegate.Real,
      { screens, viewEnvironment ->
        LayoutRunnerCoordinator(
            screens,
            { view: View -> EmptyLogoLayoutRunner(view, glassSpinner) },
            viewEnvironment
        )
      })

  init {
    // Clearing on detach keeps a busy spinner from staying up after this view is gone.
    Views.onDetach(view) {
      glassSpinner.clearSpinnerState(view.context)
    }
  }

  override fun showRendering(
    rendering: Empty,
    viewEnvironment: ViewEnvironment
  ) {
    // The listener is replaced on every rendering, so a tap calls the latest rendering's
    // uploadClick and not a stale one.
    uploadLogoButton.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(v: View) {
        rendering.uploadClick()
      }
    })

    glassSpinner.setSpinnerState(
        view.context, GlassSpinnerState.showNonDebouncedSpinner(rendering.busy)
    )
  }
}
