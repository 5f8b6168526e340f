/*
 * Raises the exit confirmation popover. It is meant to run as the update block of a workflow
 * action.
 */
package com.squareup.onboardingv2.accountcreation

import com.squareup.onboardingv2.accountcreation.InputState.PopoverModal.ConfirmExit
import com.squareup.workflow1.WorkflowAction

internal object ConfirmExitUpdate : (WorkflowAction<AccountCreationDataEntryWorkflow.Props, InputState, AccountCreationDataEntryWorkflow.Output>.Updater) -> Unit {
  override fun invoke(updater: WorkflowAction<AccountCreationDataEntryWorkflow.Props, InputState, AccountCreationDataEntryWorkflow.Output>.Updater) {
    // Only popoverModal changes. The copy keeps every other field, so entered data survives, and
    // no output is set.
    updater.state = updater.state.copy(popoverModal = ConfirmExit)
  }
}
