/*
 * Inherits the checkout settings access rules, but bases visibility only on the QUICK_AMOUNTS
 * feature flag.
 */
package com.squareup.ui.settings.quickamounts

import com.squareup.settings.server.Features
import com.squareup.ui.settings.checkout.CheckoutSettingsSectionAccess

class QuickAmountsSettingsSectionAccess(val features: Features) : CheckoutSettingsSectionAccess(
  features,
) {
  /**
   * Reads the flag's current value at call time; it does not subscribe to changes.
   */
  override fun determineVisibility() = features.isEnabled(Features.Feature.QUICK_AMOUNTS)
}
