/*
 * A no-argument callback that, each time it is invoked, sends the AcknowledgeGtinValidationError
 * action to the render context's action sink, so the state change goes through the workflow's
 * normal action handling.
 */
package com.squareup.inventory.componentinventory

import com.squareup.container.PosLayering
import com.squareup.inventory.componentinventory.RealEditStockByVariationWorkflow.Action.AcknowledgeGtinValidationError
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.StatefulWorkflow

internal class SendAcknowledgeGtinValidationError(
  context: StatefulWorkflow<EditStockByVariationProps, EditStockByVariationState, EditStockByVariationOutput, Map<PosLayering, Screen<*, *>>>.RenderContext
) : () -> Unit {
  private val renderContext = context
  override fun invoke() {
    renderContext.actionSink.send(AcknowledgeGtinValidationError)
  }
}
