/*
 * Supplies the supported countries, taken from the resources' list of countries with payments,
 * optionally reordered so the merchant's country comes first.
 */
package com.squareup.invoices.loggedout

import android.content.res.Resources
import com.squareup.CountryCode
import com.squareup.address.CountryResources
import com.squareup.country.SupportedCountriesProvider
import javax.inject.Inject

/**
 * Provides the supported country list: the countries with payments
 * listed in the resources.
 */
class InvoicesSupportedCountriesProvider @Inject constructor(
  private val resources: Resources
) : SupportedCountriesProvider {
  override fun getSupportedCountries(): Array<out CountryCode> {
    return CountryResources.countryCodesWithPayments(resources)
  }

  override fun getSupportedCountriesWithMerchantCountryFirst(merchantCountryCode: CountryCode): Array<out CountryCode> {
    val countries = CountryResources.countryCodesWithPayments(resources)

    // Example: list [US, CA, GB] and merchant CA with payments gives [CA, US, GB], and the others
    // keep their order. A merchant without payments gets the list unchanged.
    return when {
      merchantCountryCode.hasPayments -> arrayOf(
          merchantCountryCode,
          *countries.filter { it != merchantCountryCode }.toTypedArray()
      )
      else -> countries
    }
  }
}
