/*
 * Handles a tap that opens the local action choices by sending an action through the render
 * context's sink. The action's update is the shared SelectLocalActionUpdater object.
 */
package com.squareup.ui.orderhub.order.detail

import com.squareup.workflow.pos.MainAndModal
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action

internal class SelectLocalActionClickHandler(
  private val context: StatefulWorkflow<OrderManagerDetailsProps, OrderManagerDetailsState, OrderManagerDetailsOutput, Map<MainAndModal, Screen<*, *>>>.RenderContext,
  private val workflow: RealOrderManagerDetailsWorkflow
) : () -> Unit {
  override fun invoke() {
    // The same stateless updater object is reused on every tap.
    context.actionSink.send(
        workflow.action(
            update = SelectLocalActionUpdater
        )
    )
  }
}
