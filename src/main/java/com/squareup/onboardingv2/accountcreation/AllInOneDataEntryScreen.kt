package com.squareup.onboardingv2.accountcreation

import com.squareup.onboardingv2.core.AlertBanner
import com.squareup.onboardingv2.core.OnboardingError
import com.squareup.ui.market.core.text.state.MarketValidatedFieldState
import com.squareup.ui.model.resources.TextModel
import com.squareup.workflow.pos.legacy.MarketScreen

/**
 * Screen for entering email, password and country and agreeing to the terms in one step.
 */
data class AllInOneDataEntryScreen(
  val emailState: MarketValidatedFieldState,
  val passwordState: MarketValidatedFieldState,
  val selectedCountryName: String,
  val selectedCountryIcon: Int?,
  val termsAgreementText: TextModel<CharSequence>?,
  val agreedToTerms: Boolean,
  val termsFieldHasError: Boolean,
  val countryFieldExpanded: Boolean,
  val countryFieldHasError: Boolean,
  val serverError: OnboardingError.ServerError?,
  val alertBanner: AlertBanner?,
  val recaptchaTermsText: TextModel<CharSequence>,
  val onToggleAgreeToTerms: () -> Unit,
  val onClickCountry: () -> Unit,
  val onSignIn: () -> Unit,
  val onBack: () -> Unit,
  val onCreateAccount: () -> Unit
) : MarketScreen
