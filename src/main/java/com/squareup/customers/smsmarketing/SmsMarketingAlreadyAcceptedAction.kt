/*
 * Singleton updater body that captures nothing. It only emits SmsMarketingAlreadyAccepted to the
 * parent and leaves the state as it is.
 */
package com.squareup.customers.smsmarketing

import com.squareup.workflow1.WorkflowAction

internal object SmsMarketingAlreadyAcceptedAction :
  (WorkflowAction<SmsMarketingProps, SmsMarketingState, SmsMarketingOutput>.Updater) -> Unit {
  override fun invoke(
    updater: WorkflowAction<SmsMarketingProps, SmsMarketingState, SmsMarketingOutput>.Updater
  ) {
    updater.setOutput(SmsMarketingOutput.SmsMarketingAlreadyAccepted)
  }
}
