/*
 * Immutable rendering for the fulfillment selection body, holding its four texts, the current
 * selection, whether the pending-items row shows, the shipping-label rows and a callback for user
 * events.
 */
package com.squareup.ui.orderhub.order.fulfillmentSelection

import com.squareup.sdk.orders.api.models.Fulfillment
import com.squareup.ui.model.resources.TextModel
import com.squareup.ui.orderhub.order.itemselection.ShippingLabelCreatedLineItemQuantity
import com.squareup.workflow.pos.legacy.LayerRendering

/**
 * Equality compares every field by value except onEvent, a lambda compared by reference.
 */
data class OrderFulfillmentSelectionScreen(
  val screenTitle: TextModel<CharSequence>,
  val pendingItemsSectionHeading: TextModel<CharSequence>,
  val pendingItemsSelectionRowText: TextModel<CharSequence>,
  val shippingLabelsSectionHeading: TextModel<CharSequence>,
  val onEvent: (Event) -> Unit,
  val selectedFulfillment: Fulfillment?,
  val showPendingItems: Boolean,
  val shippingLabelFulfillments: List<ShippingLabelCreatedLineItemQuantity>
) : LayerRendering
