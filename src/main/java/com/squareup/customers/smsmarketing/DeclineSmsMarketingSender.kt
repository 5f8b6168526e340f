/*
 * Callback for the decline button. On each Unit click it sends the sink an action built with the
 * workflow's action helper, whose body delegates to DeclineSmsMarketingAction.
 */
package com.squareup.customers.smsmarketing

import com.squareup.protos.postoffice.sms.SubscriptionInvitation
import com.squareup.workflow1.Sink
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action

internal class DeclineSmsMarketingSender(
  private val actionSink: Sink<WorkflowAction<SmsMarketingProps, SmsMarketingState,
    SmsMarketingOutput>>,
  private val workflow: RealSmsMarketingWorkflow,
  private val smsMarketingPhoneNumber: SmsMarketingPhoneNumber,
  private val subscriptionInvitation: SubscriptionInvitation
) : (Unit) -> Unit {
  override fun invoke(it: Unit) =
    actionSink.send(workflow.action {
      // A new DeclineSmsMarketingAction is made on each send and run with this action's updater,
      // so its task and output take effect together.
      DeclineSmsMarketingAction(workflow, smsMarketingPhoneNumber, subscriptionInvitation)
        .invoke(this)
    })
}
