/*
 * Turns a coupon-accept click into a workflow action. Each Unit click asks the workflow for its
 * accept-coupon action and sends it to the sink.
 */
package com.squareup.customers.smsmarketing

import com.squareup.protos.postoffice.sms.SubscriptionInvitation
import com.squareup.workflow1.Sink
import com.squareup.workflow1.WorkflowAction

internal class AcceptCouponClickSender(
  private val actionSink: Sink<WorkflowAction<SmsMarketingProps, SmsMarketingState,
    SmsMarketingOutput>>,
  private val workflow: RealSmsMarketingWorkflow,
  private val smsMarketingPhoneNumber: SmsMarketingPhoneNumber,
  private val subscriptionInvitation: SubscriptionInvitation,
  private val props: SmsMarketingProps,
  private val state: SmsMarketingState.SmsMarketingPrompt
) : (Unit) -> Unit {
  /**
   * The phone number, invitation, props and prompt state are captured when the callback is built,
   * so the action always uses those values.
   */
  override fun invoke(it: Unit) {
    actionSink.send(
        workflow.acceptCouponClickedAction(smsMarketingPhoneNumber, subscriptionInvitation,
            props, state)
    )
  }
}
