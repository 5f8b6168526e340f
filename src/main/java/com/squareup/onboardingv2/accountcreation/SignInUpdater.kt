/*
 * Updater body that leaves the account-creation workflow toward sign-in and hands the parent the
 * email typed so far.
 */
package com.squareup.onboardingv2.accountcreation

import com.squareup.onboardingv2.accountcreation.AccountCreationDataEntryWorkflow.Output
import com.squareup.onboardingv2.accountcreation.AccountCreationDataEntryWorkflow.Output.DidChooseSignIn
import com.squareup.onboardingv2.accountcreation.AccountCreationDataEntryWorkflow.Props
import com.squareup.workflow1.WorkflowAction

private object SignInUpdater : (WorkflowAction<Props, InputState, Output>.Updater) -> Unit {
  override fun invoke(updater: WorkflowAction<Props, InputState, Output>.Updater) = with(updater) {
    // State is not modified here. Only the DidChooseSignIn output carries the current email field
    // text, which may be empty.
    setOutput(DidChooseSignIn(state.emailFieldState.text))
  }
}
