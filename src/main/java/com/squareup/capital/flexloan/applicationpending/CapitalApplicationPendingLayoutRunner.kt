/*
 * Shows a CapitalApplicationPendingScreen in an inflated view. On each rendering it sets the
 * action bar title and either shows a back-arrow up button or hides it, and sends system back
 * presses to the rendering's onBack. The companion object binds the screen key to the layout
 * resource and supplies a LayoutRunnerCoordinator that builds one runner per inflated view.
 */
package com.squareup.capital.flexloan.applicationpending

import android.view.View
import com.squareup.capital.flexloan.R
import com.squareup.noho.NohoActionBar
import com.squareup.noho.UpIcon
import com.squareup.ui.model.resources.ResourceString
import com.squareup.util.screenSize
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment

internal class CapitalApplicationPendingLayoutRunner(private val view: View) :
  LayoutRunner<CapitalApplicationPendingScreen> {
  private val actionBar: NohoActionBar = NohoActionBar.findIn(view)
  /**
   * This is read once from the view's screen size when the runner is built, so the up-button
   * choice stays the same across renderings.
   */
  private val showBackButton = !view.screenSize.isMasterDetail()

  override fun showRendering(rendering: CapitalApplicationPendingScreen, viewEnvironment: ViewEnvironment) {
    configureActionBar(rendering)

    // The handler is re-bound on every rendering, so back always calls the newest rendering's
    // callback.
    view.setBackHandler { rendering.onBack() }
  }

  private fun configureActionBar(rendering: CapitalApplicationPendingScreen) {
    with(actionBar) {
      // buildUpon starts from the current config, so action bar settings other than the up button
      // and title are kept.
      config = config.buildUpon()
        .apply {
          // The up button is only shown when the screen is not in master-detail mode.
          if (showBackButton) {
            setUpButton(UpIcon.BACK_ARROW) { rendering.onBack() }
          } else {
            hideUpButton()
          }
        }
        .setTitle(ResourceString(R.string.square_capital))
        .build()
    }
  }

  companion object : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.RealLayoutBinding(
      CapitalApplicationPendingScreen::class.asLegacyScreenKey(),
      com.squareup.capital.flexloan.impl.R.layout.capital_flex_application_pending_layout,
      ScreenHint(),
      InflaterDelegate.Real,
      { screens, viewEnvironment ->
        LayoutRunnerCoordinator(screens, ::CapitalApplicationPendingLayoutRunner, viewEnvironment)
      }
  )
}
