/*
 * Sets up a fulfillment information label by giving it a one-time TextView customization that
 * fixes the title width.
 */
package com.squareup.ui.orderhub.order.detail

import com.squareup.ui.blueprint.mosaic.MosaicUpdateContext
import com.squareup.ui.market.ui.mosaic.MarketLabel
import com.squareup.ui.orderhub.util.OrderManagerStyleHelper

internal class FulfillmentInformationLabel(
  private val styleHelper: OrderManagerStyleHelper
) : (MarketLabel.Model<MosaicUpdateContext.MosaicItemParams>) -> Unit {
  override fun invoke(marketLabel: MarketLabel.Model<MosaicUpdateContext.MosaicItemParams>) {
    // FulfillmentTitleWidth receives the label's TextView and sets its width.
    marketLabel.customOnce(FulfillmentTitleWidth(styleHelper))
  }
}
