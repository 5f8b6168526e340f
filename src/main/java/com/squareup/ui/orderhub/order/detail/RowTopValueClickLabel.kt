/*
 * Applies only the click part of top-row label setup. It passes the optional callback to
 * RowTopValueClickSetup through customOnce and leaves the style and text untouched.
 */
package com.squareup.ui.orderhub.order.detail

import com.squareup.ui.blueprint.mosaic.MosaicUpdateContext
import com.squareup.ui.market.ui.mosaic.MarketLabel

internal class RowTopValueClickLabel(
  private val rowTopValueClick: (() -> Unit)?
) : (MarketLabel.Model<MosaicUpdateContext.MosaicItemParams>) -> Unit {
  override fun invoke(label: MarketLabel.Model<MosaicUpdateContext.MosaicItemParams>) {
    label.customOnce(RowTopValueClickSetup(rowTopValueClick))
  }
}
