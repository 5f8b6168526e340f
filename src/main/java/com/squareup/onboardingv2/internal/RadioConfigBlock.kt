/*
 * Copies the selected flag and the click callback onto a radio model and leaves its other
 * properties as they are.
 */
package com.squareup.onboardingv2.internal

import com.squareup.ui.market.ui.mosaic.MarketRadio

/**
 * Configuration block for a [MarketRadio].
 */
internal class RadioConfigBlock(
  private val isSelected: Boolean,
  private val onClick: () -> Unit,
) : (MarketRadio.Model<*>) -> Unit {
  override fun invoke(model: MarketRadio.Model<*>) {
    model.selected = isSelected
    model.onClick = onClick
  }
}
