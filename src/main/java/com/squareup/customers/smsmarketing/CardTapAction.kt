/*
 * Workflow action that logs the given card tap name through the workflow's analytics and then
 * emits AddCardClicked as its output.
 */
package com.squareup.customers.smsmarketing

import com.squareup.analytics.RegisterTapName
import com.squareup.workflow1.WorkflowAction

private class CardTapAction(
  private val workflow: RealSmsMarketingWorkflow,
  private val cardTapName: RegisterTapName
) : WorkflowAction<SmsMarketingProps, SmsMarketingState, SmsMarketingOutput>() {
  override fun Updater.apply() {
    workflow.analytics.logTap(cardTapName)
    setOutput(SmsMarketingOutput.AddCardClicked)
  }
}
