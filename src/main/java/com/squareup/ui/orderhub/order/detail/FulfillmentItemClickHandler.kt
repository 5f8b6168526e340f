/*
 * Handles a click on a fulfillment item row by sending an action through the render context's
 * sink. The action's update is a SelectFulfillmentActionUpdater built from the clicked item.
 */
package com.squareup.ui.orderhub.order.detail

import com.squareup.workflow.pos.MainAndModal
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action

internal class FulfillmentItemClickHandler(
  private val context: StatefulWorkflow<OrderManagerDetailsProps, OrderManagerDetailsState, OrderManagerDetailsOutput, Map<MainAndModal, Screen<*, *>>>.RenderContext,
  private val workflow: RealOrderManagerDetailsWorkflow
) : (FulfillmentItemSection.Item) -> Unit {
  override fun invoke(item: FulfillmentItemSection.Item) {
    // Passing the item, not the props, makes the updater build selections from that item's grouped
    // line items rather than from the whole order.
    context.actionSink.send(
        workflow.action(
            update = SelectFulfillmentActionUpdater(item)
        )
    )
  }
}
