/*
 * Attaches a tracking-click action to a Mosaic label model through customOnce, so the label
 * reports taps to the supplied tracking-info callback.
 */
package com.squareup.ui.orderhub.order.detail

import com.squareup.ui.blueprint.mosaic.MosaicUpdateContext
import com.squareup.ui.market.ui.mosaic.MarketLabel

internal class ItemInformationLabelAction(
  private val trackingInfoClickedAction: () -> Unit
) : (MarketLabel.Model<MosaicUpdateContext.MosaicItemParams>) -> Unit {

  override fun invoke(
    labelModel: MarketLabel.Model<MosaicUpdateContext.MosaicItemParams>
  ) {
    labelModel.apply {
      customOnce(
        ItemInformationTrackingClickAction(trackingInfoClickedAction)
      )
    }
  }
}
