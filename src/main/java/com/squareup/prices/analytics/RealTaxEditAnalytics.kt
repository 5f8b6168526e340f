/*
 * Logs tax edits made at the cart or itemization level as TaxEditEvent entries, pairing a fixed
 * action label with the affected tax id; Anvil binds it as the TaxEditAnalytics implementation in
 * the logged-in scope.
 */
package com.squareup.prices.analytics

import com.squareup.analytics.Analytics
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.LoggedInScope
import javax.inject.Inject

/**
 * Each label is passed as the first TaxEditEvent argument, so editing its text changes what is
 * reported for that action.
 */
private const val CART_LEVEL_TAX_REMOVED = "Cart Level : Tax Removed"
private const val CART_LEVEL_TAX_RESET = "Cart Level : Tax Reset"
private const val ITEMIZATION_LEVEL_TAX_ADDED = "Itemization Level : Tax Added"
private const val ITEMIZATION_LEVEL_TAX_REMOVED = "Itemization Level : Tax Removed"

@ContributesBinding(LoggedInScope::class)
public class RealTaxEditAnalytics @Inject constructor(
  private val analytics: Analytics
) : TaxEditAnalytics {
  override fun cartLevelTaxesReset() {
    // A reset applies to the cart's taxes as a whole rather than to one tax, so no tax id is
    // supplied.
    analytics.logEvent(TaxEditEvent(CART_LEVEL_TAX_RESET, ""))
  }

  override fun cartLevelTaxRemoved(taxId: String) {
    analytics.logEvent(TaxEditEvent(CART_LEVEL_TAX_REMOVED, taxId))
  }

  override fun itemizationLevelTaxAdded(taxId: String) {
    analytics.logEvent(TaxEditEvent(ITEMIZATION_LEVEL_TAX_ADDED, taxId))
  }

  override fun itemizationLevelTaxRemoved(taxId: String) {
    analytics.logEvent(TaxEditEvent(ITEMIZATION_LEVEL_TAX_REMOVED, taxId))
  }
}
