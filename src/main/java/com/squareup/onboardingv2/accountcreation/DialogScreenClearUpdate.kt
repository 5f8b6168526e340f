/*
 * Only dismisses the popover. It sets no output, so the parent is not notified.
 */
package com.squareup.onboardingv2.accountcreation

import com.squareup.workflow1.WorkflowAction

internal object DialogScreenClearUpdate : (WorkflowAction<AccountCreationDataEntryWorkflow.Props, InputState, AccountCreationDataEntryWorkflow.Output>.Updater) -> Unit {
  override fun invoke(updater: WorkflowAction<AccountCreationDataEntryWorkflow.Props, InputState, AccountCreationDataEntryWorkflow.Output>.Updater) {
    // Every other field is carried over by copy.
    updater.state = updater.state.copy(popoverModal = null)
  }
}
