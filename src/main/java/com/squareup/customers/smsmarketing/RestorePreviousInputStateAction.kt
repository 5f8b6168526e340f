/*
 * Updater body that leaves InvalidInputState. It sets the state back to the SmsMarketingInput that
 * state wrapped, and no output is emitted.
 */
package com.squareup.customers.smsmarketing

import com.squareup.workflow1.WorkflowAction

internal class RestorePreviousInputStateAction(
  private val renderState: SmsMarketingState.InvalidInputState
) : (WorkflowAction<SmsMarketingProps, SmsMarketingState, SmsMarketingOutput>.Updater) -> Unit {
  override fun invoke(
    updater: WorkflowAction<SmsMarketingProps, SmsMarketingState, SmsMarketingOutput>.Updater
  ) {
    updater.state = renderState.previousSmsMarketingInputState
  }
}
