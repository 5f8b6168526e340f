/*
 * Shows the over-limit warning and reports dismissal to its parent as a Unit output.
 */
package com.squareup.balance.transferin.overlimit

import com.squareup.checkdeposit.CheckDepositAnalytics
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow1.StatelessWorkflow
import javax.inject.Inject

class OverLimitWarningWorkflow @Inject constructor(
  private val analytics: CheckDepositAnalytics
) : StatelessWorkflow<Unit, Unit, LayerRendering>() {

  override fun render(
    renderProps: Unit,
    context: RenderContext
  ): LayerRendering {
    // The fixed key makes the analytics event log once while this workflow keeps rendering, not on
    // every render pass.
    context.runningSideEffect("logAddMoneyMaxAmountReached") {
      analytics.logAmountMaxReached()
    }

    return OverLimitWarningRendering(context.eventHandler { setOutput(Unit) })
  }
}
