/*
 * Workflow action that records the fixed new-sale tap through the workflow's analytics, then emits
 * ExitedManually, without changing state.
 */
package com.squareup.customers.smsmarketing

import com.squareup.analytics.RegisterTapName
import com.squareup.workflow1.WorkflowAction

private class ExitedManuallyAction(
  private val workflow: RealSmsMarketingWorkflow
) : WorkflowAction<SmsMarketingProps, SmsMarketingState, SmsMarketingOutput>() {
  override fun Updater.apply() {
    workflow.analytics.logTap(RegisterTapName.RECEIPT_SMS_MARKETING_NEW_SALE)
    setOutput(SmsMarketingOutput.ExitedManually)
  }
}
