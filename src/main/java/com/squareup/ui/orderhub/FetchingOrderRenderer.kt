/*
 * Binds FetchingOrderScreen to the orderhub_fetching_order layout as a static view. showRendering
 * is empty because the screen object has no fields, so the inflated layout never needs updating.
 */
package com.squareup.ui.orderhub

import android.view.View
import com.squareup.orderhub.applet.R
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment

internal class FetchingOrderRenderer(val view: View) :
  LayoutRunner<FetchingOrderScreen> {

  override fun showRendering(
    rendering: FetchingOrderScreen,
    viewEnvironment: ViewEnvironment
  ) {
  }

  /**
   * The companion object supplies the layout binding under FetchingOrderScreen's legacy screen
   * key, and each coordinator builds a FetchingOrderRenderer from the inflated view.
   */
  companion object : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.RealLayoutBinding(
    key = FetchingOrderScreen::class.asLegacyScreenKey(),
    layoutId = R.layout.orderhub_fetching_order,
    hint = ScreenHint(),
    inflater = InflaterDelegate.Real,
    coordinatorForScreens = { screens, environment ->
      LayoutRunnerCoordinator(
          screens,
          ::FetchingOrderRenderer,
          environment
      )
    }
  )
}
