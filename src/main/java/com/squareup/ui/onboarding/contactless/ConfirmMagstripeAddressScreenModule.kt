/*
 * Supplies the PostalValidator used in onboarding, choosing it from the merchant's country.
 */
package com.squareup.ui.onboarding.contactless

import com.squareup.CountryCode
import com.squareup.anvil.annotations.ContributesTo
import com.squareup.onboarding.OnboardingScope
import com.squareup.ui.onboarding.postalvalidation.PostalValidator
import com.squareup.ui.onboarding.postalvalidation.USPostalValidator
import com.squareup.user.MerchantCountryCodeProvider
import dagger.Module
import dagger.Provides

/**
 * ContributesTo adds this module to the component for OnboardingScope.
 */
@ContributesTo(OnboardingScope::class)
@Module
object ConfirmMagstripeAddressScreenModule {

  @Provides
  fun providePostalValidator(merchantCountryCodeProvider: MerchantCountryCodeProvider): PostalValidator {
     // Only a US merchant gets USPostalValidator; any other country, for example CA, falls through
     // to PostalValidator.NONE, so a value is always returned.
     if (merchantCountryCodeProvider.countryCode == CountryCode.US) return USPostalValidator()
     return PostalValidator.NONE
  }

}
