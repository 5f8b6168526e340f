package com.squareup.sdk.orders.api.models

import com.squareup.sdk.orders.api.models.utils.OrdersSdkModel
import org.threeten.bp.OffsetDateTime

/** An order of the Orders SDK: a view over the order proto. */
interface Order : OrdersSdkModel<com.squareup.orders.model.Order> {
  val id: String?

  val fulfillments: List<Fulfillment>

  val tenders: List<Tender>

  val createdAt: OffsetDateTime?

  val updatedAt: OffsetDateTime?

  val closedAt: OffsetDateTime?

  /** The groups the order hub files the order under; the first is the order's group. */
  val orderGroups: List<OrderGroup>

  val orderDisplayStateData: OrderDisplayStateData?

  override fun toProto(): com.squareup.orders.model.Order
}
