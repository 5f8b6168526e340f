/*
 * Dismisses the popover and returns the flow to the email entry screen.
 */
package com.squareup.onboardingv2.accountcreation

import com.squareup.onboardingv2.accountcreation.InputState.MultiScreenState.EmailAddressEntry
import com.squareup.workflow1.WorkflowAction
import kotlin.collections.listOf

internal object DialogScreenEmailEntryUpdate : (WorkflowAction<AccountCreationDataEntryWorkflow.Props, InputState, AccountCreationDataEntryWorkflow.Output>.Updater) -> Unit {
  override fun invoke(updater: WorkflowAction<AccountCreationDataEntryWorkflow.Props, InputState, AccountCreationDataEntryWorkflow.Output>.Updater) {
    // multiScreenStates is replaced with a one-item list, not appended to. Any other entries are
    // dropped, and EmailAddressEntry becomes the only one.
    updater.state = updater.state.copy(popoverModal = null, multiScreenStates = listOf(EmailAddressEntry))
  }
}
