package com.squareup.onboardingv2.internal

import com.squareup.ui.market.ui.mosaic.row.MarketRow

/**
 * No-op block that's used as a default/no-op function.
 */
internal object EmptyRadioRowBlock : (MarketRow.Model<*>) -> Unit {
  /**
   * Intentionally empty; passing it leaves the row model unchanged.
   */
  override fun invoke(model: MarketRow.Model<*>) {
  }
}
