/*
 * A no-argument callback that sends the workflow's canceledAction into the captured render
 * context's action sink each time it is invoked.
 */
package com.squareup.ui.orderhub.order.adjusttime

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.StatefulWorkflow

internal class CanceledActionSender(
  private val context: StatefulWorkflow<OrderAdjustFulfillmentTimeInput, OrderAdjustFulfillmentTimeState, OrderAdjustFulfillmentTimeOutput, Map<PosLayering, Screen<*, *>>>.RenderContext,
  private val workflow: RealOrderAdjustFulfillmentTimeWorkflow
) : () -> Unit {
  override fun invoke() {
    context.actionSink.send(workflow.canceledAction)
  }
}
