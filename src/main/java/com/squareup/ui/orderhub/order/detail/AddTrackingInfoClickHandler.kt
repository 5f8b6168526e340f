/*
 * Turns a tap on the add-tracking control into a workflow action. Invoking it sends an
 * AddTrackingInfoUpdater, built from the fulfillments captured at construction, through the render
 * context's action sink.
 */
package com.squareup.ui.orderhub.order.detail

import com.squareup.sdk.orders.api.models.Fulfillment
import com.squareup.workflow.pos.MainAndModal
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action

internal class AddTrackingInfoClickHandler(
  private val context: StatefulWorkflow<OrderManagerDetailsProps, OrderManagerDetailsState, OrderManagerDetailsOutput, Map<MainAndModal, Screen<*, *>>>.RenderContext,
  private val workflow: RealOrderManagerDetailsWorkflow,
  private val fulfillments: List<Fulfillment>
) : () -> Unit {
  override fun invoke() {
    // The update goes through the action sink, so the workflow runtime applies it and delivers its
    // output.
    context.actionSink.send(
        workflow.action(
            update = AddTrackingInfoUpdater(fulfillments)
        )
    )
  }
}
