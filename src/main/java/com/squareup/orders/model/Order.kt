package com.squareup.orders.model

import com.squareup.protos.connect.v2.common.MeasurementUnit
import com.squareup.protos.client.orders.Action
import com.squareup.protos.client.orders.FulfillmentAPIAction
import com.squareup.protos.client.orders.OrderGroup
import com.squareup.protos.connect.v2.common.Money
import com.squareup.protos.connect.v2.resources.Address
import com.squareup.protos.connect.v2.resources.Tender
import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.missingRequiredFields
import okio.ByteString

/**
 * An order, as the app's Android code builds and reads it: a Wire message with builders. Only the
 * fields its callers use so far. Field tags follow the order proto that the KMP code's copy
 * (pelvirix.com.squareup.orders.model.Order) carries.
 */
class Order(
  id: String? = null,
  location_id: String? = null,
  line_items: List<LineItem> = emptyList(),
  fulfillments: List<Fulfillment> = emptyList(),
  created_at: String? = null,
  updated_at: String? = null,
  closed_at: String? = null,
  tenders: List<Tender> = emptyList(),
  order_groups: List<OrderGroup> = emptyList(),
  order_display_state_data: OrderDisplayStateData? = null,
  state: State? = null,
  version: Int? = null,
  tenders_finalized: Boolean? = null,
  source: Source? = null,
  name: String? = null,
  short_reference_id: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
  workflow: String? = null,
  total_money: Money? = null,
  total_tax_money: Money? = null,
  total_discount_money: Money? = null,
  total_tip_money: Money? = null,
  total_service_charge_money: Money? = null,
  service_charges: List<ServiceCharge> = emptyList(),
  metadata: Map<String, String> = emptyMap(),
  reference_id: String? = null,
  external_link: String? = null,
  ticket_name: String? = null,
  taxes: List<LineItem.Tax> = emptyList(),
  discounts: List<LineItem.Discount> = emptyList(),
  returns: List<Return> = emptyList(),
  rounding_adjustment: RoundingAdjustment? = null,
  voids: List<Void> = emptyList(),
  comps: List<Comp> = emptyList()
) : Message<Order, Order.Builder>(ADAPTER, unknownFields) {

  @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  val id: String? = id

  @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  val location_id: String? = location_id

  @field:WireField(
    tag = 6,
    adapter = "com.squareup.orders.model.Order${'$'}LineItem#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val line_items: List<LineItem> = immutableCopyOf("line_items", line_items)

  @field:WireField(
    tag = 10,
    adapter = "com.squareup.orders.model.Order${'$'}Fulfillment#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val fulfillments: List<Fulfillment> = immutableCopyOf("fulfillments", fulfillments)

  /** When the order was made, as an RFC 3339 timestamp. */
  @field:WireField(tag = 16, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  val created_at: String? = created_at

  /** When the order last changed, as an RFC 3339 timestamp. */
  @field:WireField(tag = 17, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  val updated_at: String? = updated_at

  /** When the order was closed, as an RFC 3339 timestamp. */
  @field:WireField(tag = 31, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  val closed_at: String? = closed_at

  @field:WireField(
    tag = 32,
    adapter = "com.squareup.protos.connect.v2.resources.Tender#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val tenders: List<Tender> = immutableCopyOf("tenders", tenders)

  /** The groups the order hub files the order under. The project's own tag. */
  @field:WireField(
    tag = 1001,
    adapter = "com.squareup.protos.client.orders.OrderGroup#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val order_groups: List<OrderGroup> = immutableCopyOf("order_groups", order_groups)

  /** The state the order hub shows for the order. The project's own tag. */
  @field:WireField(
    tag = 1002,
    adapter = "com.squareup.orders.model.Order${'$'}OrderDisplayStateData#ADAPTER"
  )
  @JvmField
  val order_display_state_data: OrderDisplayStateData? = order_display_state_data

  @field:WireField(tag = 18, adapter = "com.squareup.orders.model.Order${'$'}State#ADAPTER")
  @JvmField
  val state: State? = state

  /** The order's version, which an update names to change the order it read. */
  @field:WireField(tag = 19, adapter = "com.squareup.wire.ProtoAdapter#INT32")
  @JvmField
  val version: Int? = version

  /** True once the order's tenders can no longer change. */
  @field:WireField(tag = 36, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
  @JvmField
  val tenders_finalized: Boolean? = tenders_finalized

  /** Where the order came from. The project's own tag. */
  @field:WireField(tag = 1003, adapter = "com.squareup.orders.model.Order${'$'}Source#ADAPTER")
  @JvmField
  val source: Source? = source

  /** The order's name as the buyer and seller know it. */
  @field:WireField(tag = 33, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  val name: String? = name

  /** A short id the buyer and seller can read out. */
  @field:WireField(tag = 37, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  val short_reference_id: String? = short_reference_id

  /** The workflow the order follows, when it belongs to one (an open tab's child orders do). */
  @field:WireField(tag = 20, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  val workflow: String? = workflow

  @field:WireField(tag = 28, adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER")
  @JvmField
  val total_money: Money? = total_money

  @field:WireField(tag = 23, adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER")
  @JvmField
  val total_tax_money: Money? = total_tax_money

  @field:WireField(tag = 26, adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER")
  @JvmField
  val total_discount_money: Money? = total_discount_money

  @field:WireField(tag = 27, adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER")
  @JvmField
  val total_tip_money: Money? = total_tip_money

  @field:WireField(tag = 35, adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER")
  @JvmField
  val total_service_charge_money: Money? = total_service_charge_money

  @field:WireField(
    tag = 34,
    adapter = "com.squareup.orders.model.Order${'$'}ServiceCharge#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val service_charges: List<ServiceCharge> = immutableCopyOf("service_charges", service_charges)

  @field:WireField(
    tag = 15,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
    redacted = true
  )
  @JvmField
  val metadata: Map<String, String> = immutableCopyOf("metadata", metadata)

  /** The id of the order that the seller's other systems know this one by. */
  @field:WireField(tag = 22, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  val reference_id: String? = reference_id

  /** Where the order can be seen on the site it came from. The project's own tag. */
  @field:WireField(tag = 1004, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  val external_link: String? = external_link

  /** The name of the ticket the order was rung up on. */
  @field:WireField(tag = 54, adapter = "com.squareup.wire.ProtoAdapter#STRING", redacted = true)
  @JvmField
  val ticket_name: String? = ticket_name

  private fun totalsFields(): List<Any?> = listOf(
    workflow, total_money, total_tax_money, total_discount_money, total_tip_money,
    total_service_charge_money, service_charges, metadata, reference_id, external_link, ticket_name
  )

  @field:WireField(
    tag = 7,
    adapter = "com.squareup.orders.model.Order${'$'}LineItem${'$'}Tax#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val taxes: List<LineItem.Tax> = immutableCopyOf("taxes", taxes)

  @field:WireField(
    tag = 8,
    adapter = "com.squareup.orders.model.Order${'$'}LineItem${'$'}Discount#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val discounts: List<LineItem.Discount> = immutableCopyOf("discounts", discounts)

  @field:WireField(
    tag = 38,
    adapter = "com.squareup.orders.model.Order${'$'}Return#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val returns: List<Return> = immutableCopyOf("returns", returns)

  @field:WireField(
    tag = 42,
    adapter = "com.squareup.orders.model.Order${'$'}RoundingAdjustment#ADAPTER"
  )
  @JvmField
  val rounding_adjustment: RoundingAdjustment? = rounding_adjustment

  @field:WireField(
    tag = 1005,
    adapter = "com.squareup.orders.model.Order${'$'}Void#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val voids: List<Void> = immutableCopyOf("voids", voids)

  @field:WireField(
    tag = 1006,
    adapter = "com.squareup.orders.model.Order${'$'}Comp#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val comps: List<Comp> = immutableCopyOf("comps", comps)

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.id = id
    builder.location_id = location_id
    builder.line_items = line_items
    builder.fulfillments = fulfillments
    builder.created_at = created_at
    builder.updated_at = updated_at
    builder.closed_at = closed_at
    builder.tenders = tenders
    builder.order_groups = order_groups
    builder.order_display_state_data = order_display_state_data
    builder.state = state
    builder.version = version
    builder.tenders_finalized = tenders_finalized
    builder.source = source
    builder.name = name
    builder.short_reference_id = short_reference_id
    builder.workflow = workflow
    builder.total_money = total_money
    builder.total_tax_money = total_tax_money
    builder.total_discount_money = total_discount_money
    builder.total_tip_money = total_tip_money
    builder.total_service_charge_money = total_service_charge_money
    builder.service_charges = service_charges
    builder.metadata = metadata
    builder.reference_id = reference_id
    builder.external_link = external_link
    builder.ticket_name = ticket_name
    builder.taxes = taxes
    builder.discounts = discounts
    builder.returns = returns
    builder.rounding_adjustment = rounding_adjustment
    builder.voids = voids
    builder.comps = comps
    builder.addUnknownFields(unknownFields())
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Order) return false
    return unknownFields() == other.unknownFields() && taxes == other.taxes && discounts == other.discounts && returns == other.returns && rounding_adjustment == other.rounding_adjustment && voids == other.voids && comps == other.comps && id == other.id &&
      location_id == other.location_id && line_items == other.line_items &&
      fulfillments == other.fulfillments && created_at == other.created_at &&
      updated_at == other.updated_at && closed_at == other.closed_at &&
      tenders == other.tenders && order_groups == other.order_groups &&
      order_display_state_data == other.order_display_state_data && state == other.state &&
      version == other.version && tenders_finalized == other.tenders_finalized &&
      source == other.source && name == other.name &&
      short_reference_id == other.short_reference_id && totalsFields() == other.totalsFields()
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields().hashCode()
      result = result * 37 + (id?.hashCode() ?: 0)
      result = result * 37 + (location_id?.hashCode() ?: 0)
      result = result * 37 + line_items.hashCode()
      result = result * 37 + fulfillments.hashCode()
      result = result * 37 + (created_at?.hashCode() ?: 0)
      result = result * 37 + (updated_at?.hashCode() ?: 0)
      result = result * 37 + (closed_at?.hashCode() ?: 0)
      result = result * 37 + tenders.hashCode()
      result = result * 37 + order_groups.hashCode()
      result = result * 37 + (order_display_state_data?.hashCode() ?: 0)
      result = result * 37 + (state?.hashCode() ?: 0)
      result = result * 37 + (version?.hashCode() ?: 0)
      result = result * 37 + (tenders_finalized?.hashCode() ?: 0)
      result = result * 37 + (source?.hashCode() ?: 0)
      result = result * 37 + (name?.hashCode() ?: 0)
      result = result * 37 + (short_reference_id?.hashCode() ?: 0)
      result = result * 37 + totalsFields().hashCode()
      result = result * 37 + taxes.hashCode()
      result = result * 37 + discounts.hashCode()
      result = result * 37 + returns.hashCode()
      result = result * 37 + (rounding_adjustment?.hashCode() ?: 0)
      result = result * 37 + voids.hashCode()
      result = result * 37 + comps.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (id != null) result += "id=$id"
    if (location_id != null) result += "location_id=$location_id"
    if (line_items.isNotEmpty()) result += "line_items=$line_items"
    if (fulfillments.isNotEmpty()) result += "fulfillments=$fulfillments"
    if (created_at != null) result += "created_at=$created_at"
    if (updated_at != null) result += "updated_at=$updated_at"
    if (closed_at != null) result += "closed_at=$closed_at"
    if (tenders.isNotEmpty()) result += "tenders=$tenders"
    if (order_groups.isNotEmpty()) result += "order_groups=$order_groups"
    if (order_display_state_data != null) {
      result += "order_display_state_data=$order_display_state_data"
    }
    if (state != null) result += "state=$state"
    if (version != null) result += "version=$version"
    if (tenders_finalized != null) result += "tenders_finalized=$tenders_finalized"
    if (source != null) result += "source=$source"
    if (name != null) result += "name=$name"
    if (short_reference_id != null) result += "short_reference_id=$short_reference_id"
    if (workflow != null) result += "workflow=$workflow"
    if (total_money != null) result += "total_money=$total_money"
    if (service_charges.isNotEmpty()) result += "service_charges=$service_charges"
    if (metadata.isNotEmpty()) result += "metadata=██"
    if (taxes.isNotEmpty()) result += "taxes=$taxes"
    if (discounts.isNotEmpty()) result += "discounts=$discounts"
    if (returns.isNotEmpty()) result += "returns=$returns"
    if (rounding_adjustment != null) result += "rounding_adjustment=$rounding_adjustment"
    if (voids.isNotEmpty()) result += "voids=$voids"
    if (comps.isNotEmpty()) result += "comps=$comps"
    return result.joinToString(prefix = "Order{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<Order, Builder>() {
    @JvmField var id: String? = null
    @JvmField var location_id: String? = null
    @JvmField var line_items: List<LineItem> = emptyList()
    @JvmField var fulfillments: List<Fulfillment> = emptyList()
    @JvmField var created_at: String? = null
    @JvmField var updated_at: String? = null
    @JvmField var closed_at: String? = null
    @JvmField var tenders: List<Tender> = emptyList()
    @JvmField var order_groups: List<OrderGroup> = emptyList()
    @JvmField var order_display_state_data: OrderDisplayStateData? = null
    @JvmField var state: State? = null
    @JvmField var version: Int? = null
    @JvmField var tenders_finalized: Boolean? = null
    @JvmField var source: Source? = null
    @JvmField var name: String? = null
    @JvmField var short_reference_id: String? = null
    @JvmField var workflow: String? = null
    @JvmField var total_money: Money? = null
    @JvmField var total_tax_money: Money? = null
    @JvmField var total_discount_money: Money? = null
    @JvmField var total_tip_money: Money? = null
    @JvmField var total_service_charge_money: Money? = null
    @JvmField var service_charges: List<ServiceCharge> = emptyList()
    @JvmField var metadata: Map<String, String> = emptyMap()
    @JvmField var reference_id: String? = null
    @JvmField var external_link: String? = null
    @JvmField var ticket_name: String? = null

    fun id(id: String?): Builder = apply { this.id = id }
    fun location_id(location_id: String?): Builder = apply { this.location_id = location_id }
    fun line_items(line_items: List<LineItem>): Builder = apply { this.line_items = line_items }
    fun fulfillments(fulfillments: List<Fulfillment>): Builder =
      apply { this.fulfillments = fulfillments }
    fun created_at(created_at: String?): Builder = apply { this.created_at = created_at }
    fun updated_at(updated_at: String?): Builder = apply { this.updated_at = updated_at }
    fun closed_at(closed_at: String?): Builder = apply { this.closed_at = closed_at }
    fun tenders(tenders: List<Tender>): Builder = apply { this.tenders = tenders }
    fun order_groups(order_groups: List<OrderGroup>): Builder =
      apply { this.order_groups = order_groups }
    fun order_display_state_data(data: OrderDisplayStateData?): Builder =
      apply { this.order_display_state_data = data }
    fun state(state: State?): Builder = apply { this.state = state }
    fun version(version: Int?): Builder = apply { this.version = version }
    fun tenders_finalized(tenders_finalized: Boolean?): Builder =
      apply { this.tenders_finalized = tenders_finalized }
    fun source(source: Source?): Builder = apply { this.source = source }
    fun name(name: String?): Builder = apply { this.name = name }
    fun short_reference_id(short_reference_id: String?): Builder =
      apply { this.short_reference_id = short_reference_id }
    fun workflow(workflow: String?): Builder = apply { this.workflow = workflow }
    fun total_money(total_money: Money?): Builder = apply { this.total_money = total_money }
    fun total_tax_money(money: Money?): Builder = apply { this.total_tax_money = money }
    fun total_discount_money(money: Money?): Builder = apply { this.total_discount_money = money }
    fun total_tip_money(money: Money?): Builder = apply { this.total_tip_money = money }
    fun total_service_charge_money(money: Money?): Builder =
      apply { this.total_service_charge_money = money }
    fun service_charges(service_charges: List<ServiceCharge>): Builder =
      apply { this.service_charges = service_charges }
    fun metadata(metadata: Map<String, String>): Builder = apply { this.metadata = metadata }
    fun reference_id(reference_id: String?): Builder = apply { this.reference_id = reference_id }
    fun external_link(external_link: String?): Builder = apply { this.external_link = external_link }
    fun ticket_name(ticket_name: String?): Builder = apply { this.ticket_name = ticket_name }

    @JvmField var taxes: List<LineItem.Tax> = emptyList()
    @JvmField var discounts: List<LineItem.Discount> = emptyList()
    @JvmField var returns: List<Return> = emptyList()
    @JvmField var rounding_adjustment: RoundingAdjustment? = null
    @JvmField var voids: List<Void> = emptyList()
    @JvmField var comps: List<Comp> = emptyList()
    fun taxes(taxes: List<LineItem.Tax>): Builder = apply { this.taxes = taxes }
    fun discounts(discounts: List<LineItem.Discount>): Builder = apply { this.discounts = discounts }
    fun returns(returns: List<Return>): Builder = apply { this.returns = returns }
    fun rounding_adjustment(rounding_adjustment: RoundingAdjustment?): Builder = apply { this.rounding_adjustment = rounding_adjustment }
    fun voids(voids: List<Void>): Builder = apply { this.voids = voids }
    fun comps(comps: List<Comp>): Builder = apply { this.comps = comps }

    override fun build(): Order = Order(
      id, location_id, line_items, fulfillments, created_at, updated_at, closed_at, tenders,
      order_groups, order_display_state_data, state, version, tenders_finalized, source, name,
      short_reference_id, buildUnknownFields(), workflow, total_money, total_tax_money,
      total_discount_money, total_tip_money, total_service_charge_money, service_charges, metadata,
      reference_id, external_link, ticket_name, taxes, discounts, returns, rounding_adjustment, voids, comps
    )
  }

  /**
   * One line of an order: an item, a custom amount or a gift card, sold some quantity of times. Its
   * [Discount] type describes the discounts an order applies.
   */
  class LineItem(
    uid: String? = null,
    quantity: String? = null,
    item_type: ItemType? = null,
    quantity_entry_type: QuantityEntryType? = null,
    catalog_object_id: String? = null,
    name: String? = null,
    variation_name: String? = null,
    base_price_money: Money? = null,
    modifiers: List<Modifier> = emptyList(),
    note: String? = null,
    total_money: Money? = null,
    sku: String? = null,
    quantity_unit: QuantityUnit? = null,
    catalog_item_id: String? = null,
    catalog_category_id: String? = null,
    catalog_item_variation_count: Int? = null,
    unknownFields: ByteString = ByteString.EMPTY,
    applied_taxes: List<AppliedTax> = emptyList(),
    applied_discounts: List<LineItem.AppliedDiscount> = emptyList(),
    catalog_version: Long? = null,
    category_name: String? = null,
    variation_total_price_money: Money? = null,
    gross_sales_money: Money? = null,
    total_tax_money: Money? = null,
    total_discount_money: Money? = null
  ) : Message<LineItem, LineItem.Builder>(ADAPTER, unknownFields) {

    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val uid: String? = uid

    @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val quantity: String? = quantity

    @field:WireField(tag = 26, adapter = "com.squareup.orders.model.Order${'$'}LineItem${'$'}ItemType#ADAPTER")
    @JvmField
    val item_type: ItemType? = item_type

    @field:WireField(tag = 30, adapter = "com.squareup.orders.model.Order${'$'}LineItem${'$'}QuantityEntryType#ADAPTER")
    @JvmField
    val quantity_entry_type: QuantityEntryType? = quantity_entry_type

    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val catalog_object_id: String? = catalog_object_id

    @field:WireField(tag = 8, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val name: String? = name

    @field:WireField(tag = 9, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val variation_name: String? = variation_name

    @field:WireField(tag = 10, adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER")
    @JvmField
    val base_price_money: Money? = base_price_money

    @field:WireField(tag = 12, adapter = "com.squareup.orders.model.Order${'$'}LineItem${'$'}Modifier#ADAPTER", label = WireField.Label.REPEATED)
    @JvmField
    val modifiers: List<Modifier> = immutableCopyOf("modifiers", modifiers)

    @field:WireField(tag = 15, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val note: String? = note

    @field:WireField(tag = 19, adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER")
    @JvmField
    val total_money: Money? = total_money

    @field:WireField(tag = 27, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val sku: String? = sku

    @field:WireField(tag = 28, adapter = "com.squareup.orders.model.Order${'$'}QuantityUnit#ADAPTER")
    @JvmField
    val quantity_unit: QuantityUnit? = quantity_unit

    @field:WireField(tag = 23, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val catalog_item_id: String? = catalog_item_id

    @field:WireField(tag = 24, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val catalog_category_id: String? = catalog_category_id

    @field:WireField(tag = 10000, adapter = "com.squareup.wire.ProtoAdapter#INT32")
    @JvmField
    val catalog_item_variation_count: Int? = catalog_item_variation_count

    /** The taxes that apply to this line item. */
    @field:WireField(
      tag = 21,
      adapter = "com.squareup.orders.model.Order${'$'}LineItem${'$'}AppliedTax#ADAPTER",
      label = WireField.Label.REPEATED
    )
    @JvmField
    val applied_taxes: List<AppliedTax> = immutableCopyOf("applied_taxes", applied_taxes)

    @field:WireField(
      tag = 22,
      adapter = "com.squareup.orders.model.Order${'$'}LineItem${'$'}AppliedDiscount#ADAPTER",
      label = WireField.Label.REPEATED
    )
    @JvmField
    val applied_discounts: List<LineItem.AppliedDiscount> = immutableCopyOf("applied_discounts", applied_discounts)

    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val catalog_version: Long? = catalog_version

    @field:WireField(
      tag = 25,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val category_name: String? = category_name

    @field:WireField(
      tag = 20,
      adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
    )
    @JvmField
    val variation_total_price_money: Money? = variation_total_price_money

    @field:WireField(
      tag = 16,
      adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
    )
    @JvmField
    val gross_sales_money: Money? = gross_sales_money

    @field:WireField(
      tag = 17,
      adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
    )
    @JvmField
    val total_tax_money: Money? = total_tax_money

    @field:WireField(
      tag = 18,
      adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
    )
    @JvmField
    val total_discount_money: Money? = total_discount_money

    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.uid = uid
      builder.quantity = quantity
      builder.item_type = item_type
      builder.quantity_entry_type = quantity_entry_type
      builder.catalog_object_id = catalog_object_id
      builder.name = name
      builder.variation_name = variation_name
      builder.base_price_money = base_price_money
      builder.modifiers = modifiers
      builder.note = note
      builder.total_money = total_money
      builder.sku = sku
      builder.quantity_unit = quantity_unit
      builder.catalog_item_id = catalog_item_id
      builder.catalog_category_id = catalog_category_id
      builder.catalog_item_variation_count = catalog_item_variation_count
      builder.applied_taxes = applied_taxes
      builder.applied_discounts = applied_discounts
      builder.catalog_version = catalog_version
      builder.category_name = category_name
      builder.variation_total_price_money = variation_total_price_money
      builder.gross_sales_money = gross_sales_money
      builder.total_tax_money = total_tax_money
      builder.total_discount_money = total_discount_money
      builder.addUnknownFields(unknownFields())
      return builder
    }

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is LineItem) return false
      return unknownFields() == other.unknownFields() && applied_discounts == other.applied_discounts && catalog_version == other.catalog_version && category_name == other.category_name && variation_total_price_money == other.variation_total_price_money && gross_sales_money == other.gross_sales_money && total_tax_money == other.total_tax_money && total_discount_money == other.total_discount_money &&
        uid == other.uid &&
        quantity == other.quantity &&
        item_type == other.item_type &&
        quantity_entry_type == other.quantity_entry_type &&
        catalog_object_id == other.catalog_object_id &&
        name == other.name &&
        variation_name == other.variation_name &&
        base_price_money == other.base_price_money &&
        modifiers == other.modifiers &&
        note == other.note &&
        total_money == other.total_money &&
        sku == other.sku &&
        quantity_unit == other.quantity_unit &&
        catalog_item_id == other.catalog_item_id &&
        catalog_category_id == other.catalog_category_id &&
        catalog_item_variation_count == other.catalog_item_variation_count &&
        applied_taxes == other.applied_taxes
    }

    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields().hashCode()
        result = result * 37 + (uid?.hashCode() ?: 0)
        result = result * 37 + (quantity?.hashCode() ?: 0)
        result = result * 37 + (item_type?.hashCode() ?: 0)
        result = result * 37 + (quantity_entry_type?.hashCode() ?: 0)
        result = result * 37 + (catalog_object_id?.hashCode() ?: 0)
        result = result * 37 + (name?.hashCode() ?: 0)
        result = result * 37 + (variation_name?.hashCode() ?: 0)
        result = result * 37 + (base_price_money?.hashCode() ?: 0)
        result = result * 37 + modifiers.hashCode()
        result = result * 37 + (note?.hashCode() ?: 0)
        result = result * 37 + (total_money?.hashCode() ?: 0)
        result = result * 37 + (sku?.hashCode() ?: 0)
        result = result * 37 + (quantity_unit?.hashCode() ?: 0)
        result = result * 37 + (catalog_item_id?.hashCode() ?: 0)
        result = result * 37 + (catalog_category_id?.hashCode() ?: 0)
        result = result * 37 + (catalog_item_variation_count?.hashCode() ?: 0)
        result = result * 37 + applied_taxes.hashCode()
        result = result * 37 + applied_discounts.hashCode()
        result = result * 37 + (catalog_version?.hashCode() ?: 0)
        result = result * 37 + (category_name?.hashCode() ?: 0)
        result = result * 37 + (variation_total_price_money?.hashCode() ?: 0)
        result = result * 37 + (gross_sales_money?.hashCode() ?: 0)
        result = result * 37 + (total_tax_money?.hashCode() ?: 0)
        result = result * 37 + (total_discount_money?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      if (uid != null) result += "uid=$uid"
      if (quantity != null) result += "quantity=$quantity"
      if (item_type != null) result += "item_type=$item_type"
      if (quantity_entry_type != null) result += "quantity_entry_type=$quantity_entry_type"
      if (catalog_object_id != null) result += "catalog_object_id=$catalog_object_id"
      if (name != null) result += "name=$name"
      if (variation_name != null) result += "variation_name=$variation_name"
      if (base_price_money != null) result += "base_price_money=$base_price_money"
      if (modifiers.isNotEmpty()) result += "modifiers=$modifiers"
      if (note != null) result += "note=$note"
      if (total_money != null) result += "total_money=$total_money"
      if (sku != null) result += "sku=$sku"
      if (quantity_unit != null) result += "quantity_unit=$quantity_unit"
      if (catalog_item_id != null) result += "catalog_item_id=$catalog_item_id"
      if (catalog_category_id != null) result += "catalog_category_id=$catalog_category_id"
      if (catalog_item_variation_count != null) result += "catalog_item_variation_count=$catalog_item_variation_count"
      if (applied_discounts.isNotEmpty()) result += "applied_discounts=$applied_discounts"
      if (catalog_version != null) result += "catalog_version=$catalog_version"
      if (category_name != null) result += "category_name=$category_name"
      if (variation_total_price_money != null) result += "variation_total_price_money=$variation_total_price_money"
      if (gross_sales_money != null) result += "gross_sales_money=$gross_sales_money"
      if (total_tax_money != null) result += "total_tax_money=$total_tax_money"
      if (total_discount_money != null) result += "total_discount_money=$total_discount_money"
      return result.joinToString(prefix = "LineItem{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<LineItem, Builder>() {
      @JvmField var uid: String? = null
      @JvmField var quantity: String? = null
      @JvmField var item_type: ItemType? = null
      @JvmField var quantity_entry_type: QuantityEntryType? = null
      @JvmField var catalog_object_id: String? = null
      @JvmField var name: String? = null
      @JvmField var variation_name: String? = null
      @JvmField var base_price_money: Money? = null
      @JvmField var modifiers: List<Modifier> = emptyList()
      @JvmField var note: String? = null
      @JvmField var total_money: Money? = null
      @JvmField var sku: String? = null
      @JvmField var quantity_unit: QuantityUnit? = null
      @JvmField var catalog_item_id: String? = null
      @JvmField var catalog_category_id: String? = null
      @JvmField var catalog_item_variation_count: Int? = null
      @JvmField var applied_taxes: List<AppliedTax> = emptyList()

      fun uid(uid: String?): Builder = apply { this.uid = uid }
      fun quantity(quantity: String?): Builder = apply { this.quantity = quantity }
      fun item_type(item_type: ItemType?): Builder = apply { this.item_type = item_type }
      fun quantity_entry_type(quantity_entry_type: QuantityEntryType?): Builder = apply { this.quantity_entry_type = quantity_entry_type }
      fun catalog_object_id(catalog_object_id: String?): Builder = apply { this.catalog_object_id = catalog_object_id }
      fun name(name: String?): Builder = apply { this.name = name }
      fun variation_name(variation_name: String?): Builder = apply { this.variation_name = variation_name }
      fun base_price_money(base_price_money: Money?): Builder = apply { this.base_price_money = base_price_money }
      fun modifiers(modifiers: List<Modifier>): Builder = apply { this.modifiers = modifiers.toList() }
      fun note(note: String?): Builder = apply { this.note = note }
      fun total_money(total_money: Money?): Builder = apply { this.total_money = total_money }
      fun sku(sku: String?): Builder = apply { this.sku = sku }
      fun quantity_unit(quantity_unit: QuantityUnit?): Builder = apply { this.quantity_unit = quantity_unit }
      fun catalog_item_id(catalog_item_id: String?): Builder = apply { this.catalog_item_id = catalog_item_id }
      fun catalog_category_id(catalog_category_id: String?): Builder = apply { this.catalog_category_id = catalog_category_id }
      fun catalog_item_variation_count(catalog_item_variation_count: Int?): Builder = apply { this.catalog_item_variation_count = catalog_item_variation_count }
      fun applied_taxes(applied_taxes: List<AppliedTax>): Builder = apply { this.applied_taxes = applied_taxes }

      @JvmField var applied_discounts: List<LineItem.AppliedDiscount> = emptyList()
      @JvmField var catalog_version: Long? = null
      @JvmField var category_name: String? = null
      @JvmField var variation_total_price_money: Money? = null
      @JvmField var gross_sales_money: Money? = null
      @JvmField var total_tax_money: Money? = null
      @JvmField var total_discount_money: Money? = null
      fun applied_discounts(applied_discounts: List<LineItem.AppliedDiscount>): Builder = apply { this.applied_discounts = applied_discounts }
      fun catalog_version(catalog_version: Long?): Builder = apply { this.catalog_version = catalog_version }
      fun category_name(category_name: String?): Builder = apply { this.category_name = category_name }
      fun variation_total_price_money(variation_total_price_money: Money?): Builder = apply { this.variation_total_price_money = variation_total_price_money }
      fun gross_sales_money(gross_sales_money: Money?): Builder = apply { this.gross_sales_money = gross_sales_money }
      fun total_tax_money(total_tax_money: Money?): Builder = apply { this.total_tax_money = total_tax_money }
      fun total_discount_money(total_discount_money: Money?): Builder = apply { this.total_discount_money = total_discount_money }

      override fun build(): LineItem = LineItem(
        uid, quantity, item_type, quantity_entry_type, catalog_object_id, name, variation_name, base_price_money, modifiers, note, total_money, sku, quantity_unit, catalog_item_id, catalog_category_id, catalog_item_variation_count, buildUnknownFields(), applied_taxes, applied_discounts, catalog_version, category_name, variation_total_price_money, gross_sales_money, total_tax_money, total_discount_money
      )
    }

    enum class ItemType(override val value: Int) : WireEnum {
      DO_NOT_USE(0),
      ITEM(1),
      CUSTOM_AMOUNT(2),
      GIFT_CARD(3);

      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ItemType> =
          object : EnumAdapter<ItemType>(ItemType::class, Syntax.PROTO_2, DO_NOT_USE) {
            override fun fromValue(value: Int): ItemType? = ItemType.fromValue(value)
          }

        @JvmStatic
        fun fromValue(value: Int): ItemType? = values().firstOrNull { it.value == value }
      }
    }

    /**
     * How the quantity was entered. The values are those of the bills itemization's entry type, so
     * the two convert by value.
     */
    enum class QuantityEntryType(override val value: Int) : WireEnum {
      QUANTITY_ENTRY_TYPE_DO_NOT_USE(0),
      MANUALLY_ENTERED(1),
      READ_FROM_SCALE(2),
      READ_FROM_SCALE_TARED(3),
      MANUAL_WITH_CONNECTED_SCALE(4);

      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<QuantityEntryType> = object : EnumAdapter<QuantityEntryType>(
          QuantityEntryType::class, Syntax.PROTO_2, QUANTITY_ENTRY_TYPE_DO_NOT_USE
        ) {
          override fun fromValue(value: Int): QuantityEntryType? = QuantityEntryType.fromValue(value)
        }

        @JvmStatic
        fun fromValue(value: Int): QuantityEntryType? = values().firstOrNull { it.value == value }
      }
    }

    /** A modifier applied to a line item: its unit price and its total over the item's quantity. */
    class Modifier(
      uid: String? = null,
      catalog_object_id: String? = null,
      name: String? = null,
      base_price_money: Money? = null,
      total_price_money: Money? = null,
      unknownFields: ByteString = ByteString.EMPTY
    ) : Message<Modifier, Modifier.Builder>(ADAPTER, unknownFields) {

      @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
      @JvmField
      val uid: String? = uid

      @field:WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#STRING")
      @JvmField
      val catalog_object_id: String? = catalog_object_id

      @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING")
      @JvmField
      val name: String? = name

      @field:WireField(tag = 2, adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER")
      @JvmField
      val base_price_money: Money? = base_price_money

      @field:WireField(tag = 3, adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER")
      @JvmField
      val total_price_money: Money? = total_price_money

      override fun newBuilder(): Builder {
        val builder = Builder()
        builder.uid = uid
        builder.catalog_object_id = catalog_object_id
        builder.name = name
        builder.base_price_money = base_price_money
        builder.total_price_money = total_price_money
        builder.addUnknownFields(unknownFields())
        return builder
      }

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Modifier) return false
        return unknownFields() == other.unknownFields() &&
          uid == other.uid &&
          catalog_object_id == other.catalog_object_id &&
          name == other.name &&
          base_price_money == other.base_price_money &&
          total_price_money == other.total_price_money
      }

      override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
          result = unknownFields().hashCode()
          result = result * 37 + (uid?.hashCode() ?: 0)
          result = result * 37 + (catalog_object_id?.hashCode() ?: 0)
          result = result * 37 + (name?.hashCode() ?: 0)
          result = result * 37 + (base_price_money?.hashCode() ?: 0)
          result = result * 37 + (total_price_money?.hashCode() ?: 0)
          super.hashCode = result
        }
        return result
      }

      override fun toString(): String {
        val result = mutableListOf<String>()
        if (uid != null) result += "uid=$uid"
        if (catalog_object_id != null) result += "catalog_object_id=$catalog_object_id"
        if (name != null) result += "name=$name"
        if (base_price_money != null) result += "base_price_money=$base_price_money"
        if (total_price_money != null) result += "total_price_money=$total_price_money"
        return result.joinToString(prefix = "Modifier{", separator = ", ", postfix = "}")
      }

      class Builder : Message.Builder<Modifier, Builder>() {
        @JvmField var uid: String? = null
        @JvmField var catalog_object_id: String? = null
        @JvmField var name: String? = null
        @JvmField var base_price_money: Money? = null
        @JvmField var total_price_money: Money? = null

        fun uid(uid: String?): Builder = apply { this.uid = uid }
        fun catalog_object_id(catalog_object_id: String?): Builder = apply { this.catalog_object_id = catalog_object_id }
        fun name(name: String?): Builder = apply { this.name = name }
        fun base_price_money(base_price_money: Money?): Builder = apply { this.base_price_money = base_price_money }
        fun total_price_money(total_price_money: Money?): Builder = apply { this.total_price_money = total_price_money }

        override fun build(): Modifier = Modifier(
          uid, catalog_object_id, name, base_price_money, total_price_money, buildUnknownFields()
        )
      }

      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Modifier> = object : ProtoAdapter<Modifier>(
          FieldEncoding.LENGTH_DELIMITED,
          Modifier::class,
          "type.googleapis.com/squareup.omg.model.orders.LineItem.Modifier",
          Syntax.PROTO_2,
          null
        ) {
          override fun encodedSize(value: Modifier): Int =
            value.unknownFields().size +
              ProtoAdapter.STRING.encodedSizeWithTag(1, value.uid) +
              ProtoAdapter.STRING.encodedSizeWithTag(5, value.catalog_object_id) +
              ProtoAdapter.STRING.encodedSizeWithTag(4, value.name) +
              Money.ADAPTER.encodedSizeWithTag(2, value.base_price_money) +
              Money.ADAPTER.encodedSizeWithTag(3, value.total_price_money)

          override fun encode(writer: ProtoWriter, value: Modifier) {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uid)
            ProtoAdapter.STRING.encodeWithTag(writer, 5, value.catalog_object_id)
            ProtoAdapter.STRING.encodeWithTag(writer, 4, value.name)
            Money.ADAPTER.encodeWithTag(writer, 2, value.base_price_money)
            Money.ADAPTER.encodeWithTag(writer, 3, value.total_price_money)
            writer.writeBytes(value.unknownFields())
          }

          override fun decode(reader: ProtoReader): Modifier {
            var uid: String? = null
            var catalogObjectId: String? = null
            var name: String? = null
            var basePriceMoney: Money? = null
            var totalPriceMoney: Money? = null
            val unknownFields = reader.forEachTag { tag ->
              try {
                when (tag) {
                  1 -> uid = ProtoAdapter.STRING.decode(reader)
                  5 -> catalogObjectId = ProtoAdapter.STRING.decode(reader)
                  4 -> name = ProtoAdapter.STRING.decode(reader)
                  2 -> basePriceMoney = Money.ADAPTER.decode(reader)
                  3 -> totalPriceMoney = Money.ADAPTER.decode(reader)
                  else -> reader.readUnknownField(tag)
                }
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
            }
            return Modifier(
              uid, catalogObjectId, name, basePriceMoney, totalPriceMoney, unknownFields
            )
          }

          override fun redact(value: Modifier): Modifier =
            value.newBuilder().clearUnknownFields().build()
        }

        private const val serialVersionUID: Long = 0L
      }
    }

    /** A discount applied to a line item or to the whole order. */
    class Discount(
      uid: String? = null,
      name: String? = null,
      type: Type? = null,
      scope: Scope? = null,
      modify_tax_basis: ModifyTaxBasis? = null,
      unknownFields: ByteString = ByteString.EMPTY,
      catalog_object_id: String? = null,
      catalog_version: Long? = null,
      percentage: String? = null,
      amount_money: Money? = null,
      applied_money: Money? = null,
      metadata: Map<String, String> = emptyMap(),
      quantity: String? = null,
      maximum_amount_money: Money? = null,
      apply_per_quantity: Boolean? = null
    ) : Message<Discount, Discount.Builder>(ADAPTER, unknownFields) {

      @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
      @JvmField
      val uid: String? = uid

      @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING")
      @JvmField
      val name: String? = name

      @field:WireField(
        tag = 8,
        adapter = "com.squareup.orders.model.Order${'$'}LineItem${'$'}Discount${'$'}Type#ADAPTER"
      )
      @JvmField
      val type: Type? = type

      @field:WireField(
        tag = 12,
        adapter = "com.squareup.orders.model.Order${'$'}LineItem${'$'}Discount${'$'}Scope#ADAPTER"
      )
      @JvmField
      val scope: Scope? = scope

      @field:WireField(
        tag = 19,
        adapter = "com.squareup.orders.model.Order${'$'}LineItem${'$'}Discount${'$'}ModifyTaxBasis#ADAPTER"
      )
      @JvmField
      val modify_tax_basis: ModifyTaxBasis? = modify_tax_basis

      @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      @JvmField
      val catalog_object_id: String? = catalog_object_id

      @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
      )
      @JvmField
      val catalog_version: Long? = catalog_version

      @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      @JvmField
      val percentage: String? = percentage

      @field:WireField(
        tag = 6,
        adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
      )
      @JvmField
      val amount_money: Money? = amount_money

      @field:WireField(
        tag = 7,
        adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
      )
      @JvmField
      val applied_money: Money? = applied_money

      @field:WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        keyAdapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      @JvmField
      val metadata: Map<String, String> = immutableCopyOf("metadata", metadata)

      @field:WireField(
        tag = 17,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      @JvmField
      val quantity: String? = quantity

      @field:WireField(
        tag = 18,
        adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
      )
      @JvmField
      val maximum_amount_money: Money? = maximum_amount_money

      @field:WireField(
        tag = 20,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
      )
      @JvmField
      val apply_per_quantity: Boolean? = apply_per_quantity

      override fun newBuilder(): Builder {
        val builder = Builder()
        builder.uid = uid
        builder.name = name
        builder.type = type
        builder.scope = scope
        builder.modify_tax_basis = modify_tax_basis
        builder.catalog_object_id = catalog_object_id
        builder.catalog_version = catalog_version
        builder.percentage = percentage
        builder.amount_money = amount_money
        builder.applied_money = applied_money
        builder.metadata = metadata
        builder.quantity = quantity
        builder.maximum_amount_money = maximum_amount_money
        builder.apply_per_quantity = apply_per_quantity
        builder.addUnknownFields(unknownFields())
        return builder
      }

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Discount) return false
        return unknownFields() == other.unknownFields() && catalog_object_id == other.catalog_object_id && catalog_version == other.catalog_version && percentage == other.percentage && amount_money == other.amount_money && applied_money == other.applied_money && metadata == other.metadata && quantity == other.quantity && maximum_amount_money == other.maximum_amount_money && apply_per_quantity == other.apply_per_quantity && uid == other.uid &&
          name == other.name && type == other.type && scope == other.scope &&
          modify_tax_basis == other.modify_tax_basis
      }

      override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
          result = unknownFields().hashCode()
          result = result * 37 + (uid?.hashCode() ?: 0)
          result = result * 37 + (name?.hashCode() ?: 0)
          result = result * 37 + (type?.hashCode() ?: 0)
          result = result * 37 + (scope?.hashCode() ?: 0)
          result = result * 37 + (modify_tax_basis?.hashCode() ?: 0)
          result = result * 37 + (catalog_object_id?.hashCode() ?: 0)
          result = result * 37 + (catalog_version?.hashCode() ?: 0)
          result = result * 37 + (percentage?.hashCode() ?: 0)
          result = result * 37 + (amount_money?.hashCode() ?: 0)
          result = result * 37 + (applied_money?.hashCode() ?: 0)
          result = result * 37 + metadata.hashCode()
          result = result * 37 + (quantity?.hashCode() ?: 0)
          result = result * 37 + (maximum_amount_money?.hashCode() ?: 0)
          result = result * 37 + (apply_per_quantity?.hashCode() ?: 0)
          super.hashCode = result
        }
        return result
      }

      override fun toString(): String {
        val result = mutableListOf<String>()
        if (uid != null) result += "uid=$uid"
        if (name != null) result += "name=$name"
        if (type != null) result += "type=$type"
        if (scope != null) result += "scope=$scope"
        if (modify_tax_basis != null) result += "modify_tax_basis=$modify_tax_basis"
        if (catalog_object_id != null) result += "catalog_object_id=$catalog_object_id"
        if (catalog_version != null) result += "catalog_version=$catalog_version"
        if (percentage != null) result += "percentage=$percentage"
        if (amount_money != null) result += "amount_money=$amount_money"
        if (applied_money != null) result += "applied_money=$applied_money"
        if (metadata.isNotEmpty()) result += "metadata=██"
        if (quantity != null) result += "quantity=$quantity"
        if (maximum_amount_money != null) result += "maximum_amount_money=$maximum_amount_money"
        if (apply_per_quantity != null) result += "apply_per_quantity=$apply_per_quantity"
        return result.joinToString(prefix = "Discount{", separator = ", ", postfix = "}")
      }

      class Builder : Message.Builder<Discount, Builder>() {
        @JvmField var uid: String? = null
        @JvmField var name: String? = null
        @JvmField var type: Type? = null
        @JvmField var scope: Scope? = null
        @JvmField var modify_tax_basis: ModifyTaxBasis? = null

        fun uid(uid: String?): Builder = apply { this.uid = uid }
        fun name(name: String?): Builder = apply { this.name = name }
        fun type(type: Type?): Builder = apply { this.type = type }
        fun scope(scope: Scope?): Builder = apply { this.scope = scope }
        fun modify_tax_basis(modify_tax_basis: ModifyTaxBasis?): Builder =
          apply { this.modify_tax_basis = modify_tax_basis }

        @JvmField var catalog_object_id: String? = null
        @JvmField var catalog_version: Long? = null
        @JvmField var percentage: String? = null
        @JvmField var amount_money: Money? = null
        @JvmField var applied_money: Money? = null
        @JvmField var metadata: Map<String, String> = emptyMap()
        @JvmField var quantity: String? = null
        @JvmField var maximum_amount_money: Money? = null
        @JvmField var apply_per_quantity: Boolean? = null
        fun catalog_object_id(catalog_object_id: String?): Builder = apply { this.catalog_object_id = catalog_object_id }
        fun catalog_version(catalog_version: Long?): Builder = apply { this.catalog_version = catalog_version }
        fun percentage(percentage: String?): Builder = apply { this.percentage = percentage }
        fun amount_money(amount_money: Money?): Builder = apply { this.amount_money = amount_money }
        fun applied_money(applied_money: Money?): Builder = apply { this.applied_money = applied_money }
        fun metadata(metadata: Map<String, String>): Builder = apply { this.metadata = metadata }
        fun quantity(quantity: String?): Builder = apply { this.quantity = quantity }
        fun maximum_amount_money(maximum_amount_money: Money?): Builder = apply { this.maximum_amount_money = maximum_amount_money }
        fun apply_per_quantity(apply_per_quantity: Boolean?): Builder = apply { this.apply_per_quantity = apply_per_quantity }

        override fun build(): Discount =
          Discount(uid, name, type, scope, modify_tax_basis, buildUnknownFields(), catalog_object_id, catalog_version, percentage, amount_money, applied_money, metadata, quantity, maximum_amount_money, apply_per_quantity)
      }

      enum class Type(override val value: Int) : WireEnum {
        UNKNOWN_DISCOUNT(0),
        FIXED_PERCENTAGE(1),
        FIXED_AMOUNT(2),
        VARIABLE_PERCENTAGE(3),
        VARIABLE_AMOUNT(4);

        companion object {
          @JvmField
          val ADAPTER: ProtoAdapter<Type> =
            object : EnumAdapter<Type>(Type::class, Syntax.PROTO_2, UNKNOWN_DISCOUNT) {
              override fun fromValue(value: Int): Type? = Type.fromValue(value)
            }

          @JvmStatic
          fun fromValue(value: Int): Type? = values().firstOrNull { it.value == value }
        }
      }

      enum class Scope(override val value: Int) : WireEnum {
        OTHER_DISCOUNT_SCOPE(0),
        LINE_ITEM(1),
        ORDER(2);

        companion object {
          @JvmField
          val ADAPTER: ProtoAdapter<Scope> =
            object : EnumAdapter<Scope>(Scope::class, Syntax.PROTO_2, OTHER_DISCOUNT_SCOPE) {
              override fun fromValue(value: Int): Scope? = Scope.fromValue(value)
            }

          @JvmStatic
          fun fromValue(value: Int): Scope? = values().firstOrNull { it.value == value }
        }
      }

      enum class ModifyTaxBasis(override val value: Int) : WireEnum {
        DO_NOT_USE(0),
        MODIFY_TAX_BASIS(1),
        DO_NOT_MODIFY_TAX_BASIS(2);

        companion object {
          @JvmField
          val ADAPTER: ProtoAdapter<ModifyTaxBasis> = object : EnumAdapter<ModifyTaxBasis>(
            ModifyTaxBasis::class, Syntax.PROTO_2, DO_NOT_USE
          ) {
            override fun fromValue(value: Int): ModifyTaxBasis? = ModifyTaxBasis.fromValue(value)
          }

          @JvmStatic
          fun fromValue(value: Int): ModifyTaxBasis? = values().firstOrNull { it.value == value }
        }
      }

      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Discount> = object : ProtoAdapter<Discount>(
          FieldEncoding.LENGTH_DELIMITED,
          Discount::class,
          "type.googleapis.com/squareup.omg.model.orders.LineItem.Discount",
          Syntax.PROTO_2,
          null
        ) {
          override fun encodedSize(value: Discount): Int =
            value.unknownFields().size +
              ProtoAdapter.STRING.encodedSizeWithTag(1, value.uid) +
              ProtoAdapter.STRING.encodedSizeWithTag(4, value.name) +
              Type.ADAPTER.encodedSizeWithTag(8, value.type) +
              Scope.ADAPTER.encodedSizeWithTag(12, value.scope) +
              ModifyTaxBasis.ADAPTER.encodedSizeWithTag(19, value.modify_tax_basis) +
              ProtoAdapter.STRING.encodedSizeWithTag(2, value.catalog_object_id) +
              ProtoAdapter.INT64.encodedSizeWithTag(3, value.catalog_version) +
              ProtoAdapter.STRING.encodedSizeWithTag(5, value.percentage) +
              Money.ADAPTER.encodedSizeWithTag(6, value.amount_money) +
              Money.ADAPTER.encodedSizeWithTag(7, value.applied_money) +
              metadataAdapter.encodedSizeWithTag(10, value.metadata) +
              ProtoAdapter.STRING.encodedSizeWithTag(17, value.quantity) +
              Money.ADAPTER.encodedSizeWithTag(18, value.maximum_amount_money) +
              ProtoAdapter.BOOL.encodedSizeWithTag(20, value.apply_per_quantity)

          override fun encode(writer: ProtoWriter, value: Discount) {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uid)
            ProtoAdapter.STRING.encodeWithTag(writer, 4, value.name)
            Type.ADAPTER.encodeWithTag(writer, 8, value.type)
            Scope.ADAPTER.encodeWithTag(writer, 12, value.scope)
            ModifyTaxBasis.ADAPTER.encodeWithTag(writer, 19, value.modify_tax_basis)
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.catalog_object_id)
            ProtoAdapter.INT64.encodeWithTag(writer, 3, value.catalog_version)
            ProtoAdapter.STRING.encodeWithTag(writer, 5, value.percentage)
            Money.ADAPTER.encodeWithTag(writer, 6, value.amount_money)
            Money.ADAPTER.encodeWithTag(writer, 7, value.applied_money)
            metadataAdapter.encodeWithTag(writer, 10, value.metadata)
            ProtoAdapter.STRING.encodeWithTag(writer, 17, value.quantity)
            Money.ADAPTER.encodeWithTag(writer, 18, value.maximum_amount_money)
            ProtoAdapter.BOOL.encodeWithTag(writer, 20, value.apply_per_quantity)
            writer.writeBytes(value.unknownFields())
          }

          override fun decode(reader: ProtoReader): Discount {
            var uid: String? = null
            var name: String? = null
            var type: Type? = null
            var scope: Scope? = null
            var modifyTaxBasis: ModifyTaxBasis? = null
            var catalogObjectId: String? = null
            var catalogVersion: Long? = null
            var percentage: String? = null
            var amountMoney: Money? = null
            var appliedMoney: Money? = null
            val metadata = mutableMapOf<String, String>()
            var quantity: String? = null
            var maximumAmountMoney: Money? = null
            var applyPerQuantity: Boolean? = null
            val unknownFields = reader.forEachTag { tag ->
              try {
                when (tag) {
                  1 -> uid = ProtoAdapter.STRING.decode(reader)
                  4 -> name = ProtoAdapter.STRING.decode(reader)
                  8 -> type = Type.ADAPTER.decode(reader)
                  12 -> scope = Scope.ADAPTER.decode(reader)
                  19 -> modifyTaxBasis = ModifyTaxBasis.ADAPTER.decode(reader)
                  2 -> catalogObjectId = ProtoAdapter.STRING.decode(reader)
                  3 -> catalogVersion = ProtoAdapter.INT64.decode(reader)
                  5 -> percentage = ProtoAdapter.STRING.decode(reader)
                  6 -> amountMoney = Money.ADAPTER.decode(reader)
                  7 -> appliedMoney = Money.ADAPTER.decode(reader)
                  10 -> metadata.putAll(metadataAdapter.decode(reader))
                  17 -> quantity = ProtoAdapter.STRING.decode(reader)
                  18 -> maximumAmountMoney = Money.ADAPTER.decode(reader)
                  20 -> applyPerQuantity = ProtoAdapter.BOOL.decode(reader)
                  else -> reader.readUnknownField(tag)
                }
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
            }
            return Discount(uid, name, type, scope, modifyTaxBasis, unknownFields, catalogObjectId, catalogVersion, percentage, amountMoney, appliedMoney, metadata, quantity, maximumAmountMoney, applyPerQuantity)
          }

          override fun redact(value: Discount): Discount =
            Discount(
              value.uid, value.name, value.type, value.scope, value.modify_tax_basis,
              catalog_object_id = value.catalog_object_id, catalog_version = value.catalog_version,
              percentage = value.percentage, amount_money = value.amount_money,
              applied_money = value.applied_money, metadata = emptyMap(), quantity = value.quantity,
              maximum_amount_money = value.maximum_amount_money,
              apply_per_quantity = value.apply_per_quantity
            )
        }

        private const val serialVersionUID: Long = 0L
      }
    }

    /** A tax of the order, applied to its line items or to the whole order. */
    class Tax(
      uid: String? = null,
      catalog_object_id: String? = null,
      catalog_version: Long? = null,
      name: String? = null,
      percentage: String? = null,
      type: Type? = null,
      calculation_phase: TaxCalculationPhaseScope.TaxCalculationPhase? = null,
      applied_money: Money? = null,
      scope: Scope? = null,
      unknownFields: ByteString = ByteString.EMPTY
    ) : Message<Tax, Tax.Builder>(ADAPTER, unknownFields) {

      @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
      @JvmField
      val uid: String? = uid

      @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
      @JvmField
      val catalog_object_id: String? = catalog_object_id

      @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#INT64")
      @JvmField
      val catalog_version: Long? = catalog_version

      @field:WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#STRING")
      @JvmField
      val name: String? = name

      @field:WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#STRING")
      @JvmField
      val percentage: String? = percentage

      @field:WireField(tag = 7, adapter = "com.squareup.orders.model.Order${'$'}LineItem${'$'}Tax${'$'}Type#ADAPTER")
      @JvmField
      val type: Type? = type

      @field:WireField(tag = 8, adapter = "com.squareup.orders.model.Order${'$'}LineItem${'$'}Tax${'$'}TaxCalculationPhaseScope${'$'}TaxCalculationPhase#ADAPTER")
      @JvmField
      val calculation_phase: TaxCalculationPhaseScope.TaxCalculationPhase? = calculation_phase

      @field:WireField(tag = 10, adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER")
      @JvmField
      val applied_money: Money? = applied_money

      @field:WireField(tag = 13, adapter = "com.squareup.orders.model.Order${'$'}LineItem${'$'}Tax${'$'}Scope#ADAPTER")
      @JvmField
      val scope: Scope? = scope

      override fun newBuilder(): Builder {
        val builder = Builder()
        builder.uid = uid
        builder.catalog_object_id = catalog_object_id
        builder.catalog_version = catalog_version
        builder.name = name
        builder.percentage = percentage
        builder.type = type
        builder.calculation_phase = calculation_phase
        builder.applied_money = applied_money
        builder.scope = scope
        builder.addUnknownFields(unknownFields())
        return builder
      }

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Tax) return false
        return unknownFields() == other.unknownFields() &&
          uid == other.uid &&
          catalog_object_id == other.catalog_object_id &&
          catalog_version == other.catalog_version &&
          name == other.name &&
          percentage == other.percentage &&
          type == other.type &&
          calculation_phase == other.calculation_phase &&
          applied_money == other.applied_money &&
          scope == other.scope
      }

      override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
          result = unknownFields().hashCode()
          result = result * 37 + (uid?.hashCode() ?: 0)
          result = result * 37 + (catalog_object_id?.hashCode() ?: 0)
          result = result * 37 + (catalog_version?.hashCode() ?: 0)
          result = result * 37 + (name?.hashCode() ?: 0)
          result = result * 37 + (percentage?.hashCode() ?: 0)
          result = result * 37 + (type?.hashCode() ?: 0)
          result = result * 37 + (calculation_phase?.hashCode() ?: 0)
          result = result * 37 + (applied_money?.hashCode() ?: 0)
          result = result * 37 + (scope?.hashCode() ?: 0)
          super.hashCode = result
        }
        return result
      }

      override fun toString(): String {
        val result = mutableListOf<String>()
        if (uid != null) result += "uid=$uid"
        if (catalog_object_id != null) result += "catalog_object_id=$catalog_object_id"
        if (catalog_version != null) result += "catalog_version=$catalog_version"
        if (name != null) result += "name=$name"
        if (percentage != null) result += "percentage=$percentage"
        if (type != null) result += "type=$type"
        if (calculation_phase != null) result += "calculation_phase=$calculation_phase"
        if (applied_money != null) result += "applied_money=$applied_money"
        if (scope != null) result += "scope=$scope"
        return result.joinToString(prefix = "Tax{", separator = ", ", postfix = "}")
      }

      class Builder : Message.Builder<Tax, Builder>() {
        @JvmField var uid: String? = null
        @JvmField var catalog_object_id: String? = null
        @JvmField var catalog_version: Long? = null
        @JvmField var name: String? = null
        @JvmField var percentage: String? = null
        @JvmField var type: Type? = null
        @JvmField var calculation_phase: TaxCalculationPhaseScope.TaxCalculationPhase? = null
        @JvmField var applied_money: Money? = null
        @JvmField var scope: Scope? = null

        fun uid(uid: String?): Builder = apply { this.uid = uid }
        fun catalog_object_id(catalog_object_id: String?): Builder = apply { this.catalog_object_id = catalog_object_id }
        fun catalog_version(catalog_version: Long?): Builder = apply { this.catalog_version = catalog_version }
        fun name(name: String?): Builder = apply { this.name = name }
        fun percentage(percentage: String?): Builder = apply { this.percentage = percentage }
        fun type(type: Type?): Builder = apply { this.type = type }
        fun calculation_phase(calculation_phase: TaxCalculationPhaseScope.TaxCalculationPhase?): Builder = apply { this.calculation_phase = calculation_phase }
        fun applied_money(applied_money: Money?): Builder = apply { this.applied_money = applied_money }
        fun scope(scope: Scope?): Builder = apply { this.scope = scope }

        override fun build(): Tax =
          Tax(uid, catalog_object_id, catalog_version, name, percentage, type, calculation_phase, applied_money, scope, buildUnknownFields())
      }

      enum class Type(override val value: Int) : WireEnum {
        UNKNOWN_TAX(0),
        ADDITIVE(1),
        INCLUSIVE(2);

        companion object {
          @JvmField
          val ADAPTER: ProtoAdapter<Type> =
            object : EnumAdapter<Type>(Type::class, Syntax.PROTO_2, UNKNOWN_TAX) {
              override fun fromValue(value: Int): Type? = Type.fromValue(value)
            }

          @JvmStatic
          fun fromValue(value: Int): Type? = values().firstOrNull { it.value == value }
        }
      }

      enum class Scope(override val value: Int) : WireEnum {
        OTHER_TAX_SCOPE(0),
        LINE_ITEM(1),
        ORDER(2);

        companion object {
          @JvmField
          val ADAPTER: ProtoAdapter<Scope> =
            object : EnumAdapter<Scope>(Scope::class, Syntax.PROTO_2, OTHER_TAX_SCOPE) {
              override fun fromValue(value: Int): Scope? = Scope.fromValue(value)
            }

          @JvmStatic
          fun fromValue(value: Int): Scope? = values().firstOrNull { it.value == value }
        }
      }

      /** Holds the phase in which a tax is calculated. */
      class TaxCalculationPhaseScope private constructor() {
        enum class TaxCalculationPhase(override val value: Int) : WireEnum {
          DO_NOT_USE(0),
          TAX_SUBTOTAL_PHASE(1),
          TAX_TOTAL_PHASE(2);

          companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<TaxCalculationPhase> =
              object : EnumAdapter<TaxCalculationPhase>(TaxCalculationPhase::class, Syntax.PROTO_2, DO_NOT_USE) {
                override fun fromValue(value: Int): TaxCalculationPhase? = TaxCalculationPhase.fromValue(value)
              }

            @JvmStatic
            fun fromValue(value: Int): TaxCalculationPhase? = values().firstOrNull { it.value == value }
          }
        }
      }

      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Tax> = object : ProtoAdapter<Tax>(
          FieldEncoding.LENGTH_DELIMITED, Tax::class, "type.googleapis.com/squareup.omg.model.orders.LineItem.Tax", Syntax.PROTO_2, null
        ) {
          override fun encodedSize(value: Tax): Int =
            value.unknownFields().size +
              ProtoAdapter.STRING.encodedSizeWithTag(1, value.uid) +
              ProtoAdapter.STRING.encodedSizeWithTag(2, value.catalog_object_id) +
              ProtoAdapter.INT64.encodedSizeWithTag(3, value.catalog_version) +
              ProtoAdapter.STRING.encodedSizeWithTag(5, value.name) +
              ProtoAdapter.STRING.encodedSizeWithTag(6, value.percentage) +
              Type.ADAPTER.encodedSizeWithTag(7, value.type) +
              TaxCalculationPhaseScope.TaxCalculationPhase.ADAPTER.encodedSizeWithTag(8, value.calculation_phase) +
              Money.ADAPTER.encodedSizeWithTag(10, value.applied_money) +
              Scope.ADAPTER.encodedSizeWithTag(13, value.scope)

          override fun encode(writer: ProtoWriter, value: Tax) {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uid)
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.catalog_object_id)
            ProtoAdapter.INT64.encodeWithTag(writer, 3, value.catalog_version)
            ProtoAdapter.STRING.encodeWithTag(writer, 5, value.name)
            ProtoAdapter.STRING.encodeWithTag(writer, 6, value.percentage)
            Type.ADAPTER.encodeWithTag(writer, 7, value.type)
            TaxCalculationPhaseScope.TaxCalculationPhase.ADAPTER.encodeWithTag(writer, 8, value.calculation_phase)
            Money.ADAPTER.encodeWithTag(writer, 10, value.applied_money)
            Scope.ADAPTER.encodeWithTag(writer, 13, value.scope)
            writer.writeBytes(value.unknownFields())
          }

          override fun decode(reader: ProtoReader): Tax {
            var uid: String? = null
            var catalog_object_id: String? = null
            var catalog_version: Long? = null
            var name: String? = null
            var percentage: String? = null
            var type: Type? = null
            var calculation_phase: TaxCalculationPhaseScope.TaxCalculationPhase? = null
            var applied_money: Money? = null
            var scope: Scope? = null
            val unknownFields = reader.forEachTag { tag ->
              try {
                when (tag) {
                  1 -> uid = ProtoAdapter.STRING.decode(reader)
                  2 -> catalog_object_id = ProtoAdapter.STRING.decode(reader)
                  3 -> catalog_version = ProtoAdapter.INT64.decode(reader)
                  5 -> name = ProtoAdapter.STRING.decode(reader)
                  6 -> percentage = ProtoAdapter.STRING.decode(reader)
                  7 -> type = Type.ADAPTER.decode(reader)
                  8 -> calculation_phase = TaxCalculationPhaseScope.TaxCalculationPhase.ADAPTER.decode(reader)
                  10 -> applied_money = Money.ADAPTER.decode(reader)
                  13 -> scope = Scope.ADAPTER.decode(reader)
                  else -> reader.readUnknownField(tag)
                }
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
            }
            return Tax(uid, catalog_object_id, catalog_version, name, percentage, type, calculation_phase, applied_money, scope, unknownFields)
          }

          override fun redact(value: Tax): Tax = Tax(
            value.uid,
            value.catalog_object_id,
            value.catalog_version,
            value.name,
            value.percentage,
            value.type,
            value.calculation_phase,
            value.applied_money?.let { Money.ADAPTER.redact(it) },
            value.scope
          )
        }

        private const val serialVersionUID: Long = 0L
      }
    }

    /** One discount applied to a line item: which discount, and how much it took off. */
    class AppliedDiscount(
      uid: String? = null,
      discount_uid: String? = null,
      applied_money: Money? = null,
      unknownFields: ByteString = ByteString.EMPTY
    ) : Message<AppliedDiscount, AppliedDiscount.Builder>(ADAPTER, unknownFields) {

      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      @JvmField
      val uid: String? = uid

      @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      @JvmField
      val discount_uid: String? = discount_uid

      @field:WireField(
        tag = 3,
        adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
      )
      @JvmField
      val applied_money: Money? = applied_money

      override fun newBuilder(): Builder {
        val builder = Builder()
        builder.uid = uid
        builder.discount_uid = discount_uid
        builder.applied_money = applied_money
        builder.addUnknownFields(unknownFields())
        return builder
      }

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AppliedDiscount) return false
        return unknownFields() == other.unknownFields() &&
          uid == other.uid &&
          discount_uid == other.discount_uid &&
          applied_money == other.applied_money
      }

      override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
          result = unknownFields().hashCode()
          result = result * 37 + (uid?.hashCode() ?: 0)
          result = result * 37 + (discount_uid?.hashCode() ?: 0)
          result = result * 37 + (applied_money?.hashCode() ?: 0)
          super.hashCode = result
        }
        return result
      }

      override fun toString(): String {
        val result = mutableListOf<String>()
        if (uid != null) result += "uid=$uid"
        if (discount_uid != null) result += "discount_uid=$discount_uid"
        if (applied_money != null) result += "applied_money=$applied_money"
        return result.joinToString(prefix = "AppliedDiscount{", separator = ", ", postfix = "}")
      }

      class Builder : Message.Builder<AppliedDiscount, Builder>() {
        @JvmField var uid: String? = null
        @JvmField var discount_uid: String? = null
        @JvmField var applied_money: Money? = null

        fun uid(uid: String?): Builder = apply { this.uid = uid }
        fun discount_uid(discount_uid: String?): Builder = apply { this.discount_uid = discount_uid }
        fun applied_money(applied_money: Money?): Builder = apply { this.applied_money = applied_money }

        override fun build(): AppliedDiscount = AppliedDiscount(
          uid,
          discount_uid,
          applied_money,
          buildUnknownFields()
        )
      }

      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<AppliedDiscount> = object : ProtoAdapter<AppliedDiscount>(
          FieldEncoding.LENGTH_DELIMITED,
          AppliedDiscount::class,
          "type.googleapis.com/squareup.omg.model.orders.LineItem.AppliedDiscount",
          Syntax.PROTO_2,
          null
        ) {
          override fun encodedSize(value: AppliedDiscount): Int =
            value.unknownFields().size +
              ProtoAdapter.STRING.encodedSizeWithTag(1, value.uid) +
              ProtoAdapter.STRING.encodedSizeWithTag(2, value.discount_uid) +
              Money.ADAPTER.encodedSizeWithTag(3, value.applied_money)

          override fun encode(writer: ProtoWriter, value: AppliedDiscount) {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uid)
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.discount_uid)
            Money.ADAPTER.encodeWithTag(writer, 3, value.applied_money)
            writer.writeBytes(value.unknownFields())
          }

          override fun decode(reader: ProtoReader): AppliedDiscount {
            var uid: String? = null
            var discountUid: String? = null
            var appliedMoney: Money? = null
            val unknownFields = reader.forEachTag { tag ->
              try {
                when (tag) {
                  1 -> uid = ProtoAdapter.STRING.decode(reader)
                  2 -> discountUid = ProtoAdapter.STRING.decode(reader)
                  3 -> appliedMoney = Money.ADAPTER.decode(reader)
                  else -> reader.readUnknownField(tag)
                }
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
            }
            return AppliedDiscount(
              uid,
              discountUid,
              appliedMoney,
              unknownFields
            )
          }

          override fun redact(value: AppliedDiscount): AppliedDiscount =
            value.newBuilder()
              .clearUnknownFields()
              .build()
        }

        private const val serialVersionUID: Long = 0L
      }
    }

    /** The part of a tax, named by its tax_uid, that applies to one line item or service charge. */
    class AppliedTax(
      uid: String? = null,
      tax_uid: String? = null,
      applied_money: Money? = null,
      unknownFields: ByteString = ByteString.EMPTY
    ) : Message<AppliedTax, AppliedTax.Builder>(ADAPTER, unknownFields) {

      @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
      @JvmField
      val uid: String? = uid

      @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
      @JvmField
      val tax_uid: String? = tax_uid

      @field:WireField(tag = 3, adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER")
      @JvmField
      val applied_money: Money? = applied_money

      override fun newBuilder(): Builder {
        val builder = Builder()
        builder.uid = uid
        builder.tax_uid = tax_uid
        builder.applied_money = applied_money
        builder.addUnknownFields(unknownFields())
        return builder
      }

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AppliedTax) return false
        return unknownFields() == other.unknownFields() &&
          uid == other.uid &&
          tax_uid == other.tax_uid &&
          applied_money == other.applied_money
      }

      override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
          result = unknownFields().hashCode()
          result = result * 37 + (uid?.hashCode() ?: 0)
          result = result * 37 + (tax_uid?.hashCode() ?: 0)
          result = result * 37 + (applied_money?.hashCode() ?: 0)
          super.hashCode = result
        }
        return result
      }

      override fun toString(): String {
        val result = mutableListOf<String>()
        if (uid != null) result += "uid=$uid"
        if (tax_uid != null) result += "tax_uid=$tax_uid"
        if (applied_money != null) result += "applied_money=$applied_money"
        return result.joinToString(prefix = "AppliedTax{", separator = ", ", postfix = "}")
      }

      class Builder : Message.Builder<AppliedTax, Builder>() {
        @JvmField var uid: String? = null
        @JvmField var tax_uid: String? = null
        @JvmField var applied_money: Money? = null

        fun uid(uid: String?): Builder = apply { this.uid = uid }
        fun tax_uid(tax_uid: String?): Builder = apply { this.tax_uid = tax_uid }
        fun applied_money(applied_money: Money?): Builder = apply { this.applied_money = applied_money }

        override fun build(): AppliedTax =
          AppliedTax(uid, tax_uid, applied_money, buildUnknownFields())
      }

      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<AppliedTax> = object : ProtoAdapter<AppliedTax>(
          FieldEncoding.LENGTH_DELIMITED, AppliedTax::class, "type.googleapis.com/squareup.omg.model.orders.LineItem.AppliedTax", Syntax.PROTO_2, null
        ) {
          override fun encodedSize(value: AppliedTax): Int =
            value.unknownFields().size +
              ProtoAdapter.STRING.encodedSizeWithTag(1, value.uid) +
              ProtoAdapter.STRING.encodedSizeWithTag(2, value.tax_uid) +
              Money.ADAPTER.encodedSizeWithTag(3, value.applied_money)

          override fun encode(writer: ProtoWriter, value: AppliedTax) {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uid)
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.tax_uid)
            Money.ADAPTER.encodeWithTag(writer, 3, value.applied_money)
            writer.writeBytes(value.unknownFields())
          }

          override fun decode(reader: ProtoReader): AppliedTax {
            var uid: String? = null
            var tax_uid: String? = null
            var applied_money: Money? = null
            val unknownFields = reader.forEachTag { tag ->
              try {
                when (tag) {
                  1 -> uid = ProtoAdapter.STRING.decode(reader)
                  2 -> tax_uid = ProtoAdapter.STRING.decode(reader)
                  3 -> applied_money = Money.ADAPTER.decode(reader)
                  else -> reader.readUnknownField(tag)
                }
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
            }
            return AppliedTax(uid, tax_uid, applied_money, unknownFields)
          }

          override fun redact(value: AppliedTax): AppliedTax = AppliedTax(
            value.uid,
            value.tax_uid,
            value.applied_money?.let { Money.ADAPTER.redact(it) }
          )
        }

        private const val serialVersionUID: Long = 0L
      }
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<LineItem> = object : ProtoAdapter<LineItem>(
        FieldEncoding.LENGTH_DELIMITED,
        LineItem::class,
        "type.googleapis.com/squareup.omg.model.orders.LineItem",
        Syntax.PROTO_2,
        null
      ) {
        override fun encodedSize(value: LineItem): Int =
          value.unknownFields().size +
            ProtoAdapter.STRING.encodedSizeWithTag(1, value.uid) +
            ProtoAdapter.STRING.encodedSizeWithTag(4, value.quantity) +
            ItemType.ADAPTER.encodedSizeWithTag(26, value.item_type) +
            QuantityEntryType.ADAPTER.encodedSizeWithTag(30, value.quantity_entry_type) +
            ProtoAdapter.STRING.encodedSizeWithTag(2, value.catalog_object_id) +
            ProtoAdapter.STRING.encodedSizeWithTag(8, value.name) +
            ProtoAdapter.STRING.encodedSizeWithTag(9, value.variation_name) +
            Money.ADAPTER.encodedSizeWithTag(10, value.base_price_money) +
            Modifier.ADAPTER.asRepeated().encodedSizeWithTag(12, value.modifiers) +
            ProtoAdapter.STRING.encodedSizeWithTag(15, value.note) +
            Money.ADAPTER.encodedSizeWithTag(19, value.total_money) +
            ProtoAdapter.STRING.encodedSizeWithTag(27, value.sku) +
            QuantityUnit.ADAPTER.encodedSizeWithTag(28, value.quantity_unit) +
            ProtoAdapter.STRING.encodedSizeWithTag(23, value.catalog_item_id) +
            ProtoAdapter.STRING.encodedSizeWithTag(24, value.catalog_category_id) +
            ProtoAdapter.INT32.encodedSizeWithTag(10000, value.catalog_item_variation_count) +
            AppliedTax.ADAPTER.asRepeated().encodedSizeWithTag(21, value.applied_taxes) +
            LineItem.AppliedDiscount.ADAPTER.asRepeated().encodedSizeWithTag(22, value.applied_discounts) +
            ProtoAdapter.INT64.encodedSizeWithTag(3, value.catalog_version) +
            ProtoAdapter.STRING.encodedSizeWithTag(25, value.category_name) +
            Money.ADAPTER.encodedSizeWithTag(20, value.variation_total_price_money) +
            Money.ADAPTER.encodedSizeWithTag(16, value.gross_sales_money) +
            Money.ADAPTER.encodedSizeWithTag(17, value.total_tax_money) +
            Money.ADAPTER.encodedSizeWithTag(18, value.total_discount_money)

        override fun encode(writer: ProtoWriter, value: LineItem) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uid)
          ProtoAdapter.STRING.encodeWithTag(writer, 4, value.quantity)
          ItemType.ADAPTER.encodeWithTag(writer, 26, value.item_type)
          QuantityEntryType.ADAPTER.encodeWithTag(writer, 30, value.quantity_entry_type)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.catalog_object_id)
          ProtoAdapter.STRING.encodeWithTag(writer, 8, value.name)
          ProtoAdapter.STRING.encodeWithTag(writer, 9, value.variation_name)
          Money.ADAPTER.encodeWithTag(writer, 10, value.base_price_money)
          Modifier.ADAPTER.asRepeated().encodeWithTag(writer, 12, value.modifiers)
          ProtoAdapter.STRING.encodeWithTag(writer, 15, value.note)
          Money.ADAPTER.encodeWithTag(writer, 19, value.total_money)
          ProtoAdapter.STRING.encodeWithTag(writer, 27, value.sku)
          QuantityUnit.ADAPTER.encodeWithTag(writer, 28, value.quantity_unit)
          ProtoAdapter.STRING.encodeWithTag(writer, 23, value.catalog_item_id)
          ProtoAdapter.STRING.encodeWithTag(writer, 24, value.catalog_category_id)
          ProtoAdapter.INT32.encodeWithTag(writer, 10000, value.catalog_item_variation_count)
          AppliedTax.ADAPTER.asRepeated().encodeWithTag(writer, 21, value.applied_taxes)
          LineItem.AppliedDiscount.ADAPTER.asRepeated().encodeWithTag(writer, 22, value.applied_discounts)
          ProtoAdapter.INT64.encodeWithTag(writer, 3, value.catalog_version)
          ProtoAdapter.STRING.encodeWithTag(writer, 25, value.category_name)
          Money.ADAPTER.encodeWithTag(writer, 20, value.variation_total_price_money)
          Money.ADAPTER.encodeWithTag(writer, 16, value.gross_sales_money)
          Money.ADAPTER.encodeWithTag(writer, 17, value.total_tax_money)
          Money.ADAPTER.encodeWithTag(writer, 18, value.total_discount_money)
          writer.writeBytes(value.unknownFields())
        }

        override fun decode(reader: ProtoReader): LineItem {
          var uid: String? = null
          var quantity: String? = null
          var itemType: ItemType? = null
          var quantityEntryType: QuantityEntryType? = null
          var catalogObjectId: String? = null
          var name: String? = null
          var variationName: String? = null
          var basePriceMoney: Money? = null
          val modifiers = mutableListOf<Modifier>()
          var note: String? = null
          var totalMoney: Money? = null
          var sku: String? = null
          var quantityUnit: QuantityUnit? = null
          var catalogItemId: String? = null
          var catalogCategoryId: String? = null
          var catalogItemVariationCount: Int? = null
          val appliedTaxes = mutableListOf<AppliedTax>()
          val appliedDiscounts = mutableListOf<LineItem.AppliedDiscount>()
          var catalogVersion: Long? = null
          var categoryName: String? = null
          var variationTotalPriceMoney: Money? = null
          var grossSalesMoney: Money? = null
          var totalTaxMoney: Money? = null
          var totalDiscountMoney: Money? = null
          val unknownFields = reader.forEachTag { tag ->
            try {
              when (tag) {
                1 -> uid = ProtoAdapter.STRING.decode(reader)
                4 -> quantity = ProtoAdapter.STRING.decode(reader)
                26 -> itemType = ItemType.ADAPTER.decode(reader)
                30 -> quantityEntryType = QuantityEntryType.ADAPTER.decode(reader)
                2 -> catalogObjectId = ProtoAdapter.STRING.decode(reader)
                8 -> name = ProtoAdapter.STRING.decode(reader)
                9 -> variationName = ProtoAdapter.STRING.decode(reader)
                10 -> basePriceMoney = Money.ADAPTER.decode(reader)
                12 -> modifiers.add(Modifier.ADAPTER.decode(reader))
                15 -> note = ProtoAdapter.STRING.decode(reader)
                19 -> totalMoney = Money.ADAPTER.decode(reader)
                27 -> sku = ProtoAdapter.STRING.decode(reader)
                28 -> quantityUnit = QuantityUnit.ADAPTER.decode(reader)
                23 -> catalogItemId = ProtoAdapter.STRING.decode(reader)
                24 -> catalogCategoryId = ProtoAdapter.STRING.decode(reader)
                10000 -> catalogItemVariationCount = ProtoAdapter.INT32.decode(reader)
                21 -> appliedTaxes.add(AppliedTax.ADAPTER.decode(reader))
                22 -> appliedDiscounts.add(LineItem.AppliedDiscount.ADAPTER.decode(reader))
                3 -> catalogVersion = ProtoAdapter.INT64.decode(reader)
                25 -> categoryName = ProtoAdapter.STRING.decode(reader)
                20 -> variationTotalPriceMoney = Money.ADAPTER.decode(reader)
                16 -> grossSalesMoney = Money.ADAPTER.decode(reader)
                17 -> totalTaxMoney = Money.ADAPTER.decode(reader)
                18 -> totalDiscountMoney = Money.ADAPTER.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
          }
          return LineItem(
            uid, quantity, itemType, quantityEntryType, catalogObjectId, name, variationName, basePriceMoney, modifiers, note, totalMoney, sku, quantityUnit, catalogItemId, catalogCategoryId, catalogItemVariationCount, unknownFields, appliedTaxes, appliedDiscounts, catalogVersion, categoryName, variationTotalPriceMoney, grossSalesMoney, totalTaxMoney, totalDiscountMoney
          )
        }

        override fun redact(value: LineItem): LineItem =
          value.newBuilder().clearUnknownFields().build()
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /** An amount added to or taken from the order so its total meets the cash rounding rules. */
  class RoundingAdjustment(
    uid: String? = null,
    name: String? = null,
    amount_money: Money? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<RoundingAdjustment, RoundingAdjustment.Builder>(ADAPTER, unknownFields) {

    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val uid: String? = uid

    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val name: String? = name

    @field:WireField(
      tag = 3,
      adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
    )
    @JvmField
    val amount_money: Money? = amount_money

    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.uid = uid
      builder.name = name
      builder.amount_money = amount_money
      builder.addUnknownFields(unknownFields())
      return builder
    }

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is RoundingAdjustment) return false
      return unknownFields() == other.unknownFields() &&
        uid == other.uid &&
        name == other.name &&
        amount_money == other.amount_money
    }

    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields().hashCode()
        result = result * 37 + (uid?.hashCode() ?: 0)
        result = result * 37 + (name?.hashCode() ?: 0)
        result = result * 37 + (amount_money?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      if (uid != null) result += "uid=$uid"
      if (name != null) result += "name=$name"
      if (amount_money != null) result += "amount_money=$amount_money"
      return result.joinToString(prefix = "RoundingAdjustment{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<RoundingAdjustment, Builder>() {
      @JvmField var uid: String? = null
      @JvmField var name: String? = null
      @JvmField var amount_money: Money? = null

      fun uid(uid: String?): Builder = apply { this.uid = uid }
      fun name(name: String?): Builder = apply { this.name = name }
      fun amount_money(amount_money: Money?): Builder = apply { this.amount_money = amount_money }

      override fun build(): RoundingAdjustment = RoundingAdjustment(
        uid,
        name,
        amount_money,
        buildUnknownFields()
      )
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<RoundingAdjustment> = object : ProtoAdapter<RoundingAdjustment>(
        FieldEncoding.LENGTH_DELIMITED,
        RoundingAdjustment::class,
        "type.googleapis.com/squareup.omg.model.orders.RoundingAdjustment",
        Syntax.PROTO_2,
        null
      ) {
        override fun encodedSize(value: RoundingAdjustment): Int =
          value.unknownFields().size +
            ProtoAdapter.STRING.encodedSizeWithTag(1, value.uid) +
            ProtoAdapter.STRING.encodedSizeWithTag(2, value.name) +
            Money.ADAPTER.encodedSizeWithTag(3, value.amount_money)

        override fun encode(writer: ProtoWriter, value: RoundingAdjustment) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uid)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
          Money.ADAPTER.encodeWithTag(writer, 3, value.amount_money)
          writer.writeBytes(value.unknownFields())
        }

        override fun decode(reader: ProtoReader): RoundingAdjustment {
          var uid: String? = null
          var name: String? = null
          var amountMoney: Money? = null
          val unknownFields = reader.forEachTag { tag ->
            try {
              when (tag) {
                1 -> uid = ProtoAdapter.STRING.decode(reader)
                2 -> name = ProtoAdapter.STRING.decode(reader)
                3 -> amountMoney = Money.ADAPTER.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
          }
          return RoundingAdjustment(
            uid,
            name,
            amountMoney,
            unknownFields
          )
        }

        override fun redact(value: RoundingAdjustment): RoundingAdjustment =
          value.newBuilder()
            .clearUnknownFields()
            .build()
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /** What one return gives back from a source order: its line items, service charges, taxes, discounts and tips. */
  class Return(
    uid: String? = null,
    source_order_id: String? = null,
    return_line_items: List<ReturnLineItem> = emptyList(),
    return_service_charges: List<ReturnServiceCharge> = emptyList(),
    return_taxes: List<ReturnTax> = emptyList(),
    return_discounts: List<ReturnDiscount> = emptyList(),
    rounding_adjustment: RoundingAdjustment? = null,
    return_tips: List<ReturnTip> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<Return, Return.Builder>(ADAPTER, unknownFields) {

    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val uid: String? = uid

    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val source_order_id: String? = source_order_id

    @field:WireField(
      tag = 3,
      adapter = "com.squareup.orders.model.Order${'$'}ReturnLineItem#ADAPTER",
      label = WireField.Label.REPEATED
    )
    @JvmField
    val return_line_items: List<ReturnLineItem> = immutableCopyOf("return_line_items", return_line_items)

    @field:WireField(
      tag = 4,
      adapter = "com.squareup.orders.model.Order${'$'}ReturnServiceCharge#ADAPTER",
      label = WireField.Label.REPEATED
    )
    @JvmField
    val return_service_charges: List<ReturnServiceCharge> = immutableCopyOf("return_service_charges", return_service_charges)

    @field:WireField(
      tag = 5,
      adapter = "com.squareup.orders.model.Order${'$'}ReturnTax#ADAPTER",
      label = WireField.Label.REPEATED
    )
    @JvmField
    val return_taxes: List<ReturnTax> = immutableCopyOf("return_taxes", return_taxes)

    @field:WireField(
      tag = 6,
      adapter = "com.squareup.orders.model.Order${'$'}ReturnDiscount#ADAPTER",
      label = WireField.Label.REPEATED
    )
    @JvmField
    val return_discounts: List<ReturnDiscount> = immutableCopyOf("return_discounts", return_discounts)

    @field:WireField(
      tag = 8,
      adapter = "com.squareup.orders.model.Order${'$'}RoundingAdjustment#ADAPTER"
    )
    @JvmField
    val rounding_adjustment: RoundingAdjustment? = rounding_adjustment

    @field:WireField(
      tag = 10,
      adapter = "com.squareup.orders.model.Order${'$'}ReturnTip#ADAPTER",
      label = WireField.Label.REPEATED
    )
    @JvmField
    val return_tips: List<ReturnTip> = immutableCopyOf("return_tips", return_tips)

    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.uid = uid
      builder.source_order_id = source_order_id
      builder.return_line_items = return_line_items
      builder.return_service_charges = return_service_charges
      builder.return_taxes = return_taxes
      builder.return_discounts = return_discounts
      builder.rounding_adjustment = rounding_adjustment
      builder.return_tips = return_tips
      builder.addUnknownFields(unknownFields())
      return builder
    }

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Return) return false
      return unknownFields() == other.unknownFields() &&
        uid == other.uid &&
        source_order_id == other.source_order_id &&
        return_line_items == other.return_line_items &&
        return_service_charges == other.return_service_charges &&
        return_taxes == other.return_taxes &&
        return_discounts == other.return_discounts &&
        rounding_adjustment == other.rounding_adjustment &&
        return_tips == other.return_tips
    }

    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields().hashCode()
        result = result * 37 + (uid?.hashCode() ?: 0)
        result = result * 37 + (source_order_id?.hashCode() ?: 0)
        result = result * 37 + return_line_items.hashCode()
        result = result * 37 + return_service_charges.hashCode()
        result = result * 37 + return_taxes.hashCode()
        result = result * 37 + return_discounts.hashCode()
        result = result * 37 + (rounding_adjustment?.hashCode() ?: 0)
        result = result * 37 + return_tips.hashCode()
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      if (uid != null) result += "uid=$uid"
      if (source_order_id != null) result += "source_order_id=$source_order_id"
      if (return_line_items.isNotEmpty()) result += "return_line_items=$return_line_items"
      if (return_service_charges.isNotEmpty()) result += "return_service_charges=$return_service_charges"
      if (return_taxes.isNotEmpty()) result += "return_taxes=$return_taxes"
      if (return_discounts.isNotEmpty()) result += "return_discounts=$return_discounts"
      if (rounding_adjustment != null) result += "rounding_adjustment=$rounding_adjustment"
      if (return_tips.isNotEmpty()) result += "return_tips=$return_tips"
      return result.joinToString(prefix = "Return{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<Return, Builder>() {
      @JvmField var uid: String? = null
      @JvmField var source_order_id: String? = null
      @JvmField var return_line_items: List<ReturnLineItem> = emptyList()
      @JvmField var return_service_charges: List<ReturnServiceCharge> = emptyList()
      @JvmField var return_taxes: List<ReturnTax> = emptyList()
      @JvmField var return_discounts: List<ReturnDiscount> = emptyList()
      @JvmField var rounding_adjustment: RoundingAdjustment? = null
      @JvmField var return_tips: List<ReturnTip> = emptyList()

      fun uid(uid: String?): Builder = apply { this.uid = uid }
      fun source_order_id(source_order_id: String?): Builder = apply { this.source_order_id = source_order_id }
      fun return_line_items(return_line_items: List<ReturnLineItem>): Builder = apply { this.return_line_items = return_line_items }
      fun return_service_charges(return_service_charges: List<ReturnServiceCharge>): Builder = apply { this.return_service_charges = return_service_charges }
      fun return_taxes(return_taxes: List<ReturnTax>): Builder = apply { this.return_taxes = return_taxes }
      fun return_discounts(return_discounts: List<ReturnDiscount>): Builder = apply { this.return_discounts = return_discounts }
      fun rounding_adjustment(rounding_adjustment: RoundingAdjustment?): Builder = apply { this.rounding_adjustment = rounding_adjustment }
      fun return_tips(return_tips: List<ReturnTip>): Builder = apply { this.return_tips = return_tips }

      override fun build(): Return = Return(
        uid,
        source_order_id,
        return_line_items,
        return_service_charges,
        return_taxes,
        return_discounts,
        rounding_adjustment,
        return_tips,
        buildUnknownFields()
      )
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Return> = object : ProtoAdapter<Return>(
        FieldEncoding.LENGTH_DELIMITED,
        Return::class,
        "type.googleapis.com/squareup.omg.model.orders.Return",
        Syntax.PROTO_2,
        null
      ) {
        override fun encodedSize(value: Return): Int =
          value.unknownFields().size +
            ProtoAdapter.STRING.encodedSizeWithTag(1, value.uid) +
            ProtoAdapter.STRING.encodedSizeWithTag(2, value.source_order_id) +
            ReturnLineItem.ADAPTER.asRepeated().encodedSizeWithTag(3, value.return_line_items) +
            ReturnServiceCharge.ADAPTER.asRepeated().encodedSizeWithTag(4, value.return_service_charges) +
            ReturnTax.ADAPTER.asRepeated().encodedSizeWithTag(5, value.return_taxes) +
            ReturnDiscount.ADAPTER.asRepeated().encodedSizeWithTag(6, value.return_discounts) +
            RoundingAdjustment.ADAPTER.encodedSizeWithTag(8, value.rounding_adjustment) +
            ReturnTip.ADAPTER.asRepeated().encodedSizeWithTag(10, value.return_tips)

        override fun encode(writer: ProtoWriter, value: Return) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uid)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.source_order_id)
          ReturnLineItem.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.return_line_items)
          ReturnServiceCharge.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.return_service_charges)
          ReturnTax.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.return_taxes)
          ReturnDiscount.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.return_discounts)
          RoundingAdjustment.ADAPTER.encodeWithTag(writer, 8, value.rounding_adjustment)
          ReturnTip.ADAPTER.asRepeated().encodeWithTag(writer, 10, value.return_tips)
          writer.writeBytes(value.unknownFields())
        }

        override fun decode(reader: ProtoReader): Return {
          var uid: String? = null
          var sourceOrderId: String? = null
          val returnLineItems = mutableListOf<ReturnLineItem>()
          val returnServiceCharges = mutableListOf<ReturnServiceCharge>()
          val returnTaxes = mutableListOf<ReturnTax>()
          val returnDiscounts = mutableListOf<ReturnDiscount>()
          var roundingAdjustment: RoundingAdjustment? = null
          val returnTips = mutableListOf<ReturnTip>()
          val unknownFields = reader.forEachTag { tag ->
            try {
              when (tag) {
                1 -> uid = ProtoAdapter.STRING.decode(reader)
                2 -> sourceOrderId = ProtoAdapter.STRING.decode(reader)
                3 -> returnLineItems.add(ReturnLineItem.ADAPTER.decode(reader))
                4 -> returnServiceCharges.add(ReturnServiceCharge.ADAPTER.decode(reader))
                5 -> returnTaxes.add(ReturnTax.ADAPTER.decode(reader))
                6 -> returnDiscounts.add(ReturnDiscount.ADAPTER.decode(reader))
                8 -> roundingAdjustment = RoundingAdjustment.ADAPTER.decode(reader)
                10 -> returnTips.add(ReturnTip.ADAPTER.decode(reader))
                else -> reader.readUnknownField(tag)
              }
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
          }
          return Return(
            uid,
            sourceOrderId,
            returnLineItems,
            returnServiceCharges,
            returnTaxes,
            returnDiscounts,
            roundingAdjustment,
            returnTips,
            unknownFields
          )
        }

        override fun redact(value: Return): Return =
          value.newBuilder()
            .return_line_items(value.return_line_items.map { ReturnLineItem.ADAPTER.redact(it) })
            .return_service_charges(value.return_service_charges.map { ReturnServiceCharge.ADAPTER.redact(it) })
            .return_taxes(value.return_taxes.map { ReturnTax.ADAPTER.redact(it) })
            .return_discounts(value.return_discounts.map { ReturnDiscount.ADAPTER.redact(it) })
            .rounding_adjustment(value.rounding_adjustment?.let { RoundingAdjustment.ADAPTER.redact(it) })
            .return_tips(value.return_tips.map { ReturnTip.ADAPTER.redact(it) })
            .clearUnknownFields()
            .build()
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /** A line item given back in a return, pointing at the line item of the source order when it has one. */
  class ReturnLineItem(
    uid: String? = null,
    source_line_item_uid: String? = null,
    name: String? = null,
    quantity: String,
    quantity_unit: QuantityUnit? = null,
    note: String? = null,
    catalog_object_id: String? = null,
    catalog_version: Long? = null,
    variation_name: String? = null,
    catalog_item_id: String? = null,
    catalog_category_id: String? = null,
    item_type: LineItem.ItemType,
    sku: String? = null,
    category_name: String? = null,
    return_modifiers: List<ReturnLineItemModifier> = emptyList(),
    applied_taxes: List<LineItem.AppliedTax> = emptyList(),
    applied_discounts: List<LineItem.AppliedDiscount> = emptyList(),
    base_price_money: Money? = null,
    variation_total_price_money: Money? = null,
    gross_return_money: Money? = null,
    total_tax_money: Money? = null,
    total_discount_money: Money? = null,
    total_money: Money? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<ReturnLineItem, ReturnLineItem.Builder>(ADAPTER, unknownFields) {

    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val uid: String? = uid

    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val source_line_item_uid: String? = source_line_item_uid

    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val name: String? = name

    @field:WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
    )
    @JvmField
    val quantity: String = quantity

    @field:WireField(
      tag = 16,
      adapter = "com.squareup.orders.model.Order${'$'}QuantityUnit#ADAPTER"
    )
    @JvmField
    val quantity_unit: QuantityUnit? = quantity_unit

    @field:WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val note: String? = note

    @field:WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val catalog_object_id: String? = catalog_object_id

    @field:WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val catalog_version: Long? = catalog_version

    @field:WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val variation_name: String? = variation_name

    @field:WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val catalog_item_id: String? = catalog_item_id

    @field:WireField(
      tag = 11,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val catalog_category_id: String? = catalog_category_id

    @field:WireField(
      tag = 12,
      adapter = "com.squareup.orders.model.Order${'$'}LineItem${'$'}ItemType#ADAPTER",
      label = WireField.Label.REQUIRED
    )
    @JvmField
    val item_type: LineItem.ItemType = item_type

    @field:WireField(
      tag = 13,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val sku: String? = sku

    @field:WireField(
      tag = 14,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val category_name: String? = category_name

    @field:WireField(
      tag = 15,
      adapter = "com.squareup.orders.model.Order${'$'}ReturnLineItemModifier#ADAPTER",
      label = WireField.Label.REPEATED
    )
    @JvmField
    val return_modifiers: List<ReturnLineItemModifier> = immutableCopyOf("return_modifiers", return_modifiers)

    @field:WireField(
      tag = 19,
      adapter = "com.squareup.orders.model.Order${'$'}LineItem${'$'}AppliedTax#ADAPTER",
      label = WireField.Label.REPEATED
    )
    @JvmField
    val applied_taxes: List<LineItem.AppliedTax> = immutableCopyOf("applied_taxes", applied_taxes)

    @field:WireField(
      tag = 20,
      adapter = "com.squareup.orders.model.Order${'$'}LineItem${'$'}AppliedDiscount#ADAPTER",
      label = WireField.Label.REPEATED
    )
    @JvmField
    val applied_discounts: List<LineItem.AppliedDiscount> = immutableCopyOf("applied_discounts", applied_discounts)

    @field:WireField(
      tag = 21,
      adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
    )
    @JvmField
    val base_price_money: Money? = base_price_money

    @field:WireField(
      tag = 22,
      adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
    )
    @JvmField
    val variation_total_price_money: Money? = variation_total_price_money

    @field:WireField(
      tag = 23,
      adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
    )
    @JvmField
    val gross_return_money: Money? = gross_return_money

    @field:WireField(
      tag = 24,
      adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
    )
    @JvmField
    val total_tax_money: Money? = total_tax_money

    @field:WireField(
      tag = 25,
      adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
    )
    @JvmField
    val total_discount_money: Money? = total_discount_money

    @field:WireField(
      tag = 26,
      adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
    )
    @JvmField
    val total_money: Money? = total_money

    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.uid = uid
      builder.source_line_item_uid = source_line_item_uid
      builder.name = name
      builder.quantity = quantity
      builder.quantity_unit = quantity_unit
      builder.note = note
      builder.catalog_object_id = catalog_object_id
      builder.catalog_version = catalog_version
      builder.variation_name = variation_name
      builder.catalog_item_id = catalog_item_id
      builder.catalog_category_id = catalog_category_id
      builder.item_type = item_type
      builder.sku = sku
      builder.category_name = category_name
      builder.return_modifiers = return_modifiers
      builder.applied_taxes = applied_taxes
      builder.applied_discounts = applied_discounts
      builder.base_price_money = base_price_money
      builder.variation_total_price_money = variation_total_price_money
      builder.gross_return_money = gross_return_money
      builder.total_tax_money = total_tax_money
      builder.total_discount_money = total_discount_money
      builder.total_money = total_money
      builder.addUnknownFields(unknownFields())
      return builder
    }

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is ReturnLineItem) return false
      return unknownFields() == other.unknownFields() &&
        uid == other.uid &&
        source_line_item_uid == other.source_line_item_uid &&
        name == other.name &&
        quantity == other.quantity &&
        quantity_unit == other.quantity_unit &&
        note == other.note &&
        catalog_object_id == other.catalog_object_id &&
        catalog_version == other.catalog_version &&
        variation_name == other.variation_name &&
        catalog_item_id == other.catalog_item_id &&
        catalog_category_id == other.catalog_category_id &&
        item_type == other.item_type &&
        sku == other.sku &&
        category_name == other.category_name &&
        return_modifiers == other.return_modifiers &&
        applied_taxes == other.applied_taxes &&
        applied_discounts == other.applied_discounts &&
        base_price_money == other.base_price_money &&
        variation_total_price_money == other.variation_total_price_money &&
        gross_return_money == other.gross_return_money &&
        total_tax_money == other.total_tax_money &&
        total_discount_money == other.total_discount_money &&
        total_money == other.total_money
    }

    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields().hashCode()
        result = result * 37 + (uid?.hashCode() ?: 0)
        result = result * 37 + (source_line_item_uid?.hashCode() ?: 0)
        result = result * 37 + (name?.hashCode() ?: 0)
        result = result * 37 + quantity.hashCode()
        result = result * 37 + (quantity_unit?.hashCode() ?: 0)
        result = result * 37 + (note?.hashCode() ?: 0)
        result = result * 37 + (catalog_object_id?.hashCode() ?: 0)
        result = result * 37 + (catalog_version?.hashCode() ?: 0)
        result = result * 37 + (variation_name?.hashCode() ?: 0)
        result = result * 37 + (catalog_item_id?.hashCode() ?: 0)
        result = result * 37 + (catalog_category_id?.hashCode() ?: 0)
        result = result * 37 + item_type.hashCode()
        result = result * 37 + (sku?.hashCode() ?: 0)
        result = result * 37 + (category_name?.hashCode() ?: 0)
        result = result * 37 + return_modifiers.hashCode()
        result = result * 37 + applied_taxes.hashCode()
        result = result * 37 + applied_discounts.hashCode()
        result = result * 37 + (base_price_money?.hashCode() ?: 0)
        result = result * 37 + (variation_total_price_money?.hashCode() ?: 0)
        result = result * 37 + (gross_return_money?.hashCode() ?: 0)
        result = result * 37 + (total_tax_money?.hashCode() ?: 0)
        result = result * 37 + (total_discount_money?.hashCode() ?: 0)
        result = result * 37 + (total_money?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      if (uid != null) result += "uid=$uid"
      if (source_line_item_uid != null) result += "source_line_item_uid=$source_line_item_uid"
      if (name != null) result += "name=$name"
      result += "quantity=$quantity"
      if (quantity_unit != null) result += "quantity_unit=$quantity_unit"
      if (note != null) result += "note=$note"
      if (catalog_object_id != null) result += "catalog_object_id=$catalog_object_id"
      if (catalog_version != null) result += "catalog_version=$catalog_version"
      if (variation_name != null) result += "variation_name=$variation_name"
      if (catalog_item_id != null) result += "catalog_item_id=$catalog_item_id"
      if (catalog_category_id != null) result += "catalog_category_id=$catalog_category_id"
      result += "item_type=$item_type"
      if (sku != null) result += "sku=$sku"
      if (category_name != null) result += "category_name=$category_name"
      if (return_modifiers.isNotEmpty()) result += "return_modifiers=$return_modifiers"
      if (applied_taxes.isNotEmpty()) result += "applied_taxes=$applied_taxes"
      if (applied_discounts.isNotEmpty()) result += "applied_discounts=$applied_discounts"
      if (base_price_money != null) result += "base_price_money=$base_price_money"
      if (variation_total_price_money != null) result += "variation_total_price_money=$variation_total_price_money"
      if (gross_return_money != null) result += "gross_return_money=$gross_return_money"
      if (total_tax_money != null) result += "total_tax_money=$total_tax_money"
      if (total_discount_money != null) result += "total_discount_money=$total_discount_money"
      if (total_money != null) result += "total_money=$total_money"
      return result.joinToString(prefix = "ReturnLineItem{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<ReturnLineItem, Builder>() {
      @JvmField var uid: String? = null
      @JvmField var source_line_item_uid: String? = null
      @JvmField var name: String? = null
      @JvmField var quantity: String? = null
      @JvmField var quantity_unit: QuantityUnit? = null
      @JvmField var note: String? = null
      @JvmField var catalog_object_id: String? = null
      @JvmField var catalog_version: Long? = null
      @JvmField var variation_name: String? = null
      @JvmField var catalog_item_id: String? = null
      @JvmField var catalog_category_id: String? = null
      @JvmField var item_type: LineItem.ItemType? = null
      @JvmField var sku: String? = null
      @JvmField var category_name: String? = null
      @JvmField var return_modifiers: List<ReturnLineItemModifier> = emptyList()
      @JvmField var applied_taxes: List<LineItem.AppliedTax> = emptyList()
      @JvmField var applied_discounts: List<LineItem.AppliedDiscount> = emptyList()
      @JvmField var base_price_money: Money? = null
      @JvmField var variation_total_price_money: Money? = null
      @JvmField var gross_return_money: Money? = null
      @JvmField var total_tax_money: Money? = null
      @JvmField var total_discount_money: Money? = null
      @JvmField var total_money: Money? = null

      fun uid(uid: String?): Builder = apply { this.uid = uid }
      fun source_line_item_uid(source_line_item_uid: String?): Builder = apply { this.source_line_item_uid = source_line_item_uid }
      fun name(name: String?): Builder = apply { this.name = name }
      fun quantity(quantity: String?): Builder = apply { this.quantity = quantity }
      fun quantity_unit(quantity_unit: QuantityUnit?): Builder = apply { this.quantity_unit = quantity_unit }
      fun note(note: String?): Builder = apply { this.note = note }
      fun catalog_object_id(catalog_object_id: String?): Builder = apply { this.catalog_object_id = catalog_object_id }
      fun catalog_version(catalog_version: Long?): Builder = apply { this.catalog_version = catalog_version }
      fun variation_name(variation_name: String?): Builder = apply { this.variation_name = variation_name }
      fun catalog_item_id(catalog_item_id: String?): Builder = apply { this.catalog_item_id = catalog_item_id }
      fun catalog_category_id(catalog_category_id: String?): Builder = apply { this.catalog_category_id = catalog_category_id }
      fun item_type(item_type: LineItem.ItemType?): Builder = apply { this.item_type = item_type }
      fun sku(sku: String?): Builder = apply { this.sku = sku }
      fun category_name(category_name: String?): Builder = apply { this.category_name = category_name }
      fun return_modifiers(return_modifiers: List<ReturnLineItemModifier>): Builder = apply { this.return_modifiers = return_modifiers }
      fun applied_taxes(applied_taxes: List<LineItem.AppliedTax>): Builder = apply { this.applied_taxes = applied_taxes }
      fun applied_discounts(applied_discounts: List<LineItem.AppliedDiscount>): Builder = apply { this.applied_discounts = applied_discounts }
      fun base_price_money(base_price_money: Money?): Builder = apply { this.base_price_money = base_price_money }
      fun variation_total_price_money(variation_total_price_money: Money?): Builder = apply { this.variation_total_price_money = variation_total_price_money }
      fun gross_return_money(gross_return_money: Money?): Builder = apply { this.gross_return_money = gross_return_money }
      fun total_tax_money(total_tax_money: Money?): Builder = apply { this.total_tax_money = total_tax_money }
      fun total_discount_money(total_discount_money: Money?): Builder = apply { this.total_discount_money = total_discount_money }
      fun total_money(total_money: Money?): Builder = apply { this.total_money = total_money }

      override fun build(): ReturnLineItem = ReturnLineItem(
        uid,
        source_line_item_uid,
        name,
        quantity ?: throw missingRequiredFields(quantity, "quantity"),
        quantity_unit,
        note,
        catalog_object_id,
        catalog_version,
        variation_name,
        catalog_item_id,
        catalog_category_id,
        item_type ?: throw missingRequiredFields(item_type, "item_type"),
        sku,
        category_name,
        return_modifiers,
        applied_taxes,
        applied_discounts,
        base_price_money,
        variation_total_price_money,
        gross_return_money,
        total_tax_money,
        total_discount_money,
        total_money,
        buildUnknownFields()
      )
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<ReturnLineItem> = object : ProtoAdapter<ReturnLineItem>(
        FieldEncoding.LENGTH_DELIMITED,
        ReturnLineItem::class,
        "type.googleapis.com/squareup.omg.model.orders.ReturnLineItem",
        Syntax.PROTO_2,
        null
      ) {
        override fun encodedSize(value: ReturnLineItem): Int =
          value.unknownFields().size +
            ProtoAdapter.STRING.encodedSizeWithTag(1, value.uid) +
            ProtoAdapter.STRING.encodedSizeWithTag(2, value.source_line_item_uid) +
            ProtoAdapter.STRING.encodedSizeWithTag(4, value.name) +
            ProtoAdapter.STRING.encodedSizeWithTag(5, value.quantity) +
            QuantityUnit.ADAPTER.encodedSizeWithTag(16, value.quantity_unit) +
            ProtoAdapter.STRING.encodedSizeWithTag(6, value.note) +
            ProtoAdapter.STRING.encodedSizeWithTag(7, value.catalog_object_id) +
            ProtoAdapter.INT64.encodedSizeWithTag(8, value.catalog_version) +
            ProtoAdapter.STRING.encodedSizeWithTag(9, value.variation_name) +
            ProtoAdapter.STRING.encodedSizeWithTag(10, value.catalog_item_id) +
            ProtoAdapter.STRING.encodedSizeWithTag(11, value.catalog_category_id) +
            LineItem.ItemType.ADAPTER.encodedSizeWithTag(12, value.item_type) +
            ProtoAdapter.STRING.encodedSizeWithTag(13, value.sku) +
            ProtoAdapter.STRING.encodedSizeWithTag(14, value.category_name) +
            ReturnLineItemModifier.ADAPTER.asRepeated().encodedSizeWithTag(15, value.return_modifiers) +
            LineItem.AppliedTax.ADAPTER.asRepeated().encodedSizeWithTag(19, value.applied_taxes) +
            LineItem.AppliedDiscount.ADAPTER.asRepeated().encodedSizeWithTag(20, value.applied_discounts) +
            Money.ADAPTER.encodedSizeWithTag(21, value.base_price_money) +
            Money.ADAPTER.encodedSizeWithTag(22, value.variation_total_price_money) +
            Money.ADAPTER.encodedSizeWithTag(23, value.gross_return_money) +
            Money.ADAPTER.encodedSizeWithTag(24, value.total_tax_money) +
            Money.ADAPTER.encodedSizeWithTag(25, value.total_discount_money) +
            Money.ADAPTER.encodedSizeWithTag(26, value.total_money)

        override fun encode(writer: ProtoWriter, value: ReturnLineItem) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uid)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.source_line_item_uid)
          ProtoAdapter.STRING.encodeWithTag(writer, 4, value.name)
          ProtoAdapter.STRING.encodeWithTag(writer, 5, value.quantity)
          QuantityUnit.ADAPTER.encodeWithTag(writer, 16, value.quantity_unit)
          ProtoAdapter.STRING.encodeWithTag(writer, 6, value.note)
          ProtoAdapter.STRING.encodeWithTag(writer, 7, value.catalog_object_id)
          ProtoAdapter.INT64.encodeWithTag(writer, 8, value.catalog_version)
          ProtoAdapter.STRING.encodeWithTag(writer, 9, value.variation_name)
          ProtoAdapter.STRING.encodeWithTag(writer, 10, value.catalog_item_id)
          ProtoAdapter.STRING.encodeWithTag(writer, 11, value.catalog_category_id)
          LineItem.ItemType.ADAPTER.encodeWithTag(writer, 12, value.item_type)
          ProtoAdapter.STRING.encodeWithTag(writer, 13, value.sku)
          ProtoAdapter.STRING.encodeWithTag(writer, 14, value.category_name)
          ReturnLineItemModifier.ADAPTER.asRepeated().encodeWithTag(writer, 15, value.return_modifiers)
          LineItem.AppliedTax.ADAPTER.asRepeated().encodeWithTag(writer, 19, value.applied_taxes)
          LineItem.AppliedDiscount.ADAPTER.asRepeated().encodeWithTag(writer, 20, value.applied_discounts)
          Money.ADAPTER.encodeWithTag(writer, 21, value.base_price_money)
          Money.ADAPTER.encodeWithTag(writer, 22, value.variation_total_price_money)
          Money.ADAPTER.encodeWithTag(writer, 23, value.gross_return_money)
          Money.ADAPTER.encodeWithTag(writer, 24, value.total_tax_money)
          Money.ADAPTER.encodeWithTag(writer, 25, value.total_discount_money)
          Money.ADAPTER.encodeWithTag(writer, 26, value.total_money)
          writer.writeBytes(value.unknownFields())
        }

        override fun decode(reader: ProtoReader): ReturnLineItem {
          var uid: String? = null
          var sourceLineItemUid: String? = null
          var name: String? = null
          var quantity: String? = null
          var quantityUnit: QuantityUnit? = null
          var note: String? = null
          var catalogObjectId: String? = null
          var catalogVersion: Long? = null
          var variationName: String? = null
          var catalogItemId: String? = null
          var catalogCategoryId: String? = null
          var itemType: LineItem.ItemType? = null
          var sku: String? = null
          var categoryName: String? = null
          val returnModifiers = mutableListOf<ReturnLineItemModifier>()
          val appliedTaxes = mutableListOf<LineItem.AppliedTax>()
          val appliedDiscounts = mutableListOf<LineItem.AppliedDiscount>()
          var basePriceMoney: Money? = null
          var variationTotalPriceMoney: Money? = null
          var grossReturnMoney: Money? = null
          var totalTaxMoney: Money? = null
          var totalDiscountMoney: Money? = null
          var totalMoney: Money? = null
          val unknownFields = reader.forEachTag { tag ->
            try {
              when (tag) {
                1 -> uid = ProtoAdapter.STRING.decode(reader)
                2 -> sourceLineItemUid = ProtoAdapter.STRING.decode(reader)
                4 -> name = ProtoAdapter.STRING.decode(reader)
                5 -> quantity = ProtoAdapter.STRING.decode(reader)
                16 -> quantityUnit = QuantityUnit.ADAPTER.decode(reader)
                6 -> note = ProtoAdapter.STRING.decode(reader)
                7 -> catalogObjectId = ProtoAdapter.STRING.decode(reader)
                8 -> catalogVersion = ProtoAdapter.INT64.decode(reader)
                9 -> variationName = ProtoAdapter.STRING.decode(reader)
                10 -> catalogItemId = ProtoAdapter.STRING.decode(reader)
                11 -> catalogCategoryId = ProtoAdapter.STRING.decode(reader)
                12 -> itemType = LineItem.ItemType.ADAPTER.decode(reader)
                13 -> sku = ProtoAdapter.STRING.decode(reader)
                14 -> categoryName = ProtoAdapter.STRING.decode(reader)
                15 -> returnModifiers.add(ReturnLineItemModifier.ADAPTER.decode(reader))
                19 -> appliedTaxes.add(LineItem.AppliedTax.ADAPTER.decode(reader))
                20 -> appliedDiscounts.add(LineItem.AppliedDiscount.ADAPTER.decode(reader))
                21 -> basePriceMoney = Money.ADAPTER.decode(reader)
                22 -> variationTotalPriceMoney = Money.ADAPTER.decode(reader)
                23 -> grossReturnMoney = Money.ADAPTER.decode(reader)
                24 -> totalTaxMoney = Money.ADAPTER.decode(reader)
                25 -> totalDiscountMoney = Money.ADAPTER.decode(reader)
                26 -> totalMoney = Money.ADAPTER.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
          }
          return ReturnLineItem(
            uid,
            sourceLineItemUid,
            name,
            quantity ?: throw missingRequiredFields(quantity, "quantity"),
            quantityUnit,
            note,
            catalogObjectId,
            catalogVersion,
            variationName,
            catalogItemId,
            catalogCategoryId,
            itemType ?: throw missingRequiredFields(itemType, "item_type"),
            sku,
            categoryName,
            returnModifiers,
            appliedTaxes,
            appliedDiscounts,
            basePriceMoney,
            variationTotalPriceMoney,
            grossReturnMoney,
            totalTaxMoney,
            totalDiscountMoney,
            totalMoney,
            unknownFields
          )
        }

        override fun redact(value: ReturnLineItem): ReturnLineItem =
          value.newBuilder()
            .quantity_unit(value.quantity_unit?.let { QuantityUnit.ADAPTER.redact(it) })
            .return_modifiers(value.return_modifiers.map { ReturnLineItemModifier.ADAPTER.redact(it) })
            .applied_taxes(value.applied_taxes.map { LineItem.AppliedTax.ADAPTER.redact(it) })
            .applied_discounts(value.applied_discounts.map { LineItem.AppliedDiscount.ADAPTER.redact(it) })
            .clearUnknownFields()
            .build()
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /** A modifier of a returned line item. */
  class ReturnLineItemModifier(
    uid: String? = null,
    catalog_object_id: String? = null,
    catalog_version: Long? = null,
    name: String? = null,
    base_price_money: Money? = null,
    total_price_money: Money? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<ReturnLineItemModifier, ReturnLineItemModifier.Builder>(ADAPTER, unknownFields) {

    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val uid: String? = uid

    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val catalog_object_id: String? = catalog_object_id

    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val catalog_version: Long? = catalog_version

    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val name: String? = name

    @field:WireField(
      tag = 5,
      adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
    )
    @JvmField
    val base_price_money: Money? = base_price_money

    @field:WireField(
      tag = 6,
      adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
    )
    @JvmField
    val total_price_money: Money? = total_price_money

    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.uid = uid
      builder.catalog_object_id = catalog_object_id
      builder.catalog_version = catalog_version
      builder.name = name
      builder.base_price_money = base_price_money
      builder.total_price_money = total_price_money
      builder.addUnknownFields(unknownFields())
      return builder
    }

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is ReturnLineItemModifier) return false
      return unknownFields() == other.unknownFields() &&
        uid == other.uid &&
        catalog_object_id == other.catalog_object_id &&
        catalog_version == other.catalog_version &&
        name == other.name &&
        base_price_money == other.base_price_money &&
        total_price_money == other.total_price_money
    }

    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields().hashCode()
        result = result * 37 + (uid?.hashCode() ?: 0)
        result = result * 37 + (catalog_object_id?.hashCode() ?: 0)
        result = result * 37 + (catalog_version?.hashCode() ?: 0)
        result = result * 37 + (name?.hashCode() ?: 0)
        result = result * 37 + (base_price_money?.hashCode() ?: 0)
        result = result * 37 + (total_price_money?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      if (uid != null) result += "uid=$uid"
      if (catalog_object_id != null) result += "catalog_object_id=$catalog_object_id"
      if (catalog_version != null) result += "catalog_version=$catalog_version"
      if (name != null) result += "name=$name"
      if (base_price_money != null) result += "base_price_money=$base_price_money"
      if (total_price_money != null) result += "total_price_money=$total_price_money"
      return result.joinToString(prefix = "ReturnLineItemModifier{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<ReturnLineItemModifier, Builder>() {
      @JvmField var uid: String? = null
      @JvmField var catalog_object_id: String? = null
      @JvmField var catalog_version: Long? = null
      @JvmField var name: String? = null
      @JvmField var base_price_money: Money? = null
      @JvmField var total_price_money: Money? = null

      fun uid(uid: String?): Builder = apply { this.uid = uid }
      fun catalog_object_id(catalog_object_id: String?): Builder = apply { this.catalog_object_id = catalog_object_id }
      fun catalog_version(catalog_version: Long?): Builder = apply { this.catalog_version = catalog_version }
      fun name(name: String?): Builder = apply { this.name = name }
      fun base_price_money(base_price_money: Money?): Builder = apply { this.base_price_money = base_price_money }
      fun total_price_money(total_price_money: Money?): Builder = apply { this.total_price_money = total_price_money }

      override fun build(): ReturnLineItemModifier = ReturnLineItemModifier(
        uid,
        catalog_object_id,
        catalog_version,
        name,
        base_price_money,
        total_price_money,
        buildUnknownFields()
      )
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<ReturnLineItemModifier> = object : ProtoAdapter<ReturnLineItemModifier>(
        FieldEncoding.LENGTH_DELIMITED,
        ReturnLineItemModifier::class,
        "type.googleapis.com/squareup.omg.model.orders.ReturnLineItemModifier",
        Syntax.PROTO_2,
        null
      ) {
        override fun encodedSize(value: ReturnLineItemModifier): Int =
          value.unknownFields().size +
            ProtoAdapter.STRING.encodedSizeWithTag(1, value.uid) +
            ProtoAdapter.STRING.encodedSizeWithTag(2, value.catalog_object_id) +
            ProtoAdapter.INT64.encodedSizeWithTag(3, value.catalog_version) +
            ProtoAdapter.STRING.encodedSizeWithTag(4, value.name) +
            Money.ADAPTER.encodedSizeWithTag(5, value.base_price_money) +
            Money.ADAPTER.encodedSizeWithTag(6, value.total_price_money)

        override fun encode(writer: ProtoWriter, value: ReturnLineItemModifier) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uid)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.catalog_object_id)
          ProtoAdapter.INT64.encodeWithTag(writer, 3, value.catalog_version)
          ProtoAdapter.STRING.encodeWithTag(writer, 4, value.name)
          Money.ADAPTER.encodeWithTag(writer, 5, value.base_price_money)
          Money.ADAPTER.encodeWithTag(writer, 6, value.total_price_money)
          writer.writeBytes(value.unknownFields())
        }

        override fun decode(reader: ProtoReader): ReturnLineItemModifier {
          var uid: String? = null
          var catalogObjectId: String? = null
          var catalogVersion: Long? = null
          var name: String? = null
          var basePriceMoney: Money? = null
          var totalPriceMoney: Money? = null
          val unknownFields = reader.forEachTag { tag ->
            try {
              when (tag) {
                1 -> uid = ProtoAdapter.STRING.decode(reader)
                2 -> catalogObjectId = ProtoAdapter.STRING.decode(reader)
                3 -> catalogVersion = ProtoAdapter.INT64.decode(reader)
                4 -> name = ProtoAdapter.STRING.decode(reader)
                5 -> basePriceMoney = Money.ADAPTER.decode(reader)
                6 -> totalPriceMoney = Money.ADAPTER.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
          }
          return ReturnLineItemModifier(
            uid,
            catalogObjectId,
            catalogVersion,
            name,
            basePriceMoney,
            totalPriceMoney,
            unknownFields
          )
        }

        override fun redact(value: ReturnLineItemModifier): ReturnLineItemModifier =
          value.newBuilder()
            .clearUnknownFields()
            .build()
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /** A service charge given back in a return. */
  class ReturnServiceCharge(
    uid: String? = null,
    source_service_charge_uid: String? = null,
    name: String? = null,
    catalog_object_id: String? = null,
    catalog_version: Long? = null,
    percentage: String? = null,
    amount_money: Money? = null,
    applied_money: Money,
    total_money: Money? = null,
    total_tax_money: Money? = null,
    calculation_phase: ServiceCharge.CalculationPhase? = null,
    taxable: Boolean? = null,
    applied_taxes: List<LineItem.AppliedTax> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<ReturnServiceCharge, ReturnServiceCharge.Builder>(ADAPTER, unknownFields) {

    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val uid: String? = uid

    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val source_service_charge_uid: String? = source_service_charge_uid

    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val name: String? = name

    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val catalog_object_id: String? = catalog_object_id

    @field:WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val catalog_version: Long? = catalog_version

    @field:WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val percentage: String? = percentage

    @field:WireField(
      tag = 7,
      adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
    )
    @JvmField
    val amount_money: Money? = amount_money

    @field:WireField(
      tag = 8,
      adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER",
      label = WireField.Label.REQUIRED
    )
    @JvmField
    val applied_money: Money = applied_money

    @field:WireField(
      tag = 9,
      adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
    )
    @JvmField
    val total_money: Money? = total_money

    @field:WireField(
      tag = 10,
      adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
    )
    @JvmField
    val total_tax_money: Money? = total_tax_money

    @field:WireField(
      tag = 11,
      adapter = "com.squareup.orders.model.Order${'$'}ServiceCharge${'$'}CalculationPhase#ADAPTER"
    )
    @JvmField
    val calculation_phase: ServiceCharge.CalculationPhase? = calculation_phase

    @field:WireField(
      tag = 12,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    val taxable: Boolean? = taxable

    @field:WireField(
      tag = 13,
      adapter = "com.squareup.orders.model.Order${'$'}LineItem${'$'}AppliedTax#ADAPTER",
      label = WireField.Label.REPEATED
    )
    @JvmField
    val applied_taxes: List<LineItem.AppliedTax> = immutableCopyOf("applied_taxes", applied_taxes)

    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.uid = uid
      builder.source_service_charge_uid = source_service_charge_uid
      builder.name = name
      builder.catalog_object_id = catalog_object_id
      builder.catalog_version = catalog_version
      builder.percentage = percentage
      builder.amount_money = amount_money
      builder.applied_money = applied_money
      builder.total_money = total_money
      builder.total_tax_money = total_tax_money
      builder.calculation_phase = calculation_phase
      builder.taxable = taxable
      builder.applied_taxes = applied_taxes
      builder.addUnknownFields(unknownFields())
      return builder
    }

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is ReturnServiceCharge) return false
      return unknownFields() == other.unknownFields() &&
        uid == other.uid &&
        source_service_charge_uid == other.source_service_charge_uid &&
        name == other.name &&
        catalog_object_id == other.catalog_object_id &&
        catalog_version == other.catalog_version &&
        percentage == other.percentage &&
        amount_money == other.amount_money &&
        applied_money == other.applied_money &&
        total_money == other.total_money &&
        total_tax_money == other.total_tax_money &&
        calculation_phase == other.calculation_phase &&
        taxable == other.taxable &&
        applied_taxes == other.applied_taxes
    }

    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields().hashCode()
        result = result * 37 + (uid?.hashCode() ?: 0)
        result = result * 37 + (source_service_charge_uid?.hashCode() ?: 0)
        result = result * 37 + (name?.hashCode() ?: 0)
        result = result * 37 + (catalog_object_id?.hashCode() ?: 0)
        result = result * 37 + (catalog_version?.hashCode() ?: 0)
        result = result * 37 + (percentage?.hashCode() ?: 0)
        result = result * 37 + (amount_money?.hashCode() ?: 0)
        result = result * 37 + applied_money.hashCode()
        result = result * 37 + (total_money?.hashCode() ?: 0)
        result = result * 37 + (total_tax_money?.hashCode() ?: 0)
        result = result * 37 + (calculation_phase?.hashCode() ?: 0)
        result = result * 37 + (taxable?.hashCode() ?: 0)
        result = result * 37 + applied_taxes.hashCode()
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      if (uid != null) result += "uid=$uid"
      if (source_service_charge_uid != null) result += "source_service_charge_uid=$source_service_charge_uid"
      if (name != null) result += "name=$name"
      if (catalog_object_id != null) result += "catalog_object_id=$catalog_object_id"
      if (catalog_version != null) result += "catalog_version=$catalog_version"
      if (percentage != null) result += "percentage=$percentage"
      if (amount_money != null) result += "amount_money=$amount_money"
      result += "applied_money=$applied_money"
      if (total_money != null) result += "total_money=$total_money"
      if (total_tax_money != null) result += "total_tax_money=$total_tax_money"
      if (calculation_phase != null) result += "calculation_phase=$calculation_phase"
      if (taxable != null) result += "taxable=$taxable"
      if (applied_taxes.isNotEmpty()) result += "applied_taxes=$applied_taxes"
      return result.joinToString(prefix = "ReturnServiceCharge{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<ReturnServiceCharge, Builder>() {
      @JvmField var uid: String? = null
      @JvmField var source_service_charge_uid: String? = null
      @JvmField var name: String? = null
      @JvmField var catalog_object_id: String? = null
      @JvmField var catalog_version: Long? = null
      @JvmField var percentage: String? = null
      @JvmField var amount_money: Money? = null
      @JvmField var applied_money: Money? = null
      @JvmField var total_money: Money? = null
      @JvmField var total_tax_money: Money? = null
      @JvmField var calculation_phase: ServiceCharge.CalculationPhase? = null
      @JvmField var taxable: Boolean? = null
      @JvmField var applied_taxes: List<LineItem.AppliedTax> = emptyList()

      fun uid(uid: String?): Builder = apply { this.uid = uid }
      fun source_service_charge_uid(source_service_charge_uid: String?): Builder = apply { this.source_service_charge_uid = source_service_charge_uid }
      fun name(name: String?): Builder = apply { this.name = name }
      fun catalog_object_id(catalog_object_id: String?): Builder = apply { this.catalog_object_id = catalog_object_id }
      fun catalog_version(catalog_version: Long?): Builder = apply { this.catalog_version = catalog_version }
      fun percentage(percentage: String?): Builder = apply { this.percentage = percentage }
      fun amount_money(amount_money: Money?): Builder = apply { this.amount_money = amount_money }
      fun applied_money(applied_money: Money?): Builder = apply { this.applied_money = applied_money }
      fun total_money(total_money: Money?): Builder = apply { this.total_money = total_money }
      fun total_tax_money(total_tax_money: Money?): Builder = apply { this.total_tax_money = total_tax_money }
      fun calculation_phase(calculation_phase: ServiceCharge.CalculationPhase?): Builder = apply { this.calculation_phase = calculation_phase }
      fun taxable(taxable: Boolean?): Builder = apply { this.taxable = taxable }
      fun applied_taxes(applied_taxes: List<LineItem.AppliedTax>): Builder = apply { this.applied_taxes = applied_taxes }

      override fun build(): ReturnServiceCharge = ReturnServiceCharge(
        uid,
        source_service_charge_uid,
        name,
        catalog_object_id,
        catalog_version,
        percentage,
        amount_money,
        applied_money ?: throw missingRequiredFields(applied_money, "applied_money"),
        total_money,
        total_tax_money,
        calculation_phase,
        taxable,
        applied_taxes,
        buildUnknownFields()
      )
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<ReturnServiceCharge> = object : ProtoAdapter<ReturnServiceCharge>(
        FieldEncoding.LENGTH_DELIMITED,
        ReturnServiceCharge::class,
        "type.googleapis.com/squareup.omg.model.orders.ReturnServiceCharge",
        Syntax.PROTO_2,
        null
      ) {
        override fun encodedSize(value: ReturnServiceCharge): Int =
          value.unknownFields().size +
            ProtoAdapter.STRING.encodedSizeWithTag(1, value.uid) +
            ProtoAdapter.STRING.encodedSizeWithTag(2, value.source_service_charge_uid) +
            ProtoAdapter.STRING.encodedSizeWithTag(3, value.name) +
            ProtoAdapter.STRING.encodedSizeWithTag(4, value.catalog_object_id) +
            ProtoAdapter.INT64.encodedSizeWithTag(5, value.catalog_version) +
            ProtoAdapter.STRING.encodedSizeWithTag(6, value.percentage) +
            Money.ADAPTER.encodedSizeWithTag(7, value.amount_money) +
            Money.ADAPTER.encodedSizeWithTag(8, value.applied_money) +
            Money.ADAPTER.encodedSizeWithTag(9, value.total_money) +
            Money.ADAPTER.encodedSizeWithTag(10, value.total_tax_money) +
            ServiceCharge.CalculationPhase.ADAPTER.encodedSizeWithTag(11, value.calculation_phase) +
            ProtoAdapter.BOOL.encodedSizeWithTag(12, value.taxable) +
            LineItem.AppliedTax.ADAPTER.asRepeated().encodedSizeWithTag(13, value.applied_taxes)

        override fun encode(writer: ProtoWriter, value: ReturnServiceCharge) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uid)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.source_service_charge_uid)
          ProtoAdapter.STRING.encodeWithTag(writer, 3, value.name)
          ProtoAdapter.STRING.encodeWithTag(writer, 4, value.catalog_object_id)
          ProtoAdapter.INT64.encodeWithTag(writer, 5, value.catalog_version)
          ProtoAdapter.STRING.encodeWithTag(writer, 6, value.percentage)
          Money.ADAPTER.encodeWithTag(writer, 7, value.amount_money)
          Money.ADAPTER.encodeWithTag(writer, 8, value.applied_money)
          Money.ADAPTER.encodeWithTag(writer, 9, value.total_money)
          Money.ADAPTER.encodeWithTag(writer, 10, value.total_tax_money)
          ServiceCharge.CalculationPhase.ADAPTER.encodeWithTag(writer, 11, value.calculation_phase)
          ProtoAdapter.BOOL.encodeWithTag(writer, 12, value.taxable)
          LineItem.AppliedTax.ADAPTER.asRepeated().encodeWithTag(writer, 13, value.applied_taxes)
          writer.writeBytes(value.unknownFields())
        }

        override fun decode(reader: ProtoReader): ReturnServiceCharge {
          var uid: String? = null
          var sourceServiceChargeUid: String? = null
          var name: String? = null
          var catalogObjectId: String? = null
          var catalogVersion: Long? = null
          var percentage: String? = null
          var amountMoney: Money? = null
          var appliedMoney: Money? = null
          var totalMoney: Money? = null
          var totalTaxMoney: Money? = null
          var calculationPhase: ServiceCharge.CalculationPhase? = null
          var taxable: Boolean? = null
          val appliedTaxes = mutableListOf<LineItem.AppliedTax>()
          val unknownFields = reader.forEachTag { tag ->
            try {
              when (tag) {
                1 -> uid = ProtoAdapter.STRING.decode(reader)
                2 -> sourceServiceChargeUid = ProtoAdapter.STRING.decode(reader)
                3 -> name = ProtoAdapter.STRING.decode(reader)
                4 -> catalogObjectId = ProtoAdapter.STRING.decode(reader)
                5 -> catalogVersion = ProtoAdapter.INT64.decode(reader)
                6 -> percentage = ProtoAdapter.STRING.decode(reader)
                7 -> amountMoney = Money.ADAPTER.decode(reader)
                8 -> appliedMoney = Money.ADAPTER.decode(reader)
                9 -> totalMoney = Money.ADAPTER.decode(reader)
                10 -> totalTaxMoney = Money.ADAPTER.decode(reader)
                11 -> calculationPhase = ServiceCharge.CalculationPhase.ADAPTER.decode(reader)
                12 -> taxable = ProtoAdapter.BOOL.decode(reader)
                13 -> appliedTaxes.add(LineItem.AppliedTax.ADAPTER.decode(reader))
                else -> reader.readUnknownField(tag)
              }
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
          }
          return ReturnServiceCharge(
            uid,
            sourceServiceChargeUid,
            name,
            catalogObjectId,
            catalogVersion,
            percentage,
            amountMoney,
            appliedMoney ?: throw missingRequiredFields(appliedMoney, "applied_money"),
            totalMoney,
            totalTaxMoney,
            calculationPhase,
            taxable,
            appliedTaxes,
            unknownFields
          )
        }

        override fun redact(value: ReturnServiceCharge): ReturnServiceCharge =
          value.newBuilder()
            .applied_taxes(value.applied_taxes.map { LineItem.AppliedTax.ADAPTER.redact(it) })
            .clearUnknownFields()
            .build()
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /** A tax given back in a return. */
  class ReturnTax(
    uid: String? = null,
    source_tax_uid: String? = null,
    catalog_object_id: String? = null,
    catalog_version: Long? = null,
    name: String? = null,
    type: LineItem.Tax.Type? = null,
    percentage: String? = null,
    applied_money: Money? = null,
    scope: LineItem.Tax.Scope? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<ReturnTax, ReturnTax.Builder>(ADAPTER, unknownFields) {

    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val uid: String? = uid

    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val source_tax_uid: String? = source_tax_uid

    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val catalog_object_id: String? = catalog_object_id

    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val catalog_version: Long? = catalog_version

    @field:WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val name: String? = name

    @field:WireField(
      tag = 6,
      adapter = "com.squareup.orders.model.Order${'$'}LineItem${'$'}Tax${'$'}Type#ADAPTER"
    )
    @JvmField
    val type: LineItem.Tax.Type? = type

    @field:WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val percentage: String? = percentage

    @field:WireField(
      tag = 8,
      adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
    )
    @JvmField
    val applied_money: Money? = applied_money

    @field:WireField(
      tag = 9,
      adapter = "com.squareup.orders.model.Order${'$'}LineItem${'$'}Tax${'$'}Scope#ADAPTER"
    )
    @JvmField
    val scope: LineItem.Tax.Scope? = scope

    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.uid = uid
      builder.source_tax_uid = source_tax_uid
      builder.catalog_object_id = catalog_object_id
      builder.catalog_version = catalog_version
      builder.name = name
      builder.type = type
      builder.percentage = percentage
      builder.applied_money = applied_money
      builder.scope = scope
      builder.addUnknownFields(unknownFields())
      return builder
    }

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is ReturnTax) return false
      return unknownFields() == other.unknownFields() &&
        uid == other.uid &&
        source_tax_uid == other.source_tax_uid &&
        catalog_object_id == other.catalog_object_id &&
        catalog_version == other.catalog_version &&
        name == other.name &&
        type == other.type &&
        percentage == other.percentage &&
        applied_money == other.applied_money &&
        scope == other.scope
    }

    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields().hashCode()
        result = result * 37 + (uid?.hashCode() ?: 0)
        result = result * 37 + (source_tax_uid?.hashCode() ?: 0)
        result = result * 37 + (catalog_object_id?.hashCode() ?: 0)
        result = result * 37 + (catalog_version?.hashCode() ?: 0)
        result = result * 37 + (name?.hashCode() ?: 0)
        result = result * 37 + (type?.hashCode() ?: 0)
        result = result * 37 + (percentage?.hashCode() ?: 0)
        result = result * 37 + (applied_money?.hashCode() ?: 0)
        result = result * 37 + (scope?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      if (uid != null) result += "uid=$uid"
      if (source_tax_uid != null) result += "source_tax_uid=$source_tax_uid"
      if (catalog_object_id != null) result += "catalog_object_id=$catalog_object_id"
      if (catalog_version != null) result += "catalog_version=$catalog_version"
      if (name != null) result += "name=$name"
      if (type != null) result += "type=$type"
      if (percentage != null) result += "percentage=$percentage"
      if (applied_money != null) result += "applied_money=$applied_money"
      if (scope != null) result += "scope=$scope"
      return result.joinToString(prefix = "ReturnTax{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<ReturnTax, Builder>() {
      @JvmField var uid: String? = null
      @JvmField var source_tax_uid: String? = null
      @JvmField var catalog_object_id: String? = null
      @JvmField var catalog_version: Long? = null
      @JvmField var name: String? = null
      @JvmField var type: LineItem.Tax.Type? = null
      @JvmField var percentage: String? = null
      @JvmField var applied_money: Money? = null
      @JvmField var scope: LineItem.Tax.Scope? = null

      fun uid(uid: String?): Builder = apply { this.uid = uid }
      fun source_tax_uid(source_tax_uid: String?): Builder = apply { this.source_tax_uid = source_tax_uid }
      fun catalog_object_id(catalog_object_id: String?): Builder = apply { this.catalog_object_id = catalog_object_id }
      fun catalog_version(catalog_version: Long?): Builder = apply { this.catalog_version = catalog_version }
      fun name(name: String?): Builder = apply { this.name = name }
      fun type(type: LineItem.Tax.Type?): Builder = apply { this.type = type }
      fun percentage(percentage: String?): Builder = apply { this.percentage = percentage }
      fun applied_money(applied_money: Money?): Builder = apply { this.applied_money = applied_money }
      fun scope(scope: LineItem.Tax.Scope?): Builder = apply { this.scope = scope }

      override fun build(): ReturnTax = ReturnTax(
        uid,
        source_tax_uid,
        catalog_object_id,
        catalog_version,
        name,
        type,
        percentage,
        applied_money,
        scope,
        buildUnknownFields()
      )
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<ReturnTax> = object : ProtoAdapter<ReturnTax>(
        FieldEncoding.LENGTH_DELIMITED,
        ReturnTax::class,
        "type.googleapis.com/squareup.omg.model.orders.ReturnTax",
        Syntax.PROTO_2,
        null
      ) {
        override fun encodedSize(value: ReturnTax): Int =
          value.unknownFields().size +
            ProtoAdapter.STRING.encodedSizeWithTag(1, value.uid) +
            ProtoAdapter.STRING.encodedSizeWithTag(2, value.source_tax_uid) +
            ProtoAdapter.STRING.encodedSizeWithTag(3, value.catalog_object_id) +
            ProtoAdapter.INT64.encodedSizeWithTag(4, value.catalog_version) +
            ProtoAdapter.STRING.encodedSizeWithTag(5, value.name) +
            LineItem.Tax.Type.ADAPTER.encodedSizeWithTag(6, value.type) +
            ProtoAdapter.STRING.encodedSizeWithTag(7, value.percentage) +
            Money.ADAPTER.encodedSizeWithTag(8, value.applied_money) +
            LineItem.Tax.Scope.ADAPTER.encodedSizeWithTag(9, value.scope)

        override fun encode(writer: ProtoWriter, value: ReturnTax) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uid)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.source_tax_uid)
          ProtoAdapter.STRING.encodeWithTag(writer, 3, value.catalog_object_id)
          ProtoAdapter.INT64.encodeWithTag(writer, 4, value.catalog_version)
          ProtoAdapter.STRING.encodeWithTag(writer, 5, value.name)
          LineItem.Tax.Type.ADAPTER.encodeWithTag(writer, 6, value.type)
          ProtoAdapter.STRING.encodeWithTag(writer, 7, value.percentage)
          Money.ADAPTER.encodeWithTag(writer, 8, value.applied_money)
          LineItem.Tax.Scope.ADAPTER.encodeWithTag(writer, 9, value.scope)
          writer.writeBytes(value.unknownFields())
        }

        override fun decode(reader: ProtoReader): ReturnTax {
          var uid: String? = null
          var sourceTaxUid: String? = null
          var catalogObjectId: String? = null
          var catalogVersion: Long? = null
          var name: String? = null
          var type: LineItem.Tax.Type? = null
          var percentage: String? = null
          var appliedMoney: Money? = null
          var scope: LineItem.Tax.Scope? = null
          val unknownFields = reader.forEachTag { tag ->
            try {
              when (tag) {
                1 -> uid = ProtoAdapter.STRING.decode(reader)
                2 -> sourceTaxUid = ProtoAdapter.STRING.decode(reader)
                3 -> catalogObjectId = ProtoAdapter.STRING.decode(reader)
                4 -> catalogVersion = ProtoAdapter.INT64.decode(reader)
                5 -> name = ProtoAdapter.STRING.decode(reader)
                6 -> type = LineItem.Tax.Type.ADAPTER.decode(reader)
                7 -> percentage = ProtoAdapter.STRING.decode(reader)
                8 -> appliedMoney = Money.ADAPTER.decode(reader)
                9 -> scope = LineItem.Tax.Scope.ADAPTER.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
          }
          return ReturnTax(
            uid,
            sourceTaxUid,
            catalogObjectId,
            catalogVersion,
            name,
            type,
            percentage,
            appliedMoney,
            scope,
            unknownFields
          )
        }

        override fun redact(value: ReturnTax): ReturnTax =
          value.newBuilder()
            .clearUnknownFields()
            .build()
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /** A discount given back in a return. */
  class ReturnDiscount(
    uid: String? = null,
    source_discount_uid: String? = null,
    catalog_object_id: String? = null,
    catalog_version: Long? = null,
    name: String? = null,
    type: LineItem.Discount.Type? = null,
    percentage: String? = null,
    amount_money: Money? = null,
    applied_money: Money? = null,
    scope: LineItem.Discount.Scope? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<ReturnDiscount, ReturnDiscount.Builder>(ADAPTER, unknownFields) {

    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val uid: String? = uid

    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val source_discount_uid: String? = source_discount_uid

    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val catalog_object_id: String? = catalog_object_id

    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val catalog_version: Long? = catalog_version

    @field:WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val name: String? = name

    @field:WireField(
      tag = 6,
      adapter = "com.squareup.orders.model.Order${'$'}LineItem${'$'}Discount${'$'}Type#ADAPTER"
    )
    @JvmField
    val type: LineItem.Discount.Type? = type

    @field:WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val percentage: String? = percentage

    @field:WireField(
      tag = 8,
      adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
    )
    @JvmField
    val amount_money: Money? = amount_money

    @field:WireField(
      tag = 9,
      adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
    )
    @JvmField
    val applied_money: Money? = applied_money

    @field:WireField(
      tag = 10,
      adapter = "com.squareup.orders.model.Order${'$'}LineItem${'$'}Discount${'$'}Scope#ADAPTER"
    )
    @JvmField
    val scope: LineItem.Discount.Scope? = scope

    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.uid = uid
      builder.source_discount_uid = source_discount_uid
      builder.catalog_object_id = catalog_object_id
      builder.catalog_version = catalog_version
      builder.name = name
      builder.type = type
      builder.percentage = percentage
      builder.amount_money = amount_money
      builder.applied_money = applied_money
      builder.scope = scope
      builder.addUnknownFields(unknownFields())
      return builder
    }

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is ReturnDiscount) return false
      return unknownFields() == other.unknownFields() &&
        uid == other.uid &&
        source_discount_uid == other.source_discount_uid &&
        catalog_object_id == other.catalog_object_id &&
        catalog_version == other.catalog_version &&
        name == other.name &&
        type == other.type &&
        percentage == other.percentage &&
        amount_money == other.amount_money &&
        applied_money == other.applied_money &&
        scope == other.scope
    }

    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields().hashCode()
        result = result * 37 + (uid?.hashCode() ?: 0)
        result = result * 37 + (source_discount_uid?.hashCode() ?: 0)
        result = result * 37 + (catalog_object_id?.hashCode() ?: 0)
        result = result * 37 + (catalog_version?.hashCode() ?: 0)
        result = result * 37 + (name?.hashCode() ?: 0)
        result = result * 37 + (type?.hashCode() ?: 0)
        result = result * 37 + (percentage?.hashCode() ?: 0)
        result = result * 37 + (amount_money?.hashCode() ?: 0)
        result = result * 37 + (applied_money?.hashCode() ?: 0)
        result = result * 37 + (scope?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      if (uid != null) result += "uid=$uid"
      if (source_discount_uid != null) result += "source_discount_uid=$source_discount_uid"
      if (catalog_object_id != null) result += "catalog_object_id=$catalog_object_id"
      if (catalog_version != null) result += "catalog_version=$catalog_version"
      if (name != null) result += "name=$name"
      if (type != null) result += "type=$type"
      if (percentage != null) result += "percentage=$percentage"
      if (amount_money != null) result += "amount_money=$amount_money"
      if (applied_money != null) result += "applied_money=$applied_money"
      if (scope != null) result += "scope=$scope"
      return result.joinToString(prefix = "ReturnDiscount{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<ReturnDiscount, Builder>() {
      @JvmField var uid: String? = null
      @JvmField var source_discount_uid: String? = null
      @JvmField var catalog_object_id: String? = null
      @JvmField var catalog_version: Long? = null
      @JvmField var name: String? = null
      @JvmField var type: LineItem.Discount.Type? = null
      @JvmField var percentage: String? = null
      @JvmField var amount_money: Money? = null
      @JvmField var applied_money: Money? = null
      @JvmField var scope: LineItem.Discount.Scope? = null

      fun uid(uid: String?): Builder = apply { this.uid = uid }
      fun source_discount_uid(source_discount_uid: String?): Builder = apply { this.source_discount_uid = source_discount_uid }
      fun catalog_object_id(catalog_object_id: String?): Builder = apply { this.catalog_object_id = catalog_object_id }
      fun catalog_version(catalog_version: Long?): Builder = apply { this.catalog_version = catalog_version }
      fun name(name: String?): Builder = apply { this.name = name }
      fun type(type: LineItem.Discount.Type?): Builder = apply { this.type = type }
      fun percentage(percentage: String?): Builder = apply { this.percentage = percentage }
      fun amount_money(amount_money: Money?): Builder = apply { this.amount_money = amount_money }
      fun applied_money(applied_money: Money?): Builder = apply { this.applied_money = applied_money }
      fun scope(scope: LineItem.Discount.Scope?): Builder = apply { this.scope = scope }

      override fun build(): ReturnDiscount = ReturnDiscount(
        uid,
        source_discount_uid,
        catalog_object_id,
        catalog_version,
        name,
        type,
        percentage,
        amount_money,
        applied_money,
        scope,
        buildUnknownFields()
      )
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<ReturnDiscount> = object : ProtoAdapter<ReturnDiscount>(
        FieldEncoding.LENGTH_DELIMITED,
        ReturnDiscount::class,
        "type.googleapis.com/squareup.omg.model.orders.ReturnDiscount",
        Syntax.PROTO_2,
        null
      ) {
        override fun encodedSize(value: ReturnDiscount): Int =
          value.unknownFields().size +
            ProtoAdapter.STRING.encodedSizeWithTag(1, value.uid) +
            ProtoAdapter.STRING.encodedSizeWithTag(2, value.source_discount_uid) +
            ProtoAdapter.STRING.encodedSizeWithTag(3, value.catalog_object_id) +
            ProtoAdapter.INT64.encodedSizeWithTag(4, value.catalog_version) +
            ProtoAdapter.STRING.encodedSizeWithTag(5, value.name) +
            LineItem.Discount.Type.ADAPTER.encodedSizeWithTag(6, value.type) +
            ProtoAdapter.STRING.encodedSizeWithTag(7, value.percentage) +
            Money.ADAPTER.encodedSizeWithTag(8, value.amount_money) +
            Money.ADAPTER.encodedSizeWithTag(9, value.applied_money) +
            LineItem.Discount.Scope.ADAPTER.encodedSizeWithTag(10, value.scope)

        override fun encode(writer: ProtoWriter, value: ReturnDiscount) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uid)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.source_discount_uid)
          ProtoAdapter.STRING.encodeWithTag(writer, 3, value.catalog_object_id)
          ProtoAdapter.INT64.encodeWithTag(writer, 4, value.catalog_version)
          ProtoAdapter.STRING.encodeWithTag(writer, 5, value.name)
          LineItem.Discount.Type.ADAPTER.encodeWithTag(writer, 6, value.type)
          ProtoAdapter.STRING.encodeWithTag(writer, 7, value.percentage)
          Money.ADAPTER.encodeWithTag(writer, 8, value.amount_money)
          Money.ADAPTER.encodeWithTag(writer, 9, value.applied_money)
          LineItem.Discount.Scope.ADAPTER.encodeWithTag(writer, 10, value.scope)
          writer.writeBytes(value.unknownFields())
        }

        override fun decode(reader: ProtoReader): ReturnDiscount {
          var uid: String? = null
          var sourceDiscountUid: String? = null
          var catalogObjectId: String? = null
          var catalogVersion: Long? = null
          var name: String? = null
          var type: LineItem.Discount.Type? = null
          var percentage: String? = null
          var amountMoney: Money? = null
          var appliedMoney: Money? = null
          var scope: LineItem.Discount.Scope? = null
          val unknownFields = reader.forEachTag { tag ->
            try {
              when (tag) {
                1 -> uid = ProtoAdapter.STRING.decode(reader)
                2 -> sourceDiscountUid = ProtoAdapter.STRING.decode(reader)
                3 -> catalogObjectId = ProtoAdapter.STRING.decode(reader)
                4 -> catalogVersion = ProtoAdapter.INT64.decode(reader)
                5 -> name = ProtoAdapter.STRING.decode(reader)
                6 -> type = LineItem.Discount.Type.ADAPTER.decode(reader)
                7 -> percentage = ProtoAdapter.STRING.decode(reader)
                8 -> amountMoney = Money.ADAPTER.decode(reader)
                9 -> appliedMoney = Money.ADAPTER.decode(reader)
                10 -> scope = LineItem.Discount.Scope.ADAPTER.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
          }
          return ReturnDiscount(
            uid,
            sourceDiscountUid,
            catalogObjectId,
            catalogVersion,
            name,
            type,
            percentage,
            amountMoney,
            appliedMoney,
            scope,
            unknownFields
          )
        }

        override fun redact(value: ReturnDiscount): ReturnDiscount =
          value.newBuilder()
            .clearUnknownFields()
            .build()
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /** A tip given back in a return. */
  class ReturnTip(
    uid: String? = null,
    applied_money: Money? = null,
    source_tip_uid: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<ReturnTip, ReturnTip.Builder>(ADAPTER, unknownFields) {

    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val uid: String? = uid

    @field:WireField(
      tag = 2,
      adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
    )
    @JvmField
    val applied_money: Money? = applied_money

    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val source_tip_uid: String? = source_tip_uid

    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.uid = uid
      builder.applied_money = applied_money
      builder.source_tip_uid = source_tip_uid
      builder.addUnknownFields(unknownFields())
      return builder
    }

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is ReturnTip) return false
      return unknownFields() == other.unknownFields() &&
        uid == other.uid &&
        applied_money == other.applied_money &&
        source_tip_uid == other.source_tip_uid
    }

    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields().hashCode()
        result = result * 37 + (uid?.hashCode() ?: 0)
        result = result * 37 + (applied_money?.hashCode() ?: 0)
        result = result * 37 + (source_tip_uid?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      if (uid != null) result += "uid=$uid"
      if (applied_money != null) result += "applied_money=$applied_money"
      if (source_tip_uid != null) result += "source_tip_uid=$source_tip_uid"
      return result.joinToString(prefix = "ReturnTip{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<ReturnTip, Builder>() {
      @JvmField var uid: String? = null
      @JvmField var applied_money: Money? = null
      @JvmField var source_tip_uid: String? = null

      fun uid(uid: String?): Builder = apply { this.uid = uid }
      fun applied_money(applied_money: Money?): Builder = apply { this.applied_money = applied_money }
      fun source_tip_uid(source_tip_uid: String?): Builder = apply { this.source_tip_uid = source_tip_uid }

      override fun build(): ReturnTip = ReturnTip(
        uid,
        applied_money,
        source_tip_uid,
        buildUnknownFields()
      )
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<ReturnTip> = object : ProtoAdapter<ReturnTip>(
        FieldEncoding.LENGTH_DELIMITED,
        ReturnTip::class,
        "type.googleapis.com/squareup.omg.model.orders.ReturnTip",
        Syntax.PROTO_2,
        null
      ) {
        override fun encodedSize(value: ReturnTip): Int =
          value.unknownFields().size +
            ProtoAdapter.STRING.encodedSizeWithTag(1, value.uid) +
            Money.ADAPTER.encodedSizeWithTag(2, value.applied_money) +
            ProtoAdapter.STRING.encodedSizeWithTag(3, value.source_tip_uid)

        override fun encode(writer: ProtoWriter, value: ReturnTip) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uid)
          Money.ADAPTER.encodeWithTag(writer, 2, value.applied_money)
          ProtoAdapter.STRING.encodeWithTag(writer, 3, value.source_tip_uid)
          writer.writeBytes(value.unknownFields())
        }

        override fun decode(reader: ProtoReader): ReturnTip {
          var uid: String? = null
          var appliedMoney: Money? = null
          var sourceTipUid: String? = null
          val unknownFields = reader.forEachTag { tag ->
            try {
              when (tag) {
                1 -> uid = ProtoAdapter.STRING.decode(reader)
                2 -> appliedMoney = Money.ADAPTER.decode(reader)
                3 -> sourceTipUid = ProtoAdapter.STRING.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
          }
          return ReturnTip(
            uid,
            appliedMoney,
            sourceTipUid,
            unknownFields
          )
        }

        override fun redact(value: ReturnTip): ReturnTip =
          value.newBuilder()
            .clearUnknownFields()
            .build()
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /** Line items taken off the order before payment, with who did it and why. The project's own tags. */
  class Void(
    uid: String? = null,
    scope: Void.Scope? = null,
    items: List<Void.Items> = emptyList(),
    reason: Void.VoidReason? = null,
    created_at: String? = null,
    employee_id: String? = null,
    device_credential_id: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<Void, Void.Builder>(ADAPTER, unknownFields) {

    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val uid: String? = uid

    @field:WireField(
      tag = 2,
      adapter = "com.squareup.orders.model.Order${'$'}Void${'$'}Scope#ADAPTER"
    )
    @JvmField
    val scope: Void.Scope? = scope

    @field:WireField(
      tag = 3,
      adapter = "com.squareup.orders.model.Order${'$'}Void${'$'}Items#ADAPTER",
      label = WireField.Label.REPEATED
    )
    @JvmField
    val items: List<Void.Items> = immutableCopyOf("items", items)

    @field:WireField(
      tag = 4,
      adapter = "com.squareup.orders.model.Order${'$'}Void${'$'}VoidReason#ADAPTER"
    )
    @JvmField
    val reason: Void.VoidReason? = reason

    @field:WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val created_at: String? = created_at

    @field:WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val employee_id: String? = employee_id

    @field:WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val device_credential_id: String? = device_credential_id

    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.uid = uid
      builder.scope = scope
      builder.items = items
      builder.reason = reason
      builder.created_at = created_at
      builder.employee_id = employee_id
      builder.device_credential_id = device_credential_id
      builder.addUnknownFields(unknownFields())
      return builder
    }

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Void) return false
      return unknownFields() == other.unknownFields() &&
        uid == other.uid &&
        scope == other.scope &&
        items == other.items &&
        reason == other.reason &&
        created_at == other.created_at &&
        employee_id == other.employee_id &&
        device_credential_id == other.device_credential_id
    }

    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields().hashCode()
        result = result * 37 + (uid?.hashCode() ?: 0)
        result = result * 37 + (scope?.hashCode() ?: 0)
        result = result * 37 + items.hashCode()
        result = result * 37 + (reason?.hashCode() ?: 0)
        result = result * 37 + (created_at?.hashCode() ?: 0)
        result = result * 37 + (employee_id?.hashCode() ?: 0)
        result = result * 37 + (device_credential_id?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      if (uid != null) result += "uid=$uid"
      if (scope != null) result += "scope=$scope"
      if (items.isNotEmpty()) result += "items=$items"
      if (reason != null) result += "reason=$reason"
      if (created_at != null) result += "created_at=$created_at"
      if (employee_id != null) result += "employee_id=$employee_id"
      if (device_credential_id != null) result += "device_credential_id=$device_credential_id"
      return result.joinToString(prefix = "Void{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<Void, Builder>() {
      @JvmField var uid: String? = null
      @JvmField var scope: Void.Scope? = null
      @JvmField var items: List<Void.Items> = emptyList()
      @JvmField var reason: Void.VoidReason? = null
      @JvmField var created_at: String? = null
      @JvmField var employee_id: String? = null
      @JvmField var device_credential_id: String? = null

      fun uid(uid: String?): Builder = apply { this.uid = uid }
      fun scope(scope: Void.Scope?): Builder = apply { this.scope = scope }
      fun items(items: List<Void.Items>): Builder = apply { this.items = items }
      fun reason(reason: Void.VoidReason?): Builder = apply { this.reason = reason }
      fun created_at(created_at: String?): Builder = apply { this.created_at = created_at }
      fun employee_id(employee_id: String?): Builder = apply { this.employee_id = employee_id }
      fun device_credential_id(device_credential_id: String?): Builder = apply { this.device_credential_id = device_credential_id }

      override fun build(): Void = Void(
        uid,
        scope,
        items,
        reason,
        created_at,
        employee_id,
        device_credential_id,
        buildUnknownFields()
      )
    }

    /** Whether a void takes back some line items or the whole order. */
    enum class Scope(override val value: Int) : WireEnum {
      LINE_ITEM(0),
      ORDER(1);

      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Scope> =
          object : EnumAdapter<Scope>(Scope::class, Syntax.PROTO_2, LINE_ITEM) {
            override fun fromValue(value: Int): Scope? = Scope.fromValue(value)
          }

        @JvmStatic
        fun fromValue(value: Int): Scope? = values().firstOrNull { it.value == value }
      }
    }

    /** One voided line item: which one, and what of it was voided. */
    class Items(
      uid: String,
      line_item_uid: String? = null,
      catalog_object_id: String? = null,
      catalog_version: Long? = null,
      base_price_money: Money? = null,
      quantity: String? = null,
      quantity_unit: QuantityUnit? = null,
      line_item_name: String? = null,
      unknownFields: ByteString = ByteString.EMPTY
    ) : Message<Items, Items.Builder>(ADAPTER, unknownFields) {

      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REQUIRED
      )
      @JvmField
      val uid: String = uid

      @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      @JvmField
      val line_item_uid: String? = line_item_uid

      @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      @JvmField
      val catalog_object_id: String? = catalog_object_id

      @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
      )
      @JvmField
      val catalog_version: Long? = catalog_version

      @field:WireField(
        tag = 5,
        adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
      )
      @JvmField
      val base_price_money: Money? = base_price_money

      @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      @JvmField
      val quantity: String? = quantity

      @field:WireField(
        tag = 7,
        adapter = "com.squareup.orders.model.Order${'$'}QuantityUnit#ADAPTER"
      )
      @JvmField
      val quantity_unit: QuantityUnit? = quantity_unit

      @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      @JvmField
      val line_item_name: String? = line_item_name

      override fun newBuilder(): Builder {
        val builder = Builder()
        builder.uid = uid
        builder.line_item_uid = line_item_uid
        builder.catalog_object_id = catalog_object_id
        builder.catalog_version = catalog_version
        builder.base_price_money = base_price_money
        builder.quantity = quantity
        builder.quantity_unit = quantity_unit
        builder.line_item_name = line_item_name
        builder.addUnknownFields(unknownFields())
        return builder
      }

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Items) return false
        return unknownFields() == other.unknownFields() &&
          uid == other.uid &&
          line_item_uid == other.line_item_uid &&
          catalog_object_id == other.catalog_object_id &&
          catalog_version == other.catalog_version &&
          base_price_money == other.base_price_money &&
          quantity == other.quantity &&
          quantity_unit == other.quantity_unit &&
          line_item_name == other.line_item_name
      }

      override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
          result = unknownFields().hashCode()
          result = result * 37 + uid.hashCode()
          result = result * 37 + (line_item_uid?.hashCode() ?: 0)
          result = result * 37 + (catalog_object_id?.hashCode() ?: 0)
          result = result * 37 + (catalog_version?.hashCode() ?: 0)
          result = result * 37 + (base_price_money?.hashCode() ?: 0)
          result = result * 37 + (quantity?.hashCode() ?: 0)
          result = result * 37 + (quantity_unit?.hashCode() ?: 0)
          result = result * 37 + (line_item_name?.hashCode() ?: 0)
          super.hashCode = result
        }
        return result
      }

      override fun toString(): String {
        val result = mutableListOf<String>()
        result += "uid=$uid"
        if (line_item_uid != null) result += "line_item_uid=$line_item_uid"
        if (catalog_object_id != null) result += "catalog_object_id=$catalog_object_id"
        if (catalog_version != null) result += "catalog_version=$catalog_version"
        if (base_price_money != null) result += "base_price_money=$base_price_money"
        if (quantity != null) result += "quantity=$quantity"
        if (quantity_unit != null) result += "quantity_unit=$quantity_unit"
        if (line_item_name != null) result += "line_item_name=$line_item_name"
        return result.joinToString(prefix = "Items{", separator = ", ", postfix = "}")
      }

      class Builder : Message.Builder<Items, Builder>() {
        @JvmField var uid: String? = null
        @JvmField var line_item_uid: String? = null
        @JvmField var catalog_object_id: String? = null
        @JvmField var catalog_version: Long? = null
        @JvmField var base_price_money: Money? = null
        @JvmField var quantity: String? = null
        @JvmField var quantity_unit: QuantityUnit? = null
        @JvmField var line_item_name: String? = null

        fun uid(uid: String?): Builder = apply { this.uid = uid }
        fun line_item_uid(line_item_uid: String?): Builder = apply { this.line_item_uid = line_item_uid }
        fun catalog_object_id(catalog_object_id: String?): Builder = apply { this.catalog_object_id = catalog_object_id }
        fun catalog_version(catalog_version: Long?): Builder = apply { this.catalog_version = catalog_version }
        fun base_price_money(base_price_money: Money?): Builder = apply { this.base_price_money = base_price_money }
        fun quantity(quantity: String?): Builder = apply { this.quantity = quantity }
        fun quantity_unit(quantity_unit: QuantityUnit?): Builder = apply { this.quantity_unit = quantity_unit }
        fun line_item_name(line_item_name: String?): Builder = apply { this.line_item_name = line_item_name }

        override fun build(): Items = Items(
          uid ?: throw missingRequiredFields(uid, "uid"),
          line_item_uid,
          catalog_object_id,
          catalog_version,
          base_price_money,
          quantity,
          quantity_unit,
          line_item_name,
          buildUnknownFields()
        )
      }

      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Items> = object : ProtoAdapter<Items>(
          FieldEncoding.LENGTH_DELIMITED,
          Items::class,
          "type.googleapis.com/squareup.omg.model.orders.Order.Void.Items",
          Syntax.PROTO_2,
          null
        ) {
          override fun encodedSize(value: Items): Int =
            value.unknownFields().size +
              ProtoAdapter.STRING.encodedSizeWithTag(1, value.uid) +
              ProtoAdapter.STRING.encodedSizeWithTag(2, value.line_item_uid) +
              ProtoAdapter.STRING.encodedSizeWithTag(3, value.catalog_object_id) +
              ProtoAdapter.INT64.encodedSizeWithTag(4, value.catalog_version) +
              Money.ADAPTER.encodedSizeWithTag(5, value.base_price_money) +
              ProtoAdapter.STRING.encodedSizeWithTag(6, value.quantity) +
              QuantityUnit.ADAPTER.encodedSizeWithTag(7, value.quantity_unit) +
              ProtoAdapter.STRING.encodedSizeWithTag(8, value.line_item_name)

          override fun encode(writer: ProtoWriter, value: Items) {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uid)
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.line_item_uid)
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.catalog_object_id)
            ProtoAdapter.INT64.encodeWithTag(writer, 4, value.catalog_version)
            Money.ADAPTER.encodeWithTag(writer, 5, value.base_price_money)
            ProtoAdapter.STRING.encodeWithTag(writer, 6, value.quantity)
            QuantityUnit.ADAPTER.encodeWithTag(writer, 7, value.quantity_unit)
            ProtoAdapter.STRING.encodeWithTag(writer, 8, value.line_item_name)
            writer.writeBytes(value.unknownFields())
          }

          override fun decode(reader: ProtoReader): Items {
            var uid: String? = null
            var lineItemUid: String? = null
            var catalogObjectId: String? = null
            var catalogVersion: Long? = null
            var basePriceMoney: Money? = null
            var quantity: String? = null
            var quantityUnit: QuantityUnit? = null
            var lineItemName: String? = null
            val unknownFields = reader.forEachTag { tag ->
              try {
                when (tag) {
                  1 -> uid = ProtoAdapter.STRING.decode(reader)
                  2 -> lineItemUid = ProtoAdapter.STRING.decode(reader)
                  3 -> catalogObjectId = ProtoAdapter.STRING.decode(reader)
                  4 -> catalogVersion = ProtoAdapter.INT64.decode(reader)
                  5 -> basePriceMoney = Money.ADAPTER.decode(reader)
                  6 -> quantity = ProtoAdapter.STRING.decode(reader)
                  7 -> quantityUnit = QuantityUnit.ADAPTER.decode(reader)
                  8 -> lineItemName = ProtoAdapter.STRING.decode(reader)
                  else -> reader.readUnknownField(tag)
                }
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
            }
            return Items(
              uid ?: throw missingRequiredFields(uid, "uid"),
              lineItemUid,
              catalogObjectId,
              catalogVersion,
              basePriceMoney,
              quantity,
              quantityUnit,
              lineItemName,
              unknownFields
            )
          }

          override fun redact(value: Items): Items =
            value.newBuilder()
              .quantity_unit(value.quantity_unit?.let { QuantityUnit.ADAPTER.redact(it) })
              .clearUnknownFields()
              .build()
        }

        private const val serialVersionUID: Long = 0L
      }
    }

    /** Why a void was made: a catalog reason, or words typed in. */
    class VoidReason(
      catalog_object_id: String? = null,
      catalog_version: Long? = null,
      reason_detail: String? = null,
      unknownFields: ByteString = ByteString.EMPTY
    ) : Message<VoidReason, VoidReason.Builder>(ADAPTER, unknownFields) {

      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      @JvmField
      val catalog_object_id: String? = catalog_object_id

      @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
      )
      @JvmField
      val catalog_version: Long? = catalog_version

      @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      @JvmField
      val reason_detail: String? = reason_detail

      override fun newBuilder(): Builder {
        val builder = Builder()
        builder.catalog_object_id = catalog_object_id
        builder.catalog_version = catalog_version
        builder.reason_detail = reason_detail
        builder.addUnknownFields(unknownFields())
        return builder
      }

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is VoidReason) return false
        return unknownFields() == other.unknownFields() &&
          catalog_object_id == other.catalog_object_id &&
          catalog_version == other.catalog_version &&
          reason_detail == other.reason_detail
      }

      override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
          result = unknownFields().hashCode()
          result = result * 37 + (catalog_object_id?.hashCode() ?: 0)
          result = result * 37 + (catalog_version?.hashCode() ?: 0)
          result = result * 37 + (reason_detail?.hashCode() ?: 0)
          super.hashCode = result
        }
        return result
      }

      override fun toString(): String {
        val result = mutableListOf<String>()
        if (catalog_object_id != null) result += "catalog_object_id=$catalog_object_id"
        if (catalog_version != null) result += "catalog_version=$catalog_version"
        if (reason_detail != null) result += "reason_detail=$reason_detail"
        return result.joinToString(prefix = "VoidReason{", separator = ", ", postfix = "}")
      }

      class Builder : Message.Builder<VoidReason, Builder>() {
        @JvmField var catalog_object_id: String? = null
        @JvmField var catalog_version: Long? = null
        @JvmField var reason_detail: String? = null

        fun catalog_object_id(catalog_object_id: String?): Builder = apply { this.catalog_object_id = catalog_object_id }
        fun catalog_version(catalog_version: Long?): Builder = apply { this.catalog_version = catalog_version }
        fun reason_detail(reason_detail: String?): Builder = apply { this.reason_detail = reason_detail }

        override fun build(): VoidReason = VoidReason(
          catalog_object_id,
          catalog_version,
          reason_detail,
          buildUnknownFields()
        )
      }

      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<VoidReason> = object : ProtoAdapter<VoidReason>(
          FieldEncoding.LENGTH_DELIMITED,
          VoidReason::class,
          "type.googleapis.com/squareup.omg.model.orders.Order.Void.VoidReason",
          Syntax.PROTO_2,
          null
        ) {
          override fun encodedSize(value: VoidReason): Int =
            value.unknownFields().size +
              ProtoAdapter.STRING.encodedSizeWithTag(1, value.catalog_object_id) +
              ProtoAdapter.INT64.encodedSizeWithTag(2, value.catalog_version) +
              ProtoAdapter.STRING.encodedSizeWithTag(3, value.reason_detail)

          override fun encode(writer: ProtoWriter, value: VoidReason) {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.catalog_object_id)
            ProtoAdapter.INT64.encodeWithTag(writer, 2, value.catalog_version)
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.reason_detail)
            writer.writeBytes(value.unknownFields())
          }

          override fun decode(reader: ProtoReader): VoidReason {
            var catalogObjectId: String? = null
            var catalogVersion: Long? = null
            var reasonDetail: String? = null
            val unknownFields = reader.forEachTag { tag ->
              try {
                when (tag) {
                  1 -> catalogObjectId = ProtoAdapter.STRING.decode(reader)
                  2 -> catalogVersion = ProtoAdapter.INT64.decode(reader)
                  3 -> reasonDetail = ProtoAdapter.STRING.decode(reader)
                  else -> reader.readUnknownField(tag)
                }
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
            }
            return VoidReason(
              catalogObjectId,
              catalogVersion,
              reasonDetail,
              unknownFields
            )
          }

          override fun redact(value: VoidReason): VoidReason =
            value.newBuilder()
              .clearUnknownFields()
              .build()
        }

        private const val serialVersionUID: Long = 0L
      }
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Void> = object : ProtoAdapter<Void>(
        FieldEncoding.LENGTH_DELIMITED,
        Void::class,
        "type.googleapis.com/squareup.omg.model.orders.Order.Void",
        Syntax.PROTO_2,
        null
      ) {
        override fun encodedSize(value: Void): Int =
          value.unknownFields().size +
            ProtoAdapter.STRING.encodedSizeWithTag(1, value.uid) +
            Void.Scope.ADAPTER.encodedSizeWithTag(2, value.scope) +
            Void.Items.ADAPTER.asRepeated().encodedSizeWithTag(3, value.items) +
            Void.VoidReason.ADAPTER.encodedSizeWithTag(4, value.reason) +
            ProtoAdapter.STRING.encodedSizeWithTag(5, value.created_at) +
            ProtoAdapter.STRING.encodedSizeWithTag(6, value.employee_id) +
            ProtoAdapter.STRING.encodedSizeWithTag(7, value.device_credential_id)

        override fun encode(writer: ProtoWriter, value: Void) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uid)
          Void.Scope.ADAPTER.encodeWithTag(writer, 2, value.scope)
          Void.Items.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.items)
          Void.VoidReason.ADAPTER.encodeWithTag(writer, 4, value.reason)
          ProtoAdapter.STRING.encodeWithTag(writer, 5, value.created_at)
          ProtoAdapter.STRING.encodeWithTag(writer, 6, value.employee_id)
          ProtoAdapter.STRING.encodeWithTag(writer, 7, value.device_credential_id)
          writer.writeBytes(value.unknownFields())
        }

        override fun decode(reader: ProtoReader): Void {
          var uid: String? = null
          var scope: Void.Scope? = null
          val items = mutableListOf<Void.Items>()
          var reason: Void.VoidReason? = null
          var createdAt: String? = null
          var employeeId: String? = null
          var deviceCredentialId: String? = null
          val unknownFields = reader.forEachTag { tag ->
            try {
              when (tag) {
                1 -> uid = ProtoAdapter.STRING.decode(reader)
                2 -> scope = Void.Scope.ADAPTER.decode(reader)
                3 -> items.add(Void.Items.ADAPTER.decode(reader))
                4 -> reason = Void.VoidReason.ADAPTER.decode(reader)
                5 -> createdAt = ProtoAdapter.STRING.decode(reader)
                6 -> employeeId = ProtoAdapter.STRING.decode(reader)
                7 -> deviceCredentialId = ProtoAdapter.STRING.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
          }
          return Void(
            uid,
            scope,
            items,
            reason,
            createdAt,
            employeeId,
            deviceCredentialId,
            unknownFields
          )
        }

        override fun redact(value: Void): Void =
          value.newBuilder()
            .items(value.items.map { Void.Items.ADAPTER.redact(it) })
            .reason(value.reason?.let { Void.VoidReason.ADAPTER.redact(it) })
            .clearUnknownFields()
            .build()
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /** A discount the seller gave away as a comp, with its reason. The project's own tags. */
  class Comp(
    uid: String? = null,
    discount_uid: String? = null,
    reason: Comp.CompReason? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<Comp, Comp.Builder>(ADAPTER, unknownFields) {

    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val uid: String? = uid

    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val discount_uid: String? = discount_uid

    @field:WireField(
      tag = 3,
      adapter = "com.squareup.orders.model.Order${'$'}Comp${'$'}CompReason#ADAPTER"
    )
    @JvmField
    val reason: Comp.CompReason? = reason

    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.uid = uid
      builder.discount_uid = discount_uid
      builder.reason = reason
      builder.addUnknownFields(unknownFields())
      return builder
    }

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Comp) return false
      return unknownFields() == other.unknownFields() &&
        uid == other.uid &&
        discount_uid == other.discount_uid &&
        reason == other.reason
    }

    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields().hashCode()
        result = result * 37 + (uid?.hashCode() ?: 0)
        result = result * 37 + (discount_uid?.hashCode() ?: 0)
        result = result * 37 + (reason?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      if (uid != null) result += "uid=$uid"
      if (discount_uid != null) result += "discount_uid=$discount_uid"
      if (reason != null) result += "reason=$reason"
      return result.joinToString(prefix = "Comp{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<Comp, Builder>() {
      @JvmField var uid: String? = null
      @JvmField var discount_uid: String? = null
      @JvmField var reason: Comp.CompReason? = null

      fun uid(uid: String?): Builder = apply { this.uid = uid }
      fun discount_uid(discount_uid: String?): Builder = apply { this.discount_uid = discount_uid }
      fun reason(reason: Comp.CompReason?): Builder = apply { this.reason = reason }

      override fun build(): Comp = Comp(
        uid,
        discount_uid,
        reason,
        buildUnknownFields()
      )
    }

    /** Why a comp was given: a catalog reason, or words typed in. */
    class CompReason(
      catalog_object_id: String? = null,
      catalog_version: Long? = null,
      reason_detail: String? = null,
      unknownFields: ByteString = ByteString.EMPTY
    ) : Message<CompReason, CompReason.Builder>(ADAPTER, unknownFields) {

      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      @JvmField
      val catalog_object_id: String? = catalog_object_id

      @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
      )
      @JvmField
      val catalog_version: Long? = catalog_version

      @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      @JvmField
      val reason_detail: String? = reason_detail

      override fun newBuilder(): Builder {
        val builder = Builder()
        builder.catalog_object_id = catalog_object_id
        builder.catalog_version = catalog_version
        builder.reason_detail = reason_detail
        builder.addUnknownFields(unknownFields())
        return builder
      }

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CompReason) return false
        return unknownFields() == other.unknownFields() &&
          catalog_object_id == other.catalog_object_id &&
          catalog_version == other.catalog_version &&
          reason_detail == other.reason_detail
      }

      override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
          result = unknownFields().hashCode()
          result = result * 37 + (catalog_object_id?.hashCode() ?: 0)
          result = result * 37 + (catalog_version?.hashCode() ?: 0)
          result = result * 37 + (reason_detail?.hashCode() ?: 0)
          super.hashCode = result
        }
        return result
      }

      override fun toString(): String {
        val result = mutableListOf<String>()
        if (catalog_object_id != null) result += "catalog_object_id=$catalog_object_id"
        if (catalog_version != null) result += "catalog_version=$catalog_version"
        if (reason_detail != null) result += "reason_detail=$reason_detail"
        return result.joinToString(prefix = "CompReason{", separator = ", ", postfix = "}")
      }

      class Builder : Message.Builder<CompReason, Builder>() {
        @JvmField var catalog_object_id: String? = null
        @JvmField var catalog_version: Long? = null
        @JvmField var reason_detail: String? = null

        fun catalog_object_id(catalog_object_id: String?): Builder = apply { this.catalog_object_id = catalog_object_id }
        fun catalog_version(catalog_version: Long?): Builder = apply { this.catalog_version = catalog_version }
        fun reason_detail(reason_detail: String?): Builder = apply { this.reason_detail = reason_detail }

        override fun build(): CompReason = CompReason(
          catalog_object_id,
          catalog_version,
          reason_detail,
          buildUnknownFields()
        )
      }

      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<CompReason> = object : ProtoAdapter<CompReason>(
          FieldEncoding.LENGTH_DELIMITED,
          CompReason::class,
          "type.googleapis.com/squareup.omg.model.orders.Order.Comp.CompReason",
          Syntax.PROTO_2,
          null
        ) {
          override fun encodedSize(value: CompReason): Int =
            value.unknownFields().size +
              ProtoAdapter.STRING.encodedSizeWithTag(1, value.catalog_object_id) +
              ProtoAdapter.INT64.encodedSizeWithTag(2, value.catalog_version) +
              ProtoAdapter.STRING.encodedSizeWithTag(3, value.reason_detail)

          override fun encode(writer: ProtoWriter, value: CompReason) {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.catalog_object_id)
            ProtoAdapter.INT64.encodeWithTag(writer, 2, value.catalog_version)
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.reason_detail)
            writer.writeBytes(value.unknownFields())
          }

          override fun decode(reader: ProtoReader): CompReason {
            var catalogObjectId: String? = null
            var catalogVersion: Long? = null
            var reasonDetail: String? = null
            val unknownFields = reader.forEachTag { tag ->
              try {
                when (tag) {
                  1 -> catalogObjectId = ProtoAdapter.STRING.decode(reader)
                  2 -> catalogVersion = ProtoAdapter.INT64.decode(reader)
                  3 -> reasonDetail = ProtoAdapter.STRING.decode(reader)
                  else -> reader.readUnknownField(tag)
                }
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
            }
            return CompReason(
              catalogObjectId,
              catalogVersion,
              reasonDetail,
              unknownFields
            )
          }

          override fun redact(value: CompReason): CompReason =
            value.newBuilder()
              .clearUnknownFields()
              .build()
        }

        private const val serialVersionUID: Long = 0L
      }
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Comp> = object : ProtoAdapter<Comp>(
        FieldEncoding.LENGTH_DELIMITED,
        Comp::class,
        "type.googleapis.com/squareup.omg.model.orders.Order.Comp",
        Syntax.PROTO_2,
        null
      ) {
        override fun encodedSize(value: Comp): Int =
          value.unknownFields().size +
            ProtoAdapter.STRING.encodedSizeWithTag(1, value.uid) +
            ProtoAdapter.STRING.encodedSizeWithTag(2, value.discount_uid) +
            Comp.CompReason.ADAPTER.encodedSizeWithTag(3, value.reason)

        override fun encode(writer: ProtoWriter, value: Comp) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uid)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.discount_uid)
          Comp.CompReason.ADAPTER.encodeWithTag(writer, 3, value.reason)
          writer.writeBytes(value.unknownFields())
        }

        override fun decode(reader: ProtoReader): Comp {
          var uid: String? = null
          var discountUid: String? = null
          var reason: Comp.CompReason? = null
          val unknownFields = reader.forEachTag { tag ->
            try {
              when (tag) {
                1 -> uid = ProtoAdapter.STRING.decode(reader)
                2 -> discountUid = ProtoAdapter.STRING.decode(reader)
                3 -> reason = Comp.CompReason.ADAPTER.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
          }
          return Comp(
            uid,
            discountUid,
            reason,
            unknownFields
          )
        }

        override fun redact(value: Comp): Comp =
          value.newBuilder()
            .reason(value.reason?.let { Comp.CompReason.ADAPTER.redact(it) })
            .clearUnknownFields()
            .build()
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /** How an order reaches the buyer. */
  enum class FulfillmentType(override val value: Int) : WireEnum {
    FULFILLMENT_TYPE_DO_NOT_USE(0),
    CUSTOM(1),
    PICKUP(2),
    MANAGED_DELIVERY(3),
    SHIPMENT(4),
    DIGITAL(5),
    DELIVERY(6);

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<FulfillmentType> = object : EnumAdapter<FulfillmentType>(
        FulfillmentType::class, Syntax.PROTO_2, FULFILLMENT_TYPE_DO_NOT_USE
      ) {
        override fun fromValue(value: Int): FulfillmentType? = FulfillmentType.fromValue(value)
      }

      @JvmStatic
      fun fromValue(value: Int): FulfillmentType? = values().firstOrNull { it.value == value }
    }
  }

  /** One fulfillment of an order, named by its uid. */
  class Fulfillment(
    uid: String? = null,
    type: FulfillmentType? = null,
    state: State? = null,
    pickup_details: FulfillmentPickupDetails? = null,
    shipment_details: FulfillmentShipmentDetails? = null,
    digital_details: FulfillmentDigitalDetails? = null,
    managed_delivery_details: FulfillmentManagedDeliveryDetails? = null,
    delivery_details: FulfillmentDeliveryDetails? = null,
    unknownFields: ByteString = ByteString.EMPTY,
    line_item_application: FulfillmentLineItemApplication? = null,
    entries: List<FulfillmentEntry> = emptyList(),
    metadata: Map<String, String> = emptyMap(),
    location_id: String? = null,
    available_actions: List<Action> = emptyList(),
    available_fulfillment_api_actions: List<FulfillmentAPIAction> = emptyList()
  ) : Message<Fulfillment, Fulfillment.Builder>(ADAPTER, unknownFields) {

    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val uid: String? = uid

    @field:WireField(
      tag = 2,
      adapter = "com.squareup.orders.model.Order${'$'}FulfillmentType#ADAPTER"
    )
    @JvmField
    val type: FulfillmentType? = type

    @field:WireField(tag = 3, adapter = "com.squareup.orders.model.Order${'$'}Fulfillment${'$'}State#ADAPTER")
    @JvmField
    val state: State? = state

    @field:WireField(tag = 6, adapter = "com.squareup.orders.model.Order${'$'}FulfillmentPickupDetails#ADAPTER")
    @JvmField
    val pickup_details: FulfillmentPickupDetails? = pickup_details

    @field:WireField(tag = 9, adapter = "com.squareup.orders.model.Order${'$'}FulfillmentShipmentDetails#ADAPTER")
    @JvmField
    val shipment_details: FulfillmentShipmentDetails? = shipment_details

    @field:WireField(tag = 12, adapter = "com.squareup.orders.model.Order${'$'}FulfillmentDigitalDetails#ADAPTER")
    @JvmField
    val digital_details: FulfillmentDigitalDetails? = digital_details

    /** The project's own tag: the relocated proto copy has no managed-delivery field. */
    @field:WireField(tag = 1001, adapter = "com.squareup.orders.model.Order${'$'}FulfillmentManagedDeliveryDetails#ADAPTER")
    @JvmField
    val managed_delivery_details: FulfillmentManagedDeliveryDetails? = managed_delivery_details

    /** The project's own tag: the relocated proto copy has no delivery-details field. */
    @field:WireField(tag = 1002, adapter = "com.squareup.orders.model.Order${'$'}FulfillmentDeliveryDetails#ADAPTER")
    @JvmField
    val delivery_details: FulfillmentDeliveryDetails? = delivery_details

    /** Whether the fulfillment covers every line item or only those its [entries] list. */
    @field:WireField(
      tag = 8,
      adapter = "com.squareup.orders.model.Order${'$'}Fulfillment${'$'}FulfillmentLineItemApplication#ADAPTER"
    )
    @JvmField
    val line_item_application: FulfillmentLineItemApplication? = line_item_application

    @field:WireField(
      tag = 4,
      adapter = "com.squareup.orders.model.Order${'$'}Fulfillment${'$'}FulfillmentEntry#ADAPTER",
      label = WireField.Label.REPEATED
    )
    @JvmField
    val entries: List<FulfillmentEntry> = immutableCopyOf("entries", entries)

    @field:WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
      redacted = true
    )
    @JvmField
    val metadata: Map<String, String> = immutableCopyOf("metadata", metadata)

    @field:WireField(tag = 15, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val location_id: String? = location_id

    /** The project's own tag: the actions the orders service offers on this fulfillment. */
    @field:WireField(
      tag = 1003,
      adapter = "com.squareup.protos.client.orders.Action#ADAPTER",
      label = WireField.Label.REPEATED
    )
    @JvmField
    val available_actions: List<Action> = immutableCopyOf("available_actions", available_actions)

    /** The project's own tag: the fulfillment API changes offered on this fulfillment. */
    @field:WireField(
      tag = 1004,
      adapter = "com.squareup.protos.client.orders.FulfillmentAPIAction#ADAPTER",
      label = WireField.Label.REPEATED
    )
    @JvmField
    val available_fulfillment_api_actions: List<FulfillmentAPIAction> =
      immutableCopyOf("available_fulfillment_api_actions", available_fulfillment_api_actions)

    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.uid = uid
      builder.type = type
      builder.state = state
      builder.pickup_details = pickup_details
      builder.shipment_details = shipment_details
      builder.digital_details = digital_details
      builder.managed_delivery_details = managed_delivery_details
      builder.delivery_details = delivery_details
      builder.line_item_application = line_item_application
      builder.entries = entries
      builder.metadata = metadata
      builder.location_id = location_id
      builder.available_actions = available_actions
      builder.available_fulfillment_api_actions = available_fulfillment_api_actions
      builder.addUnknownFields(unknownFields())
      return builder
    }

    private fun fields(): List<Any?> = listOf(
      uid, type, state, pickup_details, shipment_details, digital_details,
      managed_delivery_details, delivery_details, line_item_application, entries, metadata,
      location_id, available_actions, available_fulfillment_api_actions
    )

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Fulfillment) return false
      return unknownFields() == other.unknownFields() && fields() == other.fields()
    }

    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields().hashCode()
        for (field in fields()) result = result * 37 + (field?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    class Builder : Message.Builder<Fulfillment, Builder>() {
      @JvmField var uid: String? = null
      @JvmField var type: FulfillmentType? = null
      @JvmField var state: State? = null
      @JvmField var pickup_details: FulfillmentPickupDetails? = null
      @JvmField var shipment_details: FulfillmentShipmentDetails? = null
      @JvmField var digital_details: FulfillmentDigitalDetails? = null
      @JvmField var managed_delivery_details: FulfillmentManagedDeliveryDetails? = null
      @JvmField var delivery_details: FulfillmentDeliveryDetails? = null
      @JvmField var line_item_application: FulfillmentLineItemApplication? = null
      @JvmField var entries: List<FulfillmentEntry> = emptyList()
      @JvmField var metadata: Map<String, String> = emptyMap()
      @JvmField var location_id: String? = null
      @JvmField var available_actions: List<Action> = emptyList()
      @JvmField var available_fulfillment_api_actions: List<FulfillmentAPIAction> = emptyList()

      fun uid(uid: String?): Builder = apply { this.uid = uid }
      fun type(type: FulfillmentType?): Builder = apply { this.type = type }
      fun state(state: State?): Builder = apply { this.state = state }
      fun pickup_details(pickup_details: FulfillmentPickupDetails?): Builder =
        apply { this.pickup_details = pickup_details }
      fun shipment_details(shipment_details: FulfillmentShipmentDetails?): Builder =
        apply { this.shipment_details = shipment_details }
      fun digital_details(digital_details: FulfillmentDigitalDetails?): Builder =
        apply { this.digital_details = digital_details }
      fun managed_delivery_details(details: FulfillmentManagedDeliveryDetails?): Builder =
        apply { this.managed_delivery_details = details }
      fun delivery_details(delivery_details: FulfillmentDeliveryDetails?): Builder =
        apply { this.delivery_details = delivery_details }
      fun line_item_application(application: FulfillmentLineItemApplication?): Builder =
        apply { this.line_item_application = application }
      fun entries(entries: List<FulfillmentEntry>): Builder = apply { this.entries = entries }
      fun metadata(metadata: Map<String, String>): Builder = apply { this.metadata = metadata }
      fun location_id(location_id: String?): Builder = apply { this.location_id = location_id }
      fun available_actions(actions: List<Action>): Builder =
        apply { this.available_actions = actions }
      fun available_fulfillment_api_actions(actions: List<FulfillmentAPIAction>): Builder =
        apply { this.available_fulfillment_api_actions = actions }

      override fun build(): Fulfillment = Fulfillment(
        uid, type, state, pickup_details, shipment_details, digital_details,
        managed_delivery_details, delivery_details, buildUnknownFields(), line_item_application,
        entries, metadata, location_id, available_actions, available_fulfillment_api_actions
      )
    }

    /** Which line items a fulfillment covers. */
    enum class FulfillmentLineItemApplication(override val value: Int) : WireEnum {
      UNKNOWN_APPLICATION(0),
      ALL(1),
      ENTRY_LIST(2);

      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<FulfillmentLineItemApplication> =
          object : EnumAdapter<FulfillmentLineItemApplication>(
            FulfillmentLineItemApplication::class, Syntax.PROTO_2, UNKNOWN_APPLICATION
          ) {
            override fun fromValue(value: Int): FulfillmentLineItemApplication? =
              FulfillmentLineItemApplication.fromValue(value)
          }

        @JvmStatic
        fun fromValue(value: Int): FulfillmentLineItemApplication? =
          values().firstOrNull { it.value == value }
      }
    }

    /** A line item, and how much of it, that an ENTRY_LIST fulfillment covers. */
    class FulfillmentEntry(
      @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
      @JvmField
      val uid: String? = null,
      @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
      @JvmField
      val line_item_uid: String? = null,
      @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING")
      @JvmField
      val quantity: String? = null,
      unknownFields: ByteString = ByteString.EMPTY
    ) : Message<FulfillmentEntry, Nothing>(ADAPTER, unknownFields) {
      @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
      override fun newBuilder(): Nothing = throw AssertionError()

      override fun equals(other: Any?): Boolean =
        other is FulfillmentEntry && unknownFields() == other.unknownFields() &&
          uid == other.uid && line_item_uid == other.line_item_uid && quantity == other.quantity

      override fun hashCode(): Int =
        listOf(unknownFields(), uid, line_item_uid, quantity).hashCode()

      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<FulfillmentEntry> =
          ProtoAdapter.newMessageAdapter(FulfillmentEntry::class.java)

        private const val serialVersionUID: Long = 0L
      }
    }

    /** Where a fulfillment is in its life. */
    enum class State(override val value: Int) : WireEnum {
      FULFILLMENT_STATE_DO_NOT_USE(0),
      PROPOSED(1),
      RESERVED(2),
      PREPARED(3),
      COMPLETED(4),
      CANCELED(5),
      FAILED(6);

      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<State> = object : EnumAdapter<State>(
          State::class, Syntax.PROTO_2, FULFILLMENT_STATE_DO_NOT_USE
        ) {
          override fun fromValue(value: Int): State? = State.fromValue(value)
        }

        @JvmStatic
        fun fromValue(value: Int): State? = values().firstOrNull { it.value == value }
      }
    }

    companion object {
      /** Built from the WireField annotations above, through the Builder. */
      @JvmField
      val ADAPTER: ProtoAdapter<Fulfillment> = ProtoAdapter.newMessageAdapter(Fulfillment::class.java)

      private const val serialVersionUID: Long = 0L
    }
  }
  /**
   * The unit a line item's quantity is counted in: the catalog measurement unit it comes from and
   * the number of decimal places its quantities keep.
   */
  class QuantityUnit(
    measurement_unit: MeasurementUnit? = null,
    precision: Int? = null,
    catalog_object_id: String? = null,
    catalog_version: Long? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<QuantityUnit, QuantityUnit.Builder>(ADAPTER, unknownFields) {

    @field:WireField(tag = 1, adapter = "com.squareup.protos.connect.v2.common.MeasurementUnit#ADAPTER")
    @JvmField
    val measurement_unit: MeasurementUnit? = measurement_unit

    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#INT32")
    @JvmField
    val precision: Int? = precision

    @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val catalog_object_id: String? = catalog_object_id

    @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#INT64")
    @JvmField
    val catalog_version: Long? = catalog_version

    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.measurement_unit = measurement_unit
      builder.precision = precision
      builder.catalog_object_id = catalog_object_id
      builder.catalog_version = catalog_version
      builder.addUnknownFields(unknownFields())
      return builder
    }

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is QuantityUnit) return false
      return unknownFields() == other.unknownFields() &&
        measurement_unit == other.measurement_unit && precision == other.precision &&
        catalog_object_id == other.catalog_object_id && catalog_version == other.catalog_version
    }

    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields().hashCode()
        result = result * 37 + (measurement_unit?.hashCode() ?: 0)
        result = result * 37 + (precision?.hashCode() ?: 0)
        result = result * 37 + (catalog_object_id?.hashCode() ?: 0)
        result = result * 37 + (catalog_version?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      if (measurement_unit != null) result += "measurement_unit=$measurement_unit"
      if (precision != null) result += "precision=$precision"
      if (catalog_object_id != null) result += "catalog_object_id=$catalog_object_id"
      if (catalog_version != null) result += "catalog_version=$catalog_version"
      return result.joinToString(prefix = "QuantityUnit{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<QuantityUnit, Builder>() {
      @JvmField var measurement_unit: MeasurementUnit? = null
      @JvmField var precision: Int? = null
      @JvmField var catalog_object_id: String? = null
      @JvmField var catalog_version: Long? = null

      fun measurement_unit(measurement_unit: MeasurementUnit?): Builder =
        apply { this.measurement_unit = measurement_unit }
      fun precision(precision: Int?): Builder = apply { this.precision = precision }
      fun catalog_object_id(catalog_object_id: String?): Builder =
        apply { this.catalog_object_id = catalog_object_id }
      fun catalog_version(catalog_version: Long?): Builder =
        apply { this.catalog_version = catalog_version }

      override fun build(): QuantityUnit =
        QuantityUnit(measurement_unit, precision, catalog_object_id, catalog_version, buildUnknownFields())
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<QuantityUnit> = object : ProtoAdapter<QuantityUnit>(
        FieldEncoding.LENGTH_DELIMITED,
        QuantityUnit::class,
        "type.googleapis.com/squareup.omg.model.orders.QuantityUnit",
        Syntax.PROTO_2,
        null
      ) {
        override fun encodedSize(value: QuantityUnit): Int =
          value.unknownFields().size +
            MeasurementUnit.ADAPTER.encodedSizeWithTag(1, value.measurement_unit) +
            ProtoAdapter.INT32.encodedSizeWithTag(2, value.precision) +
            ProtoAdapter.STRING.encodedSizeWithTag(3, value.catalog_object_id) +
            ProtoAdapter.INT64.encodedSizeWithTag(4, value.catalog_version)

        override fun encode(writer: ProtoWriter, value: QuantityUnit) {
          MeasurementUnit.ADAPTER.encodeWithTag(writer, 1, value.measurement_unit)
          ProtoAdapter.INT32.encodeWithTag(writer, 2, value.precision)
          ProtoAdapter.STRING.encodeWithTag(writer, 3, value.catalog_object_id)
          ProtoAdapter.INT64.encodeWithTag(writer, 4, value.catalog_version)
          writer.writeBytes(value.unknownFields())
        }

        override fun decode(reader: ProtoReader): QuantityUnit {
          var measurementUnit: MeasurementUnit? = null
          var precision: Int? = null
          var catalogObjectId: String? = null
          var catalogVersion: Long? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> measurementUnit = MeasurementUnit.ADAPTER.decode(reader)
              2 -> precision = ProtoAdapter.INT32.decode(reader)
              3 -> catalogObjectId = ProtoAdapter.STRING.decode(reader)
              4 -> catalogVersion = ProtoAdapter.INT64.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return QuantityUnit(measurementUnit, precision, catalogObjectId, catalogVersion, unknownFields)
        }

        override fun redact(value: QuantityUnit): QuantityUnit =
          QuantityUnit(value.measurement_unit, value.precision, value.catalog_object_id, value.catalog_version)
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /** A charge added to the order, such as an auto gratuity or a custom charge. */
  class ServiceCharge(
    uid: String? = null,
    name: String? = null,
    catalog_object_id: String? = null,
    catalog_version: Long? = null,
    percentage: String? = null,
    amount_money: Money? = null,
    applied_money: Money? = null,
    total_money: Money? = null,
    total_tax_money: Money? = null,
    calculation_phase: CalculationPhase? = null,
    taxable: Boolean? = null,
    applied_taxes: List<LineItem.AppliedTax> = emptyList(),
    type: Type? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<ServiceCharge, ServiceCharge.Builder>(ADAPTER, unknownFields) {

    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val uid: String? = uid

    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val name: String? = name

    @field:WireField(tag = 12, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val catalog_object_id: String? = catalog_object_id

    @field:WireField(tag = 13, adapter = "com.squareup.wire.ProtoAdapter#INT64")
    @JvmField
    val catalog_version: Long? = catalog_version

    @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val percentage: String? = percentage

    @field:WireField(tag = 4, adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER")
    @JvmField
    val amount_money: Money? = amount_money

    @field:WireField(tag = 5, adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER")
    @JvmField
    val applied_money: Money? = applied_money

    @field:WireField(tag = 9, adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER")
    @JvmField
    val total_money: Money? = total_money

    @field:WireField(tag = 10, adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER")
    @JvmField
    val total_tax_money: Money? = total_tax_money

    @field:WireField(tag = 6, adapter = "com.squareup.orders.model.Order${'$'}ServiceCharge${'$'}CalculationPhase#ADAPTER")
    @JvmField
    val calculation_phase: CalculationPhase? = calculation_phase

    @field:WireField(tag = 7, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    @JvmField
    val taxable: Boolean? = taxable

    @field:WireField(tag = 11, adapter = "com.squareup.orders.model.Order${'$'}LineItem${'$'}AppliedTax#ADAPTER", label = WireField.Label.REPEATED)
    @JvmField
    val applied_taxes: List<LineItem.AppliedTax> = immutableCopyOf("applied_taxes", applied_taxes)

    @field:WireField(tag = 15, adapter = "com.squareup.orders.model.Order${'$'}ServiceCharge${'$'}Type#ADAPTER")
    @JvmField
    val type: Type? = type

    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.uid = uid
      builder.name = name
      builder.catalog_object_id = catalog_object_id
      builder.catalog_version = catalog_version
      builder.percentage = percentage
      builder.amount_money = amount_money
      builder.applied_money = applied_money
      builder.total_money = total_money
      builder.total_tax_money = total_tax_money
      builder.calculation_phase = calculation_phase
      builder.taxable = taxable
      builder.applied_taxes = applied_taxes
      builder.type = type
      builder.addUnknownFields(unknownFields())
      return builder
    }

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is ServiceCharge) return false
      return unknownFields() == other.unknownFields() &&
        uid == other.uid &&
        name == other.name &&
        catalog_object_id == other.catalog_object_id &&
        catalog_version == other.catalog_version &&
        percentage == other.percentage &&
        amount_money == other.amount_money &&
        applied_money == other.applied_money &&
        total_money == other.total_money &&
        total_tax_money == other.total_tax_money &&
        calculation_phase == other.calculation_phase &&
        taxable == other.taxable &&
        applied_taxes == other.applied_taxes &&
        type == other.type
    }

    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields().hashCode()
        result = result * 37 + (uid?.hashCode() ?: 0)
        result = result * 37 + (name?.hashCode() ?: 0)
        result = result * 37 + (catalog_object_id?.hashCode() ?: 0)
        result = result * 37 + (catalog_version?.hashCode() ?: 0)
        result = result * 37 + (percentage?.hashCode() ?: 0)
        result = result * 37 + (amount_money?.hashCode() ?: 0)
        result = result * 37 + (applied_money?.hashCode() ?: 0)
        result = result * 37 + (total_money?.hashCode() ?: 0)
        result = result * 37 + (total_tax_money?.hashCode() ?: 0)
        result = result * 37 + (calculation_phase?.hashCode() ?: 0)
        result = result * 37 + (taxable?.hashCode() ?: 0)
        result = result * 37 + applied_taxes.hashCode()
        result = result * 37 + (type?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      if (uid != null) result += "uid=$uid"
      if (name != null) result += "name=$name"
      if (catalog_object_id != null) result += "catalog_object_id=$catalog_object_id"
      if (catalog_version != null) result += "catalog_version=$catalog_version"
      if (percentage != null) result += "percentage=$percentage"
      if (amount_money != null) result += "amount_money=$amount_money"
      if (applied_money != null) result += "applied_money=$applied_money"
      if (total_money != null) result += "total_money=$total_money"
      if (total_tax_money != null) result += "total_tax_money=$total_tax_money"
      if (calculation_phase != null) result += "calculation_phase=$calculation_phase"
      if (taxable != null) result += "taxable=$taxable"
      if (applied_taxes.isNotEmpty()) result += "applied_taxes=$applied_taxes"
      if (type != null) result += "type=$type"
      return result.joinToString(prefix = "ServiceCharge{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<ServiceCharge, Builder>() {
      @JvmField var uid: String? = null
      @JvmField var name: String? = null
      @JvmField var catalog_object_id: String? = null
      @JvmField var catalog_version: Long? = null
      @JvmField var percentage: String? = null
      @JvmField var amount_money: Money? = null
      @JvmField var applied_money: Money? = null
      @JvmField var total_money: Money? = null
      @JvmField var total_tax_money: Money? = null
      @JvmField var calculation_phase: CalculationPhase? = null
      @JvmField var taxable: Boolean? = null
      @JvmField var applied_taxes: List<LineItem.AppliedTax> = emptyList()
      @JvmField var type: Type? = null

      fun uid(uid: String?): Builder = apply { this.uid = uid }
      fun name(name: String?): Builder = apply { this.name = name }
      fun catalog_object_id(catalog_object_id: String?): Builder = apply { this.catalog_object_id = catalog_object_id }
      fun catalog_version(catalog_version: Long?): Builder = apply { this.catalog_version = catalog_version }
      fun percentage(percentage: String?): Builder = apply { this.percentage = percentage }
      fun amount_money(amount_money: Money?): Builder = apply { this.amount_money = amount_money }
      fun applied_money(applied_money: Money?): Builder = apply { this.applied_money = applied_money }
      fun total_money(total_money: Money?): Builder = apply { this.total_money = total_money }
      fun total_tax_money(total_tax_money: Money?): Builder = apply { this.total_tax_money = total_tax_money }
      fun calculation_phase(calculation_phase: CalculationPhase?): Builder = apply { this.calculation_phase = calculation_phase }
      fun taxable(taxable: Boolean?): Builder = apply { this.taxable = taxable }
      fun applied_taxes(applied_taxes: List<LineItem.AppliedTax>): Builder = apply { this.applied_taxes = applied_taxes }
      fun type(type: Type?): Builder = apply { this.type = type }

      override fun build(): ServiceCharge =
        ServiceCharge(uid, name, catalog_object_id, catalog_version, percentage, amount_money, applied_money, total_money, total_tax_money, calculation_phase, taxable, applied_taxes, type, buildUnknownFields())
    }

    enum class CalculationPhase(override val value: Int) : WireEnum {
      SERVICE_CHARGE_CALCULATION_PHASE_DO_NOT_USE(0),
      SUBTOTAL_PHASE(1),
      TOTAL_PHASE(2);

      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<CalculationPhase> =
          object : EnumAdapter<CalculationPhase>(CalculationPhase::class, Syntax.PROTO_2, SERVICE_CHARGE_CALCULATION_PHASE_DO_NOT_USE) {
            override fun fromValue(value: Int): CalculationPhase? = CalculationPhase.fromValue(value)
          }

        @JvmStatic
        fun fromValue(value: Int): CalculationPhase? = values().firstOrNull { it.value == value }
      }
    }

    enum class Type(override val value: Int) : WireEnum {
      SERVICE_CHARGE_TYPE_DO_NOT_USE(0),
      AUTO_GRATUITY(1),
      CUSTOM(2);

      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Type> =
          object : EnumAdapter<Type>(Type::class, Syntax.PROTO_2, SERVICE_CHARGE_TYPE_DO_NOT_USE) {
            override fun fromValue(value: Int): Type? = Type.fromValue(value)
          }

        @JvmStatic
        fun fromValue(value: Int): Type? = values().firstOrNull { it.value == value }
      }
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<ServiceCharge> = object : ProtoAdapter<ServiceCharge>(
        FieldEncoding.LENGTH_DELIMITED, ServiceCharge::class, "type.googleapis.com/squareup.omg.model.orders.ServiceCharge", Syntax.PROTO_2, null
      ) {
        override fun encodedSize(value: ServiceCharge): Int =
          value.unknownFields().size +
            ProtoAdapter.STRING.encodedSizeWithTag(1, value.uid) +
            ProtoAdapter.STRING.encodedSizeWithTag(2, value.name) +
            ProtoAdapter.STRING.encodedSizeWithTag(12, value.catalog_object_id) +
            ProtoAdapter.INT64.encodedSizeWithTag(13, value.catalog_version) +
            ProtoAdapter.STRING.encodedSizeWithTag(3, value.percentage) +
            Money.ADAPTER.encodedSizeWithTag(4, value.amount_money) +
            Money.ADAPTER.encodedSizeWithTag(5, value.applied_money) +
            Money.ADAPTER.encodedSizeWithTag(9, value.total_money) +
            Money.ADAPTER.encodedSizeWithTag(10, value.total_tax_money) +
            CalculationPhase.ADAPTER.encodedSizeWithTag(6, value.calculation_phase) +
            ProtoAdapter.BOOL.encodedSizeWithTag(7, value.taxable) +
            LineItem.AppliedTax.ADAPTER.asRepeated().encodedSizeWithTag(11, value.applied_taxes) +
            Type.ADAPTER.encodedSizeWithTag(15, value.type)

        override fun encode(writer: ProtoWriter, value: ServiceCharge) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uid)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
          ProtoAdapter.STRING.encodeWithTag(writer, 12, value.catalog_object_id)
          ProtoAdapter.INT64.encodeWithTag(writer, 13, value.catalog_version)
          ProtoAdapter.STRING.encodeWithTag(writer, 3, value.percentage)
          Money.ADAPTER.encodeWithTag(writer, 4, value.amount_money)
          Money.ADAPTER.encodeWithTag(writer, 5, value.applied_money)
          Money.ADAPTER.encodeWithTag(writer, 9, value.total_money)
          Money.ADAPTER.encodeWithTag(writer, 10, value.total_tax_money)
          CalculationPhase.ADAPTER.encodeWithTag(writer, 6, value.calculation_phase)
          ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.taxable)
          LineItem.AppliedTax.ADAPTER.asRepeated().encodeWithTag(writer, 11, value.applied_taxes)
          Type.ADAPTER.encodeWithTag(writer, 15, value.type)
          writer.writeBytes(value.unknownFields())
        }

        override fun decode(reader: ProtoReader): ServiceCharge {
          var uid: String? = null
          var name: String? = null
          var catalog_object_id: String? = null
          var catalog_version: Long? = null
          var percentage: String? = null
          var amount_money: Money? = null
          var applied_money: Money? = null
          var total_money: Money? = null
          var total_tax_money: Money? = null
          var calculation_phase: CalculationPhase? = null
          var taxable: Boolean? = null
          val applied_taxes = mutableListOf<LineItem.AppliedTax>()
          var type: Type? = null
          val unknownFields = reader.forEachTag { tag ->
            try {
              when (tag) {
                1 -> uid = ProtoAdapter.STRING.decode(reader)
                2 -> name = ProtoAdapter.STRING.decode(reader)
                12 -> catalog_object_id = ProtoAdapter.STRING.decode(reader)
                13 -> catalog_version = ProtoAdapter.INT64.decode(reader)
                3 -> percentage = ProtoAdapter.STRING.decode(reader)
                4 -> amount_money = Money.ADAPTER.decode(reader)
                5 -> applied_money = Money.ADAPTER.decode(reader)
                9 -> total_money = Money.ADAPTER.decode(reader)
                10 -> total_tax_money = Money.ADAPTER.decode(reader)
                6 -> calculation_phase = CalculationPhase.ADAPTER.decode(reader)
                7 -> taxable = ProtoAdapter.BOOL.decode(reader)
                11 -> applied_taxes.add(LineItem.AppliedTax.ADAPTER.decode(reader))
                15 -> type = Type.ADAPTER.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
          }
          return ServiceCharge(uid, name, catalog_object_id, catalog_version, percentage, amount_money, applied_money, total_money, total_tax_money, calculation_phase, taxable, applied_taxes, type, unknownFields)
        }

        override fun redact(value: ServiceCharge): ServiceCharge = ServiceCharge(
          value.uid,
          value.name,
          value.catalog_object_id,
          value.catalog_version,
          value.percentage,
          value.amount_money?.let { Money.ADAPTER.redact(it) },
          value.applied_money?.let { Money.ADAPTER.redact(it) },
          value.total_money?.let { Money.ADAPTER.redact(it) },
          value.total_tax_money?.let { Money.ADAPTER.redact(it) },
          value.calculation_phase,
          value.taxable,
          value.applied_taxes.map { LineItem.AppliedTax.ADAPTER.redact(it) },
          value.type
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /** Where the order came from: the name of the application or channel that made it. */
  class Source(
    name: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
    application_id: String? = null
  ) : Message<Source, Source.Builder>(ADAPTER, unknownFields) {

    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val name: String? = name

    /** The id of the application that made the order. The project's own tag. */
    @field:WireField(tag = 1001, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val application_id: String? = application_id

    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.name = name
      builder.application_id = application_id
      builder.addUnknownFields(unknownFields())
      return builder
    }

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Source) return false
      return unknownFields() == other.unknownFields() &&
        name == other.name && application_id == other.application_id
    }

    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields().hashCode()
        result = result * 37 + (name?.hashCode() ?: 0)
        result = result * 37 + (application_id?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      if (name != null) result += "name=$name"
      if (application_id != null) result += "application_id=$application_id"
      return result.joinToString(prefix = "Source{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<Source, Builder>() {
      @JvmField var name: String? = null
      @JvmField var application_id: String? = null

      fun name(name: String?): Builder = apply { this.name = name }
      fun application_id(application_id: String?): Builder =
        apply { this.application_id = application_id }

      override fun build(): Source =
        Source(name, buildUnknownFields(), application_id)
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Source> = object : ProtoAdapter<Source>(
        FieldEncoding.LENGTH_DELIMITED, Source::class, "type.googleapis.com/squareup.omg.model.orders.OrderSource", Syntax.PROTO_2, null
      ) {
        override fun encodedSize(value: Source): Int =
          value.unknownFields().size +
            ProtoAdapter.STRING.encodedSizeWithTag(1, value.name) +
            ProtoAdapter.STRING.encodedSizeWithTag(1001, value.application_id)

        override fun encode(writer: ProtoWriter, value: Source) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
          ProtoAdapter.STRING.encodeWithTag(writer, 1001, value.application_id)
          writer.writeBytes(value.unknownFields())
        }

        override fun decode(reader: ProtoReader): Source {
          var name: String? = null
          var applicationId: String? = null
          val unknownFields = reader.forEachTag { tag ->
            try {
              when (tag) {
                1 -> name = ProtoAdapter.STRING.decode(reader)
                1001 -> applicationId = ProtoAdapter.STRING.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
          }
          return Source(name, unknownFields, applicationId)
        }

        override fun redact(value: Source): Source = Source(
          value.name, ByteString.EMPTY, value.application_id
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /** Who receives a fulfillment: a customer of the seller's directory and how to reach them. */
  class FulfillmentRecipient(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val customer_id: String? = null,
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING", redacted = true)
    @JvmField
    val display_name: String? = null,
    @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING", redacted = true)
    @JvmField
    val email_address: String? = null,
    @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING", redacted = true)
    @JvmField
    val phone_number: String? = null,
    @field:WireField(
      tag = 5,
      adapter = "com.squareup.protos.connect.v2.resources.Address#ADAPTER",
      redacted = true
    )
    @JvmField
    val address: Address? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<FulfillmentRecipient, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
    override fun newBuilder(): Nothing = throw AssertionError()

    private fun fields(): List<Any?> =
      listOf(unknownFields(), customer_id, display_name, email_address, phone_number, address)

    override fun equals(other: Any?): Boolean =
      other is FulfillmentRecipient && fields() == other.fields()

    override fun hashCode(): Int = fields().hashCode()

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<FulfillmentRecipient> =
        ProtoAdapter.newMessageAdapter(FulfillmentRecipient::class.java)

      private const val serialVersionUID: Long = 0L
    }
  }

  /** The shipping part of a shipment fulfillment. Times are RFC 3339 timestamps. */
  class FulfillmentShipmentDetails(
    @field:WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val tracking_number: String? = null,
    @field:WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val placed_at: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
    @field:WireField(tag = 1, adapter = "com.squareup.orders.model.Order${'$'}FulfillmentRecipient#ADAPTER")
    @JvmField
    val recipient: FulfillmentRecipient? = null,
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val carrier: String? = null,
    @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING", redacted = true)
    @JvmField
    val shipping_note: String? = null,
    @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val shipping_type: String? = null,
    @field:WireField(tag = 15, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val tracking_url: String? = null,
    @field:WireField(tag = 7, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val packaged_at: String? = null,
    @field:WireField(tag = 16, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val expected_shipped_at: String? = null,
    @field:WireField(tag = 8, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val shipped_at: String? = null,
    @field:WireField(tag = 11, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val canceled_at: String? = null,
    @field:WireField(tag = 12, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val cancel_reason: String? = null
  ) : Message<FulfillmentShipmentDetails, FulfillmentShipmentDetails.Builder>(ADAPTER, unknownFields) {

    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.tracking_number = tracking_number
      builder.placed_at = placed_at
      builder.recipient = recipient
      builder.carrier = carrier
      builder.shipping_note = shipping_note
      builder.shipping_type = shipping_type
      builder.tracking_url = tracking_url
      builder.packaged_at = packaged_at
      builder.expected_shipped_at = expected_shipped_at
      builder.shipped_at = shipped_at
      builder.canceled_at = canceled_at
      builder.cancel_reason = cancel_reason
      builder.addUnknownFields(unknownFields())
      return builder
    }

    private fun fields(): List<Any?> = listOf(
      unknownFields(), tracking_number, placed_at, recipient, carrier, shipping_note,
      shipping_type, tracking_url, packaged_at, expected_shipped_at, shipped_at, canceled_at,
      cancel_reason
    )

    override fun equals(other: Any?): Boolean =
      other is FulfillmentShipmentDetails && fields() == other.fields()

    override fun hashCode(): Int = fields().hashCode()

    class Builder : Message.Builder<FulfillmentShipmentDetails, Builder>() {
      @JvmField var tracking_number: String? = null
      @JvmField var placed_at: String? = null
      @JvmField var recipient: FulfillmentRecipient? = null
      @JvmField var carrier: String? = null
      @JvmField var shipping_note: String? = null
      @JvmField var shipping_type: String? = null
      @JvmField var tracking_url: String? = null
      @JvmField var packaged_at: String? = null
      @JvmField var expected_shipped_at: String? = null
      @JvmField var shipped_at: String? = null
      @JvmField var canceled_at: String? = null
      @JvmField var cancel_reason: String? = null

      fun tracking_number(tracking_number: String?): Builder = apply { this.tracking_number = tracking_number }
      fun placed_at(placed_at: String?): Builder = apply { this.placed_at = placed_at }
      fun recipient(recipient: FulfillmentRecipient?): Builder = apply { this.recipient = recipient }
      fun carrier(carrier: String?): Builder = apply { this.carrier = carrier }
      fun shipping_note(shipping_note: String?): Builder = apply { this.shipping_note = shipping_note }
      fun shipping_type(shipping_type: String?): Builder = apply { this.shipping_type = shipping_type }
      fun tracking_url(tracking_url: String?): Builder = apply { this.tracking_url = tracking_url }
      fun packaged_at(packaged_at: String?): Builder = apply { this.packaged_at = packaged_at }
      fun expected_shipped_at(at: String?): Builder = apply { this.expected_shipped_at = at }
      fun shipped_at(shipped_at: String?): Builder = apply { this.shipped_at = shipped_at }
      fun canceled_at(canceled_at: String?): Builder = apply { this.canceled_at = canceled_at }
      fun cancel_reason(cancel_reason: String?): Builder = apply { this.cancel_reason = cancel_reason }

      override fun build(): FulfillmentShipmentDetails = FulfillmentShipmentDetails(
        tracking_number, placed_at, buildUnknownFields(), recipient, carrier, shipping_note,
        shipping_type, tracking_url, packaged_at, expected_shipped_at, shipped_at, canceled_at,
        cancel_reason
      )
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<FulfillmentShipmentDetails> =
        ProtoAdapter.newMessageAdapter(FulfillmentShipmentDetails::class.java)

      private const val serialVersionUID: Long = 0L
    }
  }

  /** The pickup part of a pickup fulfillment: when it was placed and when the buyer comes. */
  class FulfillmentPickupDetails(
    @field:WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val pickup_at: String? = null,
    @field:WireField(tag = 8, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val placed_at: String? = null,
    @field:WireField(tag = 26, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    @JvmField
    val is_curbside_pickup: Boolean? = null,
    @field:WireField(
      tag = 27,
      adapter = "com.squareup.orders.model.Order${'$'}FulfillmentPickupDetails${'$'}CurbsidePickupDetails#ADAPTER"
    )
    @JvmField
    val curbside_pickup_details: CurbsidePickupDetails? = null,
    unknownFields: ByteString = ByteString.EMPTY,
    /** The project's own tag: the relocated proto copy has no pickup recipient. */
    @field:WireField(tag = 1001, adapter = "com.squareup.orders.model.Order${'$'}FulfillmentRecipient#ADAPTER")
    @JvmField
    val recipient: FulfillmentRecipient? = null,
    @field:WireField(tag = 7, adapter = "com.squareup.wire.ProtoAdapter#STRING", redacted = true)
    @JvmField
    val note: String? = null,
    @field:WireField(tag = 10, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val rejected_at: String? = null,
    @field:WireField(tag = 23, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val picked_up_at: String? = null,
    @field:WireField(tag = 24, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val canceled_at: String? = null,
    @field:WireField(tag = 25, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val cancel_reason: String? = null,
    /** How long after pickup_at the order may be picked up (an ISO 8601 duration). */
    @field:WireField(tag = 20, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val pickup_window_duration: String? = null
  ) : Message<FulfillmentPickupDetails, FulfillmentPickupDetails.Builder>(ADAPTER, unknownFields) {

    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.pickup_at = pickup_at
      builder.placed_at = placed_at
      builder.is_curbside_pickup = is_curbside_pickup
      builder.curbside_pickup_details = curbside_pickup_details
      builder.recipient = recipient
      builder.note = note
      builder.rejected_at = rejected_at
      builder.picked_up_at = picked_up_at
      builder.canceled_at = canceled_at
      builder.cancel_reason = cancel_reason
      builder.pickup_window_duration = pickup_window_duration
      builder.addUnknownFields(unknownFields())
      return builder
    }

    private fun fields(): List<Any?> = listOf(
      unknownFields(), pickup_at, placed_at, is_curbside_pickup, curbside_pickup_details,
      recipient, note, rejected_at, picked_up_at, canceled_at, cancel_reason,
      pickup_window_duration
    )

    override fun equals(other: Any?): Boolean =
      other is FulfillmentPickupDetails && fields() == other.fields()

    override fun hashCode(): Int = fields().hashCode()

    class Builder : Message.Builder<FulfillmentPickupDetails, Builder>() {
      @JvmField var pickup_at: String? = null
      @JvmField var placed_at: String? = null
      @JvmField var is_curbside_pickup: Boolean? = null
      @JvmField var curbside_pickup_details: CurbsidePickupDetails? = null
      @JvmField var recipient: FulfillmentRecipient? = null
      @JvmField var note: String? = null
      @JvmField var rejected_at: String? = null
      @JvmField var picked_up_at: String? = null
      @JvmField var canceled_at: String? = null
      @JvmField var cancel_reason: String? = null
      @JvmField var pickup_window_duration: String? = null

      fun pickup_at(pickup_at: String?): Builder = apply { this.pickup_at = pickup_at }
      fun placed_at(placed_at: String?): Builder = apply { this.placed_at = placed_at }
      fun is_curbside_pickup(curbside: Boolean?): Builder = apply { this.is_curbside_pickup = curbside }
      fun curbside_pickup_details(details: CurbsidePickupDetails?): Builder =
        apply { this.curbside_pickup_details = details }
      fun recipient(recipient: FulfillmentRecipient?): Builder = apply { this.recipient = recipient }
      fun note(note: String?): Builder = apply { this.note = note }
      fun rejected_at(rejected_at: String?): Builder = apply { this.rejected_at = rejected_at }
      fun picked_up_at(picked_up_at: String?): Builder = apply { this.picked_up_at = picked_up_at }
      fun canceled_at(canceled_at: String?): Builder = apply { this.canceled_at = canceled_at }
      fun cancel_reason(cancel_reason: String?): Builder = apply { this.cancel_reason = cancel_reason }
      fun pickup_window_duration(duration: String?): Builder =
        apply { this.pickup_window_duration = duration }

      override fun build(): FulfillmentPickupDetails = FulfillmentPickupDetails(
        pickup_at, placed_at, is_curbside_pickup, curbside_pickup_details, buildUnknownFields(),
        recipient, note, rejected_at, picked_up_at, canceled_at, cancel_reason,
        pickup_window_duration
      )
    }

    /** What the buyer told of their car, and when they arrived. */
    class CurbsidePickupDetails(
      @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
      @JvmField
      val curbside_details: String? = null,
      @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
      @JvmField
      val buyer_arrived_at: String? = null,
      unknownFields: ByteString = ByteString.EMPTY
    ) : Message<CurbsidePickupDetails, Nothing>(ADAPTER, unknownFields) {
      @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
      override fun newBuilder(): Nothing = throw AssertionError()

      override fun equals(other: Any?): Boolean =
        other is CurbsidePickupDetails && unknownFields() == other.unknownFields() &&
          curbside_details == other.curbside_details && buyer_arrived_at == other.buyer_arrived_at

      override fun hashCode(): Int =
        listOf(unknownFields(), curbside_details, buyer_arrived_at).hashCode()

      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<CurbsidePickupDetails> =
          ProtoAdapter.newMessageAdapter(CurbsidePickupDetails::class.java)

        private const val serialVersionUID: Long = 0L
      }
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<FulfillmentPickupDetails> =
        ProtoAdapter.newMessageAdapter(FulfillmentPickupDetails::class.java)

      private const val serialVersionUID: Long = 0L
    }
  }

  /** The digital part of a digital fulfillment. */
  class FulfillmentDigitalDetails(
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val placed_at: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
    @field:WireField(tag = 1, adapter = "com.squareup.orders.model.Order${'$'}FulfillmentRecipient#ADAPTER")
    @JvmField
    val recipient: FulfillmentRecipient? = null,
    @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val completed_at: String? = null,
    @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val canceled_at: String? = null,
    @field:WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val cancel_reason: String? = null
  ) : Message<FulfillmentDigitalDetails, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
    override fun newBuilder(): Nothing = throw AssertionError()

    private fun fields(): List<Any?> =
      listOf(unknownFields(), placed_at, recipient, completed_at, canceled_at, cancel_reason)

    override fun equals(other: Any?): Boolean =
      other is FulfillmentDigitalDetails && fields() == other.fields()

    override fun hashCode(): Int = fields().hashCode()

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<FulfillmentDigitalDetails> =
        ProtoAdapter.newMessageAdapter(FulfillmentDigitalDetails::class.java)

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * The part of a fulfillment a courier service delivers. The project's own message (the relocated
   * proto copy has none): its tags are the project's.
   */
  class FulfillmentManagedDeliveryDetails(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val placed_at: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING", redacted = true)
    @JvmField
    val note: String? = null,
    /** When the courier comes for the order. */
    @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val pickup_at: String? = null,
    @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val picked_up_at: String? = null,
    /** The name of the courier the service assigned, once it has. */
    @field:WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val courier_name: String? = null
  ) : Message<FulfillmentManagedDeliveryDetails, FulfillmentManagedDeliveryDetails.Builder>(
    ADAPTER, unknownFields
  ) {
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.placed_at = placed_at
      builder.note = note
      builder.pickup_at = pickup_at
      builder.picked_up_at = picked_up_at
      builder.courier_name = courier_name
      builder.addUnknownFields(unknownFields())
      return builder
    }

    private fun fields(): List<Any?> =
      listOf(unknownFields(), placed_at, note, pickup_at, picked_up_at, courier_name)

    override fun equals(other: Any?): Boolean =
      other is FulfillmentManagedDeliveryDetails && fields() == other.fields()

    override fun hashCode(): Int = fields().hashCode()

    class Builder : Message.Builder<FulfillmentManagedDeliveryDetails, Builder>() {
      @JvmField var placed_at: String? = null
      @JvmField var note: String? = null
      @JvmField var pickup_at: String? = null
      @JvmField var picked_up_at: String? = null
      @JvmField var courier_name: String? = null

      fun placed_at(placed_at: String?): Builder = apply { this.placed_at = placed_at }
      fun note(note: String?): Builder = apply { this.note = note }
      fun pickup_at(pickup_at: String?): Builder = apply { this.pickup_at = pickup_at }
      fun picked_up_at(picked_up_at: String?): Builder = apply { this.picked_up_at = picked_up_at }
      fun courier_name(courier_name: String?): Builder = apply { this.courier_name = courier_name }

      override fun build(): FulfillmentManagedDeliveryDetails = FulfillmentManagedDeliveryDetails(
        placed_at, buildUnknownFields(), note, pickup_at, picked_up_at, courier_name
      )
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<FulfillmentManagedDeliveryDetails> =
        ProtoAdapter.newMessageAdapter(FulfillmentManagedDeliveryDetails::class.java)

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * The part of a fulfillment the seller delivers (or serves at a table). The project's own message
   * (the relocated proto copy has none): its tags are the project's.
   */
  class FulfillmentDeliveryDetails(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val placed_at: String? = null,
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val deliver_at: String? = null,
    @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    @JvmField
    val is_dine_in: Boolean? = null,
    unknownFields: ByteString = ByteString.EMPTY,
    @field:WireField(tag = 4, adapter = "com.squareup.orders.model.Order${'$'}FulfillmentRecipient#ADAPTER")
    @JvmField
    val recipient: FulfillmentRecipient? = null,
    @field:WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#STRING", redacted = true)
    @JvmField
    val note: String? = null,
    @field:WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val completed_at: String? = null,
    @field:WireField(tag = 7, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val canceled_at: String? = null,
    @field:WireField(tag = 8, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val cancel_reason: String? = null,
    @field:WireField(tag = 9, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val rejected_at: String? = null,
    @field:WireField(
      tag = 10,
      adapter = "com.squareup.orders.model.Order${'$'}FulfillmentDeliveryDetails${'$'}DineInDetails#ADAPTER"
    )
    @JvmField
    val dine_in_details: DineInDetails? = null,
    /** The project's own tag: how long the delivery window lasts, as an ISO 8601 duration. */
    @field:WireField(tag = 1001, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val delivery_window_duration: String? = null
  ) : Message<FulfillmentDeliveryDetails, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
    override fun newBuilder(): Nothing = throw AssertionError()

    private fun fields(): List<Any?> = listOf(
      unknownFields(), placed_at, deliver_at, is_dine_in, recipient, note, completed_at,
      canceled_at, cancel_reason, rejected_at, dine_in_details, delivery_window_duration
    )

    override fun equals(other: Any?): Boolean =
      other is FulfillmentDeliveryDetails && fields() == other.fields()

    override fun hashCode(): Int = fields().hashCode()

    /** The table a dine-in order is served at. */
    class DineInDetails(
      @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
      @JvmField
      val table_id: String? = null,
      unknownFields: ByteString = ByteString.EMPTY
    ) : Message<DineInDetails, Nothing>(ADAPTER, unknownFields) {
      @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
      override fun newBuilder(): Nothing = throw AssertionError()

      override fun equals(other: Any?): Boolean =
        other is DineInDetails && unknownFields() == other.unknownFields() &&
          table_id == other.table_id

      override fun hashCode(): Int = listOf(unknownFields(), table_id).hashCode()

      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<DineInDetails> =
          ProtoAdapter.newMessageAdapter(DineInDetails::class.java)

        private const val serialVersionUID: Long = 0L
      }
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<FulfillmentDeliveryDetails> =
        ProtoAdapter.newMessageAdapter(FulfillmentDeliveryDetails::class.java)

      private const val serialVersionUID: Long = 0L
    }
  }
  /** Where the order is in its life. */
  enum class State(override val value: Int) : WireEnum {
    DO_NOT_USE(0),
    OPEN(1),
    COMPLETED(2),
    CANCELED(3),
    DRAFT(4);

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<State> = object : EnumAdapter<State>(
        State::class, Syntax.PROTO_2, DO_NOT_USE
      ) {
        override fun fromValue(value: Int): State? = State.fromValue(value)
      }

      @JvmStatic
      fun fromValue(value: Int): State? = values().firstOrNull { it.value == value }
    }
  }

  /**
   * The state the order hub shows for an order. The project's own message (the relocated proto copy
   * has none): its tags and the enum's values are the project's.
   */
  class OrderDisplayStateData(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.orders.model.Order${'$'}OrderDisplayStateData${'$'}OrderDisplayState#ADAPTER"
    )
    @JvmField
    val state: OrderDisplayState? = null,
    /** When the order turns overdue, as an RFC 3339 timestamp. */
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val overdue_at: String? = null,
    /** The state's name as the server words it, shown in place of the app's own. */
    @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val display_name: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<OrderDisplayStateData, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
    override fun newBuilder(): Nothing = throw AssertionError()

    override fun equals(other: Any?): Boolean =
      other is OrderDisplayStateData && unknownFields() == other.unknownFields() &&
        state == other.state && overdue_at == other.overdue_at &&
        display_name == other.display_name

    override fun hashCode(): Int =
      listOf(unknownFields(), state, overdue_at, display_name).hashCode()

    enum class OrderDisplayState(override val value: Int) : WireEnum {
      DO_NOT_USE(0),
      NEW(1),
      IN_PROGRESS(2),
      READY(3),
      AWAITING_PAYMENT(4),
      COMPLETED(5),
      OPEN(6),
      STARTED(7),
      UPCOMING(8),
      CANCELED(9),
      CLOSED(10),
      FAILED(11),
      REJECTED(12);

      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<OrderDisplayState> = object : EnumAdapter<OrderDisplayState>(
          OrderDisplayState::class, Syntax.PROTO_2, DO_NOT_USE
        ) {
          override fun fromValue(value: Int): OrderDisplayState? = OrderDisplayState.fromValue(value)
        }

        @JvmStatic
        fun fromValue(value: Int): OrderDisplayState? = values().firstOrNull { it.value == value }
      }
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<OrderDisplayStateData> =
        ProtoAdapter.newMessageAdapter(OrderDisplayStateData::class.java)

      private const val serialVersionUID: Long = 0L
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Order> = object : ProtoAdapter<Order>(
      FieldEncoding.LENGTH_DELIMITED,
      Order::class,
      "type.googleapis.com/squareup.omg.model.orders.Order",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: Order): Int =
        value.unknownFields().size +
          ProtoAdapter.STRING.encodedSizeWithTag(1, value.id) +
          ProtoAdapter.STRING.encodedSizeWithTag(3, value.location_id) +
          LineItem.ADAPTER.asRepeated().encodedSizeWithTag(6, value.line_items) +
          Fulfillment.ADAPTER.asRepeated().encodedSizeWithTag(10, value.fulfillments) +
          ProtoAdapter.STRING.encodedSizeWithTag(16, value.created_at) +
          ProtoAdapter.STRING.encodedSizeWithTag(17, value.updated_at) +
          ProtoAdapter.STRING.encodedSizeWithTag(31, value.closed_at) +
          Tender.ADAPTER.asRepeated().encodedSizeWithTag(32, value.tenders) +
          OrderGroup.ADAPTER.asRepeated().encodedSizeWithTag(1001, value.order_groups) +
          OrderDisplayStateData.ADAPTER.encodedSizeWithTag(1002, value.order_display_state_data) +
          State.ADAPTER.encodedSizeWithTag(18, value.state) +
          ProtoAdapter.INT32.encodedSizeWithTag(19, value.version) +
          ProtoAdapter.BOOL.encodedSizeWithTag(36, value.tenders_finalized) +
          Source.ADAPTER.encodedSizeWithTag(1003, value.source) +
          ProtoAdapter.STRING.encodedSizeWithTag(33, value.name) +
          ProtoAdapter.STRING.encodedSizeWithTag(37, value.short_reference_id) +
          ProtoAdapter.STRING.encodedSizeWithTag(20, value.workflow) +
          Money.ADAPTER.encodedSizeWithTag(28, value.total_money) +
          Money.ADAPTER.encodedSizeWithTag(23, value.total_tax_money) +
          Money.ADAPTER.encodedSizeWithTag(26, value.total_discount_money) +
          Money.ADAPTER.encodedSizeWithTag(27, value.total_tip_money) +
          Money.ADAPTER.encodedSizeWithTag(35, value.total_service_charge_money) +
          ServiceCharge.ADAPTER.asRepeated().encodedSizeWithTag(34, value.service_charges) +
          metadataAdapter.encodedSizeWithTag(15, value.metadata) +
          ProtoAdapter.STRING.encodedSizeWithTag(22, value.reference_id) +
          ProtoAdapter.STRING.encodedSizeWithTag(1004, value.external_link) +
          ProtoAdapter.STRING.encodedSizeWithTag(54, value.ticket_name) +
          LineItem.Tax.ADAPTER.asRepeated().encodedSizeWithTag(7, value.taxes) +
          LineItem.Discount.ADAPTER.asRepeated().encodedSizeWithTag(8, value.discounts) +
          Return.ADAPTER.asRepeated().encodedSizeWithTag(38, value.returns) +
          RoundingAdjustment.ADAPTER.encodedSizeWithTag(42, value.rounding_adjustment) +
          Void.ADAPTER.asRepeated().encodedSizeWithTag(1005, value.voids) +
          Comp.ADAPTER.asRepeated().encodedSizeWithTag(1006, value.comps)

      override fun encode(writer: ProtoWriter, value: Order) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.location_id)
        LineItem.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.line_items)
        Fulfillment.ADAPTER.asRepeated().encodeWithTag(writer, 10, value.fulfillments)
        ProtoAdapter.STRING.encodeWithTag(writer, 16, value.created_at)
        ProtoAdapter.STRING.encodeWithTag(writer, 17, value.updated_at)
        ProtoAdapter.STRING.encodeWithTag(writer, 31, value.closed_at)
        Tender.ADAPTER.asRepeated().encodeWithTag(writer, 32, value.tenders)
        OrderGroup.ADAPTER.asRepeated().encodeWithTag(writer, 1001, value.order_groups)
        OrderDisplayStateData.ADAPTER.encodeWithTag(writer, 1002, value.order_display_state_data)
        State.ADAPTER.encodeWithTag(writer, 18, value.state)
        ProtoAdapter.INT32.encodeWithTag(writer, 19, value.version)
        ProtoAdapter.BOOL.encodeWithTag(writer, 36, value.tenders_finalized)
        Source.ADAPTER.encodeWithTag(writer, 1003, value.source)
        ProtoAdapter.STRING.encodeWithTag(writer, 33, value.name)
        ProtoAdapter.STRING.encodeWithTag(writer, 37, value.short_reference_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 20, value.workflow)
        Money.ADAPTER.encodeWithTag(writer, 28, value.total_money)
        Money.ADAPTER.encodeWithTag(writer, 23, value.total_tax_money)
        Money.ADAPTER.encodeWithTag(writer, 26, value.total_discount_money)
        Money.ADAPTER.encodeWithTag(writer, 27, value.total_tip_money)
        Money.ADAPTER.encodeWithTag(writer, 35, value.total_service_charge_money)
        ServiceCharge.ADAPTER.asRepeated().encodeWithTag(writer, 34, value.service_charges)
        metadataAdapter.encodeWithTag(writer, 15, value.metadata)
        ProtoAdapter.STRING.encodeWithTag(writer, 22, value.reference_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 1004, value.external_link)
        ProtoAdapter.STRING.encodeWithTag(writer, 54, value.ticket_name)
        LineItem.Tax.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.taxes)
        LineItem.Discount.ADAPTER.asRepeated().encodeWithTag(writer, 8, value.discounts)
        Return.ADAPTER.asRepeated().encodeWithTag(writer, 38, value.returns)
        RoundingAdjustment.ADAPTER.encodeWithTag(writer, 42, value.rounding_adjustment)
        Void.ADAPTER.asRepeated().encodeWithTag(writer, 1005, value.voids)
        Comp.ADAPTER.asRepeated().encodeWithTag(writer, 1006, value.comps)
        writer.writeBytes(value.unknownFields())
      }

      override fun decode(reader: ProtoReader): Order {
        var id: String? = null
        var locationId: String? = null
        val lineItems = mutableListOf<LineItem>()
        val fulfillments = mutableListOf<Fulfillment>()
        var createdAt: String? = null
        var updatedAt: String? = null
        var closedAt: String? = null
        val tenders = mutableListOf<Tender>()
        val orderGroups = mutableListOf<OrderGroup>()
        var displayStateData: OrderDisplayStateData? = null
        var state: State? = null
        var version: Int? = null
        var tendersFinalized: Boolean? = null
        var source: Source? = null
        var name: String? = null
        var shortReferenceId: String? = null
        var workflow: String? = null
        var totalMoney: Money? = null
        var totalTaxMoney: Money? = null
        var totalDiscountMoney: Money? = null
        var totalTipMoney: Money? = null
        var totalServiceChargeMoney: Money? = null
        val serviceCharges = mutableListOf<ServiceCharge>()
        val metadata = mutableMapOf<String, String>()
        var referenceId: String? = null
        var externalLink: String? = null
        var ticketName: String? = null
        val taxes = mutableListOf<LineItem.Tax>()
        val discounts = mutableListOf<LineItem.Discount>()
        val returns = mutableListOf<Return>()
        var roundingAdjustment: RoundingAdjustment? = null
        val voids = mutableListOf<Void>()
        val comps = mutableListOf<Comp>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> id = ProtoAdapter.STRING.decode(reader)
            3 -> locationId = ProtoAdapter.STRING.decode(reader)
            6 -> lineItems.add(LineItem.ADAPTER.decode(reader))
            10 -> fulfillments.add(Fulfillment.ADAPTER.decode(reader))
            16 -> createdAt = ProtoAdapter.STRING.decode(reader)
            17 -> updatedAt = ProtoAdapter.STRING.decode(reader)
            31 -> closedAt = ProtoAdapter.STRING.decode(reader)
            32 -> tenders.add(Tender.ADAPTER.decode(reader))
            1001 -> try {
              orderGroups.add(OrderGroup.ADAPTER.decode(reader))
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            1002 -> displayStateData = OrderDisplayStateData.ADAPTER.decode(reader)
            18 -> try {
              state = State.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            19 -> version = ProtoAdapter.INT32.decode(reader)
            36 -> tendersFinalized = ProtoAdapter.BOOL.decode(reader)
            1003 -> source = Source.ADAPTER.decode(reader)
            33 -> name = ProtoAdapter.STRING.decode(reader)
            37 -> shortReferenceId = ProtoAdapter.STRING.decode(reader)
            20 -> workflow = ProtoAdapter.STRING.decode(reader)
            28 -> totalMoney = Money.ADAPTER.decode(reader)
            23 -> totalTaxMoney = Money.ADAPTER.decode(reader)
            26 -> totalDiscountMoney = Money.ADAPTER.decode(reader)
            27 -> totalTipMoney = Money.ADAPTER.decode(reader)
            35 -> totalServiceChargeMoney = Money.ADAPTER.decode(reader)
            34 -> serviceCharges.add(ServiceCharge.ADAPTER.decode(reader))
            15 -> metadata.putAll(metadataAdapter.decode(reader))
            22 -> referenceId = ProtoAdapter.STRING.decode(reader)
            1004 -> externalLink = ProtoAdapter.STRING.decode(reader)
            54 -> ticketName = ProtoAdapter.STRING.decode(reader)
            7 -> taxes.add(LineItem.Tax.ADAPTER.decode(reader))
            8 -> discounts.add(LineItem.Discount.ADAPTER.decode(reader))
            38 -> returns.add(Return.ADAPTER.decode(reader))
            42 -> roundingAdjustment = RoundingAdjustment.ADAPTER.decode(reader)
            1005 -> voids.add(Void.ADAPTER.decode(reader))
            1006 -> comps.add(Comp.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return Order(
          id, locationId, lineItems, fulfillments, createdAt, updatedAt, closedAt, tenders,
          orderGroups, displayStateData, state, version, tendersFinalized, source, name,
          shortReferenceId, unknownFields, workflow, totalMoney, totalTaxMoney, totalDiscountMoney,
          totalTipMoney, totalServiceChargeMoney, serviceCharges, metadata, referenceId,
          externalLink, ticketName, taxes, discounts, returns, roundingAdjustment, voids, comps
        )
      }

      override fun redact(value: Order): Order =
        Order(
          value.id, value.location_id, value.line_items.map { LineItem.ADAPTER.redact(it) },
          value.fulfillments.map { Fulfillment.ADAPTER.redact(it) }, value.created_at,
          value.updated_at, value.closed_at, value.tenders.map { Tender.ADAPTER.redact(it) },
          value.order_groups, value.order_display_state_data, value.state, value.version,
          value.tenders_finalized, value.source, value.name, value.short_reference_id,
          ByteString.EMPTY, value.workflow, value.total_money, value.total_tax_money,
          value.total_discount_money, value.total_tip_money, value.total_service_charge_money,
          value.service_charges.map { ServiceCharge.ADAPTER.redact(it) }, emptyMap(),
          value.reference_id, value.external_link,
          taxes = value.taxes.map { LineItem.Tax.ADAPTER.redact(it) },
          discounts = value.discounts.map { LineItem.Discount.ADAPTER.redact(it) },
          returns = value.returns.map { Return.ADAPTER.redact(it) },
          rounding_adjustment = value.rounding_adjustment?.let { RoundingAdjustment.ADAPTER.redact(it) },
          voids = value.voids.map { Void.ADAPTER.redact(it) },
          comps = value.comps.map { Comp.ADAPTER.redact(it) }
        )
    }

    /** Order.metadata: string keys to string values. */
    private val metadataAdapter: ProtoAdapter<Map<String, String>> by lazy {
      ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING)
    }

    private const val serialVersionUID: Long = 0L
  }
}
