/*
 * Updater body that opens the country picker by setting popoverModal to SelectingCountry. It emits
 * no output.
 */
package com.squareup.onboardingv2.accountcreation

import com.squareup.onboardingv2.accountcreation.AccountCreationDataEntryWorkflow.Output
import com.squareup.onboardingv2.accountcreation.AccountCreationDataEntryWorkflow.Props
import com.squareup.onboardingv2.accountcreation.InputState.PopoverModal.SelectingCountry
import com.squareup.workflow1.WorkflowAction

private object ShowCountryPickerUpdater : (WorkflowAction<Props, InputState, Output>.Updater) -> Unit {
  override fun invoke(updater: WorkflowAction<Props, InputState, Output>.Updater) = with(updater) {
    // Any popover already set is replaced, and all other state fields are kept as they were.
    state = state.copy(popoverModal = SelectingCountry)
  }
}
