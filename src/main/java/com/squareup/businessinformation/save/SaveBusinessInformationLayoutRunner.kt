/*
 * Shows a static loading layout while business information is saved. The companion binds
 * SaveBusinessInformationScreen to the save_loading layout and builds this runner through
 * LayoutRunnerCoordinator.
 */
package com.squareup.businessinformation.save

import android.view.View
import com.squareup.businessinformation.impl.R
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment

class SaveBusinessInformationLayoutRunner(
  private val view: View
) : LayoutRunner<SaveBusinessInformationScreen> {
  /**
   * Does nothing, because the screen carries no data and the inflated layout stays the same for
   * every rendering.
   */
  override fun showRendering(
    rendering: SaveBusinessInformationScreen,
    viewEnvironment: ViewEnvironment
  ) {
    // The loading layout has nothing to bind.
  }

  /**
   * Uses a default ScreenHint and the real inflater.
   */
  companion object : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.RealLayoutBinding(
      SaveBusinessInformationScreen::class.asLegacyScreenKey(),
      R.layout.save_loading,
      ScreenHint(),
      InflaterDelegate.Real,
      { screens, viewEnvironment ->
        LayoutRunnerCoordinator(
            screens, ::SaveBusinessInformationLayoutRunner, viewEnvironment
        )
      }
  )
}
