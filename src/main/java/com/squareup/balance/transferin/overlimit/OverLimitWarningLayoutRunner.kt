/*
 * Binds the over-limit warning layout to its rendering. The companion registers the layout
 * resource under the rendering's legacy screen key and builds a runner for each inflated view. The
 * runner finds the message view once, when it is constructed. On every rendering, it then wires
 * both system back and the primary button to the rendering's dismiss callback.
 */
package com.squareup.balance.transferin.overlimit

import android.view.View
import com.squareup.balance.transferin.impl.R
import com.squareup.debounce.Debouncers
import com.squareup.noho.NohoMessageView
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment

class OverLimitWarningLayoutRunner(private val view: View) :
  LayoutRunner<OverLimitWarningRendering> {

  private val addMoneyOverLimitMessage: NohoMessageView =
    view.findViewById(R.id.add_money_over_limit_message_view)

  override fun showRendering(
    rendering: OverLimitWarningRendering,
    viewEnvironment: ViewEnvironment
  ) {
    view.setBackHandler(rendering.onDismiss)

    // Debounced so that rapid repeated taps don't fire dismiss more than once. The listener is set
    // again on each rendering, so it calls the newest callback.
    addMoneyOverLimitMessage.setPrimaryButtonOnClickListener(Debouncers.debounce { rendering.onDismiss() })
  }

  companion object : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.RealLayoutBinding(
    OverLimitWarningRendering::class.asLegacyScreenKey(),
    R.layout.add_money_over_limit_layout,
    ScreenHint(),
    InflaterDelegate.Real,
    { screens, viewEnvironment ->
      LayoutRunnerCoordinator(
        screens, ::OverLimitWarningLayoutRunner, viewEnvironment
      )
    }
  )
}
