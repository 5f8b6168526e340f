/*
 * Updater body that only emits SmsMarketingAccepted and leaves the state unchanged. It is a
 * singleton object because it captures nothing.
 */
package com.squareup.customers.smsmarketing

import com.squareup.workflow1.WorkflowAction

internal object SmsMarketingAcceptedAction :
  (WorkflowAction<SmsMarketingProps, SmsMarketingState, SmsMarketingOutput>.Updater) -> Unit {
  override fun invoke(
    updater: WorkflowAction<SmsMarketingProps, SmsMarketingState, SmsMarketingOutput>.Updater
  ) {
    updater.setOutput(SmsMarketingOutput.SmsMarketingAccepted)
  }
}
