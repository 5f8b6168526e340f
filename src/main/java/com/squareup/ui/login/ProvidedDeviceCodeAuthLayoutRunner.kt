/*
 * Binds the provided-device-code-auth rendering to the device_code_auth_view layout, inflated with
 * a right stable action bar spot hint. The runner ignores every rendering, so the inflated layout
 * is shown as is.
 */
package com.squareup.ui.login

import android.view.View
import com.squareup.container.spot.Spots
import com.squareup.ui.login.impl.R
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment

/**
 * The view argument is neither stored nor read.
 */
class ProvidedDeviceCodeAuthLayoutRunner(view: View) :
  LayoutRunner<AuthenticatorScreenRendering.ProvidedDeviceCodeAuthRendering> {
  override fun showRendering(
    rendering: AuthenticatorScreenRendering.ProvidedDeviceCodeAuthRendering,
    viewEnvironment: ViewEnvironment
  ) {
  }

  /**
   * The companion is the binding itself, delegating to RealLayoutBinding keyed by the rendering
   * class's legacy screen key. Its coordinator builds a LayoutRunnerCoordinator that constructs
   * this runner for the inflated view.
   */
  companion object Binding : BasePosViewBuilder.LayoutBinding by
  BasePosViewBuilder.RealLayoutBinding(
    AuthenticatorScreenRendering.ProvidedDeviceCodeAuthRendering::class.asLegacyScreenKey(),
    layoutId = R.layout.device_code_auth_view,
    hint = ScreenHint(spot = Spots.RIGHT_STABLE_ACTION_BAR),
    inflater = InflaterDelegate.Real,
    coordinatorForScreens = { screens, viewEnvironment ->
      LayoutRunnerCoordinator(
        screens = screens,
        runnerConstructor = ::ProvidedDeviceCodeAuthLayoutRunner,
        viewEnvironment = viewEnvironment
      )
    }
  )
}
