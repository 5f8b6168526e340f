/*
 * Closes the popover and hands the collected entries to the parent as account creation data.
 */
package com.squareup.onboardingv2.accountcreation

import com.squareup.onboardingv2.accountcreation.AccountCreationDataEntryWorkflow.Output.DidFinishAccountCreationScreens
import com.squareup.workflow1.WorkflowAction

internal object DialogScreenFinishUpdate : (WorkflowAction<AccountCreationDataEntryWorkflow.Props, InputState, AccountCreationDataEntryWorkflow.Output>.Updater) -> Unit {
  override fun invoke(updater: WorkflowAction<AccountCreationDataEntryWorkflow.Props, InputState, AccountCreationDataEntryWorkflow.Output>.Updater) {
    updater.state = updater.state.copy(popoverModal = null)
    // toAccountCreationData runs on the state that was just assigned, with the popover already
    // cleared. Every entered field is the same as before this update.
    updater.setOutput(DidFinishAccountCreationScreens(updater.state.toAccountCreationData()))
  }
}
