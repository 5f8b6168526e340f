/*
 * Dagger module that builds SSN strings from the merchant's country code and the current locale,
 * and pulls in the activation call bindings.
 */
package com.squareup.ui.onboarding

import com.squareup.user.MerchantCountryCodeProvider
import dagger.Module
import dagger.Provides
import java.util.Locale

@Module(includes = [ActivationCallModule::class])
object PersonalInfoScreenModule {

  @Provides
  fun provideSsnStrings(
    merchantCountryCodeProvider: MerchantCountryCodeProvider,
    locale: Locale
  ): SSNStrings {
    return SSNStrings.getFor(merchantCountryCodeProvider.countryCode, locale)

  }
}
