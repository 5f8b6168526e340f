package com.squareup.ui.orderhub.util.modelextensions

import com.squareup.orderhub.applet.R
import com.squareup.sdk.orders.api.models.FulfillmentAPIAction
import com.squareup.sdk.orders.api.models.FulfillmentAPIAction.Type.UNKNOWN
import com.squareup.sdk.orders.api.models.FulfillmentAPIAction.Type.UPDATE_ORDER_RECIPIENT

/** For a supported action type, returns its name resource. */
val FulfillmentAPIAction.Type.nameRes: Int
  get() = when (this) {
    UPDATE_ORDER_RECIPIENT -> R.string.orderhub_order_fulfillment_api_action_update_address

    // UNKNOWN has no label; asking for one throws IllegalStateException.
    UNKNOWN -> error("Unsupported Action type: $this")
  }

/** Returns the type of this action. */
val FulfillmentAPIAction.actionType: FulfillmentAPIAction.Type
  get() {
    // A null type throws IllegalArgumentException here instead of returning null.
    return requireNotNull(type) { "We assume that all Actions have a non-null type" }
  }
