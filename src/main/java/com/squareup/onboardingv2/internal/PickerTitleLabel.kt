/*
 * This is the last step of the picker title chain. PickerTitleExtend creates the heading label and
 * passes this object as its content, and it only assigns the title text model.
 */
package com.squareup.onboardingv2.internal

import com.squareup.ui.blueprint.mosaic.MosaicUpdateContext.MosaicItemParams
import com.squareup.ui.market.ui.mosaic.MarketLabel
import com.squareup.ui.model.resources.TextModel

/** Sets the picker title text. */
internal class PickerTitleLabel(
  private val titleTextModel: TextModel<CharSequence>
) : (MarketLabel.Model<MosaicItemParams>) -> Unit {
  override fun invoke(marketLabel: MarketLabel.Model<MosaicItemParams>) =
    with(marketLabel) {
      text = titleTextModel
    }
}
