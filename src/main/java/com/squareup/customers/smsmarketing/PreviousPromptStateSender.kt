/*
 * Back callback for the input screen that takes no arguments. Each call sends the sink an action
 * whose body runs PreviousPromptStateAction, returning to the prompt state saved in renderState.
 */
package com.squareup.customers.smsmarketing

import com.squareup.workflow1.Sink
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action

internal class PreviousPromptStateSender(
  private val actionSink: Sink<WorkflowAction<SmsMarketingProps, SmsMarketingState,
    SmsMarketingOutput>>,
  private val workflow: RealSmsMarketingWorkflow,
  private val renderState: SmsMarketingState.SmsMarketingInput
) : () -> Unit {
  override fun invoke() {
    actionSink.send(workflow.action {
      PreviousPromptStateAction(renderState)
        .invoke(this)
    })
  }
}
