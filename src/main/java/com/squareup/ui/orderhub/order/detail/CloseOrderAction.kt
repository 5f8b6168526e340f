/*
 * Wraps ClosedOrderUpdater in a workflow action and sends it to the render context's action sink.
 * The output is emitted when the runtime applies that action, not during this call.
 */
package com.squareup.ui.orderhub.order.detail

import com.squareup.workflow.pos.MainAndModal
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action

// An action that emits the ClosedOrder output.
internal class CloseOrderAction(
  private val context: StatefulWorkflow<OrderManagerDetailsProps, OrderManagerDetailsState, OrderManagerDetailsOutput, Map<MainAndModal, Screen<*, *>>>.RenderContext,
  private val workflow: RealOrderManagerDetailsWorkflow
) : () -> Unit {

  override fun invoke() {
    context.actionSink.send(workflow.action(update = ClosedOrderUpdater))
  }
}
