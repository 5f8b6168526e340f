/*
 * Dismisses the popover and reports that account creation was left. The report carries whatever
 * email text was typed.
 */
package com.squareup.onboardingv2.accountcreation

import com.squareup.onboardingv2.accountcreation.AccountCreationDataEntryWorkflow.Output.DidBackOutOfAccountCreation
import com.squareup.workflow1.WorkflowAction

internal object DialogScreenBackOutUpdate : (WorkflowAction<AccountCreationDataEntryWorkflow.Props, InputState, AccountCreationDataEntryWorkflow.Output>.Updater) -> Unit {
  override fun invoke(updater: WorkflowAction<AccountCreationDataEntryWorkflow.Props, InputState, AccountCreationDataEntryWorkflow.Output>.Updater) {
    updater.state = updater.state.copy(popoverModal = null)
    // This reads updater.state after the assignment above. Only popoverModal changed, so the email
    // text is the same as before the update.
    updater.setOutput(DidBackOutOfAccountCreation(updater.state.emailFieldState.text))
  }
}
