/*
 * Wraps MissedLoyaltyAction in a no-argument callback, capturing the context, props and event when
 * it is created.
 */
package com.squareup.loyalty.enrollment

import com.squareup.loyalty.MaybeLoyaltyEvent.LoyaltyEvent
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action

// Sends the missed-loyalty action to the render context's action sink.
internal class SendMissedLoyaltyAction(
  private val context: StatefulWorkflow<LoyaltyEnrollmentProps, LoyaltyEnrollmentState, LoyaltyEnrollmentOutput, LoyaltyEnrollmentScreen>.RenderContext,
  private val workflow: RealInnerLoyaltyEnrollmentWorkflow,
  private val props: LoyaltyEnrollmentProps,
  private val loyaltyEvent: LoyaltyEvent?
) : () -> Unit {
  override fun invoke() {
    // Each call sends a fresh action, so the missed-loyalty work runs once per call.
    context.actionSink.send(
        workflow.action(update = MissedLoyaltyAction(workflow, props, loyaltyEvent))
    )
  }
}
