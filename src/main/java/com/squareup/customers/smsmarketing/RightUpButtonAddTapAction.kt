/*
 * Updater body for the top-right add button. It logs the given tap name through the workflow's
 * analytics, then emits UpdateCustomerClicked to the parent.
 */
package com.squareup.customers.smsmarketing

import com.squareup.analytics.RegisterTapName
import com.squareup.workflow1.WorkflowAction

internal class RightUpButtonAddTapAction(
  private val workflow: RealSmsMarketingWorkflow,
  private val addTapName: RegisterTapName
) : (WorkflowAction<SmsMarketingProps, SmsMarketingState, SmsMarketingOutput>.Updater) -> Unit {
  override fun invoke(
    updater: WorkflowAction<SmsMarketingProps, SmsMarketingState, SmsMarketingOutput>.Updater
  ) {
    workflow.analytics.logTap(addTapName)
    // The view button emits this same output; only the logged tap name differs.
    updater.setOutput(SmsMarketingOutput.UpdateCustomerClicked)
  }
}
