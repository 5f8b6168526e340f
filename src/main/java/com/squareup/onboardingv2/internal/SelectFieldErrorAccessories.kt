package com.squareup.onboardingv2.internal

import com.squareup.ui.blueprint.mosaic.MosaicUpdateContext
import com.squareup.ui.market.ui.mosaic.field.MarketFieldAccessories
import com.squareup.ui.model.resources.TextModel

/**
 * Displays an error message under the select field if one is present.
 */
internal class SelectFieldErrorAccessories(
  private val errorMessage: TextModel<String>?
) : Function1<MarketFieldAccessories.Model<MosaicUpdateContext.MosaicItemParams>, Unit> {
  override fun invoke(accessories: MarketFieldAccessories.Model<MosaicUpdateContext.MosaicItemParams>) {
    // A null message leaves accessories.error untouched; nothing here resets it to null.
    errorMessage?.also { accessories.error = it }
  }
}
