/*
 * Gives a Market button the fixed view id of the order detail's secondary actions button.
 */
package com.squareup.ui.orderhub.order.detail

import com.squareup.ui.market.ui.mosaic.MarketButton

internal object MoreActionsButtonConfig : (MarketButton.Model) -> Unit {
  override fun invoke(button: MarketButton.Model) {
    button.id = com.squareup.orderhub.applet.R.id.orderhub_order_secondary_actions_button
  }
}
