package com.squareup.sdk.orders.api.models

import com.squareup.sdk.orders.api.models.utils.OrdersSdkModel
import org.threeten.bp.OffsetDateTime

/** The state the order hub shows for an order. */
interface OrderDisplayStateData :
  OrdersSdkModel<com.squareup.orders.model.Order.OrderDisplayStateData> {
  val state: OrderDisplayState?

  /** When the order turns overdue; null when it has no due time. */
  val overdueAt: OffsetDateTime?

  /** The state's name as the server words it; null when the app words it itself. */
  val displayName: String?

  override fun toProto(): com.squareup.orders.model.Order.OrderDisplayStateData

  /** One for each of the proto's display states. */
  enum class OrderDisplayState {
    DO_NOT_USE,
    NEW,
    IN_PROGRESS,
    READY,
    AWAITING_PAYMENT,
    COMPLETED,
    OPEN,
    STARTED,
    UPCOMING,
    CANCELED,
    CLOSED,
    FAILED,
    REJECTED,
  }
}
