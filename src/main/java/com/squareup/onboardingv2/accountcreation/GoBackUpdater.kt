package com.squareup.onboardingv2.accountcreation

import com.squareup.onboardingv2.accountcreation.AccountCreationDataEntryWorkflow.Output
import com.squareup.onboardingv2.accountcreation.AccountCreationDataEntryWorkflow.Output.DidBackOutOfAccountCreation
import com.squareup.onboardingv2.accountcreation.AccountCreationDataEntryWorkflow.Props
import com.squareup.workflow1.WorkflowAction

/**
 * Clears any screen error, then navigates back a state, or if we're on the first screen, out of
 * the workflow.
 */
private object GoBackUpdater : (WorkflowAction<Props, InputState, Output>.Updater) -> Unit {
  /**
   * Clears the screen error first, so it is gone whether we step back a screen or leave.
   */
  override fun invoke(updater: WorkflowAction<Props, InputState, Output>.Updater) = with(updater) {
    state = state.copy(errorMessage = null)

    val states = state.multiScreenStates
    // With one screen state or none, there is nothing to step back to, so the email typed so far
    // is sent out with the exit.
    if (states.size <= 1) {
      setOutput(DidBackOutOfAccountCreation(state.emailFieldState.text))
    } else {
      // Otherwise drops the current screen's state, which shows the one before it.
      state = state.copy(multiScreenStates = states - states.last())
    }
  }
}
