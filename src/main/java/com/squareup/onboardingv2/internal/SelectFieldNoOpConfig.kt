package com.squareup.onboardingv2.internal

import com.squareup.ui.market.ui.mosaic.field.MarketSelectField

/**
 * No-op configuration block for the select field.
 */
internal object SelectFieldNoOpConfig : Function1<MarketSelectField.Model<*>, Unit> {
  /**
   * Accepts a model with any type parameter and changes nothing on it.
   */
  override fun invoke(model: MarketSelectField.Model<*>) {
    // Deliberately left empty
  }
}
