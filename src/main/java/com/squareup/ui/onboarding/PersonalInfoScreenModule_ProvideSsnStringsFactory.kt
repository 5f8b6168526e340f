/*
 * Dagger factory for the SSN strings binding. create stores the two providers, and get resolves
 * them on every call and hands them to the static provideSsnStrings. That method calls the module
 * and rejects a null result.
 */
package com.squareup.ui.onboarding

import com.squareup.user.MerchantCountryCodeProvider
import dagger.internal.Factory
import dagger.internal.Preconditions
import java.util.Locale
import javax.inject.Provider

class PersonalInfoScreenModule_ProvideSsnStringsFactory(
  private val merchantCountryCodeProvider: Provider<MerchantCountryCodeProvider>,
  private val locale: Provider<Locale>
): Factory<SSNStrings> {
  /**
   * Nothing is cached, so each get builds a fresh value from the current provider results.
   */
  override fun get(): SSNStrings = provideSsnStrings(merchantCountryCodeProvider.get(), locale.get())

  companion object {
    @JvmStatic
    fun create(
      merchantCountryCodeProvider: Provider<MerchantCountryCodeProvider>,
      locale: Provider<Locale>
    ): PersonalInfoScreenModule_ProvideSsnStringsFactory =
        PersonalInfoScreenModule_ProvideSsnStringsFactory(merchantCountryCodeProvider,
            locale)

    // checkNotNull throws with this message if the module returns null, because the binding is not
    // marked nullable.
    @JvmStatic
    fun provideSsnStrings(merchantCountryCodeProvider: MerchantCountryCodeProvider,
      locale: Locale): SSNStrings =
        Preconditions.checkNotNull(PersonalInfoScreenModule.provideSsnStrings(merchantCountryCodeProvider,
            locale), "Cannot return null from a non-@Nullable @Provides method")
  }
}
