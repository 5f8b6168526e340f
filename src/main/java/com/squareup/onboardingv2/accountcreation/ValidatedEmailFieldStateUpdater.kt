/*
 * State updater that writes a new MarketFieldState into the email field of InputState; it is run
 * by the action that ValidatedEmailFieldStateSender sends.
 */
package com.squareup.onboardingv2.accountcreation

import com.squareup.ui.market.core.text.state.MarketFieldState
import com.squareup.workflow1.WorkflowAction

internal class ValidatedEmailFieldStateUpdater(
  private val fieldState: MarketFieldState
) : (WorkflowAction<AccountCreationDataEntryWorkflow.Props, InputState, AccountCreationDataEntryWorkflow.Output>.Updater) -> Unit {
  override fun invoke(updater: WorkflowAction<AccountCreationDataEntryWorkflow.Props, InputState, AccountCreationDataEntryWorkflow.Output>.Updater) {
    // The copy replaces only the wrapped field state and keeps FieldState's other values.
    updater.state = updater.state.run { copy(emailFieldState = emailFieldState.copy(fieldState)) }
  }
}
