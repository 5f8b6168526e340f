/*
 * A function object that a WorkflowAction updater can run to move the SMS marketing workflow into
 * its prompt state for one subscription invitation.
 */
package com.squareup.customers.smsmarketing

import com.squareup.protos.postoffice.sms.SubscriptionInvitation
import com.squareup.workflow1.WorkflowAction

internal class SetSmsMarketingPromptUpdater(private val subscriptionInvitation: SubscriptionInvitation) :
  (WorkflowAction<SmsMarketingProps, SmsMarketingState, SmsMarketingOutput>.Updater) -> Unit {

  override fun invoke(
    action: WorkflowAction<SmsMarketingProps, SmsMarketingState, SmsMarketingOutput>.Updater
  ) {
    // Replaces the whole state, dropping whatever was current; no output is emitted here.
    action.state = SmsMarketingState.SmsMarketingPrompt(subscriptionInvitation)
  }
}
