/*
 * A no-argument callback that sends the workflow's canceledAction through the given render
 * context.
 */
package com.squareup.ui.orderhub.order.adjusttime

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.StatefulWorkflow

internal class CustomDateTimePickerCancelAction(
  private val context: StatefulWorkflow<OrderAdjustFulfillmentTimeInput, OrderAdjustFulfillmentTimeState,
      OrderAdjustFulfillmentTimeOutput, Map<PosLayering, Screen<*, *>>>.RenderContext,
  private val workflow: RealOrderAdjustFulfillmentTimeWorkflow
) : () -> Unit {

  override fun invoke() {
    // Unlike the sibling cancel callbacks, it keeps the whole render context and reaches the sink
    // through its actionSink.
    context.actionSink.send(workflow.canceledAction)
  }
}
