package com.squareup.onboardingv2.internal

import com.squareup.ui.market.ui.mosaic.field.MarketFieldAccessories

/**
 * No-op accessories block for the text field.
 */
internal object ValidatedTextFieldNoOpAccessories : Function1<MarketFieldAccessories.Model<*>, Unit> {
  /**
   * Accepts accessories with any params type and sets nothing on them.
   */
  override fun invoke(accessories: MarketFieldAccessories.Model<*>) {
    // Deliberately left empty
  }
}
