/*
 * Works as a callback: each call sends an action to the render context's sink, so the order
 * details return to plain order viewing and the workflow renders again.
 */
package com.squareup.ui.orderhub.order.detail

import com.squareup.ui.orderhub.order.itemselection.LineItemWithRowIdentifiers
import com.squareup.workflow.pos.MainAndModal
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action

internal class ShipItemsModalSelectedItemsAction(
  private val context: StatefulWorkflow<OrderManagerDetailsProps, OrderManagerDetailsState, OrderManagerDetailsOutput, Map<MainAndModal, Screen<*, *>>>.RenderContext,
  private val workflow: RealOrderManagerDetailsWorkflow,
  val selectedItems: Map<String, LineItemWithRowIdentifiers>
) : () -> Unit {
  override fun invoke() {
    // A new SelectedItemsUpdater is built on each call, carrying the map held by this callback.
    context.actionSink.send(workflow.action(update = SelectedItemsUpdater(selectedItems)))
  }
}
