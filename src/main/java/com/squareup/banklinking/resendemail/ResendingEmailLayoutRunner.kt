/*
 * Binds the resending-email layout to ResendingEmailScreen renderings. The runner's only job is to
 * send system back to the rendering's onBack; nothing else in the view is updated from the
 * rendering.
 */
package com.squareup.banklinking.resendemail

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

class ResendingEmailLayoutRunner(private val view: View) : LayoutRunner<ResendingEmailScreen> {
  override fun showRendering(rendering: ResendingEmailScreen, viewEnvironment: ViewEnvironment) {
    // Re-registered on each rendering so that back always calls the current rendering's onBack.
    view.setBackHandler { rendering.onBack() }
  }

  /**
   * Registers the layout under the screen's legacy key and creates a runner for each inflated view
   * through LayoutRunnerCoordinator.
   */
  companion object : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.RealLayoutBinding(
      ResendingEmailScreen::class.asLegacyScreenKey(),
      R.layout.resending_email_view,
      ScreenHint(),
      InflaterDelegate.Real,
      { screens, viewEnvironment ->
        LayoutRunnerCoordinator(screens, ::ResendingEmailLayoutRunner, viewEnvironment)
      }
  )
}
