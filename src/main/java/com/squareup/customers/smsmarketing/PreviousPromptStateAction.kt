/*
 * Updater body that moves back from the input screen. It sets the state to the prompt state stored
 * inside the captured SmsMarketingInput and emits no output.
 */
package com.squareup.customers.smsmarketing

import com.squareup.workflow1.WorkflowAction

internal class PreviousPromptStateAction(
  private val renderState: SmsMarketingState.SmsMarketingInput
) : (WorkflowAction<SmsMarketingProps, SmsMarketingState, SmsMarketingOutput>.Updater) -> Unit {
  override fun invoke(
    updater: WorkflowAction<SmsMarketingProps, SmsMarketingState, SmsMarketingOutput>.Updater
  ) {
    updater.state = renderState.previousSmsMarketingPromptState
  }
}
