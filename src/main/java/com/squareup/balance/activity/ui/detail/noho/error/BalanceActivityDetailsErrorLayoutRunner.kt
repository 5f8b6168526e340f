/*
 * Shows the balance activity details error screen. The companion ties the screen key to its layout
 * and to a coordinator that builds one runner per inflated view. Each rendering then wires the
 * retry button, the action bar title, the up button and system back to that rendering's callbacks.
 */
package com.squareup.balance.activity.ui.detail.noho.error

import android.view.View
import android.widget.Button
import com.squareup.balance.activity.impl.R
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.noho.NohoActionBar
import com.squareup.noho.UpIcon
import com.squareup.util.getScreenSize
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import javax.inject.Inject

internal class BalanceActivityDetailsErrorLayoutRunner @Inject constructor(
  private val view: View
) : LayoutRunner<BalanceActivityDetailsErrorScreen> {

  private val actionBar = NohoActionBar.findIn(view)
  private val retryButton: Button = view.findViewById(R.id.balance_activity_details_retry_button)

  /**
   * Read once when the runner is built; in a master-detail layout the up arrow is hidden, but
   * system back still calls onBack through the back handler.
   */
  private val showBackButton = !view.getScreenSize().isMasterDetail

  override fun showRendering(
    rendering: BalanceActivityDetailsErrorScreen,
    viewEnvironment: ViewEnvironment
  ) {
    // A new listener is set on every rendering so a tap always calls the current rendering's
    // onRetry, not one from an earlier rendering.
    retryButton.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(v: View) {
        rendering.onRetry()
        // Clearing the listener means later taps do nothing until the next showRendering sets a
        // fresh one, so one rendering triggers at most one retry.
        retryButton.setOnClickListener(null)
      }
    })

    with(actionBar) {
      // buildUpon starts from the current config, so only the title and up button change.
      config = config.buildUpon()
        .setTitle(rendering.title)
        .apply {
          if (showBackButton) {
            setUpButton(UpIcon.BACK_ARROW) { rendering.onBack() }
          } else {
            hideUpButton()
          }
        }
        .build()
    }

    view.setBackHandler(rendering.onBack)
  }

  /**
   * The companion is the layout binding that maps the screen key to its layout and coordinator.
   */
  companion object : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.RealLayoutBinding(
    BalanceActivityDetailsErrorScreen::class.asLegacyScreenKey(),
    R.layout.balance_activity_details_error_layout,
    ScreenHint(),
    InflaterDelegate.Real,
    { screens, viewEnv ->
      LayoutRunnerCoordinator(
        screens = screens,
        viewEnvironment = viewEnv,
        runnerConstructor = ::BalanceActivityDetailsErrorLayoutRunner
      )
    }
  )
}
