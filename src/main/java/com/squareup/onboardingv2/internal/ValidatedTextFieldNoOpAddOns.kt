package com.squareup.onboardingv2.internal

import com.squareup.ui.market.ui.mosaic.field.MarketTextField

/**
 * No-op add-ons block for the text field.
 */
internal object ValidatedTextFieldNoOpAddOns : Function1<MarketTextField.AddOns, Unit> {
  /**
   * Stateless singleton that adds no add-ons and leaves addOns unchanged.
   */
  override fun invoke(addOns: MarketTextField.AddOns) {
    // Deliberately left empty
  }
}
