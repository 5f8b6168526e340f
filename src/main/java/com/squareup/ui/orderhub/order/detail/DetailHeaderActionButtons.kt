/*
 * Adapts a fixed list of fulfillment action buttons and a mark-as callback into the builder
 * function a MarketButtonGroup model expects, so the detail header can fill its button group by
 * invoking this object on the group's model.
 */
package com.squareup.ui.orderhub.order.detail

import com.squareup.ui.market.ui.mosaic.buttongroup.MarketButtonGroup
import com.squareup.ui.orderhub.order.actions.ActionButton
import com.squareup.ui.orderhub.util.OrderManagerStyleHelper

internal class DetailHeaderActionButtons(
  private val fulfillmentActionButtonsList: List<ActionButton>,
  private val onMarkAs: () -> Unit,
  private val styleHelper: OrderManagerStyleHelper
) : (MarketButtonGroup.Model<Unit>) -> Unit {
  /**
   * Hands every stored button and the callback to the markItemsButton extension on the group
   * model, along with the style helper.
   */
  override fun invoke(actionButtonGroup: MarketButtonGroup.Model<Unit>) {
    // actionBar = true marks this as the header placement of the shared markItemsButton builder.
    actionButtonGroup.markItemsButton(
      fulfillmentActionButtonsList,
      onMarkAs,
      actionBar = true,
      styleHelper
    )
  }
}
