package com.squareup.sdk.orders.api.models

import com.squareup.sdk.orders.api.models.utils.OrdersSdkModel
import org.threeten.bp.OffsetDateTime

/** An order of the Orders SDK: a view over the order proto. */
interface Order : OrdersSdkModel<com.squareup.orders.model.Order> {
  val id: String?

  /** The order's name as the buyer and seller know it. */
  val name: String?

  /** A short id the buyer and seller can read out. */
  val shortReferenceId: String?

  val lineItems: List<LineItem>

  val fulfillments: List<Fulfillment>

  val tenders: List<Tender>

  val createdAt: OffsetDateTime?

  val updatedAt: OffsetDateTime?

  val closedAt: OffsetDateTime?

  /** The groups the order hub files the order under; the first is the order's group. */
  val orderGroups: List<OrderGroup>

  val orderDisplayStateData: OrderDisplayStateData?

  val state: State?

  /** The order's version, which an update names to change the order it read. */
  val version: Int?

  /** True once the order's tenders can no longer change. */
  val tendersFinalized: Boolean?

  /** Where the order came from. */
  val source: Source?

  val locationId: String?

  /** The id the seller's other systems know the order by. */
  val referenceId: String?

  /** Where the order can be seen on the site it came from. */
  val externalLink: String?

  /** The workflow the order follows, when it belongs to one (an open tab's child orders do). */
  val workflow: String?

  val totalMoney: Money?

  val totalTaxMoney: Money?

  val totalDiscountMoney: Money?

  val totalTipMoney: Money?

  val totalServiceChargeMoney: Money?

  val serviceCharges: List<ServiceCharge>

  /** Keys and values the seller's apps attach to the order. */
  val metadata: Map<String, String>

  override fun toProto(): com.squareup.orders.model.Order

  /** Where the order is in its life; one for each of the proto's states. */
  enum class State {
    DO_NOT_USE,
    OPEN,
    COMPLETED,
    CANCELED,
    DRAFT,
  }
}
