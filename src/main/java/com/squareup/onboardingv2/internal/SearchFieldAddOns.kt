package com.squareup.onboardingv2.internal

import com.squareup.ui.market.ui.mosaic.field.MarketTextField

/**
 * Adds a magnifying glass left icon to the picker search field.
 */
internal object SearchFieldAddOns : (MarketTextField.AddOns) -> Unit {
  override fun invoke(addons: MarketTextField.AddOns) = with(addons) {
    // Only a left icon is set; no right add-on is configured.
    leftIcon(MagnifyingGlassDrawable)
  }
}
