/*
 * Text-entry callback for the input screen. Each string is passed, with the current input state,
 * to the workflow's inputVerificationAction, and the resulting action is sent to the sink.
 */
package com.squareup.customers.smsmarketing

import com.squareup.workflow1.Sink
import com.squareup.workflow1.WorkflowAction

internal class SmsMarketingInputHandler(
  private val actionSink: Sink<WorkflowAction<SmsMarketingProps, SmsMarketingState,
    SmsMarketingOutput>>,
  private val workflow: RealSmsMarketingWorkflow,
  private val renderState: SmsMarketingState.SmsMarketingInput
) : (String) -> Unit {
  override fun invoke(input: String) {
    actionSink.send(workflow.inputVerificationAction(input, renderState))
  }
}
