/*
 * Builds a workflow action from ItemSelectionUpdater with the given items and sends it through the
 * render context's action sink. The state change takes effect when the runtime applies the action,
 * not when invoke returns.
 */
package com.squareup.ui.orderhub.order.detail

import com.squareup.ui.orderhub.order.itemselection.LineItemWithRowIdentifiers
import com.squareup.workflow.pos.MainAndModal
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action

// This action will transition the workflow to SelectingItems state with the provided items being
// selected.
internal class ItemSelectionAction(
  private val context: StatefulWorkflow<OrderManagerDetailsProps, OrderManagerDetailsState, OrderManagerDetailsOutput, Map<MainAndModal, Screen<*, *>>>.RenderContext,
  private val workflow: RealOrderManagerDetailsWorkflow,
  private val selectedItems: Map<String, LineItemWithRowIdentifiers>
) : () -> Unit {

  override fun invoke() {
    // Uses the selected-items constructor, the path that sets SelectingItems rather than resolving
    // a selection result.
    context.actionSink.send(workflow.action(update = ItemSelectionUpdater(selectedItems)))
  }
}
