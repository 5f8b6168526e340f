/*
 * Shows the savings_fetching layout for a FetchSavingsScreen and sends back presses to that
 * screen's onBack. The companion binds the screen's legacy key to that layout and creates a
 * renderer for each inflated view through LayoutRunnerCoordinator.
 */
package com.squareup.balance.savings.fetching

import android.view.View
import com.squareup.balance.savings.impl.R
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment

internal class FetchingSavingsRenderer(private val view: View) : LayoutRunner<FetchSavingsScreen> {
  override fun showRendering(
    rendering: FetchSavingsScreen,
    viewEnvironment: ViewEnvironment
  ) {
    // Set on every rendering, so a back press calls the newest screen's onBack rather than one
    // from an earlier rendering.
    view.setBackHandler {
      rendering.onBack()
    }
  }

  companion object : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.RealLayoutBinding(
      FetchSavingsScreen::class.asLegacyScreenKey(),
      R.layout.savings_fetching,
      ScreenHint(),
      InflaterDelegate.Real,
      { screens, viewEnvironment ->
        LayoutRunnerCoordinator(screens, ::FetchingSavingsRenderer, viewEnvironment)
      }
  )
}
