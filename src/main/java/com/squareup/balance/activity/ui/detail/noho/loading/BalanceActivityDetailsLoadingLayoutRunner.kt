/*
 * Lays out the loading screen for balance activity details. Each rendering sets the action bar
 * title and sends both the up button and the system back press to the rendering's onBack callback.
 * The companion object ties the screen key to the layout resource and to a coordinator that builds
 * a runner for the inflated view.
 */
package com.squareup.balance.activity.ui.detail.noho.loading

import android.view.View
import com.squareup.balance.activity.impl.R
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

internal class BalanceActivityDetailsLoadingLayoutRunner(private val view: View) :
  LayoutRunner<BalanceActivityDetailsLoadingScreen> {

  private val actionBar = NohoActionBar.findIn(view)

  /**
   * This is read once when the runner is built, so it keeps its first value for the life of this
   * view; master-detail layouts never get an up button.
   */
  private val showBackButton = !view.getScreenSize().isMasterDetail

  override fun showRendering(
    rendering: BalanceActivityDetailsLoadingScreen,
    viewEnvironment: ViewEnvironment
  ) {
    actionBar.config = actionBar.config.buildUpon()
      .setTitle(rendering.title)
      .apply {
        if (showBackButton) {
          setUpButton(UpIcon.BACK_ARROW) { rendering.onBack() }
        } else {
          hideUpButton()
        }
      }
      .build()
    // This is set on every rendering, so the back press always calls the latest rendering's
    // callback, even when the up button is hidden.
    view.setBackHandler { rendering.onBack() }
  }

  companion object : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.RealLayoutBinding(
    BalanceActivityDetailsLoadingScreen::class.asLegacyScreenKey(),
    R.layout.balance_activity_details_loading_layout,
    ScreenHint(),
    InflaterDelegate.Real,
    { screens, viewEnvironment ->
      LayoutRunnerCoordinator(screens, ::BalanceActivityDetailsLoadingLayoutRunner, viewEnvironment)
    }
  )
}
