/*
 * Holds the parcelable form state for account creation: email and password field states, the
 * selected and default country, terms agreement, and any banner, server error or modal. Small
 * helpers derive error flags and display values from this state, and toAccountCreationData
 * converts it once a country is selected.
 */
package com.squareup.onboardingv2.accountcreation

import android.os.Parcelable
import com.squareup.CountryCode
import com.squareup.address.CountryResources
import com.squareup.onboardingv2.core.AlertBanner
import com.squareup.onboardingv2.core.OnboardingError
import com.squareup.onboardingv2.internal.FieldState
import com.squareup.util.Res
import kotlinx.parcelize.Parcelize

@Parcelize
data class InputState(
  val emailFieldState: FieldState,
  val passwordFieldState: FieldState,
  val selectedCountry: CountryCode?,
  val defaultCountry: CountryCode?,
  val agreedToTerms: Boolean,
  val alertBanner: AlertBanner?,
  val serverError: OnboardingError.ServerError?,
  val popoverModal: PopoverModal?,
  val multiScreenStates: List<MultiScreenState>,
) : Parcelable {
  sealed class MultiScreenState : Parcelable {
    @Parcelize
    object EmailAddressEntry : MultiScreenState()

    @Parcelize
    object PasswordEntry : MultiScreenState()

    @Parcelize
    object CountrySelectionAndTerms : MultiScreenState()
  }

  /**
   * Throws IllegalStateException when selectedCountry is null, so call this only after a country
   * is chosen.
   */
  fun toAccountCreationData(): AccountCreationData {
    return AccountCreationData(
      emailFieldState.text,
      passwordFieldState.text,
      checkNotNull(selectedCountry) {
        "Country must be selected before outputting."
      }
    )
  }

  fun hasNoErrors(): Boolean {
    val fieldStates = listOf(
      emailFieldState,
      passwordFieldState
    )
    // Only the email and password fields count here; country and terms errors are signalled
    // through alertBanner instead.
    return fieldStates.none { it.errorMessage != null }
  }

  sealed class PopoverModal : Parcelable {
    @Parcelize object ConfirmEmail : PopoverModal()
    @Parcelize object ConfirmExit : PopoverModal()
    @Parcelize object SelectingCountry : PopoverModal()
    @Parcelize object ConfirmCountry : PopoverModal()
  }

  /**
   * True only when terms were already agreed and the new country differs from the selected one.
   */
  fun shouldResetTermsAgreement(newCountry: CountryCode) =
    agreedToTerms && newCountry != selectedCountry

  /**
   * Also true when no country is selected but a default exists.
   */
  fun shouldShowCountryConfirmation() =
    selectedCountry != defaultCountry

  /**
   * A missing country is flagged only once an alert banner is showing.
   */
  fun countryFieldHasError() = alertBanner != null && selectedCountry == null

  fun termsAgreementHasError() = alertBanner != null && !agreedToTerms

  /**
   * Yields an empty string rather than null when no country is selected.
   */
  fun selectedCountryName(res: Res) = selectedCountry?.let {
    res.getString(CountryResources.countryName(it))
  }.orEmpty()

  fun selectedCountryFlag() = selectedCountry?.let { CountryResources.flagId(it) }
}
