/*
 * Answers whether invoice features apply to the merchant's country, reading the country on each
 * call. Four of the five checks also require a server feature flag, and every unlisted country
 * gets false; only the B2B editing banner depends on country alone.
 */
package com.squareup.invoices

import com.squareup.CountryCode
import com.squareup.settings.server.Features
import com.squareup.user.MerchantCountryCodeProvider
import javax.inject.Inject

/**
 * Helping to encapsulate if features are supported by the specific country the region is on.
 */
class InvoiceCountryFeatureSupport @Inject constructor(
  private val merchantCountryCodeProvider: MerchantCountryCodeProvider,
  private val features: Features
) {

  fun canShowEditingB2bInvoiceBanner(): Boolean {
    return when (merchantCountryCodeProvider.countryCode) {
      CountryCode.FR -> true
      else -> false
    }
  }

  fun shouldAcceptAchPayments(): Boolean {
    return when (merchantCountryCodeProvider.countryCode) {
      CountryCode.US -> features.isEnabled(Features.Feature.INVOICES_ACCEPT_ACH_PAYMENTS)
      else -> false
    }
  }

  /**
   * Buyer tax id is limited to FR, IE, GB and ES, the same set InvoiceCountryResources maps to the
   * EU warning.
   */
  fun shouldAllowBuyerTaxId(): Boolean {
    return when (merchantCountryCodeProvider.countryCode) {
      CountryCode.FR, CountryCode.IE, CountryCode.GB, CountryCode.ES ->
        features.isEnabled(Features.Feature.INVOICES_ALLOW_BUYER_TAX_ID)
      else -> false
    }
  }

  fun shouldShowPaymentConditions(): Boolean {
    return when (merchantCountryCodeProvider.countryCode) {
      CountryCode.FR -> features.isEnabled(Features.Feature.INVOICES_SHOW_PAYMENT_CONDITIONS)
      else -> false
    }
  }

  /**
   * ACH payments and bank on file are both US-only but use separate flags, so either can be
   * enabled without the other.
   */
  fun shouldAllowBankOnFile(): Boolean {
    return when (merchantCountryCodeProvider.countryCode) {
      CountryCode.US -> features.isEnabled(Features.Feature.INVOICES_ACH_BETA)
      else -> false
    }
  }
}
