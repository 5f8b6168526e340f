/*
 * Binds LoadingTemplatesScreen to an inflated layout whose runner drives the glass spinner: each
 * rendering shows it, and detaching the view hides it. Factory builds the binding, keyed by the
 * screen class. It hands each created view to a new runner that holds the injected spinner.
 */
package com.squareup.invoice.edit.workflows.templates

import android.view.View
import com.squareup.invoice.edit.workflows.impl.R
import com.squareup.register.widgets.GlassSpinner
import com.squareup.register.widgets.GlassSpinnerState
import com.squareup.util.onDetach
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import javax.inject.Inject

/**
 * Updates the loading spinner based on [LoadingTemplatesScreen]s.
 *
 * The dialog is entirely managed by [LoadingTemplatesScreen], this View exists to
 * show the loading spinner and to hide it when the screen detaches.
 */
class LoadingTemplatesLayoutRunner(
  private val view: View,
  private val glassSpinner: GlassSpinner
) : LayoutRunner<LoadingTemplatesScreen> {
  init {
    // Registered once per view at construction; without it the spinner would stay shown after this
    // screen's view is removed.
    view.onDetach {
      glassSpinner.setSpinnerState(view.context, GlassSpinnerState.Factory.hideSpinner())
    }
  }

  override fun showRendering(
    rendering: LoadingTemplatesScreen,
    viewEnvironment: ViewEnvironment
  ) {
    // The rendering's contents are not read; each call only re-asserts the shown state.
    glassSpinner.setSpinnerState(view.context, GlassSpinnerState.Factory.showNonDebouncedSpinner(true))
  }

  class Factory @Inject constructor(private val glassSpinner: GlassSpinner) {
    fun createBinding(): BasePosViewBuilder.LayoutBinding {
      // Captures the injected spinner, so every view built by this binding shares that one
      // instance.
      val runnerConstructor: (View) -> LayoutRunner<LoadingTemplatesScreen> =
        { LoadingTemplatesLayoutRunner(it, glassSpinner) }
      return BasePosViewBuilder.RealLayoutBinding(
          LoadingTemplatesScreen::class.asLegacyScreenKey(),
          R.layout.loading_templates_layout,
          ScreenHint(),
          InflaterDelegate.Real
      ) { screens, viewEnvironment ->
        LayoutRunnerCoordinator(screens, runnerConstructor, viewEnvironment)
      }
    }
  }
}
