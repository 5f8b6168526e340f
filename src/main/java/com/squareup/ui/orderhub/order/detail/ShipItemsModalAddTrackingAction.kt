/*
 * Works as a callback: each call sends an action built from AddingTrackingInfoUpdater to the
 * render context's sink, so the state switches to AddingTrackingInfo and the workflow renders
 * again.
 */
package com.squareup.ui.orderhub.order.detail

import com.squareup.workflow.pos.MainAndModal
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action

internal class ShipItemsModalAddTrackingAction(
  private val context: StatefulWorkflow<OrderManagerDetailsProps, OrderManagerDetailsState, OrderManagerDetailsOutput, Map<MainAndModal, Screen<*, *>>>.RenderContext,
  private val workflow: RealOrderManagerDetailsWorkflow,
) : () -> Unit {
  override fun invoke() {
    // The context must be the one from the current render pass, since its sink is what feeds
    // actions back into this workflow.
    context.actionSink.send(workflow.action(update = AddingTrackingInfoUpdater))
  }
}
