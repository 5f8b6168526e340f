/*
 * Renders the error screen for one activity, with no state of its own. The title comes from the
 * mapper's action bar title for that activity. The retry and back callbacks emit Retry or Exit as
 * the workflow output. The screen is wrapped as a legacy screen and placed in the BODY layer.
 */
package com.squareup.balance.activity.ui.detail.noho.error

import com.squareup.balance.activity.ui.detail.noho.BalanceActivityDetailsScreenMapper
import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.protos.bizbank.UnifiedActivity
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.StatelessWorkflow
import javax.inject.Inject

internal class BalanceActivityDetailsErrorWorkflow @Inject constructor(
  private val mapper: BalanceActivityDetailsScreenMapper
) : StatelessWorkflow<UnifiedActivity, BalanceActivityDetailsErrorResult, Map<PosLayering, Screen<*, *>>>() {

  override fun render(
    renderProps: UnifiedActivity,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    val resourceString = mapper.actionBarTitle(renderProps)

    // Each eventHandler ends the current render pass with one output, so a single tap produces a
    // single Retry or Exit.
    return BalanceActivityDetailsErrorScreen(
      title = resourceString,
      onRetry = context.eventHandler { setOutput(BalanceActivityDetailsErrorResult.Retry) },
      onBack = context.eventHandler { setOutput(BalanceActivityDetailsErrorResult.Exit) }
    ).asLegacyScreen().toPosLayer(PosLayering.BODY)
  }
}
