package pelvirix.com.squareup.orders.model

import com.squareup.wire.Message
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import kotlin.DeprecationLevel
import okio.ByteString
import pelvirix.com.squareup.protos.connect.v2.common.Money
import pelvirix.com.squareup.protos.connect.v2.resources.Refund
import pelvirix.com.squareup.protos.connect.v2.resources.Tender

/**
 * Wire message for an order. Every optional field is nullable and null means unset; repeated and
 * map fields default to empty. unknownFields holds bytes with tags this class does not declare, so
 * re-encoding keeps them.
 */
class Order constructor(
  id: String? = null,
  location_id: String? = null,
  reference_id: String? = null,
  creator_app_id: String? = null,
  customer_id: String? = null,
  name: String? = null,
  merchant_id: String? = null,
  line_items: List<LineItem> = emptyList(),
  taxes: List<LineItem.Tax> = emptyList(),
  discounts: List<LineItem.Discount> = emptyList(),
  service_charges: List<ServiceCharge> = emptyList(),
  tips: List<Tip> = emptyList(),
  fulfillments: List<Fulfillment> = emptyList(),
  returns: List<Return> = emptyList(),
  return_amounts: MoneyAmounts? = null,
  net_amounts: MoneyAmounts? = null,
  rounding_adjustment: RoundingAdjustment? = null,
  tenders_finalized: Boolean? = null,
  tenders: List<Tender> = emptyList(),
  payment_groups: List<PaymentGroup> = emptyList(),
  refunds: List<Refund> = emptyList(),
  metadata: Map<String, String> = emptyMap(),
  old_metadata_map: Map<String, String> = emptyMap(),
  created_at: String? = null,
  updated_at: String? = null,
  closed_at: String? = null,
  state: State? = null,
  substatus: String? = null,
  version: Int? = null,
  workflow: String? = null,
  workflow_version: Int? = null,
  total_money: Money? = null,
  total_tax_money: Money? = null,
  total_discount_money: Money? = null,
  total_tip_money: Money? = null,
  total_service_charge_money: Money? = null,
  short_reference_id: String? = null,
  ticket_name: String? = null,
  pricing_options: PricingOptions? = null,
  discount_codes: List<DiscountCode> = emptyList(),
  rewards: List<Reward> = emptyList(),
  was_status: State? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Order, Nothing>(ADAPTER, unknownFields) {
  /**
   * The id of the order.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  // Tag numbers, not declaration order, identify fields on the wire. Changing a tag breaks
  // decoding of data already written with the old number.
  val id: String? = id

  /**
   * The location of the order.
   */
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val location_id: String? = location_id

  /**
   * Optional reference id of the order.
   */
  @field:WireField(
    tag = 22,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val reference_id: String? = reference_id

  /**
   * Id of the app that created this order, if one exists.
   */
  @field:WireField(
    tag = 44,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val creator_app_id: String? = creator_app_id

  @field:WireField(
    tag = 46,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val customer_id: String? = customer_id

  /**
   * Name of the order.
   */
  @field:WireField(
    tag = 33,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val name: String? = name

  /**
   * ID of the merchant of the order.
   */
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val merchant_id: String? = merchant_id

  /**
   * Amounts returned from the order.
   */
  @field:WireField(
    tag = 39,
    adapter = "pelvirix.com.squareup.orders.model.Order${'$'}MoneyAmounts#ADAPTER"
  )
  val return_amounts: MoneyAmounts? = return_amounts

  /**
   * Net amounts of the order.
   */
  @field:WireField(
    tag = 40,
    adapter = "pelvirix.com.squareup.orders.model.Order${'$'}MoneyAmounts#ADAPTER"
  )
  val net_amounts: MoneyAmounts? = net_amounts

  @field:WireField(
    tag = 42,
    adapter = "pelvirix.com.squareup.orders.model.Order${'$'}RoundingAdjustment#ADAPTER"
  )
  val rounding_adjustment: RoundingAdjustment? = rounding_adjustment

  @field:WireField(
    tag = 36,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  // Null means unset and is distinct from false, so equals treats null and false as different.
  val tenders_finalized: Boolean? = tenders_finalized

  /**
   * Timestamp of when the order was created.
   */
  @field:WireField(
    tag = 16,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val created_at: String? = created_at

  /**
   * Timestamp of when the order was last updated.
   */
  @field:WireField(
    tag = 17,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val updated_at: String? = updated_at

  /**
   * Timestamp of when the order was closed.
   */
  @field:WireField(
    tag = 31,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val closed_at: String? = closed_at

  /**
   * The state of the order
   */
  @field:WireField(
    tag = 18,
    adapter = "pelvirix.com.squareup.orders.model.Order${'$'}State#ADAPTER"
  )
  val state: State? = state

  @field:WireField(
    tag = 29,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val substatus: String? = substatus

  /**
   * The version of the order.
   */
  @field:WireField(
    tag = 19,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  // Null means unset, which is not the same as version 0.
  val version: Int? = version

  @field:WireField(
    tag = 20,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val workflow: String? = workflow

  /**
   * The version of the workflow of the order.
   */
  @field:WireField(
    tag = 21,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  val workflow_version: Int? = workflow_version

  /**
   * The total money of order
   */
  @field:WireField(
    tag = 28,
    adapter = "pelvirix.com.squareup.protos.connect.v2.common.Money#ADAPTER"
  )
  val total_money: Money? = total_money

  /**
   * The total tax money of order
   */
  @field:WireField(
    tag = 23,
    adapter = "pelvirix.com.squareup.protos.connect.v2.common.Money#ADAPTER"
  )
  val total_tax_money: Money? = total_tax_money

  /**
   * The total discount money of order
   */
  @field:WireField(
    tag = 26,
    adapter = "pelvirix.com.squareup.protos.connect.v2.common.Money#ADAPTER"
  )
  val total_discount_money: Money? = total_discount_money

  /**
   * The total tip money of order
   */
  @field:WireField(
    tag = 27,
    adapter = "pelvirix.com.squareup.protos.connect.v2.common.Money#ADAPTER"
  )
  val total_tip_money: Money? = total_tip_money

  @field:WireField(
    tag = 35,
    adapter = "pelvirix.com.squareup.protos.connect.v2.common.Money#ADAPTER"
  )
  val total_service_charge_money: Money? = total_service_charge_money

  @field:WireField(
    tag = 37,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val short_reference_id: String? = short_reference_id

  // Wire's redaction clears this field, and generated toString hides its value.
  @field:WireField(
    tag = 54,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    redacted = true
  )
  val ticket_name: String? = ticket_name

  @field:WireField(
    tag = 53,
    adapter = "pelvirix.com.squareup.orders.model.Order${'$'}PricingOptions#ADAPTER"
  )
  val pricing_options: PricingOptions? = pricing_options

  // This uses the same State adapter as state (tag 18) but is a separate field, and equals
  // compares the two independently.
  @field:WireField(
    tag = 9000,
    adapter = "pelvirix.com.squareup.orders.model.Order${'$'}State#ADAPTER"
  )
  val was_status: State? = was_status

  @field:WireField(
    tag = 6,
    adapter = "pelvirix.com.squareup.orders.model.Order${'$'}LineItem#ADAPTER",
    label = WireField.Label.REPEATED
  )
  // Repeated field: the constructor default is empty, so an order with no line items compares
  // equal to one built with an explicit emptyList().
  val line_items: List<LineItem> = immutableCopyOf("line_items", line_items)

  @field:WireField(
    tag = 7,
    adapter = "pelvirix.com.squareup.orders.model.Order${'$'}LineItem${'$'}Tax#ADAPTER",
    label = WireField.Label.REPEATED
  )
  val taxes: List<LineItem.Tax> = immutableCopyOf("taxes", taxes)

  @field:WireField(
    tag = 8,
    adapter = "pelvirix.com.squareup.orders.model.Order${'$'}LineItem${'$'}Discount#ADAPTER",
    label = WireField.Label.REPEATED
  )
  val discounts: List<LineItem.Discount> = immutableCopyOf("discounts", discounts)

  @field:WireField(
    tag = 34,
    adapter = "pelvirix.com.squareup.orders.model.Order${'$'}ServiceCharge#ADAPTER",
    label = WireField.Label.REPEATED
  )
  val service_charges: List<ServiceCharge> = immutableCopyOf("service_charges", service_charges)

  // These collections are wrapped with immutableCopyOf, like line_items and the other repeated
  // fields, so each read-only property is set once during construction and is never null.
  init {
    this.tips = immutableCopyOf("tips", tips)
    this.fulfillments = immutableCopyOf("fulfillments", fulfillments)
    this.returns = immutableCopyOf("returns", returns)
    this.tenders = immutableCopyOf("tenders", tenders)
    this.payment_groups = immutableCopyOf("payment_groups", payment_groups)
    this.refunds = immutableCopyOf("refunds", refunds)
    // Map fields are wrapped the same way as the lists, so the map a caller passes in cannot be
    // changed through this property.
    this.metadata = immutableCopyOf("metadata", metadata)
    this.old_metadata_map = immutableCopyOf("old_metadata_map", old_metadata_map)
    this.discount_codes = immutableCopyOf("discount_codes", discount_codes)
    this.rewards = immutableCopyOf("rewards", rewards)
  }

  // Plain accessor for a value set in the init block; it returns the stored list itself.
  fun getTips(): List<Tip> = tips

  /**
   * Fulfillments to deliver or pick-up some or all of the order
   */
  fun getFulfillments(): List<Fulfillment> = fulfillments

  /**
   * Returns of the order
   */
  fun getReturns(): List<Return> = returns

  /**
   * Tenders for the order
   */
  fun getTenders(): List<Tender> = tenders

  fun getPayment_groups(): List<PaymentGroup> = payment_groups

  /**
   * Refunds for the order
   */
  fun getRefunds(): List<Refund> = refunds

  fun getMetadata(): Map<String, String> = metadata

  fun getOld_metadata_map(): Map<String, String> = old_metadata_map

  fun getDiscount_codes(): List<DiscountCode> = discount_codes

  fun getRewards(): List<Reward> = rewards

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  // Order extends Message<Order, Nothing>, so there is no builder type and this always throws
  // AssertionError. It is hidden from Kotlin callers, who build a new Order through the
  // constructor instead.
  override fun newBuilder(): Nothing = throw AssertionError()

  // Every declared field takes part, including both metadata maps and both State fields, so any
  // field added later must also be added here to keep equality complete.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Order) return false
    // Unknown fields are compared first, so two orders with identical known fields are still
    // unequal when they carry different unrecognized wire data.
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (location_id != other.location_id) return false
    if (reference_id != other.reference_id) return false
    if (creator_app_id != other.creator_app_id) return false
    if (customer_id != other.customer_id) return false
    if (name != other.name) return false
    if (merchant_id != other.merchant_id) return false
    if (line_items != other.line_items) return false
    if (taxes != other.taxes) return false
    if (discounts != other.discounts) return false
    if (service_charges != other.service_charges) return false
    if (tips != other.tips) return false
    if (fulfillments != other.fulfillments) return false
    if (returns != other.returns) return false
    if (return_amounts != other.return_amounts) return false
    if (net_amounts != other.net_amounts) return false
    if (rounding_adjustment != other.rounding_adjustment) return false
    if (tenders_finalized != other.tenders_finalized) return false
    if (tenders != other.tenders) return false
    if (payment_groups != other.payment_groups) return false
    if (refunds != other.refunds) return false
    if (metadata != other.metadata) return false
    if (old_metadata_map != other.old_metadata_map) return false
    if (created_at != other.created_at) return false
    if (updated_at != other.updated_at) return false
    if (closed_at != other.closed_at) return false
    if (state != other.state) return false
    if (substatus != other.substatus) return false
    if (version != other.version) return false
    if (workflow != other.workflow) return false
    if (workflow_version != other.workflow_version) return false
    if (total_money != other.total_money) return false
    if (total_tax_money != other.total_tax_money) return false
    if (total_discount_money != other.total_discount_money) return false
    if (total_tip_money != other.total_tip_money) return false
    if (total_service_charge_money != other.total_service_charge_money) return false
    if (short_reference_id != other.short_reference_id) return false
    if (ticket_name != other.ticket_name) return false
    if (pricing_options != other.pricing_options) return false
    if (discount_codes != other.discount_codes) return false
    if (rewards != other.rewards) return false
    if (was_status != other.was_status) return false
    return true
  }
}
