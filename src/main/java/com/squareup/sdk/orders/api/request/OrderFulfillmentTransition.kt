package com.squareup.sdk.orders.api.request

import com.squareup.protos.client.orders.FulfillmentAction
import com.squareup.sdk.orders.api.models.Action

/**
 * A state change to make on the fulfillment [fulfillmentUid] of an order: [action] is the action
 * the seller takes, [reason] says why, for a cancellation.
 */
data class OrderFulfillmentTransition(
  val fulfillmentUid: String,
  val action: Action.Type,
  val reason: String? = null
)

/** The transition as the orders service takes it, taken at [occurredAt] (RFC 3339). */
internal fun OrderFulfillmentTransition.toFulfillmentAction(occurredAt: String): FulfillmentAction =
  FulfillmentAction.Builder()
    .fulfillment_uid(fulfillmentUid)
    .type(action.protoEnum)
    .occurred_at(occurredAt)
    .reason(reason)
    .build()
