/*
 * Layer rendering that pairs the fulfillment-time screen data with a back-button callback.
 */
package com.squareup.ui.orderhub.order.adjusttime

import com.squareup.workflow.pos.legacy.LayerRendering

data class OrderAdjustFulfillmentTimeScreen(
  val screenData: OrderAdjustFulfillmentTimeScreenData,
  val onClickBackButton: () -> Unit
) : LayerRendering
