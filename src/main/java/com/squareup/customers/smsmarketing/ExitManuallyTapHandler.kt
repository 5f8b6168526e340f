/*
 * No-argument callback that sends an action to the sink. The action logs the fixed new-sale tap
 * name and then emits ExitedManually.
 */
package com.squareup.customers.smsmarketing

import com.squareup.analytics.RegisterTapName
import com.squareup.workflow1.Sink
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action

private class ExitManuallyTapHandler(
  private val actionSink: Sink<WorkflowAction<SmsMarketingProps, SmsMarketingState, SmsMarketingOutput>>,
  private val workflow: RealSmsMarketingWorkflow
) : () -> Unit {
  override fun invoke() {
    actionSink.send(
      workflow.action {
        workflow.analytics.logTap(RegisterTapName.RECEIPT_SMS_MARKETING_NEW_SALE)
        setOutput(SmsMarketingOutput.ExitedManually)
      }
    )
  }
}
