/*
 * Callback for the top-right view button that takes no arguments. Each call sends the sink an
 * action whose body runs RightUpButtonViewTapAction, so logging and output happen only when the
 * runtime applies it.
 */
package com.squareup.customers.smsmarketing

import com.squareup.analytics.RegisterTapName
import com.squareup.workflow1.Sink
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action

internal class RightUpButtonViewTapSender(
  private val actionSink: Sink<WorkflowAction<SmsMarketingProps, SmsMarketingState,
    SmsMarketingOutput>>,
  private val workflow: RealSmsMarketingWorkflow,
  private val viewTapName: RegisterTapName
) : () -> Unit {
  override fun invoke() =
    actionSink.send(workflow.action { RightUpButtonViewTapAction(workflow, viewTapName)
        .invoke(this) })
}
