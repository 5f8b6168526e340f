/*
 * Holds what the item selection flow starts from and turns it into the first
 * OrderItemSelectionState. Which line items are available depends on whether the shipping-label
 * feature flag is on.
 */
package com.squareup.ui.orderhub.order.itemselection

import com.squareup.sdk.orders.api.models.Order
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.ORDERHUB_CAN_BUY_SHIPPING_LABELS
import com.squareup.ui.orderhub.order.fulfillmentaction.OrderManagerFulfillmentAction

data class OrderItemSelectionInput(
  val order: Order,
  val action: OrderManagerFulfillmentAction,
  val preSelectedLineItems: Map<String, LineItemWithRowIdentifiers>,
  val selectionFlowType: OrderItemSelectionState.SelectionFlowType
)

/**
 * The state starts editable and pre-filled with the given selections. requireNotNull throws
 * IllegalArgumentException with the given message if the action has no type.
 */
fun OrderItemSelectionInput.initialState(features: Features) =
    OrderItemSelectionState(
        order = order,
        isReadOnly = false,
        actionType = requireNotNull(action.type) {
            "Expected an action to have a type when selecting an order item"
        },
        availableLineItems = order.getAvailableLineItemsWithFeatures(features),
        selectedLineItems = preSelectedLineItems,
        selectionFlowType = selectionFlowType
    )

/**
 * Reads the ORDERHUB_CAN_BUY_SHIPPING_LABELS flag and passes the result to getAvailableLineItems.
 */
fun Order.getAvailableLineItemsWithFeatures(
    features: Features
) = getAvailableLineItems(features.isEnabled(ORDERHUB_CAN_BUY_SHIPPING_LABELS))
