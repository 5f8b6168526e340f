/*
 * Click handler bound to one disputed payment: on invoke it wraps a
 * DisputeActionDialogDetailUpdater for that payment in a workflow action and sends it to the
 * action sink, setting DetailState for that payment.
 */
package com.squareup.disputes

import com.squareup.container.PosLayering
import com.squareup.protos.client.cbms.DisputedPayment
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action

internal class DisputeActionDialogClick(
  private val context: StatefulWorkflow<DisputesProps, DisputesState, DisputesOutput, Map<PosLayering, Screen<*, *>>>.RenderContext,
  private val workflow: RealDisputesWorkflow,
  private val disputedPayment: DisputedPayment
) : () -> Unit {
  override fun invoke() {
    context.actionSink.send(workflow.action(
        update = DisputeActionDialogDetailUpdater(
            disputedPayment = disputedPayment
        )
    ))
  }
}
