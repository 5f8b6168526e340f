/*
 * Shows the mail-order loading layout. On each rendering it routes back presses to the screen's
 * onBack and sets the progress label from the screen's title, evaluated against the view's
 * context. The companion binds MailOrderLoadingScreen to this layout and creates a runner for each
 * inflated view through LayoutRunnerCoordinator.
 */
package com.squareup.mailorderv2.loading

import android.view.View
import com.squareup.mailorderv2.impl.R
import com.squareup.noho.NohoLabel
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment

class MailOrderLoadingLayoutRunner(
  private val view: View
) : LayoutRunner<MailOrderLoadingScreen> {
  override fun showRendering(
    rendering: MailOrderLoadingScreen,
    viewEnvironment: ViewEnvironment
  ) {
    view.setBackHandler { rendering.onBack() }
    title.text = rendering.title.evaluate(view.context)
  }

  /**
   * Looked up once per view. It is declared below showRendering but initialized during
   * construction, so it is set before any rendering arrives.
   */
  private val title = view.findViewById<NohoLabel>(R.id.mail_order_loading_progress_message)

  companion object : BasePosViewBuilder.LayoutBinding by
  BasePosViewBuilder.RealLayoutBinding(
      MailOrderLoadingScreen::class.asLegacyScreenKey(),
      R.layout.mail_order_loading_layout,
      ScreenHint(),
      InflaterDelegate.Real,
      { screens, viewEnvironment: ViewEnvironment ->
        LayoutRunnerCoordinator(screens, ::MailOrderLoadingLayoutRunner, viewEnvironment)
      }
  )
}
