/*
 * Carries the state and callbacks for a screen where the user picks a country and agrees to terms,
 * as a MarketScreen data class with no logic of its own.
 */
package com.squareup.onboardingv2.accountcreation

import com.squareup.onboardingv2.core.AlertBanner
import com.squareup.ui.model.resources.TextModel
import com.squareup.workflow.pos.legacy.MarketScreen

/**
 * The icon, terms text and alert banner may be null, and separate error flags let the terms and
 * country fields each show their own error.
 */
data class CountrySelectionScreen(
  val selectedCountryName: String,
  val selectedCountryIcon: Int?,
  val termsAgreementText: TextModel<CharSequence>?,
  val agreedToTerms: Boolean,
  val termsFieldHasError: Boolean,
  val countryFieldExpanded: Boolean,
  val countryFieldHasError: Boolean,
  val alertBanner: AlertBanner?,
  val recaptchaTermsText: TextModel<CharSequence>,
  val onToggleAgreeToTerms: () -> Unit,
  val onClickCountry: () -> Unit,
  val onSignIn: () -> Unit,
  val onBack: () -> Unit,
  val onContinue: () -> Unit
) : MarketScreen
