package com.squareup.prices.analytics

/** Logs the merchant's edits of the taxes of a cart or of one of its items. */
interface TaxEditAnalytics {
  fun cartLevelTaxesReset()

  fun cartLevelTaxRemoved(taxId: String)

  fun itemizationLevelTaxAdded(taxId: String)

  fun itemizationLevelTaxRemoved(taxId: String)
}
