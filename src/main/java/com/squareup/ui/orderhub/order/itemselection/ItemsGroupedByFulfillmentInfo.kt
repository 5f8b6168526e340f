package com.squareup.ui.orderhub.order.itemselection

import com.squareup.ui.model.resources.TextModel

// A collection of the fields to render for a group of items by fulfillment
data class ItemsGroupedByFulfillmentInfo(
  val fulfillmentStatusText: TextModel<CharSequence>,
  val fulfillmentIsFinished: Boolean,
  val items: List<OrderItemSelectionMosaicLineItem>
)
