/*
 * Updater body for declining SMS marketing. It queues a decline task for the subscriber and
 * invitation on the workflow's task queue, then emits the declined output to the parent.
 */
package com.squareup.customers.smsmarketing

import com.squareup.checkoutflow.receipt.ReceiptSmsMarketingDeclineTask
import com.squareup.protos.postoffice.sms.SubscriptionInvitation
import com.squareup.workflow1.WorkflowAction

internal class DeclineSmsMarketingAction(
  private val workflow: RealSmsMarketingWorkflow,
  private val smsMarketingPhoneNumber: SmsMarketingPhoneNumber,
  private val subscriptionInvitation: SubscriptionInvitation
) : (WorkflowAction<SmsMarketingProps, SmsMarketingState, SmsMarketingOutput>.Updater) -> Unit {
  override fun invoke(
    updater: WorkflowAction<SmsMarketingProps, SmsMarketingState, SmsMarketingOutput>.Updater
  ) {
    // The task is queued inside the action, so it is added only when the runtime applies this
    // action, not when a callback is built.
    workflow.taskQueue.add(ReceiptSmsMarketingDeclineTask(
        smsMarketingPhoneNumber.subscriber,
        subscriptionInvitation.id
    ))
    updater.setOutput(SmsMarketingOutput.SmsMarketingDeclined)
  }
}
