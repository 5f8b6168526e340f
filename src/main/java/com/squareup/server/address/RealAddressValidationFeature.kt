/*
 * Decides whether address validation is offered for a country. Both the ENABLE_ADDRESS_VALIDATION
 * feature flag and membership in a fixed list of seven countries are required.
 */
package com.squareup.server.address

import com.squareup.CountryCode
import com.squareup.CountryCode.AU
import com.squareup.CountryCode.CA
import com.squareup.CountryCode.FR
import com.squareup.CountryCode.GB
import com.squareup.CountryCode.IE
import com.squareup.CountryCode.JP
import com.squareup.CountryCode.US
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.ENABLE_ADDRESS_VALIDATION
import javax.inject.Inject

@ContributesBinding(ActivityScope::class)
class RealAddressValidationFeature @Inject constructor(
  private val features: Features
) : AddressValidationFeature {
  private companion object {
    // US, CA, IE, AU, GB, JP, FR
    private val supportedCountries =
      listOf(US, CA, IE, AU, GB, JP, FR)
  }

  /**
   * The && short-circuits, so the country is checked only when the flag is on. A country outside
   * the list returns false even with the flag enabled.
   */
  override fun isEnabledFor(countryCode: CountryCode): Boolean =
    features.isEnabled(ENABLE_ADDRESS_VALIDATION) && countryCode in supportedCountries
}
