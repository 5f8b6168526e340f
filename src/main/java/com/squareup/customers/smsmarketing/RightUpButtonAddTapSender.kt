/*
 * Callback for the top-right add button that takes no arguments. Each call sends an action whose
 * body runs RightUpButtonAddTapAction, so the tap log and output happen only when the action is
 * applied.
 */
package com.squareup.customers.smsmarketing

import com.squareup.analytics.RegisterTapName
import com.squareup.workflow1.Sink
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action

internal class RightUpButtonAddTapSender(
  private val actionSink: Sink<WorkflowAction<SmsMarketingProps, SmsMarketingState,
    SmsMarketingOutput>>,
  private val workflow: RealSmsMarketingWorkflow,
  private val addTapName: RegisterTapName
) : () -> Unit {
  override fun invoke() =
    actionSink.send(workflow.action { RightUpButtonAddTapAction(workflow, addTapName)
        .invoke(this) })
}
