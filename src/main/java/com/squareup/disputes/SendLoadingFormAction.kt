/*
 * Callback that, when invoked, sends the workflow an action built from RealDisputesWorkflow that
 * switches state to LoadingForm for the held dispute.
 */
package com.squareup.disputes

import com.squareup.container.PosLayering
import com.squareup.protos.client.cbms.DisputedPayment
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action

class SendLoadingFormAction(
  private val context: StatefulWorkflow<DisputesProps, DisputesState, DisputesOutput,
    Map<PosLayering, Screen<*, *>>>.RenderContext,
  private val workflow: RealDisputesWorkflow,
  private val dispute: DisputedPayment
) : () -> Unit {
  override fun invoke() {
    context.actionSink
      .send(
        workflow.action {
          // The updater is applied to the action's receiver, so the state change happens when the
          // workflow runs the action, not when invoke is called.
          LoadingFormUpdateAction(dispute)(this)
        }
      )
  }
}
