/*
 * Applies the country picker's result to the input state. Either result closes the picker modal,
 * and a selected country is also stored in the state.
 */
package com.squareup.onboardingv2.accountcreation

import com.squareup.onboardingv2.accountcreation.CountryPickerWorkflow.Output.ExitWithoutCountrySelection
import com.squareup.onboardingv2.accountcreation.CountryPickerWorkflow.Output.SelectedCountry
import com.squareup.workflow1.WorkflowAction

/**
 * Updates the [InputState] with the country selected by the user in the [CountryPickerWorkflow]
 * and closes the popover modal.
 */
internal class CountryPickerSelectionUpdate(
  private val output: CountryPickerWorkflow.Output
) : (WorkflowAction<AccountCreationDataEntryWorkflow.Props, InputState, AccountCreationDataEntryWorkflow.Output>.Updater) -> Unit {
  override fun invoke(updater: WorkflowAction<AccountCreationDataEntryWorkflow.Props, InputState, AccountCreationDataEntryWorkflow.Output>.Updater) {
    // run lets copy and shouldResetTermsAgreement act on the current state. The when is used as an
    // expression, so it must cover every output type.
    updater.state = updater.state.run {
      when (output) {
        is ExitWithoutCountrySelection -> copy(modal = null)
        is SelectedCountry ->
          copy(
            country = output.country,
            shouldResetTermsAgreement = shouldResetTermsAgreement(output.country),
            modal = null
          )
      }
    }
  }
}
