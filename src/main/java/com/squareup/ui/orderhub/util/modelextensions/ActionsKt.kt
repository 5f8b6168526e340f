/*
 * Turns order action types into the string resources used as their display names, and unwraps an
 * action's nullable type. The two are meant to be chained, as in action.actionType.nameRes, which
 * fails fast on a missing type or one without a name. Because the when has no else branch, each
 * Action.Type value needs its own branch for this to compile.
 */
package com.squareup.ui.orderhub.util.modelextensions

import com.squareup.orderhub.applet.R
import com.squareup.sdk.orders.api.models.Action
import com.squareup.sdk.orders.api.models.Action.Type.ACCEPT
import com.squareup.sdk.orders.api.models.Action.Type.BUY_SHIPPING_LABEL
import com.squareup.sdk.orders.api.models.Action.Type.CANCEL
import com.squareup.sdk.orders.api.models.Action.Type.CANCEL_WITH_AUTHORIZED_PAYMENT
import com.squareup.sdk.orders.api.models.Action.Type.COMPLETE
import com.squareup.sdk.orders.api.models.Action.Type.MARK_DELIVERED
import com.squareup.sdk.orders.api.models.Action.Type.MARK_IN_PROGRESS
import com.squareup.sdk.orders.api.models.Action.Type.MARK_PICKED_UP
import com.squareup.sdk.orders.api.models.Action.Type.MARK_READY
import com.squareup.sdk.orders.api.models.Action.Type.MARK_SHIPPED
import com.squareup.sdk.orders.api.models.Action.Type.UNKNOWN

/** For a supported action type, returns its name resource. */
val Action.Type.nameRes: Int
  get() = when (this) {
    ACCEPT -> R.string.orderhub_order_fulfillment_action_accept

    CANCEL -> R.string.orderhub_order_fulfillment_action_cancel_items

    COMPLETE -> R.string.orderhub_order_fulfillment_action_complete

    MARK_DELIVERED -> R.string.orderhub_order_fulfillment_action_mark_as_delivered

    MARK_PICKED_UP -> R.string.orderhub_order_fulfillment_action_mark_picked_up

    MARK_READY -> R.string.orderhub_order_fulfillment_action_mark_ready

    MARK_SHIPPED -> R.string.orderhub_order_fulfillment_action_mark_shipped

    MARK_IN_PROGRESS -> R.string.orderhub_order_fulfillment_action_mark_in_progress

    // The shipping-label action is shown with the "create label" string.
    BUY_SHIPPING_LABEL -> R.string.orderhub_order_fulfillment_action_create_label

    CANCEL_WITH_AUTHORIZED_PAYMENT -> R.string.orderhub_order_fulfillment_action_cancel_auth_order

    // UNKNOWN has no display name, so error() throws IllegalStateException naming the type, and
    // callers must leave such actions out before asking for a name.
    UNKNOWN -> error("Unsupported Action type: $this")
  }

/** Returns the type of this action. */
val Action.actionType: Action.Type
  get() {
    // A null type throws IllegalArgumentException with this message; otherwise the type is
    // returned as non-null.
    return requireNotNull(type) { "We assume that all Actions have a non-null type" }
  }
