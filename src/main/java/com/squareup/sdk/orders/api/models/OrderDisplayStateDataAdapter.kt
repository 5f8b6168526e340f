/*
 * Shows the order hub's display state proto as the SDK model, reading the wrapped proto on each
 * access.
 */
package com.squareup.sdk.orders.api.models

import org.threeten.bp.OffsetDateTime

/** @suppress */
internal class OrderDisplayStateDataAdapter(
  private val backingProto: com.squareup.orders.model.Order.OrderDisplayStateData
) : OrderDisplayStateData {
  /**
   * Maps by enum name, so proto READY gives OrderDisplayState.READY; an unmatched name makes
   * valueOf throw.
   */
  override val state: OrderDisplayStateData.OrderDisplayState?
    get() = backingProto.state?.let { OrderDisplayStateData.OrderDisplayState.valueOf(it.name) }

  /**
   * Null when no due time is set; a malformed timestamp string makes parse throw.
   */
  override val overdueAt: OffsetDateTime?
    get() = backingProto.overdue_at?.let(OffsetDateTime::parse)

  override val displayName: String?
    get() = backingProto.display_name

  override fun toProto(): com.squareup.orders.model.Order.OrderDisplayStateData = backingProto

  override fun toString() = "Orders SDK $backingProto"

  override fun equals(other: Any?): Boolean =
    other is OrderDisplayStateDataAdapter && backingProto == other.backingProto

  override fun hashCode() = backingProto.hashCode()
}
