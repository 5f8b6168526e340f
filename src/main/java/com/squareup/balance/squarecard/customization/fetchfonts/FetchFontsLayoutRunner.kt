/*
 * Binds the font-loading layout to FetchFontsScreen renderings. The companion registers the screen
 * key, layout resource, orientation hint and inflater. It also supplies a coordinator that creates
 * one runner per inflated view. Each rendering only rewires back-key handling to that rendering's
 * onBack callback.
 */
package com.squareup.balance.squarecard.customization.fetchfonts

import android.view.View
import com.squareup.balance.squarecard.customization.impl.R
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.Orientation
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment

internal class FetchFontsLayoutRunner(private val view: View) : LayoutRunner<FetchFontsScreen> {
  /**
   * This runs again for every new rendering, so the back handler always calls the latest onBack
   * lambda.
   */
  override fun showRendering(
    rendering: FetchFontsScreen,
    viewEnvironment: ViewEnvironment
  ) {
    // Listen for back key events.
    view.setBackHandler(rendering.onBack)
  }

  companion object : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.RealLayoutBinding(
      FetchFontsScreen::class.asLegacyScreenKey(),
      R.layout.square_card_fetching_fonts_layout,
      ScreenHint(Orientation.LANDSCAPE, Orientation.UNLOCKED),
      InflaterDelegate.Real,
      { screens, viewEnvironment ->
        LayoutRunnerCoordinator(screens, ::FetchFontsLayoutRunner, viewEnvironment)
      }
  )
}
