/*
 * Shows the email confirmation popover over the current screen. It sets no output.
 */
package com.squareup.onboardingv2.accountcreation

import com.squareup.onboardingv2.accountcreation.InputState.PopoverModal.ConfirmEmail
import com.squareup.workflow1.WorkflowAction

internal object DialogScreenConfirmEmailUpdate : (WorkflowAction<AccountCreationDataEntryWorkflow.Props, InputState, AccountCreationDataEntryWorkflow.Output>.Updater) -> Unit {
  override fun invoke(updater: WorkflowAction<AccountCreationDataEntryWorkflow.Props, InputState, AccountCreationDataEntryWorkflow.Output>.Updater) {
    // The state holds a single popoverModal value, so any popover that was showing is replaced.
    // All other fields are kept.
    updater.state = updater.state.copy(
        popoverModal = ConfirmEmail
    )
  }
}
