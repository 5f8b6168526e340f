/*
 * Click handler for challenging a disputed payment. When invoked, it first logs the click in
 * analytics against the payment's token. It then sends a workflow action through the render
 * context's sink, and that action moves state to the action dialog for this payment.
 */
package com.squareup.disputes

import com.squareup.analytics.Analytics
import com.squareup.container.PosLayering
import com.squareup.protos.client.cbms.DisputedPayment
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action

internal class DisputesDetailChallengeClick(
  private val analytics: Analytics,
  private val disputedPayment: DisputedPayment,
  private val context: StatefulWorkflow<DisputesProps, DisputesState, DisputesOutput, Map<PosLayering, Screen<*, *>>>.RenderContext,
  private val workflow: RealDisputesWorkflow
) : () -> Unit {
  override fun invoke() {
    analytics.clickedChallenge(disputedPayment.payment_token)
    context.actionSink.send(
        workflow.action(
            update = DisputesDetailChallengeDialogUpdate(disputedPayment)
        )
    )
  }
}
