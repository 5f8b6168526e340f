/*
 * Updater body for the top-right view button. It logs viewTapName through the workflow's analytics
 * and then emits UpdateCustomerClicked, the same output the add button produces.
 */
package com.squareup.customers.smsmarketing

import com.squareup.analytics.RegisterTapName
import com.squareup.workflow1.WorkflowAction

internal class RightUpButtonViewTapAction(
  private val workflow: RealSmsMarketingWorkflow,
  private val viewTapName: RegisterTapName
) : (WorkflowAction<SmsMarketingProps, SmsMarketingState, SmsMarketingOutput>.Updater) -> Unit {
  override fun invoke(
    updater: WorkflowAction<SmsMarketingProps, SmsMarketingState, SmsMarketingOutput>.Updater
  ) {
    workflow.analytics.logTap(viewTapName)
    updater.setOutput(SmsMarketingOutput.UpdateCustomerClicked)
  }
}
