/*
 * Queues a workflow action that applies SelectLocalActionUpdater, sent through the render
 * context's action sink so it runs on the workflow runtime rather than inside this call.
 */
package com.squareup.ui.orderhub.order.detail

import com.squareup.workflow.pos.MainAndModal
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action

// An action that moves the workflow to SelectingLocalAction.
internal class SelectLocalActionAction(
  private val context: StatefulWorkflow<OrderManagerDetailsProps, OrderManagerDetailsState, OrderManagerDetailsOutput, Map<MainAndModal, Screen<*, *>>>.RenderContext,
  private val workflow: RealOrderManagerDetailsWorkflow
) : () -> Unit {

  override fun invoke() {
    // The updater is passed without arguments, so the action carries no data from the click.
    context.actionSink.send(workflow.action(update = SelectLocalActionUpdater))
  }
}
