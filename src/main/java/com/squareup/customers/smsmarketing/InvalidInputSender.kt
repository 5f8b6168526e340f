/*
 * Callback for leaving the invalid-input screen. A click sends an action whose body runs
 * RestorePreviousInputStateAction.
 */
package com.squareup.customers.smsmarketing

import com.squareup.workflow1.Sink
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action

internal class InvalidInputSender(
  private val actionSink: Sink<WorkflowAction<SmsMarketingProps, SmsMarketingState,
    SmsMarketingOutput>>,
  private val workflow: RealSmsMarketingWorkflow,
  private val renderState: SmsMarketingState.InvalidInputState
) : (Unit) -> Unit {
  override fun invoke(it: Unit) =
    actionSink.send(workflow.action {
      // The captured InvalidInputState holds the input state to return to, so nothing else is
      // needed here.
      RestorePreviousInputStateAction(renderState)
        .invoke(this)
    })
}
