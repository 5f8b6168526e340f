/*
 * Binds CancelingVerificationScreen to its layout; the screen carries no data, so each rendering
 * only refreshes the view's back handler. The companion object supplies the layout binding, whose
 * factory wraps each inflated view in a LayoutRunnerCoordinator that constructs this runner.
 */
package com.squareup.banklinking.cancelverification

import android.view.View
import com.squareup.banklinking.impl.R
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment

class CancelingVerificationLayoutRunner(
  private val view: View
) : LayoutRunner<CancelingVerificationScreen> {

  override fun showRendering(
    rendering: CancelingVerificationScreen,
    viewEnvironment: ViewEnvironment
  ) {
    // Set again on every rendering so back calls the current rendering's onBack, not one from an
    // earlier rendering.
    view.setBackHandler { rendering.onBack() }
  }

  companion object : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.RealLayoutBinding(
      CancelingVerificationScreen::class.asLegacyScreenKey(),
      R.layout.canceling_verification_view,
      ScreenHint(),
      InflaterDelegate.Real,
      { screens, viewEnvironment ->
        LayoutRunnerCoordinator(screens, ::CancelingVerificationLayoutRunner, viewEnvironment)
      }
  )
}
