/*
 * Wraps ConfirmMagstripeAddressScreenModule.providePostalValidator as a Dagger Factory. get
 * resolves the country-code provider on each call and passes it to the static
 * providePostalValidator, which calls the module and checks the result for null.
 */
package com.squareup.ui.onboarding.contactless

import com.squareup.ui.onboarding.postalvalidation.PostalValidator
import com.squareup.user.MerchantCountryCodeProvider
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import kotlin.jvm.JvmStatic

public class ConfirmMagstripeAddressScreenModule_ProvidePostalValidatorFactory(
  private val merchantCountryCodeProvider: Provider<MerchantCountryCodeProvider>,
) : Factory<PostalValidator> {
  /**
   * Each call resolves the provider again and returns whatever validator the module selects for
   * the current country code.
   */
  public override fun `get`(): PostalValidator =
      providePostalValidator(merchantCountryCodeProvider.`get`())

  public companion object {
    @JvmStatic
    public fun create(merchantCountryCodeProvider: Provider<MerchantCountryCodeProvider>):
        ConfirmMagstripeAddressScreenModule_ProvidePostalValidatorFactory =
        ConfirmMagstripeAddressScreenModule_ProvidePostalValidatorFactory(merchantCountryCodeProvider)

    // Preconditions.checkNotNull throws with the given message if the module returns null, so
    // callers of this factory never receive null.
    @JvmStatic
    public fun providePostalValidator(merchantCountryCodeProvider: MerchantCountryCodeProvider):
        PostalValidator =
        Preconditions.checkNotNull(ConfirmMagstripeAddressScreenModule.providePostalValidator(merchantCountryCodeProvider),
            "Cannot return null from a non-@Nullable @Provides method")
  }
}
