/*
 * Fills in the item-selection header label model with a quantity-selected string resource as its
 * text and an emphasis text style.
 */
package com.squareup.ui.orderhub.order.itemselection

import com.squareup.orderhub.applet.R
import com.squareup.ui.market.core.theme.MarketStylesheet
import com.squareup.ui.market.core.theme.styles.MarketLabelType
import com.squareup.ui.market.ui.mosaic.MarketLabel
import com.squareup.ui.mosaic.core.string
import com.squareup.ui.orderhub.util.OrderManagerStyleHelper

internal class HeaderQuantitySelectedLabel(
  private val styleHelper: OrderManagerStyleHelper,
  private val styleSheet: MarketStylesheet
) : (MarketLabel.Model<*>) -> Unit {
  override fun invoke(marketLabel: MarketLabel.Model<*>) {
    marketLabel.text =
      marketLabel.string(R.string.orderhub_order_cancelation_quantity_selected)
    // The stylesheet supplies the EMPHASIS_30 label style, and the style the helper returns is the
    // one assigned to the label.
    marketLabel.style =
      styleHelper.modifyLabelStyle(
          styleSheet.textStyles[MarketLabelType.EMPHASIS_30]
      )
  }
}
