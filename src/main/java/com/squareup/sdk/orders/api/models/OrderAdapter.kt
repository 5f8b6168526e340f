/*
 * Shows an order proto as the SDK's Order: every getter reads backingProto on each access, mapping
 * nested messages into new adapters, timestamps through OffsetDateTime.parse and proto enums by
 * name. It also carries originalProto, the proto an update is diffed against, which defaults to
 * the backing proto and plays no part in equality or hashing.
 */
package com.squareup.sdk.orders.api.models

import org.threeten.bp.OffsetDateTime

/** @suppress */
internal class OrderAdapter(
  private val backingProto: com.squareup.orders.model.Order,
  /** The proto as the order was loaded, which an update is diffed against. */
  val originalProto: com.squareup.orders.model.Order = backingProto
) : Order {
  override val id: String?
    get() = backingProto.id

  override val name: String?
    get() = backingProto.name

  override val shortReferenceId: String?
    get() = backingProto.short_reference_id

  override val lineItems: List<LineItem>
    get() = backingProto.line_items.map(::LineItemAdapter)

  override val fulfillments: List<Fulfillment>
    get() = backingProto.fulfillments.map(::FulfillmentAdapter)

  override val tenders: List<Tender>
    get() = backingProto.tenders.map(::TenderAdapter)

  /**
   * Timestamps are stored as strings; a value that isn't an ISO offset date-time makes parse
   * throw.
   */
  override val createdAt: OffsetDateTime?
    get() = backingProto.created_at?.let(OffsetDateTime::parse)

  override val updatedAt: OffsetDateTime?
    get() = backingProto.updated_at?.let(OffsetDateTime::parse)

  override val closedAt: OffsetDateTime?
    get() = backingProto.closed_at?.let(OffsetDateTime::parse)

  /**
   * Matches by enum name, so a proto group named READY gives OrderGroup.READY; a name OrderGroup
   * lacks makes valueOf throw IllegalArgumentException.
   */
  override val orderGroups: List<OrderGroup>
    get() = backingProto.order_groups.map { OrderGroup.valueOf(it.name) }

  override val orderDisplayStateData: OrderDisplayStateData?
    get() = backingProto.order_display_state_data?.let(::OrderDisplayStateDataAdapter)

  /**
   * Same name match as orderGroups: proto state OPEN gives Order.State.OPEN, and an unmatched name
   * throws.
   */
  override val state: Order.State?
    get() = backingProto.state?.let { Order.State.valueOf(it.name) }

  override val version: Int?
    get() = backingProto.version

  override val tendersFinalized: Boolean?
    get() = backingProto.tenders_finalized

  override val source: Source?
    get() = backingProto.source?.let(::SourceAdapter)

  override val locationId: String?
    get() = backingProto.location_id

  override val referenceId: String?
    get() = backingProto.reference_id

  override val externalLink: String?
    get() = backingProto.external_link

  override val workflow: String?
    get() = backingProto.workflow

  override val totalMoney: Money?
    get() = backingProto.total_money?.let(::MoneyAdapter)

  override val totalTaxMoney: Money?
    get() = backingProto.total_tax_money?.let(::MoneyAdapter)

  override val totalDiscountMoney: Money?
    get() = backingProto.total_discount_money?.let(::MoneyAdapter)

  override val totalTipMoney: Money?
    get() = backingProto.total_tip_money?.let(::MoneyAdapter)

  override val totalServiceChargeMoney: Money?
    get() = backingProto.total_service_charge_money?.let(::MoneyAdapter)

  override val serviceCharges: List<ServiceCharge>
    get() = backingProto.service_charges.map(::ServiceChargeAdapter)

  /**
   * Returns the proto's map itself rather than a copy made here.
   */
  override val metadata: Map<String, String>
    get() = backingProto.metadata

  override fun toProto(): com.squareup.orders.model.Order = backingProto

  override fun toString() = "Orders SDK $backingProto"

  /**
   * Compares backingProto only, so two adapters over the same order but with different
   * originalProto are equal.
   */
  override fun equals(other: Any?): Boolean =
    other is OrderAdapter && backingProto == other.backingProto

  override fun hashCode() = backingProto.hashCode()
}
