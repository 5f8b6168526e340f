/*
 * Turns a card tap into a workflow action. Each call sends one action that logs the given tap name
 * and then emits AddCardClicked.
 */
package com.squareup.customers.smsmarketing

import com.squareup.analytics.RegisterTapName
import com.squareup.workflow1.Sink
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action

private class AddCardTapHandler(
  private val actionSink: Sink<WorkflowAction<SmsMarketingProps, SmsMarketingState, SmsMarketingOutput>>,
  private val workflow: RealSmsMarketingWorkflow,
  private val cardTapName: RegisterTapName
) : () -> Unit {
  override fun invoke() {
    actionSink.send(
      workflow.action {
        workflow.analytics.logTap(cardTapName)
        setOutput(SmsMarketingOutput.AddCardClicked)
      }
    )
  }
}
