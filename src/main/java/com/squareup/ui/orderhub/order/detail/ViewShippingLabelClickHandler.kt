/*
 * Handles a tap on a shipping label by sending an action through the render context's sink. The
 * action's update is a ViewShippingLabelUpdater built from the captured uid.
 */
package com.squareup.ui.orderhub.order.detail

import com.squareup.workflow.pos.MainAndModal
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action

internal class ViewShippingLabelClickHandler(
  private val context: StatefulWorkflow<OrderManagerDetailsProps, OrderManagerDetailsState, OrderManagerDetailsOutput, Map<MainAndModal, Screen<*, *>>>.RenderContext,
  private val workflow: RealOrderManagerDetailsWorkflow,
  private val uid: String
) : () -> Unit {
  override fun invoke() {
    // The runtime applies the update, so the uid reaches the parent only as output.
    context.actionSink.send(
        workflow.action(
            update = ViewShippingLabelUpdater(uid)
        )
    )
  }
}
