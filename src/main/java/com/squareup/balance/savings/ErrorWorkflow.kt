/*
 * Stateless workflow with no props that renders an ErrorScreen; its back and retry callbacks emit
 * Back or Retry as this workflow's output for the parent to handle.
 */
package com.squareup.balance.savings

import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow1.StatelessWorkflow
import javax.inject.Inject

class ErrorWorkflow @Inject constructor() : StatelessWorkflow<Unit, ErrorWorkflowState, LayerRendering>() {
  override fun render(
    renderProps: Unit,
    context: RenderContext
  ): LayerRendering {
    return ErrorScreen(
        onBack = context.eventHandler { setOutput(ErrorWorkflowState.Back) },
        onRetry = context.eventHandler { setOutput(ErrorWorkflowState.Retry) }
    )
  }
}
