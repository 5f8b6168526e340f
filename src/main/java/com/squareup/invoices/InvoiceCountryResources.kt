/*
 * Picks the B2B invoice editing warning string for the merchant's country: ES, FR, GB and IE get
 * the EU message, and every other country gets the default one.
 */
package com.squareup.invoices

import com.squareup.CountryCode
import com.squareup.common.invoices.R
import com.squareup.user.MerchantCountryCodeProvider
import javax.inject.Inject

class InvoiceCountryResources @Inject constructor(
  private val merchantCountryCodeProvider: MerchantCountryCodeProvider
) {

  fun editingB2bWarning(): Int {
    return when (merchantCountryCodeProvider.countryCode) {
      CountryCode.ES, CountryCode.FR, CountryCode.GB, CountryCode.IE ->
        R.string.editing_b2b_invoice_warning_message_eu
      else -> R.string.editing_b2b_invoice_warning_message
    }
  }
}
