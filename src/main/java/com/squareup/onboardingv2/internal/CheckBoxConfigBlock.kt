/*
 * Copies the checked flag and the click callback onto a checkbox model and sets nothing else, so
 * the model's other properties keep their current values.
 */
package com.squareup.onboardingv2.internal

import com.squareup.ui.market.ui.mosaic.MarketCheckbox

/**
 * Configuration block for a [MarketCheckbox].
 */
internal class CheckBoxConfigBlock(
  private val isChecked: Boolean,
  private val onClick: () -> Unit
) : (MarketCheckbox.Model<*>) -> Unit {
  override fun invoke(model: MarketCheckbox.Model<*>) {
    model.checked = isChecked
    model.onClick = onClick
  }
}
