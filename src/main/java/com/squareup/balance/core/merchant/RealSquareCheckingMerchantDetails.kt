/*
 * Reports whether the logged-in merchant is in Canada by comparing the merchant's country code
 * with CA on each read, resolving the injected provider lazily.
 */
package com.squareup.balance.core.merchant

import com.squareup.CountryCode
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.LoggedInScope
import com.squareup.user.MerchantCountryCodeProvider
import dagger.Lazy
import javax.inject.Inject

@ContributesBinding(LoggedInScope::class)
class RealSquareCheckingMerchantDetails @Inject constructor(
  private val merchantCountryCodeProvider: Lazy<MerchantCountryCodeProvider>
) : SquareCheckingMerchantDetails {
  override val isCanadaMerchant: Boolean
    get() = merchantCountryCodeProvider.get().countryCode == CountryCode.CA
}
