/*
 * Clears a Market label by setting its text to a fixed empty string. The blank row's vertical
 * block uses it.
 */
package com.squareup.customnavigation

import com.squareup.ui.blueprint.mosaic.MosaicUpdateContext
import com.squareup.ui.market.ui.mosaic.MarketLabel
import com.squareup.ui.model.resources.FixedText

internal object BlankAppletRowVerticalLabel : (MarketLabel.Model<MosaicUpdateContext.MosaicItemParams>) -> Unit {
  override fun invoke(marketLabel: MarketLabel.Model<MosaicUpdateContext.MosaicItemParams>) {
    marketLabel.text = FixedText("")
  }
}
