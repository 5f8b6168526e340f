/*
 * Sets a Market label's text to a fixed empty string, so the label shows no text.
 */
package com.squareup.customnavigation

import com.squareup.ui.blueprint.mosaic.MosaicUpdateContext
import com.squareup.ui.market.ui.mosaic.MarketLabel
import com.squareup.ui.model.resources.FixedText

internal object BlankAppletRowLabel : (MarketLabel.Model<MosaicUpdateContext.MosaicItemParams>) -> Unit {
  override fun invoke(marketLabel: MarketLabel.Model<MosaicUpdateContext.MosaicItemParams>) {
    marketLabel.text = FixedText("")
  }
}
