package com.squareup.onboardingv2.internal

import com.squareup.ui.blueprint.mosaic.MosaicUpdateContext
import com.squareup.ui.market.ui.mosaic.MarketLabel
import com.squareup.ui.mosaic.core.string

/**
 * A block to configure a [MarketLabel] with the secured footer message.
 */
internal object SecuredFooterLabelBlock : (MarketLabel.Model<MosaicUpdateContext.MosaicItemParams>) -> Unit {
  override fun invoke(label: MarketLabel.Model<MosaicUpdateContext.MosaicItemParams>) {
    // Sets only the text; style is applied by the caller, SecuredFooterBlock.
    label.text = label.string(R.string.information_secured_footer)
  }
}
