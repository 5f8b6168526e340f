/*
 * Binds an OnboardingScreenRendering to an inflated OnboardingPanelView and keeps the shared glass
 * spinner in step with it. Binding registers the layout and the action-bar spot, plus a
 * coordinator that builds runners through Factory, which supplies the spinner. On each rendering,
 * showRendering moves the submission subscription to that rendering's onSubmission, picks a
 * spinner state from the view state and the panel's navigation, and then hands the rendering to
 * the view. Detaching the view clears the spinner state and disposes the subscription.
 */
package com.squareup.onboarding.flow

import android.view.View
import com.squareup.container.spot.Spots
import com.squareup.onboarding.flow.OnboardingScreenRendering.ViewState.Failure
import com.squareup.onboarding.flow.OnboardingScreenRendering.ViewState.Loading
import com.squareup.onboarding.flow.OnboardingScreenRendering.ViewState.Success
import com.squareup.onboardingv1legacy.impl.R
import com.squareup.protos.client.onboard.Panel
import com.squareup.register.widgets.GlassSpinner
import com.squareup.register.widgets.GlassSpinnerState
import com.squareup.util.disposeOnDetach
import com.squareup.util.onDetach
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import io.reactivex.disposables.SerialDisposable
import javax.inject.Inject

class OnboardingLayoutRunner(
  private val view: View,
  private val glassSpinner: GlassSpinner
) : LayoutRunner<OnboardingScreenRendering> {

  /**
   * The inflated layout root must be an OnboardingPanelView; any other view fails this cast when
   * the runner is constructed.
   */
  private val panelView = view as OnboardingPanelView
  /**
   * Holds only the latest submission subscription; set disposes the one it replaces.
   */
  private val disposable = SerialDisposable()

  init {
    // Runs when the view leaves the window, so a detached panel leaves no spinner state set and no
    // submission listener active.
    view.onDetach {
      glassSpinner.clearSpinnerState(view.context)
      disposable.dispose()
    }
  }

  override fun showRendering(
    rendering: OnboardingScreenRendering,
    viewEnvironment: ViewEnvironment
  ) {
    glassSpinner.showOrHideSpinner(view.context).disposeOnDetach(view)
    // Each rendering carries its own onSubmission, so resubscribing here sends view submissions
    // only to the newest rendering.
    disposable.set(panelView.submissions().subscribe { data ->
      rendering.onSubmission(
        Submission(
          data.actionName,
          data.outputs,
          data.fromTimeout
        )
      )
    })

    glassSpinner.setSpinnerState(view.context, spinnerForRendering(rendering))
    panelView.updateView(rendering)
  }

  private fun spinnerForRendering(rendering: OnboardingScreenRendering): GlassSpinnerState {
    // Example: a Loading panel with timeout_duration 5, can_go_back false and no navigation
    // buttons gets the labelled non-debounced spinner. The same panel in Failure hides the
    // spinner.
    return when (rendering.viewState) {
      is Loading -> if (rendering.panel.isPolling()) {
        GlassSpinnerState.showNonDebouncedSpinner(
          show = true,
          textId = R.string.onboarding_panel_processing
        )
      } else {
        GlassSpinnerState.showDebouncedSpinner(show = true)
      }
      is Success -> if (rendering.panel.isPolling()) {
        GlassSpinnerState.showNonDebouncedSpinner(
          show = true,
          textId = R.string.onboarding_panel_processing
        )
      } else {
        GlassSpinnerState.hideSpinner()
      }
      is Failure -> GlassSpinnerState.hideSpinner()
    }
  }

  // A panel polls when it advances on a positive timeout and offers no way to leave it.
  private fun Panel.isPolling(): Boolean {
    // Zero and negative durations count as no timeout, the same rule OnboardingPanelView applies
    // before it schedules one.
    val realTimeout = navigation.timeout_duration?.takeIf { it > 0 }
    return realTimeout != null &&
        !navigation.can_go_back &&
        navigation.navigation_buttons.isEmpty()
  }

  /**
   * Passes the injected GlassSpinner to every runner it creates; Binding calls create through a
   * method reference.
   */
  class Factory @Inject constructor(private val glassSpinner: GlassSpinner) {
    fun create(view: View) =
      OnboardingLayoutRunner(view, glassSpinner)
  }

  class Binding(
    factory: Factory
  ) : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.RealLayoutBinding(
    OnboardingScreenRendering::class.asLegacyScreenKey(),
    R.layout.onboarding_panel_view,
    ScreenHint(spot = Spots.RIGHT_STABLE_ACTION_BAR),
    InflaterDelegate.Real,
    { screens, environment -> LayoutRunnerCoordinator(screens, factory::create, environment) }
  )
}
