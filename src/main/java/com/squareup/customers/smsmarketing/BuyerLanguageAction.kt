/*
 * Workflow action for a buyer-language tap. It logs the supplied tap name through the workflow's
 * analytics, then emits BuyerLanguageClicked as output.
 */
package com.squareup.customers.smsmarketing

import com.squareup.analytics.RegisterTapName
import com.squareup.workflow1.WorkflowAction

private class BuyerLanguageAction(
  private val workflow: RealSmsMarketingWorkflow,
  private val languageTapName: RegisterTapName
) : WorkflowAction<SmsMarketingProps, SmsMarketingState, SmsMarketingOutput>() {
  override fun Updater.apply() {
    workflow.analytics.logTap(languageTapName)
    setOutput(SmsMarketingOutput.BuyerLanguageClicked)
  }
}
