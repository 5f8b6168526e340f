/*
 * Callback that takes Unit and sends an action to the sink. The action logs the language tap name
 * and emits BuyerLanguageClicked.
 */
package com.squareup.customers.smsmarketing

import com.squareup.analytics.RegisterTapName
import com.squareup.workflow1.Sink
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action

private class BuyerLanguageTapHandler(
  private val actionSink: Sink<WorkflowAction<SmsMarketingProps, SmsMarketingState, SmsMarketingOutput>>,
  private val workflow: RealSmsMarketingWorkflow,
  private val languageTapName: RegisterTapName
) : (Unit) -> Unit {
  /**
   * The Unit argument is ignored, and each call queues exactly one action.
   */
  override fun invoke(it: Unit) = actionSink.send(
    workflow.action {
      workflow.analytics.logTap(languageTapName)
      setOutput(SmsMarketingOutput.BuyerLanguageClicked)
    }
  )
}
