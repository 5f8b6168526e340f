/*
 * Declares the country-specific settings onboarding reads: codes, address and date-of-birth
 * formats, phone number formatting and helper, whether a business name is required, and an
 * identity-number config chosen per flow type. Implementations are handed out through
 * OnboardingCountryConfigProvider.
 */
package com.squareup.onboardingv2.internal.countries

import com.squareup.CountryCode
import com.squareup.onboardingv2.core.PersonalIdentityFlowType
import com.squareup.onboardingv2.internal.countries.address.GlobalAddressConfig
import com.squareup.onboardingv2.internal.countries.date.DateFormat
import com.squareup.onboardingv2.internal.countries.identity.PersonalIdentityNumberConfig
import com.squareup.protos.common.CurrencyCode
import com.squareup.text.PhoneNumberHelper
import com.squareup.ui.market.core.text.formatters.MarketTextFormatter

/**
 * Defines an interface for all country-customized elements of onboarding
 */
internal interface OnboardingCountryConfig {

  val countryCode: CountryCode
  val currencyCode: CurrencyCode
  val globalAddressConfig: GlobalAddressConfig
  /**
   * Bundles the date pattern, its scrubber and its parser for date-of-birth input.
   */
  val dateOfBirthFormat: DateFormat
  val phoneNumberFormatter: MarketTextFormatter
  val phoneNumberHelper: PhoneNumberHelper
  val isBusinessNameRequired: Boolean

  /**
   * Config varies by flow type.
   */
  fun getPersonalIdentityNumberConfig(flowType: PersonalIdentityFlowType): PersonalIdentityNumberConfig
}
