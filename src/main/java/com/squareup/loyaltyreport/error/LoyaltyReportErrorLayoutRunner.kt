/*
 * Binds LoyaltyReportErrorScreen to the loyalty_report_error layout and drives that view. The
 * companion's layout binding inflates the layout and builds one runner per view through
 * LayoutRunnerCoordinator. The runner sets the title once at construction. Each rendering then
 * rewires back navigation and the message view's primary button to that rendering's exit and retry
 * callbacks.
 */
package com.squareup.loyaltyreport.error

import android.view.View
import com.squareup.debounce.Debouncers
import com.squareup.loyaltyreport.impl.R
import com.squareup.noho.NohoActionBar
import com.squareup.noho.NohoMessageView
import com.squareup.ui.model.resources.ResourceString
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment

class LoyaltyReportErrorLayoutRunner(
  private val view: View
) : LayoutRunner<LoyaltyReportErrorScreen> {

  private val actionBar = NohoActionBar.findIn(view)
  private val messageView: NohoMessageView = view.findViewById(R.id.loyalty_report_error_message_view)

  /**
   * Registers this runner as the builder for LoyaltyReportErrorScreen under its legacy screen key.
   */
  companion object : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.RealLayoutBinding(
      key = LoyaltyReportErrorScreen::class.asLegacyScreenKey(),
      layoutId = R.layout.loyalty_report_error,
      hint = ScreenHint(),
      inflater = InflaterDelegate.Real,
      coordinatorForScreens = { screens, viewEnvironment ->
        LayoutRunnerCoordinator(screens, ::LoyaltyReportErrorLayoutRunner, viewEnvironment)
      }
  )

  init {
    // Set once in init, because the title does not depend on any rendering.
    actionBar.setConfig(
        NohoActionBar.Config.Builder()
            .setTitle(ResourceString(R.string.loyalty_report_title))
            .build()
    )
  }

  override fun showRendering(
    rendering: LoyaltyReportErrorScreen,
    viewEnvironment: ViewEnvironment
  ) {
    // Handlers are replaced on every showRendering, so they always call the latest rendering's
    // callbacks.
    view.setBackHandler {
      rendering.onExit()
    }

    // Debouncing keeps rapid repeated taps from triggering several retries at once.
    messageView.setPrimaryButtonOnClickListener(Debouncers.debounceRunnable {
      rendering.onRetryPressed()
    })
  }
}
