/*
 * Queues a workflow action built from SelectFulfillmentActionUpdater with the props captured at
 * render time. The update runs later, when the runtime applies the action.
 */
package com.squareup.ui.orderhub.order.detail

import com.squareup.workflow.pos.MainAndModal
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action

// An action that moves the workflow to SelectingFulfillmentAction with the order's available
// line items.
internal class SelectFulfillmentActionAction(
  private val context: StatefulWorkflow<OrderManagerDetailsProps, OrderManagerDetailsState, OrderManagerDetailsOutput, Map<MainAndModal, Screen<*, *>>>.RenderContext,
  private val workflow: RealOrderManagerDetailsWorkflow,
  private val renderProps: OrderManagerDetailsProps
) : () -> Unit {

  override fun invoke() {
    // The updater receives the props this callback was constructed with, not any props that arrive
    // on later renders.
    context.actionSink.send(workflow.action(update = SelectFulfillmentActionUpdater(renderProps)))
  }
}
