/*
 * Click handler for one disputed payment that sends an action built from
 * DisputesDetailLoadingFormUpdater, moving the workflow into ChallengeSummaryState.LoadingForm;
 * the payment is fixed at construction, so each payment needs its own handler.
 */
package com.squareup.disputes

import com.squareup.container.PosLayering
import com.squareup.protos.client.cbms.DisputedPayment
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action

internal class DisputesDetailLoadingFormClick(
  private val context: StatefulWorkflow<DisputesProps, DisputesState, DisputesOutput, Map<PosLayering, Screen<*, *>>>.RenderContext,
  private val workflow: RealDisputesWorkflow,
  private val disputedPayment: DisputedPayment
) : () -> Unit {
  override fun invoke() {
    context.actionSink.send(workflow.action(
        update = DisputesDetailLoadingFormUpdater(
            disputedPayment = disputedPayment
        )
    ))
  }
}
