package com.squareup.ui.orderhub.order.detail

import com.squareup.sdk.orders.api.models.Order
import org.threeten.bp.OffsetDateTime

/**
 * @param order The [Order] to show details for. Required.
 * @param isReadOnly Whether the current order should be displayed in a read-only state. Required.
 * @param dineInOrderTendersFinalized Whether the dine-in order tenders have been finalized, or
 * `null` when not relevant.
 * @param dineInPaymentOrder The order holding the dine-in payment, if any.
 * @param pickupTimeOverride The updated pickup time for the order, or `null` if
 * not updated from order's existing pickup time.
 * @param orderMarkedInProgress Indicates if order was just marked as in progress.
 */
data class OrderManagerDetailsProps(
  val order: Order,
  val dineInPaymentOrder: Order? = null,
  val isReadOnly: Boolean,
  val dineInOrderTendersFinalized: Boolean?,
  val pickupTimeOverride: OffsetDateTime?,
  val orderMarkedInProgress: Boolean = false
)
