/*
 * Applies a country-code guess to InputState as a state updater. It always records the guess in
 * guessedCountry, and it also pre-selects the guess when the user has no selection and the picker
 * is closed.
 */
package com.squareup.onboardingv2.accountcreation

import com.squareup.CountryCode
import com.squareup.workflow1.WorkflowAction

internal class GuessedCountryUpdater(
  private val countryCode: CountryCode?
) : (WorkflowAction<AccountCreationDataEntryWorkflow.Props, InputState, AccountCreationDataEntryWorkflow.Output>.Updater) -> Unit {
  override fun invoke(updater: WorkflowAction<AccountCreationDataEntryWorkflow.Props, InputState, AccountCreationDataEntryWorkflow.Output>.Updater) {
    // Pre-select the guessed country only if nothing is selected yet and the picker isn't open.
    updater.state = if (updater.state.selectedCountry == null &&
        updater.state.popoverModal != InputState.PopoverModal.SelectingCountry
    ) {
      updater.state.copy(
          selectedCountry = countryCode ?: CountryCode.US,
          guessedCountry = countryCode
      )
    } else {
      updater.state.copy(guessedCountry = countryCode)
    }
  }
}
