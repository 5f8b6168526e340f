/*
 * Wraps a caller's select-field configuration lambda, which is typed for any model, as a function
 * on the Mosaic item model, so it can be passed where a MosaicItemParams block is expected.
 */
package com.squareup.onboardingv2.internal

import com.squareup.ui.blueprint.mosaic.MosaicUpdateContext
import com.squareup.ui.market.ui.mosaic.field.MarketSelectField

/**
 * Invoke the additional configuration provided for the select field.
 */
internal class SelectFieldAdditionalConfig(
  private val additionalConfig: MarketSelectField.Model<*>.() -> Unit
) : Function1<MarketSelectField.Model<MosaicUpdateContext.MosaicItemParams>, Unit> {
  override fun invoke(model: MarketSelectField.Model<MosaicUpdateContext.MosaicItemParams>) {
    model.additionalConfig()
  }
}
