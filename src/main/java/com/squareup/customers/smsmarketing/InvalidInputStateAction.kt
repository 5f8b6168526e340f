/*
 * Updater body that wraps the given SMS marketing input state in an InvalidInputState. The wrapped
 * state is kept so RestorePreviousInputStateAction can return to it.
 */
package com.squareup.customers.smsmarketing

import com.squareup.workflow1.WorkflowAction

internal class InvalidInputStateAction(
  private val previousSmsMarketingInputState: SmsMarketingState.SmsMarketingInput
) : (WorkflowAction<SmsMarketingProps, SmsMarketingState, SmsMarketingOutput>.Updater) -> Unit {
  override fun invoke(
    updater: WorkflowAction<SmsMarketingProps, SmsMarketingState, SmsMarketingOutput>.Updater
  ) {
    // Only the state changes here; no output is set.
    updater.state = SmsMarketingState.InvalidInputState(previousSmsMarketingInputState)
  }
}
