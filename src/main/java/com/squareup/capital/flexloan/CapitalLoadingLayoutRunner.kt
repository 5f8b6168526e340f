/*
 * Shows the Capital loading screen by titling the action bar with the Square Capital string and
 * sending both the up button and the system back press to the rendering's onBack. The companion
 * binds CapitalLoadingScreen to capital_loading_layout and builds one runner per inflated view
 * through LayoutRunnerCoordinator. After that, showRendering runs for each new rendering.
 */
package com.squareup.capital.flexloan

import android.view.View
import com.squareup.capital.flexloan.impl.R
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

class CapitalLoadingLayoutRunner(private val view: View) : LayoutRunner<CapitalLoadingScreen> {
  private val actionBar = NohoActionBar.findIn(view)
  /**
   * This is read once at construction. Master-detail screens hide the up button, and all other
   * screens show a back arrow.
   */
  private val showBackButton = !(view.screenSize.isMasterDetail)

  override fun showRendering(
    rendering: CapitalLoadingScreen,
    viewEnvironment: ViewEnvironment
  ) {
    actionBar.setConfig(
        actionBar.config.buildUpon().apply {
          setTitle(ResourceString(R.string.square_capital))
          if (showBackButton) {
            setUpButton(UpIcon.BACK_ARROW, rendering.onBack)
          } else {
            hideUpButton()
          }
        }.build()
    )
    // This is rebound on every rendering, so a back press calls the latest onBack rather than an
    // earlier one.
    view.setBackHandler { rendering.onBack() }
  }

  companion object : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.RealLayoutBinding(
      CapitalLoadingScreen::class.asLegacyScreenKey(),
      R.layout.capital_loading_layout,
      ScreenHint(),
      InflaterDelegate.Real,
      { screens, viewEnvironment ->
        LayoutRunnerCoordinator(screens, ::CapitalLoadingLayoutRunner, viewEnvironment)
      }
  )
}
