/*
 * Turns a tap on the edit-tracking control into a workflow action. Invoking it sends an
 * EditTrackingInfoUpdater, built from the captured fulfillments, through the render context's
 * action sink.
 */
package com.squareup.ui.orderhub.order.detail

import com.squareup.sdk.orders.api.models.Fulfillment
import com.squareup.workflow.pos.MainAndModal
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action

internal class EditTrackingInfoClickHandler(
  private val context: StatefulWorkflow<OrderManagerDetailsProps, OrderManagerDetailsState, OrderManagerDetailsOutput, Map<MainAndModal, Screen<*, *>>>.RenderContext,
  private val workflow: RealOrderManagerDetailsWorkflow,
  private val fulfillments: List<Fulfillment>
) : () -> Unit {
  override fun invoke() {
    // The update goes through the action sink, so the workflow runtime applies it and emits its
    // output.
    context.actionSink.send(
        workflow.action(
            update = EditTrackingInfoUpdater(fulfillments)
        )
    )
  }
}
