package pelvirix.com.squareup.orders.model

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.Internal
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import java.io.IOException
import kotlin.DeprecationLevel
import kotlin.jvm.JvmStatic
import okio.ByteString
import pelvirix.com.squareup.protos.connect.v2.common.Money
import pelvirix.com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogObjectReference
import pelvirix.com.squareup.protos.connect.v2.resources.Refund
import pelvirix.com.squareup.protos.connect.v2.resources.Tender

/**
 * A message with no builder (the builder type is Nothing). Build it with named constructor
 * arguments and change it with copy. Every field is optional, and lists and maps default to empty
 * rather than null.
 */
// Wire message for an order; each property is bound to the protobuf tag and adapter
// named in its WireField annotation.
public class Order(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val id: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val location_id: String? = null,
  @field:WireField(
    tag = 22,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val reference_id: String? = null,
  @field:WireField(
    tag = 44,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val creator_app_id: String? = null,
  @field:WireField(
    tag = 46,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val customer_id: String? = null,
  @field:WireField(
    tag = 33,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val name: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val merchant_id: String? = null,
  line_items: List<LineItem> = listOf(),
  taxes: List<LineItem.Tax> = listOf(),
  discounts: List<LineItem.Discount> = listOf(),
  service_charges: List<ServiceCharge> = listOf(),
  tips: List<Tip> = listOf(),
  fulfillments: List<Fulfillment> = listOf(),
  returns: List<Return> = listOf(),
  @field:WireField(
    tag = 39,
    adapter = "pelvirix.com.squareup.orders.model.Order${'$'}MoneyAmounts#ADAPTER"
  )
  val return_amounts: MoneyAmounts? = null,
  @field:WireField(
    tag = 40,
    adapter = "pelvirix.com.squareup.orders.model.Order${'$'}MoneyAmounts#ADAPTER"
  )
  val net_amounts: MoneyAmounts? = null,
  @field:WireField(
    tag = 42,
    adapter = "pelvirix.com.squareup.orders.model.Order${'$'}RoundingAdjustment#ADAPTER"
  )
  val rounding_adjustment: RoundingAdjustment? = null,
  @field:WireField(
    tag = 36,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  val tenders_finalized: Boolean? = null,
  tenders: List<Tender> = listOf(),
  payment_groups: List<PaymentGroup> = listOf(),
  refunds: List<Refund> = listOf(),
  metadata: Map<String, String> = mapOf(),
  old_metadata_map: Map<String, String> = mapOf(),
  @field:WireField(
    tag = 16,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val created_at: String? = null,
  @field:WireField(
    tag = 17,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val updated_at: String? = null,
  @field:WireField(
    tag = 31,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val closed_at: String? = null,
  @field:WireField(
    tag = 18,
    adapter = "pelvirix.com.squareup.orders.model.Order${'$'}State#ADAPTER"
  )
  val state: State? = null,
  @field:WireField(
    tag = 29,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val substatus: String? = null,
  @field:WireField(
    tag = 19,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  val version: Int? = null,
  @field:WireField(
    tag = 20,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val workflow: String? = null,
  @field:WireField(
    tag = 21,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  val workflow_version: Int? = null,
  @field:WireField(
    tag = 28,
    adapter = "pelvirix.com.squareup.protos.connect.v2.common.Money#ADAPTER"
  )
  val total_money: Money? = null,
  @field:WireField(
    tag = 23,
    adapter = "pelvirix.com.squareup.protos.connect.v2.common.Money#ADAPTER"
  )
  val total_tax_money: Money? = null,
  @field:WireField(
    tag = 26,
    adapter = "pelvirix.com.squareup.protos.connect.v2.common.Money#ADAPTER"
  )
  val total_discount_money: Money? = null,
  @field:WireField(
    tag = 27,
    adapter = "pelvirix.com.squareup.protos.connect.v2.common.Money#ADAPTER"
  )
  val total_tip_money: Money? = null,
  @field:WireField(
    tag = 35,
    adapter = "pelvirix.com.squareup.protos.connect.v2.common.Money#ADAPTER"
  )
  val total_service_charge_money: Money? = null,
  @field:WireField(
    tag = 37,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val short_reference_id: String? = null,
  @field:WireField(
    tag = 54,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    redacted = true
  )
  val ticket_name: String? = null,
  @field:WireField(
    tag = 53,
    adapter = "pelvirix.com.squareup.orders.model.Order${'$'}PricingOptions#ADAPTER"
  )
  val pricing_options: PricingOptions? = null,
  discount_codes: List<DiscountCode> = listOf(),
  rewards: List<Reward> = listOf(),
  @field:WireField(
    tag = 9000,
    adapter = "pelvirix.com.squareup.orders.model.Order${'$'}State#ADAPTER"
  )
  val was_status: State? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Order, Nothing>(ADAPTER, unknownFields) {
  // The tag number, not the property name, identifies the field on the wire. Renaming the property
  // is harmless, but changing or reusing a tag breaks data that has already been encoded.
  @field:WireField(
    tag = 6,
    adapter = "pelvirix.com.squareup.orders.model.Order${'$'}LineItem#ADAPTER",
    label = WireField.Label.REPEATED
  )
  // The first argument is the field name.
  public val line_items: List<LineItem> = immutableCopyOf("line_items", line_items)

  /**
   * These represent the total tax amount and info for each tax
   * associated with the order.
   */
  @field:WireField(
    tag = 7,
    adapter = "pelvirix.com.squareup.orders.model.Order${'$'}LineItem${'$'}Tax#ADAPTER",
    label = WireField.Label.REPEATED
  )
  // These are order-level entries at tag 7. Each LineItem also has its own taxes list at tag 13,
  // using the same Tax type.
  public val taxes: List<LineItem.Tax> = immutableCopyOf("taxes", taxes)

  /**
   * These represent the total discount amount and info for each discount
   * associated with the order.
   */
  @field:WireField(
    tag = 8,
    adapter = "pelvirix.com.squareup.orders.model.Order${'$'}LineItem${'$'}Discount#ADAPTER",
    label = WireField.Label.REPEATED
  )
  public val discounts: List<LineItem.Discount> = immutableCopyOf("discounts", discounts)

  /**
   * Represents a collection of the order's service charges.
   */
  @field:WireField(
    tag = 34,
    adapter = "pelvirix.com.squareup.orders.model.Order${'$'}ServiceCharge#ADAPTER",
    label = WireField.Label.REPEATED
  )
  public val service_charges: List<ServiceCharge> = immutableCopyOf("service_charges",
      service_charges)

  /**
   * Represents a collection of the order's tips.
   */
  @field:WireField(
    tag = 9,
    adapter = "pelvirix.com.squareup.orders.model.Order${'$'}Tip#ADAPTER",
    label = WireField.Label.REPEATED
  )
  public val tips: List<Tip> = immutableCopyOf("tips", tips)

  /**
   * The list of fulfillments for the order.
   */
  @field:WireField(
    tag = 10,
    adapter = "pelvirix.com.squareup.orders.model.Order${'$'}Fulfillment#ADAPTER",
    label = WireField.Label.REPEATED
  )
  public val fulfillments: List<Fulfillment> = immutableCopyOf("fulfillments", fulfillments)

  // A list that repeats; it is empty when the order has no returns.
  @field:WireField(
    tag = 38,
    adapter = "pelvirix.com.squareup.orders.model.Order${'$'}Return#ADAPTER",
    label = WireField.Label.REPEATED
  )
  public val returns: List<Return> = immutableCopyOf("returns", returns)

  /**
   * The list of tenders for this order.
   */
  @field:WireField(
    tag = 32,
    adapter = "pelvirix.com.squareup.protos.connect.v2.resources.Tender#ADAPTER",
    label = WireField.Label.REPEATED
  )
  public val tenders: List<Tender> = immutableCopyOf("tenders", tenders)

  // A list that repeats, at tag 47. It is empty when none are present.
  @field:WireField(
    tag = 47,
    adapter = "pelvirix.com.squareup.orders.model.Order${'$'}PaymentGroup#ADAPTER",
    label = WireField.Label.REPEATED
  )
  public val payment_groups: List<PaymentGroup> = immutableCopyOf("payment_groups", payment_groups)

  /**
   * A list of refunds for this order.
   */
  @field:WireField(
    tag = 41,
    adapter =
        "pelvirix.com.squareup.protos.connect.v2.resources.Refund#ADAPTER",
    label = WireField.Label.REPEATED
  )
  public val refunds: List<Refund> = immutableCopyOf("refunds", refunds)

  /**
   * A collection of key/value pairs with which an application can associate
   * arbitrary data with an object.
   */
  @field:WireField(
    tag = 15,
    keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    redacted = true
  )
  // Marked redacted, so a redacted copy of an Order should not carry these entries.
  // LineItem.redact shows the same rule: its redacted metadata becomes an empty map.
  public val metadata: Map<String, String> = immutableCopyOf("metadata", metadata)

  // Still read and written at tag 43 so stored data keeps working. Any use of it in code raises a
  // deprecation warning.
  @Deprecated(
    message = "old_metadata_map is deprecated"
  )
  // Redacted in the same way as metadata.
  @field:WireField(
    tag = 43,
    keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    redacted = true
  )
  public val old_metadata_map: Map<String, String> = immutableCopyOf("old_metadata_map",
      old_metadata_map)

  /**
   * A set of unique discount codes associated with the order.
   */
  @field:WireField(
    tag = 51,
    adapter = "pelvirix.com.squareup.orders.model.Order${'$'}DiscountCode#ADAPTER",
    label = WireField.Label.REPEATED
  )
  // The type does not enforce the uniqueness described above. Duplicates in the input are kept in
  // order.
  public val discount_codes: List<DiscountCode> = immutableCopyOf("discount_codes", discount_codes)

  /**
   * Rewards associated with this order.
   */
  @field:WireField(
    tag = 52,
    adapter = "pelvirix.com.squareup.orders.model.Order${'$'}Reward#ADAPTER",
    label = WireField.Label.REPEATED
  )
  public val rewards: List<Reward> = immutableCopyOf("rewards", rewards)

  // unknownFields is passed through by default, so fields this build can't read are kept on the
  // new instance unless a caller replaces them.
  public fun copy(
    id: String? = this.id,
    location_id: String? = this.location_id,
    reference_id: String? = this.reference_id,
    creator_app_id: String? = this.creator_app_id,
    customer_id: String? = this.customer_id,
    name: String? = this.name,
    merchant_id: String? = this.merchant_id,
    line_items: List<LineItem> = this.line_items,
    taxes: List<LineItem.Tax> = this.taxes,
    discounts: List<LineItem.Discount> = this.discounts,
    service_charges: List<ServiceCharge> = this.service_charges,
    tips: List<Tip> = this.tips,
    fulfillments: List<Fulfillment> = this.fulfillments,
    returns: List<Return> = this.returns,
    return_amounts: MoneyAmounts? = this.return_amounts,
    net_amounts: MoneyAmounts? = this.net_amounts,
    rounding_adjustment: RoundingAdjustment? = this.rounding_adjustment,
    tenders_finalized: Boolean? = this.tenders_finalized,
    tenders: List<Tender> = this.tenders,
    payment_groups: List<PaymentGroup> = this.payment_groups,
    refunds: List<Refund> = this.refunds,
    metadata: Map<String, String> = this.metadata,
    old_metadata_map: Map<String, String> = this.old_metadata_map,
    created_at: String? = this.created_at,
    updated_at: String? = this.updated_at,
    closed_at: String? = this.closed_at,
    state: State? = this.state,
    substatus: String? = this.substatus,
    version: Int? = this.version,
    workflow: String? = this.workflow,
    workflow_version: Int? = this.workflow_version,
    total_money: Money? = this.total_money,
    total_tax_money: Money? = this.total_tax_money,
    total_discount_money: Money? = this.total_discount_money,
    total_tip_money: Money? = this.total_tip_money,
    total_service_charge_money: Money? = this.total_service_charge_money,
    short_reference_id: String? = this.short_reference_id,
    ticket_name: String? = this.ticket_name,
    pricing_options: PricingOptions? = this.pricing_options,
    discount_codes: List<DiscountCode> = this.discount_codes,
    rewards: List<Reward> = this.rewards,
    was_status: State? = this.was_status,
    unknownFields: ByteString = this.unknownFields
  ): Order = Order(id, location_id, reference_id, creator_app_id, customer_id, name, merchant_id,
      line_items, taxes, discounts, service_charges, tips, fulfillments, returns, return_amounts,
      net_amounts, rounding_adjustment, tenders_finalized, tenders, payment_groups, refunds,
      metadata, old_metadata_map, created_at, updated_at, closed_at, state, substatus, version,
      workflow, workflow_version, total_money, total_tax_money, total_discount_money,
      total_tip_money, total_service_charge_money, short_reference_id, ticket_name,
      pricing_options, discount_codes, rewards, was_status, unknownFields)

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

  // This hash folds in the same fields that toString prints, in the same order, so a field added to
  // the constructor needs a line here as well.
  public override fun hashCode(): Int {
      // super.hashCode is a cache slot on the message, and zero means "not yet computed". An Order
      // whose real hash comes out as zero is simply recomputed on every call. The result is still
      // correct, just not cached.
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        // The unknown fields are hashed first. Two orders that differ only in fields this class does
        // not declare therefore still hash differently.
        result = result * 37 + id.hashCode()
        // Each step computes result * 37 plus the field's hash, and Int overflow wraps silently. A
        // null field adds 0, so a starting value of 1 with a null location_id becomes 37.
        result = result * 37 + location_id.hashCode()
        result = result * 37 + reference_id.hashCode()
        result = result * 37 + creator_app_id.hashCode()
        result = result * 37 + customer_id.hashCode()
        result = result * 37 + name.hashCode()
        result = result * 37 + merchant_id.hashCode()
        result = result * 37 + line_items.hashCode()
        result = result * 37 + taxes.hashCode()
        result = result * 37 + discounts.hashCode()
        result = result * 37 + service_charges.hashCode()
        result = result * 37 + tips.hashCode()
        result = result * 37 + fulfillments.hashCode()
        result = result * 37 + returns.hashCode()
        result = result * 37 + return_amounts.hashCode()
        result = result * 37 + net_amounts.hashCode()
        result = result * 37 + rounding_adjustment.hashCode()
        result = result * 37 + tenders_finalized.hashCode()
        result = result * 37 + tenders.hashCode()
        result = result * 37 + payment_groups.hashCode()
        result = result * 37 + refunds.hashCode()
        result = result * 37 + metadata.hashCode()
        result = result * 37 + old_metadata_map.hashCode()
        result = result * 37 + created_at.hashCode()
        result = result * 37 + updated_at.hashCode()
        result = result * 37 + closed_at.hashCode()
        result = result * 37 + state.hashCode()
        result = result * 37 + substatus.hashCode()
        result = result * 37 + version.hashCode()
        result = result * 37 + workflow.hashCode()
        result = result * 37 + workflow_version.hashCode()
        result = result * 37 + total_money.hashCode()
        result = result * 37 + total_tax_money.hashCode()
        result = result * 37 + total_discount_money.hashCode()
        result = result * 37 + total_tip_money.hashCode()
        result = result * 37 + total_service_charge_money.hashCode()
        result = result * 37 + short_reference_id.hashCode()
        result = result * 37 + ticket_name.hashCode()
        result = result * 37 + pricing_options.hashCode()
        result = result * 37 + discount_codes.hashCode()
        result = result * 37 + rewards.hashCode()
        result = result * 37 + was_status.hashCode()
        // Caching is valid only because every property is a val and the lists are never reassigned.
        // A mutable field here would leave a stale hash behind.
        super.hashCode = result
      }
      return result
    }

  // Null scalars and empty lists are left out entirely. An order with nothing set prints as
  // "Order{}", and an empty list cannot be told apart from an unset one.
  public override fun toString(): String {
      val result = mutableListOf<String>()
      if (id != null) {
        // String values pass through Internal.sanitize before they are joined into the
        // comma-separated form. Messages, enums, numbers and lists are printed through their own
        // toString.
        result += """id=${Internal.sanitize(id)}"""
      }
      if (location_id != null) {
        result += """location_id=${Internal.sanitize(location_id)}"""
      }
      if (reference_id != null) {
        result += """reference_id=${Internal.sanitize(reference_id)}"""
      }
      if (creator_app_id != null) {
        result += """creator_app_id=${Internal.sanitize(creator_app_id)}"""
      }
      if (customer_id != null) {
        result += """customer_id=${Internal.sanitize(customer_id)}"""
      }
      if (name != null) {
        result += """name=${Internal.sanitize(name)}"""
      }
      if (merchant_id != null) {
        result += """merchant_id=${Internal.sanitize(merchant_id)}"""
      }
      // Line items, taxes and the other nested messages print through their own toString. Any
      // redaction inside them is applied by those messages, not here.
      if (line_items.isNotEmpty()) {
        result += """line_items=$line_items"""
      }
      if (taxes.isNotEmpty()) {
        result += """taxes=$taxes"""
      }
      if (discounts.isNotEmpty()) {
        result += """discounts=$discounts"""
      }
      if (service_charges.isNotEmpty()) {
        result += """service_charges=$service_charges"""
      }
      if (tips.isNotEmpty()) {
        result += """tips=$tips"""
      }
      if (fulfillments.isNotEmpty()) {
        result += """fulfillments=$fulfillments"""
      }
      if (returns.isNotEmpty()) {
        result += """returns=$returns"""
      }
      if (return_amounts != null) {
        result += """return_amounts=$return_amounts"""
      }
      if (net_amounts != null) {
        result += """net_amounts=$net_amounts"""
      }
      if (rounding_adjustment != null) {
        result += """rounding_adjustment=$rounding_adjustment"""
      }
      if (tenders_finalized != null) {
        result += """tenders_finalized=$tenders_finalized"""
      }
      if (tenders.isNotEmpty()) {
        result += """tenders=$tenders"""
      }
      if (payment_groups.isNotEmpty()) {
        result += """payment_groups=$payment_groups"""
      }
      if (refunds.isNotEmpty()) {
        result += """refunds=$refunds"""
      }
      // Redacted fields are masked instead of printed.
      if (metadata.isNotEmpty()) {
        result += """metadata=██"""
      }
      if (old_metadata_map.isNotEmpty()) {
        result += """old_metadata_map=██"""
      }
      if (created_at != null) {
        result += """created_at=${Internal.sanitize(created_at)}"""
      }
      if (updated_at != null) {
        result += """updated_at=${Internal.sanitize(updated_at)}"""
      }
      if (closed_at != null) {
        result += """closed_at=${Internal.sanitize(closed_at)}"""
      }
      if (state != null) {
        result += """state=$state"""
      }
      if (substatus != null) {
        result += """substatus=${Internal.sanitize(substatus)}"""
      }
      if (version != null) {
        result += """version=$version"""
      }
      if (workflow != null) {
        result += """workflow=${Internal.sanitize(workflow)}"""
      }
      if (workflow_version != null) {
        result += """workflow_version=$workflow_version"""
      }
      if (total_money != null) {
        result += """total_money=$total_money"""
      }
      if (total_tax_money != null) {
        result += """total_tax_money=$total_tax_money"""
      }
      if (total_discount_money != null) {
        result += """total_discount_money=$total_discount_money"""
      }
      if (total_tip_money != null) {
        result += """total_tip_money=$total_tip_money"""
      }
      if (total_service_charge_money != null) {
        result += """total_service_charge_money=$total_service_charge_money"""
      }
      if (short_reference_id != null) {
        result += """short_reference_id=${Internal.sanitize(short_reference_id)}"""
      }
      // ticket_name is declared with redacted = true on tag 54. Only its presence is shown here,
      // never its value, so logging an Order does not expose it.
      if (ticket_name != null) {
        result += """ticket_name=██"""
      }
      if (pricing_options != null) {
        result += """pricing_options=$pricing_options"""
      }
      if (discount_codes.isNotEmpty()) {
        result += """discount_codes=$discount_codes"""
      }
      if (rewards.isNotEmpty()) {
        result += """rewards=$rewards"""
      }
      if (was_status != null) {
        result += """was_status=$was_status"""
      }
      // For example, an order with only id "abc" and version 2 set prints as "Order{id=abc,
      // version=2}".
      return result.joinToString(prefix = "Order{", separator = ", ", postfix = "}")
    }

  // The companion object is initialised with the class, so ADAPTER already exists when the
  // constructor hands it to the Message superclass. That constructor also receives unknownFields,
  // which keeps tags this class does not declare so they are not lost.
  companion object {
    /**
     * Java serialization compares this value when reading an Order back. Changing it makes
     * instances serialized under the old value fail to deserialize.
     */
    private const val serialVersionUID: Long = 0L

    /**
     * Exposed as a static field so Java callers can reach Order.ADAPTER directly. Nested adapters
     * and the constructor both refer to it.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<Order> = object : ProtoAdapter<Order>(
      FieldEncoding.LENGTH_DELIMITED, 
      Order::class, 
      "type.googleapis.com/squareup.omg.model.Order", 
      Syntax.PROTO_2, 
      null
    ) {
      // Built lazily and kept for the adapter's lifetime. Each map entry goes on the wire as its
      // own tag-15 key/value record.
      private val metadataAdapter: ProtoAdapter<Map<String, String>> by lazy {
        ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING)
      }

      // Separate instance for tag 43 with the same string-to-string layout as metadata. The two
      // maps are never merged.
      private val old_metadata_mapAdapter: ProtoAdapter<Map<String, String>> by lazy {
        ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING)
      }

      // Must equal the byte count encode writes, or a caller that sizes a buffer from it gets a
      // mismatch. Null fields and empty lists add 0. Key sizes grow with the tag: tag 1 as a
      // string needs key (1 shl 3) or 2 = 10, one byte. Tag 54 needs 434, two bytes. Tag 9000 as a
      // varint needs 72000, three bytes.
      override fun encodedSize(value: Order): Int {
        var size = (value.unknownFields.size + ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
            + ProtoAdapter.STRING.encodedSizeWithTag(3, value.location_id)
            + ProtoAdapter.STRING.encodedSizeWithTag(22, value.reference_id)
            + ProtoAdapter.STRING.encodedSizeWithTag(44, value.creator_app_id)
            + ProtoAdapter.STRING.encodedSizeWithTag(46, value.customer_id)
            + ProtoAdapter.STRING.encodedSizeWithTag(33, value.name)
            + ProtoAdapter.STRING.encodedSizeWithTag(2, value.merchant_id)
            + LineItem.ADAPTER.asRepeated().encodedSizeWithTag(6, value.line_items)
            + LineItem.Tax.ADAPTER.asRepeated().encodedSizeWithTag(7, value.taxes)
            + LineItem.Discount.ADAPTER.asRepeated().encodedSizeWithTag(8, value.discounts)
            + ServiceCharge.ADAPTER.asRepeated().encodedSizeWithTag(34, value.service_charges)
            + Tip.ADAPTER.asRepeated().encodedSizeWithTag(9, value.tips)
            + Fulfillment.ADAPTER.asRepeated().encodedSizeWithTag(10, value.fulfillments)
            + Return.ADAPTER.asRepeated().encodedSizeWithTag(38, value.returns)
            + MoneyAmounts.ADAPTER.encodedSizeWithTag(39, value.return_amounts)
            + MoneyAmounts.ADAPTER.encodedSizeWithTag(40, value.net_amounts)
            + RoundingAdjustment.ADAPTER.encodedSizeWithTag(42, value.rounding_adjustment)
            + ProtoAdapter.BOOL.encodedSizeWithTag(36, value.tenders_finalized)
            + Tender.ADAPTER.asRepeated().encodedSizeWithTag(32, value.tenders)
            + PaymentGroup.ADAPTER.asRepeated().encodedSizeWithTag(47, value.payment_groups)
            + Refund.ADAPTER.asRepeated().encodedSizeWithTag(41, value.refunds)
            + metadataAdapter.encodedSizeWithTag(15, value.metadata)
            + old_metadata_mapAdapter.encodedSizeWithTag(43, value.old_metadata_map)
            + ProtoAdapter.STRING.encodedSizeWithTag(16, value.created_at)
            + ProtoAdapter.STRING.encodedSizeWithTag(17, value.updated_at)
            + ProtoAdapter.STRING.encodedSizeWithTag(31, value.closed_at)
            + State.ADAPTER.encodedSizeWithTag(18, value.state)
            + ProtoAdapter.STRING.encodedSizeWithTag(29, value.substatus)
            + ProtoAdapter.INT32.encodedSizeWithTag(19, value.version)
            + ProtoAdapter.STRING.encodedSizeWithTag(20, value.workflow)
            + ProtoAdapter.INT32.encodedSizeWithTag(21, value.workflow_version)
            + Money.ADAPTER.encodedSizeWithTag(28, value.total_money)
            + Money.ADAPTER.encodedSizeWithTag(23, value.total_tax_money)
            + Money.ADAPTER.encodedSizeWithTag(26, value.total_discount_money)
            + Money.ADAPTER.encodedSizeWithTag(27, value.total_tip_money)
            + Money.ADAPTER.encodedSizeWithTag(35, value.total_service_charge_money)
            + ProtoAdapter.STRING.encodedSizeWithTag(37, value.short_reference_id)
            + ProtoAdapter.STRING.encodedSizeWithTag(54, value.ticket_name)
            + PricingOptions.ADAPTER.encodedSizeWithTag(53, value.pricing_options)
            + DiscountCode.ADAPTER.asRepeated().encodedSizeWithTag(51, value.discount_codes)
            + Reward.ADAPTER.asRepeated().encodedSizeWithTag(52, value.rewards)
            + State.ADAPTER.encodedSizeWithTag(9000, value.was_status))
        // The sum includes unknownFields.size because encode appends those bytes verbatim.
        return size
      }

      @Throws(IOException::class)
      override fun encode(writer: ProtoWriter, `value`: Order) {
        // Fields are written in declaration order rather than tag order. decode accepts any order,
        // but every field added here also needs a matching term in encodedSize.
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.location_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 22, value.reference_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 44, value.creator_app_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 46, value.customer_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 33, value.name)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.merchant_id)
        // Each element is written as its own tag-6 record. An empty list writes nothing, so it
        // cannot be told apart from an absent field.
        LineItem.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.line_items)
        LineItem.Tax.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.taxes)
        LineItem.Discount.ADAPTER.asRepeated().encodeWithTag(writer, 8, value.discounts)
        ServiceCharge.ADAPTER.asRepeated().encodeWithTag(writer, 34, value.service_charges)
        Tip.ADAPTER.asRepeated().encodeWithTag(writer, 9, value.tips)
        Fulfillment.ADAPTER.asRepeated().encodeWithTag(writer, 10, value.fulfillments)
        Return.ADAPTER.asRepeated().encodeWithTag(writer, 38, value.returns)
        MoneyAmounts.ADAPTER.encodeWithTag(writer, 39, value.return_amounts)
        MoneyAmounts.ADAPTER.encodeWithTag(writer, 40, value.net_amounts)
        RoundingAdjustment.ADAPTER.encodeWithTag(writer, 42, value.rounding_adjustment)
        ProtoAdapter.BOOL.encodeWithTag(writer, 36, value.tenders_finalized)
        Tender.ADAPTER.asRepeated().encodeWithTag(writer, 32, value.tenders)
        PaymentGroup.ADAPTER.asRepeated().encodeWithTag(writer, 47, value.payment_groups)
        Refund.ADAPTER.asRepeated().encodeWithTag(writer, 41, value.refunds)
        // Every entry becomes a separate tag-15 record. An empty map writes nothing.
        metadataAdapter.encodeWithTag(writer, 15, value.metadata)
        old_metadata_mapAdapter.encodeWithTag(writer, 43, value.old_metadata_map)
        ProtoAdapter.STRING.encodeWithTag(writer, 16, value.created_at)
        ProtoAdapter.STRING.encodeWithTag(writer, 17, value.updated_at)
        ProtoAdapter.STRING.encodeWithTag(writer, 31, value.closed_at)
        State.ADAPTER.encodeWithTag(writer, 18, value.state)
        ProtoAdapter.STRING.encodeWithTag(writer, 29, value.substatus)
        ProtoAdapter.INT32.encodeWithTag(writer, 19, value.version)
        ProtoAdapter.STRING.encodeWithTag(writer, 20, value.workflow)
        ProtoAdapter.INT32.encodeWithTag(writer, 21, value.workflow_version)
        Money.ADAPTER.encodeWithTag(writer, 28, value.total_money)
        Money.ADAPTER.encodeWithTag(writer, 23, value.total_tax_money)
        Money.ADAPTER.encodeWithTag(writer, 26, value.total_discount_money)
        Money.ADAPTER.encodeWithTag(writer, 27, value.total_tip_money)
        Money.ADAPTER.encodeWithTag(writer, 35, value.total_service_charge_money)
        ProtoAdapter.STRING.encodeWithTag(writer, 37, value.short_reference_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 54, value.ticket_name)
        PricingOptions.ADAPTER.encodeWithTag(writer, 53, value.pricing_options)
        DiscountCode.ADAPTER.asRepeated().encodeWithTag(writer, 51, value.discount_codes)
        Reward.ADAPTER.asRepeated().encodeWithTag(writer, 52, value.rewards)
        // Written as a varint enum under tag 9000. Null writes nothing.
        State.ADAPTER.encodeWithTag(writer, 9000, value.was_status)
        // Unknown fields go after all known ones, so a re-encoded message can order them
        // differently from the input bytes.
        writer.writeBytes(value.unknownFields)
      }

      @Throws(IOException::class)
      override fun decode(reader: ProtoReader): Order {
        // Repeated fields start empty, and each occurrence of their tag appends one element, so
        // elements keep their wire order.
        val line_items = mutableListOf<LineItem>()
        val taxes = mutableListOf<LineItem.Tax>()
        val discounts = mutableListOf<LineItem.Discount>()
        val service_charges = mutableListOf<ServiceCharge>()
        val tips = mutableListOf<Tip>()
        val fulfillments = mutableListOf<Fulfillment>()
        val returns = mutableListOf<Return>()
        val tenders = mutableListOf<Tender>()
        val payment_groups = mutableListOf<PaymentGroup>()
        val refunds = mutableListOf<Refund>()
        val metadata = mutableMapOf<String, String>()
        val old_metadata_map = mutableMapOf<String, String>()
        val discount_codes = mutableListOf<DiscountCode>()
        val rewards = mutableListOf<Reward>()
        // Singular fields start null. If a tag repeats, the last value read replaces the earlier
        // one.
        var id: String? = null
        var location_id: String? = null
        var reference_id: String? = null
        var creator_app_id: String? = null
        var customer_id: String? = null
        var name: String? = null
        var merchant_id: String? = null
        var return_amounts: MoneyAmounts? = null
        var net_amounts: MoneyAmounts? = null
        var rounding_adjustment: RoundingAdjustment? = null
        var tenders_finalized: Boolean? = null
        var created_at: String? = null
        var updated_at: String? = null
        var closed_at: String? = null
        var state: State? = null
        var substatus: String? = null
        var version: Int? = null
        var workflow: String? = null
        var workflow_version: Int? = null
        var total_money: Money? = null
        var total_tax_money: Money? = null
        var total_discount_money: Money? = null
        var total_tip_money: Money? = null
        var total_service_charge_money: Money? = null
        var short_reference_id: String? = null
        var ticket_name: String? = null
        var pricing_options: PricingOptions? = null
        var was_status: State? = null
        // Returns the bytes of every tag that was passed to readUnknownField or addUnknownField.
        // These bytes become the new message's unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> id = ProtoAdapter.STRING.decode(reader)
            2 -> merchant_id = ProtoAdapter.STRING.decode(reader)
            3 -> location_id = ProtoAdapter.STRING.decode(reader)
            6 -> line_items.add(LineItem.ADAPTER.decode(reader))
            7 -> taxes.add(LineItem.Tax.ADAPTER.decode(reader))
            8 -> discounts.add(LineItem.Discount.ADAPTER.decode(reader))
            9 -> tips.add(Tip.ADAPTER.decode(reader))
            10 -> fulfillments.add(Fulfillment.ADAPTER.decode(reader))
            // Entries from every tag-15 record are merged. A key seen again overwrites the earlier
            // value.
            15 -> metadata.putAll(metadataAdapter.decode(reader))
            16 -> created_at = ProtoAdapter.STRING.decode(reader)
            17 -> updated_at = ProtoAdapter.STRING.decode(reader)
            // If the number is not a known State, state keeps its previous value, which is null if
            // tag 18 has not appeared yet. The raw number is stored under tag 18 so encode writes
            // it back.
            18 -> try {
              state = State.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // Unknown enum values are kept as unknown fields.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // Decoded as a signed 32-bit varint.
            19 -> version = ProtoAdapter.INT32.decode(reader)
            20 -> workflow = ProtoAdapter.STRING.decode(reader)
            21 -> workflow_version = ProtoAdapter.INT32.decode(reader)
            22 -> reference_id = ProtoAdapter.STRING.decode(reader)
            23 -> total_tax_money = Money.ADAPTER.decode(reader)
            26 -> total_discount_money = Money.ADAPTER.decode(reader)
            27 -> total_tip_money = Money.ADAPTER.decode(reader)
            28 -> total_money = Money.ADAPTER.decode(reader)
            29 -> substatus = ProtoAdapter.STRING.decode(reader)
            31 -> closed_at = ProtoAdapter.STRING.decode(reader)
            32 -> tenders.add(Tender.ADAPTER.decode(reader))
            33 -> name = ProtoAdapter.STRING.decode(reader)
            34 -> service_charges.add(ServiceCharge.ADAPTER.decode(reader))
            35 -> total_service_charge_money = Money.ADAPTER.decode(reader)
            // Only the last tag-36 value read is kept.
            36 -> tenders_finalized = ProtoAdapter.BOOL.decode(reader)
            37 -> short_reference_id = ProtoAdapter.STRING.decode(reader)
            38 -> returns.add(Return.ADAPTER.decode(reader))
            39 -> return_amounts = MoneyAmounts.ADAPTER.decode(reader)
            40 -> net_amounts = MoneyAmounts.ADAPTER.decode(reader)
            41 -> refunds.add(Refund.ADAPTER.decode(reader))
            42 -> rounding_adjustment = RoundingAdjustment.ADAPTER.decode(reader)
            // Merged the same way as metadata, but into the separate old_metadata_map.
            43 -> old_metadata_map.putAll(old_metadata_mapAdapter.decode(reader))
            44 -> creator_app_id = ProtoAdapter.STRING.decode(reader)
            46 -> customer_id = ProtoAdapter.STRING.decode(reader)
            47 -> payment_groups.add(PaymentGroup.ADAPTER.decode(reader))
            51 -> discount_codes.add(DiscountCode.ADAPTER.decode(reader))
            52 -> rewards.add(Reward.ADAPTER.decode(reader))
            53 -> pricing_options = PricingOptions.ADAPTER.decode(reader)
            54 -> ticket_name = ProtoAdapter.STRING.decode(reader)
            // Same recovery as tag 18: an unrecognised number leaves was_status unchanged and is
            // kept as an unknown varint under tag 9000.
            9000 -> try {
              was_status = State.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        // The accumulated lists and maps are handed over as they are, and absent singular fields
        // stay null.
        return Order(
          id = id,
          location_id = location_id,
          reference_id = reference_id,
          creator_app_id = creator_app_id,
          customer_id = customer_id,
          name = name,
          merchant_id = merchant_id,
          line_items = line_items,
          taxes = taxes,
          discounts = discounts,
          service_charges = service_charges,
          tips = tips,
          fulfillments = fulfillments,
          returns = returns,
          return_amounts = return_amounts,
          net_amounts = net_amounts,
          rounding_adjustment = rounding_adjustment,
          tenders_finalized = tenders_finalized,
          tenders = tenders,
          payment_groups = payment_groups,
          refunds = refunds,
          metadata = metadata,
          old_metadata_map = old_metadata_map,
          created_at = created_at,
          updated_at = updated_at,
          closed_at = closed_at,
          state = state,
          substatus = substatus,
          version = version,
          workflow = workflow,
          workflow_version = workflow_version,
          total_money = total_money,
          total_tax_money = total_tax_money,
          total_discount_money = total_discount_money,
          total_tip_money = total_tip_money,
          total_service_charge_money = total_service_charge_money,
          short_reference_id = short_reference_id,
          ticket_name = ticket_name,
          pricing_options = pricing_options,
          discount_codes = discount_codes,
          rewards = rewards,
          was_status = was_status,
          unknownFields = unknownFields
        )
      }

      // Identifier, timestamp and status fields are kept as they are; nested
      // messages are redacted, metadata and the ticket name are cleared.
      override fun redact(`value`: Order): Order = value.copy(
        line_items = value.line_items.redactElements(LineItem.ADAPTER),
        taxes = value.taxes.redactElements(LineItem.Tax.ADAPTER),
        discounts = value.discounts.redactElements(LineItem.Discount.ADAPTER),
        service_charges = value.service_charges.redactElements(ServiceCharge.ADAPTER),
        tips = value.tips.redactElements(Tip.ADAPTER),
        fulfillments = value.fulfillments.redactElements(Fulfillment.ADAPTER),
        returns = value.returns.redactElements(Return.ADAPTER),
        return_amounts = value.return_amounts?.let(MoneyAmounts.ADAPTER::redact),
        net_amounts = value.net_amounts?.let(MoneyAmounts.ADAPTER::redact),
        rounding_adjustment = value.rounding_adjustment?.let(RoundingAdjustment.ADAPTER::redact),
        tenders = value.tenders.redactElements(Tender.ADAPTER),
        payment_groups = value.payment_groups.redactElements(PaymentGroup.ADAPTER),
        refunds = value.refunds.redactElements(Refund.ADAPTER),
        metadata = emptyMap(),
        old_metadata_map = emptyMap(),
        total_money = value.total_money?.let(Money.ADAPTER::redact),
        total_tax_money = value.total_tax_money?.let(Money.ADAPTER::redact),
        total_discount_money = value.total_discount_money?.let(Money.ADAPTER::redact),
        total_tip_money = value.total_tip_money?.let(Money.ADAPTER::redact),
        total_service_charge_money = value.total_service_charge_money?.let(Money.ADAPTER::redact),
        ticket_name = null,
        pricing_options = value.pricing_options?.let(PricingOptions.ADAPTER::redact),
        discount_codes = value.discount_codes.redactElements(DiscountCode.ADAPTER),
        rewards = value.rewards.redactElements(Reward.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }
  }

  public enum class State(
    override val `value`: Int
  ) : WireEnum {
    // Value 0 is reserved as the zero value passed to the adapter below. No real order state
    // should map to it.
    DO_NOT_USE(0),
    OPEN(1),
    COMPLETED(2),
    CANCELED(3),
    DRAFT(4),
    ;

    public companion object {
      /**
       * Unknown numbers make fromValue return null. Wire's EnumAdapter then throws
       * EnumConstantNotFoundException, and callers such as the tag-26 branch in LineItem.decode
       * catch it.
       */
      @JvmField
      public val ADAPTER: ProtoAdapter<State> = object : EnumAdapter<State>(
        State::class,
        Syntax.PROTO_2,
        DO_NOT_USE
      ) {
        override fun fromValue(`value`: Int): State? = State.fromValue(value)
      }

      @JvmStatic
      public fun fromValue(`value`: Int): State? = when (value) {
        0 -> DO_NOT_USE
        1 -> OPEN
        2 -> COMPLETED
        3 -> CANCELED
        4 -> DRAFT
        else -> null
      }
    }
  }

  // A message with no builder that describes one line of an order. Tag numbers are not in source
  // order; the wire format uses the numbers, not the layout.
  public class LineItem(
    uid: String? = null,
    catalog_object_id: String? = null,
    catalog_object_version: Long? = null,
    quantity: String? = null,
    name: String? = null,
    variation_name: String? = null,
    item_type: ItemType? = null,
    sku: String? = null,
    catalog_item_id: String? = null,
    catalog_category_id: String? = null,
    category_name: String? = null,
    base_price_money: Money? = null,
    variation_total_price_money: Money? = null,
    gross_sales_money: Money? = null,
    total_tax_money: Money? = null,
    total_discount_money: Money? = null,
    total_money: Money? = null,
    pricing_blocklists: PricingBlocklists? = null,
    was_multiple_quantity_money: Money? = null,
    catalog_item_variation_count: Int? = null,
    metadata: Map<String, String> = mapOf(),
    note: String? = null,
    modifiers: List<Modifier> = listOf(),
    taxes: List<Tax> = listOf(),
    discounts: List<Discount> = listOf(),
    applied_taxes: List<AppliedTax> = listOf(),
    applied_discounts: List<AppliedDiscount> = listOf(),
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<LineItem, Nothing>(ADAPTER, unknownFields) {
    /**
     * The client-supplied identifier of a line item.
     */
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public val uid: String? = uid

    /**
     * The catalog object Id referencing CatalogItemVariation that was used to
     * create this line item.
     */
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public val catalog_object_id: String? = catalog_object_id

    /**
     * An INT64 on the wire.
     */
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public val catalog_object_version: Long? = catalog_object_version

    /**
     * The quantity of this line item, formatted as a string.
     */
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public val quantity: String? = quantity

    /**
     * Tag 8: tags 5 to 7 are not used in LineItem.
     */
    @field:WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public val name: String? = name

    /**
     * The product variation name to be used in displaying the line item.
     */
    @field:WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public val variation_name: String? = variation_name

    /**
     * The specified item type.
     */
    @field:WireField(
      tag = 26,
      adapter =
          "pelvirix.com.squareup.orders.model.Order${'$'}LineItem${'$'}ItemType#ADAPTER"
    )
    public val item_type: ItemType? = item_type

    /**
     * The product sku, if associated with the variation, to be used in displaying
     * the line item.
     */
    @field:WireField(
      tag = 27,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public val sku: String? = sku

    /**
     * Tag 23 sits before 24 and 25 here. Field order in the class doesn't affect encoding.
     */
    @field:WireField(
      tag = 23,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public val catalog_item_id: String? = catalog_item_id

    /**
     * An identifier of the category.
     */
    @field:WireField(
      tag = 24,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public val catalog_category_id: String? = catalog_category_id

    /**
     * The name of the category associated with the product variation.
     */
    @field:WireField(
      tag = 25,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public val category_name: String? = category_name

    /**
     * Base price of single unit.
     */
    @field:WireField(
      tag = 10,
      adapter =
          "pelvirix.com.squareup.protos.connect.v2.common.Money#ADAPTER"
    )
    public val base_price_money: Money? = base_price_money

    /**
     * Base price of variation at time of order, multiplied by quantity.
     */
    @field:WireField(
      tag = 20,
      adapter =
          "pelvirix.com.squareup.protos.connect.v2.common.Money#ADAPTER"
    )
    public val variation_total_price_money: Money? = variation_total_price_money

    /**
     * Gross total price for line item.
     */
    @field:WireField(
      tag = 16,
      adapter =
          "pelvirix.com.squareup.protos.connect.v2.common.Money#ADAPTER"
    )
    public val gross_sales_money: Money? = gross_sales_money

    /**
     * Like the other Money fields, this is null when absent, not zero.
     */
    @field:WireField(
      tag = 17,
      adapter =
          "pelvirix.com.squareup.protos.connect.v2.common.Money#ADAPTER"
    )
    public val total_tax_money: Money? = total_tax_money

    @field:WireField(
      tag = 18,
      adapter =
          "pelvirix.com.squareup.protos.connect.v2.common.Money#ADAPTER"
    )
    public val total_discount_money: Money? = total_discount_money

    /**
     * The total amount for each line item.
     */
    @field:WireField(
      tag = 19,
      adapter =
          "pelvirix.com.squareup.protos.connect.v2.common.Money#ADAPTER"
    )
    public val total_money: Money? = total_money

    /**
     * Nested message, tag 30. redact passes it through its own adapter.
     */
    @field:WireField(
      tag = 30,
      adapter =
          "pelvirix.com.squareup.orders.model.Order${'$'}LineItem${'$'}PricingBlocklists#ADAPTER"
    )
    public val pricing_blocklists: PricingBlocklists? = pricing_blocklists

    /**
     * Tag 9000. Decoders without this field keep it as an unknown field.
     */
    @field:WireField(
      tag = 9000,
      adapter =
          "pelvirix.com.squareup.protos.connect.v2.common.Money#ADAPTER"
    )
    public val was_multiple_quantity_money: Money? = was_multiple_quantity_money

    /**
     * If this is the Nth unit sold of a catalog item, then this will be N.
     */
    @field:WireField(
      tag = 10000,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public val catalog_item_variation_count: Int? = catalog_item_variation_count

    /**
     * A collection of key/value pairs with which an application can associate
     * arbitrary data with an object.
     */
    @field:WireField(
      tag = 11,
      keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      redacted = true
    )
    public val metadata: Map<String, String> = immutableCopyOf("metadata", metadata)

    /**
     * Marked redacted, so redact always sets it to null.
     */
    @field:WireField(
      tag = 15,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      redacted = true
    )
    public val note: String? = note

    /**
     * Modifiers repeat and keep the order of the input. On decode each tag-12 record adds one
     * entry.
     */
    @field:WireField(
      tag = 12,
      adapter =
          "pelvirix.com.squareup.orders.model.Order${'$'}LineItem${'$'}Modifier#ADAPTER",
      label = WireField.Label.REPEATED
    )
    public val modifiers: List<Modifier> = immutableCopyOf("modifiers", modifiers)

    @field:WireField(
      tag = 13,
      adapter = "pelvirix.com.squareup.orders.model.Order${'$'}LineItem${'$'}Tax#ADAPTER",
      label = WireField.Label.REPEATED
    )
    public val taxes: List<Tax> = immutableCopyOf("taxes", taxes)

    @field:WireField(
      tag = 14,
      adapter =
          "pelvirix.com.squareup.orders.model.Order${'$'}LineItem${'$'}Discount#ADAPTER",
      label = WireField.Label.REPEATED
    )
    public val discounts: List<Discount> = immutableCopyOf("discounts", discounts)

    /**
     * Tags 21 and 22 hold applied entries, separate from the taxes and discounts at tags 13 and
     * 14.
     */
    @field:WireField(
      tag = 21,
      adapter =
          "pelvirix.com.squareup.orders.model.Order${'$'}LineItem${'$'}AppliedTax#ADAPTER",
      label = WireField.Label.REPEATED
    )
    public val applied_taxes: List<AppliedTax> = immutableCopyOf("applied_taxes", applied_taxes)

    @field:WireField(
      tag = 22,
      adapter =
          "pelvirix.com.squareup.orders.model.Order${'$'}LineItem${'$'}AppliedDiscount#ADAPTER",
      label = WireField.Label.REPEATED
    )
    public val applied_discounts: List<AppliedDiscount> = immutableCopyOf("applied_discounts",
        applied_discounts)

    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN
    )
    // Hidden from Kotlin callers by the HIDDEN deprecation level, but it still overrides
    // Message.newBuilder. The builder type is Nothing, so any call always throws AssertionError.
    override fun newBuilder(): Nothing = throw AssertionError()

    override fun equals(other: Any?): Boolean {
      // The identity check is a shortcut. The type check must come before any other.field access,
      // because the casts depend on it.
      if (other === this) return true
      if (other !is LineItem) return false
      // unknownFields take part in equality, so two line items that differ only in fields this
      // class does not model are unequal.
      if (unknownFields != other.unknownFields) return false
      if (uid != other.uid) return false
      if (name != other.name) return false
      if (quantity != other.quantity) return false
      if (note != other.note) return false
      if (catalog_object_id != other.catalog_object_id) return false
      if (catalog_object_version != other.catalog_object_version) return false
      if (variation_name != other.variation_name) return false
      if (catalog_item_id != other.catalog_item_id) return false
      if (catalog_category_id != other.catalog_category_id) return false
      if (item_type != other.item_type) return false
      if (sku != other.sku) return false
      if (category_name != other.category_name) return false
      if (metadata != other.metadata) return false
      if (modifiers != other.modifiers) return false
      if (taxes != other.taxes) return false
      if (discounts != other.discounts) return false
      if (applied_taxes != other.applied_taxes) return false
      if (applied_discounts != other.applied_discounts) return false
      if (base_price_money != other.base_price_money) return false
      if (variation_total_price_money != other.variation_total_price_money) return false
      if (gross_sales_money != other.gross_sales_money) return false
      if (total_tax_money != other.total_tax_money) return false
      if (total_discount_money != other.total_discount_money) return false
      if (total_money != other.total_money) return false
      if (pricing_blocklists != other.pricing_blocklists) return false
      if (was_multiple_quantity_money != other.was_multiple_quantity_money) return false
      if (catalog_item_variation_count != other.catalog_item_variation_count) return false
      return true
    }

    override fun hashCode(): Int {
      // hashCode is the cached field inherited from Message, and 0 means "not yet computed". If
      // the real hash happens to be 0, it is recomputed on every call, which gives the same value
      // each time. Caching is only sound because every field is a val and the collections are
      // immutable copies.
      var result = hashCode
      if (result == 0) {
        // Each step computes result * 37 + next, with 0 for a null field. For example, if
        // unknownFields hashes to 1 and uid to 2, the result after uid is 1 * 37 + 2 = 39. Term
        // order changes the value, so a new field is appended here, in equals and in toString
        // together. Int overflow just wraps, which is acceptable for a hash.
        result = unknownFields.hashCode()
        result = result * 37 + (uid?.hashCode() ?: 0)
        result = result * 37 + (name?.hashCode() ?: 0)
        result = result * 37 + (quantity?.hashCode() ?: 0)
        result = result * 37 + (note?.hashCode() ?: 0)
        result = result * 37 + (catalog_object_id?.hashCode() ?: 0)
        result = result * 37 + (catalog_object_version?.hashCode() ?: 0)
        result = result * 37 + (variation_name?.hashCode() ?: 0)
        result = result * 37 + (catalog_item_id?.hashCode() ?: 0)
        result = result * 37 + (catalog_category_id?.hashCode() ?: 0)
        result = result * 37 + (item_type?.hashCode() ?: 0)
        result = result * 37 + (sku?.hashCode() ?: 0)
        result = result * 37 + (category_name?.hashCode() ?: 0)
        result = result * 37 + metadata.hashCode()
        result = result * 37 + modifiers.hashCode()
        result = result * 37 + taxes.hashCode()
        result = result * 37 + discounts.hashCode()
        result = result * 37 + applied_taxes.hashCode()
        result = result * 37 + applied_discounts.hashCode()
        result = result * 37 + (base_price_money?.hashCode() ?: 0)
        result = result * 37 + (variation_total_price_money?.hashCode() ?: 0)
        result = result * 37 + (gross_sales_money?.hashCode() ?: 0)
        result = result * 37 + (total_tax_money?.hashCode() ?: 0)
        result = result * 37 + (total_discount_money?.hashCode() ?: 0)
        result = result * 37 + (total_money?.hashCode() ?: 0)
        result = result * 37 + (pricing_blocklists?.hashCode() ?: 0)
        result = result * 37 + (was_multiple_quantity_money?.hashCode() ?: 0)
        result = result * 37 + (catalog_item_variation_count?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    override fun toString(): String {
      // Null scalars and empty collections are left out entirely. String values pass through
      // sanitize, while numbers, enums and nested messages use their own toString.
      val result = mutableListOf<String>()
      if (uid != null) result += """uid=${sanitize(uid)}"""
      if (name != null) result += """name=${sanitize(name)}"""
      if (quantity != null) result += """quantity=${sanitize(quantity)}"""
      // Redacted fields print a placeholder instead of their value.
      if (note != null) result += """note=██"""
      if (catalog_object_id != null) result += """catalog_object_id=${sanitize(catalog_object_id)}"""
      // A Long has no characters to sanitize, so it is printed directly.
      if (catalog_object_version != null) result += """catalog_object_version=$catalog_object_version"""
      if (variation_name != null) result += """variation_name=${sanitize(variation_name)}"""
      if (catalog_item_id != null) result += """catalog_item_id=${sanitize(catalog_item_id)}"""
      if (catalog_category_id != null) result += """catalog_category_id=${sanitize(catalog_category_id)}"""
      if (item_type != null) result += """item_type=$item_type"""
      if (sku != null) result += """sku=${sanitize(sku)}"""
      if (category_name != null) result += """category_name=${sanitize(category_name)}"""
      // An empty map is omitted and a non-empty one prints only the placeholder. The output shows
      // whether metadata exists, never its keys or values.
      if (metadata.isNotEmpty()) result += """metadata=██"""
      if (modifiers.isNotEmpty()) result += """modifiers=$modifiers"""
      if (taxes.isNotEmpty()) result += """taxes=$taxes"""
      if (discounts.isNotEmpty()) result += """discounts=$discounts"""
      if (applied_taxes.isNotEmpty()) result += """applied_taxes=$applied_taxes"""
      if (applied_discounts.isNotEmpty()) result += """applied_discounts=$applied_discounts"""
      if (base_price_money != null) result += """base_price_money=$base_price_money"""
      if (variation_total_price_money != null) result += """variation_total_price_money=$variation_total_price_money"""
      if (gross_sales_money != null) result += """gross_sales_money=$gross_sales_money"""
      if (total_tax_money != null) result += """total_tax_money=$total_tax_money"""
      if (total_discount_money != null) result += """total_discount_money=$total_discount_money"""
      if (total_money != null) result += """total_money=$total_money"""
      if (pricing_blocklists != null) result += """pricing_blocklists=$pricing_blocklists"""
      if (was_multiple_quantity_money != null) result += """was_multiple_quantity_money=$was_multiple_quantity_money"""
      if (catalog_item_variation_count != null) result += """catalog_item_variation_count=$catalog_item_variation_count"""
      // With only uid "a" and quantity "2" set, this gives LineItem{uid=a, quantity=2}. With
      // nothing set, it gives LineItem{}.
      return result.joinToString(prefix = "LineItem{", separator = ", ", postfix = "}")
    }

    // Every argument defaults to the current value, so callers name only what changes. The
    // constructor call names each argument, since many neighbouring parameters share the type
    // String? or Money?.
    fun copy(
      uid: String? = this.uid,
      name: String? = this.name,
      quantity: String? = this.quantity,
      note: String? = this.note,
      catalog_object_id: String? = this.catalog_object_id,
      catalog_object_version: Long? = this.catalog_object_version,
      variation_name: String? = this.variation_name,
      catalog_item_id: String? = this.catalog_item_id,
      catalog_category_id: String? = this.catalog_category_id,
      item_type: LineItem.ItemType? = this.item_type,
      sku: String? = this.sku,
      category_name: String? = this.category_name,
      metadata: Map<String, String> = this.metadata,
      modifiers: List<LineItem.Modifier> = this.modifiers,
      taxes: List<LineItem.Tax> = this.taxes,
      discounts: List<LineItem.Discount> = this.discounts,
      applied_taxes: List<LineItem.AppliedTax> = this.applied_taxes,
      applied_discounts: List<LineItem.AppliedDiscount> = this.applied_discounts,
      base_price_money: Money? = this.base_price_money,
      variation_total_price_money: Money? = this.variation_total_price_money,
      gross_sales_money: Money? = this.gross_sales_money,
      total_tax_money: Money? = this.total_tax_money,
      total_discount_money: Money? = this.total_discount_money,
      total_money: Money? = this.total_money,
      pricing_blocklists: LineItem.PricingBlocklists? = this.pricing_blocklists,
      was_multiple_quantity_money: Money? = this.was_multiple_quantity_money,
      catalog_item_variation_count: Int? = this.catalog_item_variation_count,
      unknownFields: ByteString = this.unknownFields
    ): LineItem = LineItem(
        uid = uid,
        name = name,
        quantity = quantity,
        note = note,
        catalog_object_id = catalog_object_id,
        catalog_object_version = catalog_object_version,
        variation_name = variation_name,
        catalog_item_id = catalog_item_id,
        catalog_category_id = catalog_category_id,
        item_type = item_type,
        sku = sku,
        category_name = category_name,
        metadata = metadata,
        modifiers = modifiers,
        taxes = taxes,
        discounts = discounts,
        applied_taxes = applied_taxes,
        applied_discounts = applied_discounts,
        base_price_money = base_price_money,
        variation_total_price_money = variation_total_price_money,
        gross_sales_money = gross_sales_money,
        total_tax_money = total_tax_money,
        total_discount_money = total_discount_money,
        total_money = total_money,
        pricing_blocklists = pricing_blocklists,
        was_multiple_quantity_money = was_multiple_quantity_money,
        catalog_item_variation_count = catalog_item_variation_count,
        unknownFields = unknownFields
      )

    public companion object {
      @JvmField
      public val DEFAULT_ITEM_TYPE: ItemType = ItemType.ITEM

      // Hand-written ProtoAdapter for LineItem, using length-delimited encoding and proto2 rules.
      // encodedSize, encode, decode and redact must stay in step whenever a field is added.
      @JvmField
      public val ADAPTER: ProtoAdapter<LineItem> = object : ProtoAdapter<LineItem>(
        FieldEncoding.LENGTH_DELIMITED,
        LineItem::class,
        null,
        Syntax.PROTO_2,
        null
      ) {
        // The map adapter is built on first use and then shared by encodedSize, encode and decode.
        // All three must use the same STRING/STRING pairing.
        private val metadataAdapter: ProtoAdapter<Map<String, String>> by lazy {
            ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING) }

        // This must list the same tags and adapters as encode. The size is used for the length
        // prefix when a LineItem is nested in another message, so any mismatch corrupts whatever
        // follows it. Null singular fields and empty lists add 0 bytes.
        override fun encodedSize(`value`: LineItem): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.uid)
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.catalog_object_id)
          size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.catalog_object_version)
          size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.quantity)
          size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.name)
          size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.variation_name)
          size += ItemType.ADAPTER.encodedSizeWithTag(26, value.item_type)
          size += ProtoAdapter.STRING.encodedSizeWithTag(27, value.sku)
          size += ProtoAdapter.STRING.encodedSizeWithTag(23, value.catalog_item_id)
          size += ProtoAdapter.STRING.encodedSizeWithTag(24, value.catalog_category_id)
          size += ProtoAdapter.STRING.encodedSizeWithTag(25, value.category_name)
          size += Money.ADAPTER.encodedSizeWithTag(10, value.base_price_money)
          size += Money.ADAPTER.encodedSizeWithTag(20, value.variation_total_price_money)
          size += Money.ADAPTER.encodedSizeWithTag(16, value.gross_sales_money)
          size += Money.ADAPTER.encodedSizeWithTag(17, value.total_tax_money)
          size += Money.ADAPTER.encodedSizeWithTag(18, value.total_discount_money)
          size += Money.ADAPTER.encodedSizeWithTag(19, value.total_money)
          size += PricingBlocklists.ADAPTER.encodedSizeWithTag(30, value.pricing_blocklists)
          // Field numbers this high cost more to encode. The key is (tag << 3) | wire type as a
          // varint, so tag 9000 gives 72002, which takes 3 bytes. Tag 15 gives 122, which takes 1
          // byte.
          size += Money.ADAPTER.encodedSizeWithTag(9000, value.was_multiple_quantity_money)
          size += ProtoAdapter.INT32.encodedSizeWithTag(10000, value.catalog_item_variation_count)
          size += metadataAdapter.encodedSizeWithTag(11, value.metadata)
          size += ProtoAdapter.STRING.encodedSizeWithTag(15, value.note)
          size += Modifier.ADAPTER.asRepeated().encodedSizeWithTag(12, value.modifiers)
          size += Tax.ADAPTER.asRepeated().encodedSizeWithTag(13, value.taxes)
          size += Discount.ADAPTER.asRepeated().encodedSizeWithTag(14, value.discounts)
          size += AppliedTax.ADAPTER.asRepeated().encodedSizeWithTag(21, value.applied_taxes)
          size += AppliedDiscount.ADAPTER.asRepeated().encodedSizeWithTag(22,
              value.applied_discounts)
          return size
        }

        // Null singular fields and empty lists are skipped, so an empty LineItem encodes to just
        // its unknown fields.
        override fun encode(writer: ProtoWriter, `value`: LineItem) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uid)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.catalog_object_id)
          // INT64 is encoded as a varint, so a negative version always takes 10 bytes.
          ProtoAdapter.INT64.encodeWithTag(writer, 3, value.catalog_object_version)
          ProtoAdapter.STRING.encodeWithTag(writer, 4, value.quantity)
          ProtoAdapter.STRING.encodeWithTag(writer, 8, value.name)
          ProtoAdapter.STRING.encodeWithTag(writer, 9, value.variation_name)
          ItemType.ADAPTER.encodeWithTag(writer, 26, value.item_type)
          ProtoAdapter.STRING.encodeWithTag(writer, 27, value.sku)
          ProtoAdapter.STRING.encodeWithTag(writer, 23, value.catalog_item_id)
          ProtoAdapter.STRING.encodeWithTag(writer, 24, value.catalog_category_id)
          ProtoAdapter.STRING.encodeWithTag(writer, 25, value.category_name)
          Money.ADAPTER.encodeWithTag(writer, 10, value.base_price_money)
          Money.ADAPTER.encodeWithTag(writer, 20, value.variation_total_price_money)
          Money.ADAPTER.encodeWithTag(writer, 16, value.gross_sales_money)
          Money.ADAPTER.encodeWithTag(writer, 17, value.total_tax_money)
          Money.ADAPTER.encodeWithTag(writer, 18, value.total_discount_money)
          Money.ADAPTER.encodeWithTag(writer, 19, value.total_money)
          PricingBlocklists.ADAPTER.encodeWithTag(writer, 30, value.pricing_blocklists)
          Money.ADAPTER.encodeWithTag(writer, 9000, value.was_multiple_quantity_money)
          ProtoAdapter.INT32.encodeWithTag(writer, 10000, value.catalog_item_variation_count)
          metadataAdapter.encodeWithTag(writer, 11, value.metadata)
          ProtoAdapter.STRING.encodeWithTag(writer, 15, value.note)
          Modifier.ADAPTER.asRepeated().encodeWithTag(writer, 12, value.modifiers)
          Tax.ADAPTER.asRepeated().encodeWithTag(writer, 13, value.taxes)
          Discount.ADAPTER.asRepeated().encodeWithTag(writer, 14, value.discounts)
          AppliedTax.ADAPTER.asRepeated().encodeWithTag(writer, 21, value.applied_taxes)
          AppliedDiscount.ADAPTER.asRepeated().encodeWithTag(writer, 22, value.applied_discounts)
          // Unknown fields are written after all known ones. This means data from newer schemas
          // survives a decode followed by an encode, but its original position in the stream does
          // not.
          writer.writeBytes(value.unknownFields)
        }

        override fun decode(reader: ProtoReader): LineItem {
          var uid: String? = null
          var catalog_object_id: String? = null
          var catalog_object_version: Long? = null
          var quantity: String? = null
          var name: String? = null
          var variation_name: String? = null
          var item_type: ItemType? = null
          var sku: String? = null
          var catalog_item_id: String? = null
          var catalog_category_id: String? = null
          var category_name: String? = null
          var base_price_money: Money? = null
          var variation_total_price_money: Money? = null
          var gross_sales_money: Money? = null
          var total_tax_money: Money? = null
          var total_discount_money: Money? = null
          var total_money: Money? = null
          var pricing_blocklists: PricingBlocklists? = null
          var was_multiple_quantity_money: Money? = null
          var catalog_item_variation_count: Int? = null
          val metadata = mutableMapOf<String, String>()
          var note: String? = null
          val modifiers = mutableListOf<Modifier>()
          val taxes = mutableListOf<Tax>()
          val discounts = mutableListOf<Discount>()
          val applied_taxes = mutableListOf<AppliedTax>()
          val applied_discounts = mutableListOf<AppliedDiscount>()
          // forEachTag returns the unknown fields it collected from readUnknownField and
          // addUnknownField. Tags can come in any order. A singular field that appears more than
          // once keeps the last value; repeated fields append in the order they arrive.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> uid = ProtoAdapter.STRING.decode(reader)
              2 -> catalog_object_id = ProtoAdapter.STRING.decode(reader)
              3 -> catalog_object_version = ProtoAdapter.INT64.decode(reader)
              4 -> quantity = ProtoAdapter.STRING.decode(reader)
              8 -> name = ProtoAdapter.STRING.decode(reader)
              9 -> variation_name = ProtoAdapter.STRING.decode(reader)
              // An enum value this build doesn't know is not lost. It goes back into unknownFields
              // as a varint under tag 26, so encoding again writes it out unchanged. item_type
              // keeps whatever an earlier tag 26 set, or null.
              26 -> try {
                item_type = ItemType.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                // Unknown enum values are kept as unknown fields.
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              27 -> sku = ProtoAdapter.STRING.decode(reader)
              23 -> catalog_item_id = ProtoAdapter.STRING.decode(reader)
              24 -> catalog_category_id = ProtoAdapter.STRING.decode(reader)
              25 -> category_name = ProtoAdapter.STRING.decode(reader)
              10 -> base_price_money = Money.ADAPTER.decode(reader)
              20 -> variation_total_price_money = Money.ADAPTER.decode(reader)
              16 -> gross_sales_money = Money.ADAPTER.decode(reader)
              17 -> total_tax_money = Money.ADAPTER.decode(reader)
              18 -> total_discount_money = Money.ADAPTER.decode(reader)
              19 -> total_money = Money.ADAPTER.decode(reader)
              30 -> pricing_blocklists = PricingBlocklists.ADAPTER.decode(reader)
              9000 -> was_multiple_quantity_money = Money.ADAPTER.decode(reader)
              10000 -> catalog_item_variation_count = ProtoAdapter.INT32.decode(reader)
              // Each tag-11 record holds one map entry, and putAll merges it into the map built so
              // far. When a key repeats, the later entry replaces the earlier one.
              11 -> metadata.putAll(metadataAdapter.decode(reader))
              15 -> note = ProtoAdapter.STRING.decode(reader)
              12 -> modifiers.add(Modifier.ADAPTER.decode(reader))
              13 -> taxes.add(Tax.ADAPTER.decode(reader))
              14 -> discounts.add(Discount.ADAPTER.decode(reader))
              21 -> applied_taxes.add(AppliedTax.ADAPTER.decode(reader))
              22 -> applied_discounts.add(AppliedDiscount.ADAPTER.decode(reader))
              else -> reader.readUnknownField(tag)
            }
          }
          // The mutable map and lists are handed to the constructor, which stores them through
          // immutableCopyOf.
          return LineItem(
            uid = uid,
            catalog_object_id = catalog_object_id,
            catalog_object_version = catalog_object_version,
            quantity = quantity,
            name = name,
            variation_name = variation_name,
            item_type = item_type,
            sku = sku,
            catalog_item_id = catalog_item_id,
            catalog_category_id = catalog_category_id,
            category_name = category_name,
            base_price_money = base_price_money,
            variation_total_price_money = variation_total_price_money,
            gross_sales_money = gross_sales_money,
            total_tax_money = total_tax_money,
            total_discount_money = total_discount_money,
            total_money = total_money,
            pricing_blocklists = pricing_blocklists,
            was_multiple_quantity_money = was_multiple_quantity_money,
            catalog_item_variation_count = catalog_item_variation_count,
            metadata = metadata,
            note = note,
            modifiers = modifiers,
            taxes = taxes,
            discounts = discounts,
            applied_taxes = applied_taxes,
            applied_discounts = applied_discounts,
            unknownFields = unknownFields
          )
        }

        // Redaction keeps ids, names and catalog fields as they are, runs every nested message
        // through its own adapter's redact, and clears only the fields marked redacted = true:
        // metadata becomes an empty map and note becomes null. Unknown fields are dropped too,
        // since their contents can't be checked for sensitive data. A new redacted field needs a
        // matching line here, or its value stays visible.
        override fun redact(`value`: LineItem): LineItem = LineItem(
          uid = value.uid,
          catalog_object_id = value.catalog_object_id,
          catalog_object_version = value.catalog_object_version,
          quantity = value.quantity,
          name = value.name,
          variation_name = value.variation_name,
          item_type = value.item_type,
          sku = value.sku,
          catalog_item_id = value.catalog_item_id,
          catalog_category_id = value.catalog_category_id,
          category_name = value.category_name,
          base_price_money = value.base_price_money?.let(Money.ADAPTER::redact),
          variation_total_price_money = value.variation_total_price_money?.let(Money.ADAPTER::redact),
          gross_sales_money = value.gross_sales_money?.let(Money.ADAPTER::redact),
          total_tax_money = value.total_tax_money?.let(Money.ADAPTER::redact),
          total_discount_money = value.total_discount_money?.let(Money.ADAPTER::redact),
          total_money = value.total_money?.let(Money.ADAPTER::redact),
          pricing_blocklists = value.pricing_blocklists?.let(PricingBlocklists.ADAPTER::redact),
          was_multiple_quantity_money = value.was_multiple_quantity_money?.let(Money.ADAPTER::redact),
          catalog_item_variation_count = value.catalog_item_variation_count,
          metadata = emptyMap(),
          note = null,
          modifiers = value.modifiers.redactElements(Modifier.ADAPTER),
          taxes = value.taxes.redactElements(Tax.ADAPTER),
          discounts = value.discounts.redactElements(Discount.ADAPTER),
          applied_taxes = value.applied_taxes.redactElements(AppliedTax.ADAPTER),
          applied_discounts = value.applied_discounts.redactElements(AppliedDiscount.ADAPTER),
          unknownFields = ByteString.EMPTY
        )
      }

      // Fixed at 0, so a serialized LineItem only stays compatible with another build as long as
      // its fields don't change.
      private const val serialVersionUID: Long = 0L
    }

    /**
     * Declaration order is not tag order. type (tag 8) sits between tags 4 and 5, and
     * pricing_rule_version (tag 21) sits before quantity (tag 17). Encoding follows declaration
     * order, and decode accepts the fields in any order.
     */
    class Discount(
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      val uid: String? = null,
      @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      val catalog_object_id: String? = null,
      @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
      )
      val catalog_object_version: Long? = null,
      @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      val name: String? = null,
      @field:WireField(
        tag = 8,
        adapter = "pelvirix.com.squareup.orders.model.Order\$LineItem\$Discount\$Type#ADAPTER"
      )
      val type: Type? = null,
      @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      val percentage: String? = null,
      @field:WireField(
        tag = 6,
        adapter = "pelvirix.com.squareup.protos.connect.v2.common.Money#ADAPTER"
      )
      val amount_money: Money? = null,
      @field:WireField(
        tag = 7,
        adapter = "pelvirix.com.squareup.protos.connect.v2.common.Money#ADAPTER"
      )
      val applied_money: Money? = null,
      @field:WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
        redacted = true
      )
      val metadata: Map<String, String> = emptyMap(),
      @field:WireField(
        tag = 12,
        adapter = "pelvirix.com.squareup.orders.model.Order\$LineItem\$Discount\$Scope#ADAPTER"
      )
      val scope: Scope? = null,
      @field:WireField(
        tag = 14,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED
      )
      val discount_code_ids: List<String> = emptyList(),
      @field:WireField(
        tag = 15,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED
      )
      val reward_ids: List<String> = emptyList(),
      @field:WireField(
        tag = 16,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      val pricing_rule_id: String? = null,
      @field:WireField(
        tag = 21,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
      )
      val pricing_rule_version: Long? = null,
      @field:WireField(
        tag = 17,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      val quantity: String? = null,
      @field:WireField(
        tag = 18,
        adapter = "pelvirix.com.squareup.protos.connect.v2.common.Money#ADAPTER"
      )
      val maximum_amount_money: Money? = null,
      @field:WireField(
        tag = 19,
        adapter = "pelvirix.com.squareup.orders.model.Order\$LineItem\$Discount\$ModifyTaxBasis#ADAPTER"
      )
      val modify_tax_basis: ModifyTaxBasis? = null,
      @field:WireField(
        tag = 20,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
      )
      val apply_per_quantity: Boolean? = null,
      @field:WireField(
        tag = 22,
        adapter = "pelvirix.com.squareup.orders.model.Order\$LineItem\$Discount\$ApplicationMethod#ADAPTER"
      )
      val application_method: ApplicationMethod? = null,
      unknownFields: ByteString = ByteString.EMPTY
    ) : Message<Discount, Nothing>(ADAPTER, unknownFields) {
      // Builders are not generated for this message.
      override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

      // The hash is cached in Message.hashCode; 0 means it has not been computed yet.
      override fun hashCode(): Int {
        // super.hashCode holds the cached value, and 0 means not yet computed. A message whose
        // hash really works out to 0 is therefore recomputed on every call. Each step is result *
        // 37 + field hash, with null counting as 0. For example, a running value of 5 and a uid
        // hashing to 2 gives 5 * 37 + 2 = 187.
        var result = super.hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + (uid?.hashCode() ?: 0)
          result = result * 37 + (catalog_object_id?.hashCode() ?: 0)
          result = result * 37 + (catalog_object_version?.hashCode() ?: 0)
          result = result * 37 + (name?.hashCode() ?: 0)
          result = result * 37 + (type?.hashCode() ?: 0)
          result = result * 37 + (percentage?.hashCode() ?: 0)
          result = result * 37 + (amount_money?.hashCode() ?: 0)
          result = result * 37 + (applied_money?.hashCode() ?: 0)
          result = result * 37 + metadata.hashCode()
          result = result * 37 + (scope?.hashCode() ?: 0)
          result = result * 37 + discount_code_ids.hashCode()
          result = result * 37 + reward_ids.hashCode()
          result = result * 37 + (pricing_rule_id?.hashCode() ?: 0)
          result = result * 37 + (pricing_rule_version?.hashCode() ?: 0)
          result = result * 37 + (quantity?.hashCode() ?: 0)
          result = result * 37 + (maximum_amount_money?.hashCode() ?: 0)
          result = result * 37 + (modify_tax_basis?.hashCode() ?: 0)
          result = result * 37 + (apply_per_quantity?.hashCode() ?: 0)
          result = result * 37 + (application_method?.hashCode() ?: 0)
          super.hashCode = result
        }
        return result
      }

      override fun toString(): String {
        // Only non-null scalars and non-empty collections are listed. A Discount with every field
        // unset prints as "Discount{}".
        val result = mutableListOf<String>()
        // String values pass through sanitize; numbers, booleans, enums and nested messages are
        // printed as they are.
        if (uid != null) result += """uid=${sanitize(uid)}"""
        if (catalog_object_id != null) result += """catalog_object_id=${sanitize(catalog_object_id)}"""
        if (catalog_object_version != null) result += """catalog_object_version=$catalog_object_version"""
        if (name != null) result += """name=${sanitize(name)}"""
        if (type != null) result += """type=$type"""
        if (percentage != null) result += """percentage=${sanitize(percentage)}"""
        if (amount_money != null) result += """amount_money=$amount_money"""
        if (applied_money != null) result += """applied_money=$applied_money"""
        // Metadata is declared redacted, so toString shows only that it is present and never its
        // keys or values.
        if (metadata.isNotEmpty()) result += """metadata=██"""
        if (scope != null) result += """scope=$scope"""
        if (discount_code_ids.isNotEmpty()) result += """discount_code_ids=${sanitize(discount_code_ids)}"""
        if (reward_ids.isNotEmpty()) result += """reward_ids=${sanitize(reward_ids)}"""
        if (pricing_rule_id != null) result += """pricing_rule_id=${sanitize(pricing_rule_id)}"""
        if (pricing_rule_version != null) result += """pricing_rule_version=$pricing_rule_version"""
        if (quantity != null) result += """quantity=${sanitize(quantity)}"""
        if (maximum_amount_money != null) result += """maximum_amount_money=$maximum_amount_money"""
        if (modify_tax_basis != null) result += """modify_tax_basis=$modify_tax_basis"""
        if (apply_per_quantity != null) result += """apply_per_quantity=$apply_per_quantity"""
        if (application_method != null) result += """application_method=$application_method"""
        return result.joinToString(prefix = "Discount{", separator = ", ", postfix = "}")
      }

      // Every argument defaults to the current value, so only the named ones change. Unknown
      // fields carry over unless replaced, as redact does.
      fun copy(
        uid: String? = this.uid,
        catalog_object_id: String? = this.catalog_object_id,
        catalog_object_version: Long? = this.catalog_object_version,
        name: String? = this.name,
        type: Type? = this.type,
        percentage: String? = this.percentage,
        amount_money: Money? = this.amount_money,
        applied_money: Money? = this.applied_money,
        metadata: Map<String, String> = this.metadata,
        scope: Scope? = this.scope,
        discount_code_ids: List<String> = this.discount_code_ids,
        reward_ids: List<String> = this.reward_ids,
        pricing_rule_id: String? = this.pricing_rule_id,
        pricing_rule_version: Long? = this.pricing_rule_version,
        quantity: String? = this.quantity,
        maximum_amount_money: Money? = this.maximum_amount_money,
        modify_tax_basis: ModifyTaxBasis? = this.modify_tax_basis,
        apply_per_quantity: Boolean? = this.apply_per_quantity,
        application_method: ApplicationMethod? = this.application_method,
        unknownFields: ByteString = this.unknownFields
      ): Discount = Discount(uid, catalog_object_id, catalog_object_version, name, type, percentage,
          amount_money, applied_money, metadata, scope, discount_code_ids, reward_ids, pricing_rule_id,
          pricing_rule_version, quantity, maximum_amount_money, modify_tax_basis, apply_per_quantity,
          application_method, unknownFields)

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is LineItem.Discount) return false
        // Unknown bytes count toward equality, so two discounts with the same known fields but
        // different unrecognised tags are not equal.
        if (unknownFields != other.unknownFields) return false
        if (uid != other.uid) return false
        if (catalog_object_id != other.catalog_object_id) return false
        if (catalog_object_version != other.catalog_object_version) return false
        if (name != other.name) return false
        if (type != other.type) return false
        if (percentage != other.percentage) return false
        if (amount_money != other.amount_money) return false
        if (applied_money != other.applied_money) return false
        if (metadata != other.metadata) return false
        if (scope != other.scope) return false
        if (discount_code_ids != other.discount_code_ids) return false
        if (reward_ids != other.reward_ids) return false
        if (pricing_rule_id != other.pricing_rule_id) return false
        if (pricing_rule_version != other.pricing_rule_version) return false
        if (quantity != other.quantity) return false
        if (maximum_amount_money != other.maximum_amount_money) return false
        if (modify_tax_basis != other.modify_tax_basis) return false
        if (apply_per_quantity != other.apply_per_quantity) return false
        return application_method == other.application_method
      }


      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Discount> = object : ProtoAdapter<Discount>(
          FieldEncoding.LENGTH_DELIMITED, 
          Discount::class, 
          "type.googleapis.com/squareup.orders.model.Order.LineItem.Discount", 
          Syntax.PROTO_2, 
          null
        ) {
          private val metadataAdapter: ProtoAdapter<Map<String, String>> by lazy {
            ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING)
          }

          // Each line matches one encode call with the same tag and adapter. A field added here
          // but not to both encode methods, or the reverse, makes the length prefix wrong.
          override fun encodedSize(value: Discount): Int {
            var size = value.unknownFields.size
            size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.uid)
            size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.catalog_object_id)
            size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.catalog_object_version)
            size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.name)
            size += Type.ADAPTER.encodedSizeWithTag(8, value.type)
            size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.percentage)
            size += Money.ADAPTER.encodedSizeWithTag(6, value.amount_money)
            size += Money.ADAPTER.encodedSizeWithTag(7, value.applied_money)
            size += metadataAdapter.encodedSizeWithTag(10, value.metadata)
            size += Scope.ADAPTER.encodedSizeWithTag(12, value.scope)
            size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(14, value.discount_code_ids)
            size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(15, value.reward_ids)
            size += ProtoAdapter.STRING.encodedSizeWithTag(16, value.pricing_rule_id)
            size += ProtoAdapter.INT64.encodedSizeWithTag(21, value.pricing_rule_version)
            size += ProtoAdapter.STRING.encodedSizeWithTag(17, value.quantity)
            size += Money.ADAPTER.encodedSizeWithTag(18, value.maximum_amount_money)
            size += ModifyTaxBasis.ADAPTER.encodedSizeWithTag(19, value.modify_tax_basis)
            size += ProtoAdapter.BOOL.encodedSizeWithTag(20, value.apply_per_quantity)
            size += ApplicationMethod.ADAPTER.encodedSizeWithTag(22, value.application_method)
            return size
          }

          override fun encode(writer: ProtoWriter, value: Discount) {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uid)
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.catalog_object_id)
            ProtoAdapter.INT64.encodeWithTag(writer, 3, value.catalog_object_version)
            ProtoAdapter.STRING.encodeWithTag(writer, 4, value.name)
            Type.ADAPTER.encodeWithTag(writer, 8, value.type)
            ProtoAdapter.STRING.encodeWithTag(writer, 5, value.percentage)
            Money.ADAPTER.encodeWithTag(writer, 6, value.amount_money)
            Money.ADAPTER.encodeWithTag(writer, 7, value.applied_money)
            metadataAdapter.encodeWithTag(writer, 10, value.metadata)
            Scope.ADAPTER.encodeWithTag(writer, 12, value.scope)
            ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 14, value.discount_code_ids)
            ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 15, value.reward_ids)
            ProtoAdapter.STRING.encodeWithTag(writer, 16, value.pricing_rule_id)
            ProtoAdapter.INT64.encodeWithTag(writer, 21, value.pricing_rule_version)
            ProtoAdapter.STRING.encodeWithTag(writer, 17, value.quantity)
            Money.ADAPTER.encodeWithTag(writer, 18, value.maximum_amount_money)
            ModifyTaxBasis.ADAPTER.encodeWithTag(writer, 19, value.modify_tax_basis)
            ProtoAdapter.BOOL.encodeWithTag(writer, 20, value.apply_per_quantity)
            ApplicationMethod.ADAPTER.encodeWithTag(writer, 22, value.application_method)
            writer.writeBytes(value.unknownFields)
          }

          // This must mirror the forward encode exactly. Unknown fields go first, then each field
          // from the last declared (tag 22) back to the first (tag 1), so both writers produce
          // identical bytes. A field added to one encode and not the other makes the two outputs
          // differ.
          override fun encode(writer: ReverseProtoWriter, value: Discount) {
            writer.writeBytes(value.unknownFields)
            ApplicationMethod.ADAPTER.encodeWithTag(writer, 22, value.application_method)
            ProtoAdapter.BOOL.encodeWithTag(writer, 20, value.apply_per_quantity)
            ModifyTaxBasis.ADAPTER.encodeWithTag(writer, 19, value.modify_tax_basis)
            Money.ADAPTER.encodeWithTag(writer, 18, value.maximum_amount_money)
            ProtoAdapter.STRING.encodeWithTag(writer, 17, value.quantity)
            ProtoAdapter.INT64.encodeWithTag(writer, 21, value.pricing_rule_version)
            ProtoAdapter.STRING.encodeWithTag(writer, 16, value.pricing_rule_id)
            ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 15, value.reward_ids)
            ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 14, value.discount_code_ids)
            Scope.ADAPTER.encodeWithTag(writer, 12, value.scope)
            metadataAdapter.encodeWithTag(writer, 10, value.metadata)
            Money.ADAPTER.encodeWithTag(writer, 7, value.applied_money)
            Money.ADAPTER.encodeWithTag(writer, 6, value.amount_money)
            ProtoAdapter.STRING.encodeWithTag(writer, 5, value.percentage)
            Type.ADAPTER.encodeWithTag(writer, 8, value.type)
            ProtoAdapter.STRING.encodeWithTag(writer, 4, value.name)
            ProtoAdapter.INT64.encodeWithTag(writer, 3, value.catalog_object_version)
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.catalog_object_id)
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uid)
          }

          override fun decode(reader: ProtoReader): Discount {
            var uid: String? = null
            var catalog_object_id: String? = null
            var catalog_object_version: Long? = null
            var name: String? = null
            var type: Type? = null
            var percentage: String? = null
            var amount_money: Money? = null
            var applied_money: Money? = null
            val metadata = mutableMapOf<String, String>()
            var scope: Scope? = null
            val discount_code_ids = mutableListOf<String>()
            val reward_ids = mutableListOf<String>()
            var pricing_rule_id: String? = null
            var pricing_rule_version: Long? = null
            var quantity: String? = null
            var maximum_amount_money: Money? = null
            var modify_tax_basis: ModifyTaxBasis? = null
            var apply_per_quantity: Boolean? = null
            var application_method: ApplicationMethod? = null
            val addr = reader.beginMessage()
            while (true) {
              when (val tag = reader.nextTag()) {
                -1 -> break
                1 -> uid = ProtoAdapter.STRING.decode(reader)
                2 -> catalog_object_id = ProtoAdapter.STRING.decode(reader)
                3 -> catalog_object_version = ProtoAdapter.INT64.decode(reader)
                4 -> name = ProtoAdapter.STRING.decode(reader)
                // Type.fromValue returns null for a number it does not know, and the adapter then
                // throws. The raw number is kept as an unknown varint field under tag 8, so it
                // survives re-encoding, while type stays null.
                8 -> try {
                  type = Type.ADAPTER.decode(reader)
                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                  reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                }
                5 -> percentage = ProtoAdapter.STRING.decode(reader)
                6 -> amount_money = Money.ADAPTER.decode(reader)
                7 -> applied_money = Money.ADAPTER.decode(reader)
                10 -> metadata.putAll(metadataAdapter.decode(reader))
                // Same handling as tag 8: an unrecognised scope number goes to unknown fields
                // instead of failing the whole decode.
                12 -> try {
                  scope = Scope.ADAPTER.decode(reader)
                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                  reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                }
                // Repeated strings are appended one per occurrence, in wire order. An empty list
                // encodes to nothing.
                14 -> discount_code_ids.add(ProtoAdapter.STRING.decode(reader))
                15 -> reward_ids.add(ProtoAdapter.STRING.decode(reader))
                16 -> pricing_rule_id = ProtoAdapter.STRING.decode(reader)
                21 -> pricing_rule_version = ProtoAdapter.INT64.decode(reader)
                17 -> quantity = ProtoAdapter.STRING.decode(reader)
                18 -> maximum_amount_money = Money.ADAPTER.decode(reader)
                // An unrecognised modify_tax_basis number is preserved as an unknown varint field;
                // the property stays null.
                19 -> try {
                  modify_tax_basis = ModifyTaxBasis.ADAPTER.decode(reader)
                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                  reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                }
                20 -> apply_per_quantity = ProtoAdapter.BOOL.decode(reader)
                // An unrecognised application_method number is preserved as an unknown varint
                // field; the property stays null.
                22 -> try {
                  application_method = ApplicationMethod.ADAPTER.decode(reader)
                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                  reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                }
                else -> reader.readUnknownField(tag)
              }
            }
            val unknownFields = reader.endMessageAndGetUnknownFields(addr)
            // Arguments are named, so their order here does not have to follow the constructor's
            // parameter order.
            return Discount(
              uid = uid,
              catalog_object_id = catalog_object_id,
              catalog_object_version = catalog_object_version,
              name = name,
              type = type,
              percentage = percentage,
              amount_money = amount_money,
              applied_money = applied_money,
              scope = scope,
              pricing_rule_id = pricing_rule_id,
              pricing_rule_version = pricing_rule_version,
              quantity = quantity,
              maximum_amount_money = maximum_amount_money,
              modify_tax_basis = modify_tax_basis,
              apply_per_quantity = apply_per_quantity,
              application_method = application_method,
              unknownFields = unknownFields,
              metadata = metadata,
              discount_code_ids = discount_code_ids,
              reward_ids = reward_ids
            )
          }

          // Ids, names and numbers are kept. Metadata, the field marked redacted, is emptied.
          // Unknown fields are dropped because their contents are not known. Each Money is
          // redacted through its own adapter, and a null Money stays null.
          override fun redact(value: Discount): Discount = value.copy(
            amount_money = value.amount_money?.let(Money.ADAPTER::redact),
            applied_money = value.applied_money?.let(Money.ADAPTER::redact),
            maximum_amount_money = value.maximum_amount_money?.let(Money.ADAPTER::redact),
            unknownFields = ByteString.EMPTY,
            metadata = emptyMap()
          )
        }


        /**
         * quantity is held as a String, so its default is the text "1", not a number. An unset
         * quantity reads as null on the message itself.
         */
        const val DEFAULT_QUANTITY: String = "1"

        /**
         * Messages are Java-serializable. Pinning the ID keeps the serialized form independent of
         * the class's computed hash, and changing it makes earlier serialized instances
         * unreadable.
         */
        private const val serialVersionUID: Long = 0L
      }

      // The wire carries value, not the constant's position, so each number must stay as it is for
      // stored data to keep its meaning.
      enum class Type(override val value: Int) : WireEnum {
        UNKNOWN_DISCOUNT(0),
        FIXED_PERCENTAGE(1),
        FIXED_AMOUNT(2),
        VARIABLE_PERCENTAGE(3),
        VARIABLE_AMOUNT(4);

        companion object {
          @JvmField
          val ADAPTER: ProtoAdapter<Type> = TypeAdapter()

          @JvmStatic
          fun fromValue(value: Int): Type? = when (value) {
            0 -> UNKNOWN_DISCOUNT
            1 -> FIXED_PERCENTAGE
            2 -> FIXED_AMOUNT
            3 -> VARIABLE_PERCENTAGE
            4 -> VARIABLE_AMOUNT
            else -> null
          }
        }

        /**
         * UNKNOWN_DISCOUNT (0) is passed to EnumAdapter as the identity constant.
         */
        private class TypeAdapter : EnumAdapter<Type>(Type::class, Syntax.PROTO_2, Type.UNKNOWN_DISCOUNT) {
          override fun fromValue(value: Int): Type? = Type.fromValue(value)
        }
      }

      // As with Type, the number in parentheses is what goes on the wire.
      enum class Scope(override val value: Int) : WireEnum {
        OTHER_DISCOUNT_SCOPE(0),
        LINE_ITEM(1),
        ORDER(2);

        companion object {
          @JvmField
          val ADAPTER: ProtoAdapter<Scope> = ScopeAdapter()

          @JvmStatic
          fun fromValue(value: Int): Scope? = when (value) {
            0 -> OTHER_DISCOUNT_SCOPE
            1 -> LINE_ITEM
            2 -> ORDER
            else -> null
          }
        }

        private class ScopeAdapter : EnumAdapter<Scope>(Scope::class, Syntax.PROTO_2, Scope.OTHER_DISCOUNT_SCOPE) {
          override fun fromValue(value: Int): Scope? = Scope.fromValue(value)
        }
      }

      // As with Type, the number in parentheses is what goes on the wire.
      enum class ModifyTaxBasis(override val value: Int) : WireEnum {
        DO_NOT_USE(0),
        MODIFY_TAX_BASIS(1),
        DO_NOT_MODIFY_TAX_BASIS(2);

        companion object {
          @JvmField
          val ADAPTER: ProtoAdapter<ModifyTaxBasis> = ModifyTaxBasisAdapter()

          @JvmStatic
          fun fromValue(value: Int): ModifyTaxBasis? = when (value) {
            0 -> DO_NOT_USE
            1 -> MODIFY_TAX_BASIS
            2 -> DO_NOT_MODIFY_TAX_BASIS
            else -> null
          }
        }

        private class ModifyTaxBasisAdapter : EnumAdapter<ModifyTaxBasis>(ModifyTaxBasis::class, Syntax.PROTO_2, ModifyTaxBasis.DO_NOT_USE) {
          override fun fromValue(value: Int): ModifyTaxBasis? = ModifyTaxBasis.fromValue(value)
        }
      }

      // As with Type, the number in parentheses is what goes on the wire.
      enum class ApplicationMethod(override val value: Int) : WireEnum {
        UNKNOWN_METHOD(0),
        MANUALLY_APPLIED(1),
        PRICING_RULE(2),
        COMP(3);

        companion object {
          @JvmField
          val ADAPTER: ProtoAdapter<ApplicationMethod> = ApplicationMethodAdapter()

          @JvmStatic
          fun fromValue(value: Int): ApplicationMethod? = when (value) {
            0 -> UNKNOWN_METHOD
            1 -> MANUALLY_APPLIED
            2 -> PRICING_RULE
            3 -> COMP
            else -> null
          }
        }

        private class ApplicationMethodAdapter : EnumAdapter<ApplicationMethod>(ApplicationMethod::class, Syntax.PROTO_2, ApplicationMethod.UNKNOWN_METHOD) {
          override fun fromValue(value: Int): ApplicationMethod? = ApplicationMethod.fromValue(value)
        }
      }
    }

    // Each constant's value is its number on the wire. The constructor numbers and the fromValue
    // table below must always agree.
    enum class ItemType(
      override val value: Int
    ) : WireEnum {
      /**
       * Number 0 is the identity given to the adapter below. A field holding it is treated as the
       * default.
       */
      DO_NOT_USE(0),
      ITEM(1),
      CUSTOM_AMOUNT(2),
      GIFT_CARD(3),
      ;

      /**
       * Adapter strings such as "...Order$LineItem$ItemType#ADAPTER" find this field by its JVM
       * binary name and static field name. Renaming the class or the field breaks those lookups.
       */
      companion object {
        /**
         * Exposes ADAPTER as a static field, which the string lookups and Java callers need.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<ItemType> = object : EnumAdapter<ItemType>(
          ItemType::class,
          Syntax.PROTO_2,
          ItemType.DO_NOT_USE
        ) {
          // Delegates to the single table below, so the adapter and direct callers can never map
          // numbers differently.
          override fun fromValue(value: Int): ItemType? = ItemType.fromValue(value)
        }

        /**
         * Returns null for any number not listed, including numbers a newer sender may add.
         * Callers must handle that null rather than assume a constant.
         */
        @JvmStatic
        fun fromValue(value: Int): ItemType? = when (value) {
          0 -> DO_NOT_USE
          1 -> ITEM
          2 -> CUSTOM_AMOUNT
          3 -> GIFT_CARD
          else -> null
        }
      }
    }

    /**
     * One modifier applied to a line item. All fields are optional and null when absent on the
     * wire.
     */
    public class Modifier(
      /**
       * Unique identifier for the modifier instance.
       */
      @WireField(
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        tag = 1
      )
      val uid: String? = null,
      /**
       * ID of the catalog object this modifier refers to.
       */
      @WireField(
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        tag = 5
      )
      val catalog_object_id: String? = null,
      /**
       * Version of the catalog object that this modifier references
       */
      @WireField(
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        tag = 6
      )
      val catalog_object_version: Long? = null,
      /**
       * The name of the modifier.
       */
      @WireField(
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        tag = 4
      )
      val name: String? = null,
      /**
       * The base price of the modifier.
       */
      @WireField(
        adapter = "pelvirix.com.squareup.protos.connect.v2.common.Money#ADAPTER",
        tag = 2
      )
      val base_price_money: Money? = null,
      /**
       * The total price of the modifier.
       */
      @WireField(
        adapter = "pelvirix.com.squareup.protos.connect.v2.common.Money#ADAPTER",
        tag = 3
      )
      val total_price_money: Money? = null,
      unknownFields: ByteString = ByteString.EMPTY
    ) : Message<Modifier, Nothing>(ADAPTER, unknownFields) {
      @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
      )
      /**
       * Kotlin callers build changed copies with copy(); the Java-style builder is hidden and
       * throws if it is reached.
       */
      override fun newBuilder(): Nothing = throw AssertionError()

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Modifier) return false
        // Unknown fields take part in equality, so two messages with equal known fields but
        // different preserved unknown bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        if (uid != other.uid) return false
        if (catalog_object_id != other.catalog_object_id) return false
        if (catalog_object_version != other.catalog_object_version) return false
        if (name != other.name) return false
        if (base_price_money != other.base_price_money) return false
        if (total_price_money != other.total_price_money) return false
        return true
      }

      override fun hashCode(): Int {
        // The hash is cached in the inherited field, with 0 meaning not yet computed. A message
        // whose hash really is 0 is recomputed on each call, which is still correct. Int overflow
        // in the multiply simply wraps.
        var result = hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + (uid?.hashCode() ?: 0)
          result = result * 37 + (catalog_object_id?.hashCode() ?: 0)
          result = result * 37 + (catalog_object_version?.hashCode() ?: 0)
          result = result * 37 + (name?.hashCode() ?: 0)
          result = result * 37 + (base_price_money?.hashCode() ?: 0)
          result = result * 37 + (total_price_money?.hashCode() ?: 0)
          hashCode = result
        }
        return result
      }

      /**
       * Null fields are left out. Strings go through sanitize so that separators inside values
       * cannot be mistaken for field boundaries. Example: uid "a" and name "b" give
       * Modifier{uid=a, name=b}.
       */
      override fun toString(): String {
        val result = mutableListOf<String>()
        if (uid != null) result += """uid=${sanitize(uid)}"""
        if (catalog_object_id != null) result += """catalog_object_id=${sanitize(catalog_object_id)}"""
        if (catalog_object_version != null) result += """catalog_object_version=$catalog_object_version"""
        if (name != null) result += """name=${sanitize(name)}"""
        if (base_price_money != null) result += """base_price_money=$base_price_money"""
        if (total_price_money != null) result += """total_price_money=$total_price_money"""
        return result.joinToString(prefix = "Modifier{", separator = ", ", postfix = "}")
      }

      /**
       * Every argument defaults to the current value, so copy(name = "x") changes only name and
       * keeps the unknown fields.
       */
      public fun copy(
        uid: String? = this.uid,
        catalog_object_id: String? = this.catalog_object_id,
        catalog_object_version: Long? = this.catalog_object_version,
        name: String? = this.name,
        base_price_money: Money? = this.base_price_money,
        total_price_money: Money? = this.total_price_money,
        unknownFields: ByteString = this.unknownFields
      ): Modifier = Modifier(uid, catalog_object_id, catalog_object_version, name, base_price_money,
          total_price_money, unknownFields)

      public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<Modifier> = object : ProtoAdapter<Modifier>(
          FieldEncoding.LENGTH_DELIMITED, 
          Modifier::class, 
          "type.googleapis.com/squareup.omg.model.Order.LineItem.Modifier", 
          Syntax.PROTO_2, 
          null
        ) {
          // This must count exactly what encode writes. A null field adds 0 because
          // encodedSizeWithTag skips nulls, and the unknown bytes are counted as is.
          override fun encodedSize(value: Modifier): Int {
            var size = value.unknownFields.size
            size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.uid)
            size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.catalog_object_id)
            size += ProtoAdapter.INT64.encodedSizeWithTag(6, value.catalog_object_version)
            size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.name)
            size += Money.ADAPTER.encodedSizeWithTag(2, value.base_price_money)
            size += Money.ADAPTER.encodedSizeWithTag(3, value.total_price_money)
            return size
          }

          @Throws(IOException::class)
          override fun encode(writer: ProtoWriter, value: Modifier) {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uid)
            ProtoAdapter.STRING.encodeWithTag(writer, 5, value.catalog_object_id)
            ProtoAdapter.INT64.encodeWithTag(writer, 6, value.catalog_object_version)
            ProtoAdapter.STRING.encodeWithTag(writer, 4, value.name)
            Money.ADAPTER.encodeWithTag(writer, 2, value.base_price_money)
            Money.ADAPTER.encodeWithTag(writer, 3, value.total_price_money)
            writer.writeBytes(value.unknownFields)
          }

          @Throws(IOException::class)
          override fun decode(reader: ProtoReader): Modifier {
            var uid: String? = null
            var catalog_object_id: String? = null
            var catalog_object_version: Long? = null
            var name: String? = null
            var base_price_money: Money? = null
            var total_price_money: Money? = null
            // forEachTag returns the bytes of every field passed to readUnknownField or
            // addUnknownField. A tag that repeats overwrites the earlier value, so the last one
            // wins.
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> uid = ProtoAdapter.STRING.decode(reader)
                5 -> catalog_object_id = ProtoAdapter.STRING.decode(reader)
                6 -> catalog_object_version = ProtoAdapter.INT64.decode(reader)
                4 -> name = ProtoAdapter.STRING.decode(reader)
                2 -> base_price_money = Money.ADAPTER.decode(reader)
                3 -> total_price_money = Money.ADAPTER.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return Modifier(
              uid = uid,
              catalog_object_id = catalog_object_id,
              catalog_object_version = catalog_object_version,
              name = name,
              base_price_money = base_price_money,
              total_price_money = total_price_money,
              unknownFields = unknownFields
            )
          }

          // Modifier has no redacted fields of its own, so only the nested money values are
          // redacted and the unknown fields are dropped.
          override fun redact(value: Modifier): Modifier = value.copy(
            base_price_money = value.base_price_money?.let(Money.ADAPTER::redact),
            total_price_money = value.total_price_money?.let(Money.ADAPTER::redact),
            unknownFields = ByteString.EMPTY
          )
        }

        // Fixed so the serialized form does not depend on the class layout.
        private const val serialVersionUID: Long = 0L
      }
    }

    // Proto2 message for one tax on a line item. The three enum fields keep values they do not
    // recognise as unknown fields instead of failing.
    class Tax(
      /**
       * Identifier for the tax.
       */
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      public val uid: String? = null,
      /**
       * Catalog object identifier for the tax.
       */
      @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      public val catalog_object_id: String? = null,
      /**
       * Version of the tax in the catalog.
       */
      @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
      )
      public val catalog_object_version: Long? = null,
      /**
       * The name of this tax.
       */
      @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      public val name: String? = null,
      /**
       * The type of tax.
       */
      @field:WireField(
        tag = 7,
        adapter = "pelvirix.com.squareup.orders.model.Order${'$'}LineItem${'$'}Tax${'$'}Type#ADAPTER"
      )
      public val type: Type? = null,
      /**
       * The tax rate percentage.
       */
      @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      public val percentage: String? = null,
      /**
       * The phase in which the tax is calculated.
       */
      @field:WireField(
        tag = 8,
        adapter = "pelvirix.com.squareup.orders.model.Order${'$'}LineItem${'$'}Tax${'$'}TaxCalculationPhaseScope${'$'}TaxCalculationPhase#ADAPTER"
      )
      public val calculation_phase: TaxCalculationPhaseScope.TaxCalculationPhase? = null,
      /**
       * Metadata associated with the tax.
       */
      metadata: Map<String, String> = emptyMap(),
      @field:WireField(
        tag = 10,
        adapter = "pelvirix.com.squareup.protos.connect.v2.common.Money#ADAPTER"
      )
      public val applied_money: Money? = null,
      @field:WireField(
        tag = 13,
        adapter = "pelvirix.com.squareup.orders.model.Order${'$'}LineItem${'$'}Tax${'$'}Scope#ADAPTER"
      )
      public val scope: Scope? = null,
      @field:WireField(
        tag = 15,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
      )
      public val auto_applied: Boolean? = null,
      unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<Tax, Nothing>(ADAPTER, unknownFields) {
      @field:WireField(
        tag = 9,
        keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        redacted = true
      )
      // metadata is held as an immutable copy. Later changes to the caller's map, or to the
      // mutable map built in decode, do not reach this message.
      public val metadata: Map<String, String> = immutableCopyOf("metadata", metadata)

      @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
      )
      // There is no builder here either. Use copy to change fields.
      override fun newBuilder(): Nothing = throw AssertionError()

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Tax) return false
        // unknownFields take part in equality. Two Taxes with the same known fields but different
        // unknown bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        if (uid != other.uid) return false
        if (catalog_object_id != other.catalog_object_id) return false
        if (catalog_object_version != other.catalog_object_version) return false
        if (name != other.name) return false
        if (type != other.type) return false
        if (percentage != other.percentage) return false
        if (calculation_phase != other.calculation_phase) return false
        if (metadata != other.metadata) return false
        if (applied_money != other.applied_money) return false
        if (scope != other.scope) return false
        if (auto_applied != other.auto_applied) return false
        return true
      }

      override fun hashCode(): Int {
        // The hash is cached in hashCode, where 0 means not yet computed. A result that is itself
        // 0 is recomputed on every call, which still gives the same value because the fields are
        // immutable. A null property contributes 0.
        var result = hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          // Each step multiplies by 37 before adding the next field. With every earlier part 0 and
          // uid hashing to 5, result is 0 * 37 + 5 = 5.
          result = result * 37 + uid.hashCode()
          result = result * 37 + catalog_object_id.hashCode()
          result = result * 37 + catalog_object_version.hashCode()
          result = result * 37 + name.hashCode()
          result = result * 37 + type.hashCode()
          result = result * 37 + percentage.hashCode()
          result = result * 37 + calculation_phase.hashCode()
          result = result * 37 + metadata.hashCode()
          result = result * 37 + applied_money.hashCode()
          result = result * 37 + scope.hashCode()
          result = result * 37 + auto_applied.hashCode()
          hashCode = result
        }
        return result
      }

      override fun toString(): String {
        val result = mutableListOf<String>()
        if (uid != null) result += """uid=${sanitize(uid)}"""
        if (catalog_object_id != null) result += """catalog_object_id=${sanitize(catalog_object_id)}"""
        if (catalog_object_version != null) result += """catalog_object_version=$catalog_object_version"""
        if (name != null) result += """name=${sanitize(name)}"""
        if (type != null) result += """type=$type"""
        if (percentage != null) result += """percentage=${sanitize(percentage)}"""
        if (calculation_phase != null) result += """calculation_phase=$calculation_phase"""
        // Redacted metadata is never printed. A non-empty map shows only a placeholder, and an
        // empty map is left out.
        if (metadata.isNotEmpty()) result += """metadata=██"""
        if (applied_money != null) result += """applied_money=$applied_money"""
        if (scope != null) result += """scope=$scope"""
        if (auto_applied != null) result += """auto_applied=$auto_applied"""
        // Null properties are skipped. For example, uid "a" with auto_applied true prints
        // Tax{uid=a, auto_applied=true}.
        return result.joinToString(prefix = "Tax{", separator = ", ", postfix = "}")
      }

      // Arguments left out keep their current values. The result goes through the constructor, so
      // metadata is copied again.
      public fun copy(
        uid: String? = this.uid,
        catalog_object_id: String? = this.catalog_object_id,
        catalog_object_version: Long? = this.catalog_object_version,
        name: String? = this.name,
        type: Type? = this.type,
        percentage: String? = this.percentage,
        calculation_phase: TaxCalculationPhaseScope.TaxCalculationPhase? = this.calculation_phase,
        metadata: Map<String, String> = this.metadata,
        applied_money: Money? = this.applied_money,
        scope: Scope? = this.scope,
        auto_applied: Boolean? = this.auto_applied,
        unknownFields: ByteString = this.unknownFields
      ): Tax = Tax(uid, catalog_object_id, catalog_object_version, name, type,
          percentage, calculation_phase, metadata, applied_money, scope,
          auto_applied, unknownFields)

      public companion object {
        // The type URL is the name used when this message is packed into google.protobuf.Any.
        @JvmField
        public val ADAPTER: ProtoAdapter<Tax> = object : ProtoAdapter<Tax>(
          FieldEncoding.LENGTH_DELIMITED, 
          Tax::class, 
          "type.googleapis.com/squareup.omg.model.Order.LineItem.Tax", 
          PROTO_2, 
          null
        ) {
          // One map adapter, created on first use, is shared by encodedSize, encode and decode.
          private val metadataAdapter: ProtoAdapter<Map<String, String>> by lazy {
              ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING) }

          // This must equal the byte count encode writes, field for field. A null field or an
          // empty map adds 0. For example, uid "ab" adds 4 bytes: one key byte, one length byte
          // and two data bytes.
          override fun encodedSize(value: Tax): Int {
            var size = value.unknownFields.size
            size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.uid)
            size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.catalog_object_id)
            size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.catalog_object_version)
            size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.name)
            // Tag 7 is sized and written before tag 6. Decoders accept tags in any order, so this
            // order only has to stay the same in encodedSize and encode.
            size += Type.ADAPTER.encodedSizeWithTag(7, value.type)
            size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.percentage)
            size += TaxCalculationPhaseScope.TaxCalculationPhase.ADAPTER.encodedSizeWithTag(8,
                value.calculation_phase)
            size += metadataAdapter.encodedSizeWithTag(9, value.metadata)
            size += Money.ADAPTER.encodedSizeWithTag(10, value.applied_money)
            size += Scope.ADAPTER.encodedSizeWithTag(13, value.scope)
            size += ProtoAdapter.BOOL.encodedSizeWithTag(15, value.auto_applied)
            return size
          }

          override fun encode(writer: ProtoWriter, value: Tax) {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uid)
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.catalog_object_id)
            ProtoAdapter.INT64.encodeWithTag(writer, 3, value.catalog_object_version)
            ProtoAdapter.STRING.encodeWithTag(writer, 5, value.name)
            Type.ADAPTER.encodeWithTag(writer, 7, value.type)
            ProtoAdapter.STRING.encodeWithTag(writer, 6, value.percentage)
            TaxCalculationPhaseScope.TaxCalculationPhase.ADAPTER.encodeWithTag(writer, 8,
                value.calculation_phase)
            metadataAdapter.encodeWithTag(writer, 9, value.metadata)
            Money.ADAPTER.encodeWithTag(writer, 10, value.applied_money)
            Scope.ADAPTER.encodeWithTag(writer, 13, value.scope)
            ProtoAdapter.BOOL.encodeWithTag(writer, 15, value.auto_applied)
            // Unknown fields go out last, so a decoded message re-encodes with the tags it did not
            // recognise still present.
            writer.writeBytes(value.unknownFields)
          }

          override fun decode(reader: ProtoReader): Tax {
            var uid: String? = null
            var catalog_object_id: String? = null
            var catalog_object_version: Long? = null
            var name: String? = null
            var type: Type? = null
            var percentage: String? = null
            var calculation_phase: TaxCalculationPhaseScope.TaxCalculationPhase? = null
            val metadata = mutableMapOf<String, String>()
            var applied_money: Money? = null
            var scope: Scope? = null
            var auto_applied: Boolean? = null
            // forEachTag accepts tags in any order and returns the bytes of every tag handed to
            // readUnknownField. If a scalar tag appears more than once, the last value wins.
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> uid = ProtoAdapter.STRING.decode(reader)
                2 -> catalog_object_id = ProtoAdapter.STRING.decode(reader)
                3 -> catalog_object_version = ProtoAdapter.INT64.decode(reader)
                5 -> name = ProtoAdapter.STRING.decode(reader)
                // Tags 8 and 13 below follow the same pattern as tag 7. A number outside the
                // enum's known values does not fail the decode. It is moved into unknownFields,
                // the property stays null, and encode writes it back out after the known fields.
                7 -> try {
                  type = Type.ADAPTER.decode(reader)
                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                  // Unknown enum values are kept as unknown fields.
                  reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                }
                6 -> percentage = ProtoAdapter.STRING.decode(reader)
                8 -> try {
                  calculation_phase = TaxCalculationPhaseScope.TaxCalculationPhase.ADAPTER.decode(reader)
                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                  reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                }
                // Each map entry arrives as its own tag-9 record, so putAll merges all of them.
                // When a key appears twice, the later value replaces the earlier one.
                9 -> metadata.putAll(metadataAdapter.decode(reader))
                10 -> applied_money = Money.ADAPTER.decode(reader)
                13 -> try {
                  scope = Scope.ADAPTER.decode(reader)
                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                  reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                }
                15 -> auto_applied = ProtoAdapter.BOOL.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return Tax(
              uid = uid,
              catalog_object_id = catalog_object_id,
              catalog_object_version = catalog_object_version,
              name = name,
              type = type,
              percentage = percentage,
              calculation_phase = calculation_phase,
              metadata = metadata,
              applied_money = applied_money,
              scope = scope,
              auto_applied = auto_applied,
              unknownFields = unknownFields
            )
          }

          // Redaction clears the redacted metadata and redacts the nested Money through its own
          // adapter. It drops unknownFields because their contents cannot be checked field by
          // field.
          override fun redact(value: Tax): Tax = value.copy(
            metadata = emptyMap(),
            applied_money = value.applied_money?.let(Money.ADAPTER::redact),
            unknownFields = ByteString.EMPTY
          )
        }

        /**
         * Proto2 declared defaults for type and calculation_phase; readers must apply them on null
         * themselves.
         */
        @JvmField
        public val DEFAULT_TYPE: Type = Type.ADDITIVE

        @JvmField
        public val DEFAULT_CALCULATION_PHASE: TaxCalculationPhaseScope.TaxCalculationPhase =
            TaxCalculationPhaseScope.TaxCalculationPhase.TAX_SUBTOTAL_PHASE


        private const val serialVersionUID: Long = 0L
      }

      // This message has no fields of its own and serves as the enclosing scope for
      // TaxCalculationPhase. Its only content is unknownFields.
      public class TaxCalculationPhaseScope(
        unknownFields: ByteString = ByteString.EMPTY,
      ) : Message<TaxCalculationPhaseScope, Nothing>(ADAPTER, unknownFields) {
        @Deprecated(
          message = "Shouldn't be used in Kotlin",
          level = DeprecationLevel.HIDDEN
        )
        override fun newBuilder(): Nothing = throw AssertionError()

        override fun equals(other: Any?): Boolean {
          if (other === this) return true
          if (other !is TaxCalculationPhaseScope) return false
          if (unknownFields != other.unknownFields) return false
          return true
        }

        /**
         * Hashing only unknownFields matches equals, which compares nothing else.
         */
        override fun hashCode(): Int = unknownFields.hashCode()

        override fun toString(): String = "TaxCalculationPhaseScope{}"

        public fun copy(unknownFields: ByteString = this.unknownFields):
            TaxCalculationPhaseScope = TaxCalculationPhaseScope(unknownFields)

        public companion object {
          // The serialization version is fixed at 0.
          private const val serialVersionUID: Long = 0L

          @JvmField
          public val ADAPTER: ProtoAdapter<TaxCalculationPhaseScope> = object :
              ProtoAdapter<TaxCalculationPhaseScope>(
            FieldEncoding.LENGTH_DELIMITED, 
            TaxCalculationPhaseScope::class, 
            "type.googleapis.com/squareup.omg.model.Order.LineItem.Tax.TaxCalculationPhaseScope", 
            PROTO_2, 
            null
          ) {
            override fun encodedSize(value: TaxCalculationPhaseScope): Int {
              var size = value.unknownFields.size
              return size
            }

            override fun encode(writer: ProtoWriter, value: TaxCalculationPhaseScope) {
              writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): TaxCalculationPhaseScope {
              // Every tag is unknown here, so decoding keeps all of the input bytes.
              val unknownFields = reader.forEachTag { tag -> reader.readUnknownField(tag) }
              return TaxCalculationPhaseScope(
                unknownFields = unknownFields
              )
            }

            // With unknownFields cleared, the redacted value equals TaxCalculationPhaseScope().
            override fun redact(value: TaxCalculationPhaseScope): TaxCalculationPhaseScope =
                value.copy(
              unknownFields = ByteString.EMPTY
            )
          }
        }

        /**
         * Phase in which the tax calculation is done.
         */
        public enum class TaxCalculationPhase(
          override val value: Int,
        ) : WireEnum {
          DO_NOT_USE(0),

          TAX_SUBTOTAL_PHASE(1),

          TAX_TOTAL_PHASE(2),
          ;

          public companion object {
            /**
             * DO_NOT_USE is the identity value. If fromValue returns null, decode throws
             * EnumConstantNotFoundException, which Tax.decode catches.
             */
            @JvmField
            public val ADAPTER: ProtoAdapter<TaxCalculationPhase> = object :
                EnumAdapter<TaxCalculationPhase>(
              TaxCalculationPhase::class, 
              PROTO_2, 
              DO_NOT_USE
            ) {
              override fun fromValue(value: Int): TaxCalculationPhase? = TaxCalculationPhase.fromValue(value)
            }

            @JvmStatic
            public fun fromValue(`value`: Int): TaxCalculationPhase? = when (value) {
              0 -> DO_NOT_USE
              1 -> TAX_SUBTOTAL_PHASE
              2 -> TAX_TOTAL_PHASE
              else -> null
            }
          }
        }
      }

      /**
       * Whether the tax is additive or inclusive.
       */
      public enum class Type(
        override val value: Int,
      ) : WireEnum {
        UNKNOWN_TAX(0),

        ADDITIVE(1),

        INCLUSIVE(2),
        ;

        public companion object {
          /**
           * UNKNOWN_TAX is the identity value. Numbers outside 0..2 are handled as in
           * TaxCalculationPhase.
           */
          @JvmField
          public val ADAPTER: ProtoAdapter<Type> = object : EnumAdapter<Type>(
            Type::class, 
            PROTO_2, 
            UNKNOWN_TAX
          ) {
            override fun fromValue(value: Int): Type? = Type.fromValue(value)
          }

          @JvmStatic
          public fun fromValue(`value`: Int): Type? = when (value) {
            0 -> UNKNOWN_TAX
            1 -> ADDITIVE
            2 -> INCLUSIVE
            else -> null
          }
        }
      }

      /**
       * Whether the tax applies to the line item or to the whole order.
       */
      public enum class Scope(
        override val value: Int,
      ) : WireEnum {
        OTHER_TAX_SCOPE(0),

        LINE_ITEM(1),

        ORDER(2),
        ;

        public companion object {
          /**
           * OTHER_TAX_SCOPE is the identity value. Numbers outside 0..2 are handled as in
           * TaxCalculationPhase.
           */
          @JvmField
          public val ADAPTER: ProtoAdapter<Scope> = object : EnumAdapter<Scope>(
            Scope::class, 
            PROTO_2, 
            OTHER_TAX_SCOPE
          ) {
            override fun fromValue(value: Int): Scope? = Scope.fromValue(value)
          }

          @JvmStatic
          public fun fromValue(`value`: Int): Scope? = when (value) {
            0 -> OTHER_TAX_SCOPE
            1 -> LINE_ITEM
            2 -> ORDER
            else -> null
          }
        }
      }
    }

    /**
     * Lists of discounts and taxes that are blocked from applying to one line item. Both lists
     * default to empty, and neither can be null.
     */
    public class PricingBlocklists(
        blocked_discounts: List<BlockedDiscount> = emptyList(),
        blocked_taxes: List<BlockedTax> = emptyList(),
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<PricingBlocklists, Nothing>(ADAPTER, unknownFields) {
        @field:WireField(
            tag = 1,
            adapter = "pelvirix.com.squareup.orders.model.Order\$LineItem\$PricingBlocklists\$BlockedDiscount#ADAPTER",
            label = WireField.Label.REPEATED
        )
        public val blocked_discounts: List<BlockedDiscount> =
            immutableCopyOf("blocked_discounts", blocked_discounts)

        @field:WireField(
            tag = 2,
            adapter = "pelvirix.com.squareup.orders.model.Order\$LineItem\$PricingBlocklists\$BlockedTax#ADAPTER",
            label = WireField.Label.REPEATED
        )
        public val blocked_taxes: List<BlockedTax> = immutableCopyOf("blocked_taxes", blocked_taxes)

        // No builder exists for this message.
        @Deprecated(
            message = "Shouldn't be used in Kotlin",
            level = DeprecationLevel.HIDDEN
        )
        /**
         * Hidden from Kotlin callers. Any call from Java throws AssertionError.
         */
        public override fun newBuilder(): Nothing = throw AssertionError()

        public override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is PricingBlocklists) return false
            // Unknown fields count toward equality, so two messages that differ only in fields
            // this schema lacks are not equal.
            if (unknownFields != other.unknownFields) return false
            if (blocked_discounts != other.blocked_discounts) return false
            if (blocked_taxes != other.blocked_taxes) return false
            return true
        }

        public override fun hashCode(): Int {
            // A cached value of 0 means "not yet computed". A message whose real hash is 0 is
            // recomputed on every call, which is still correct.
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + blocked_discounts.hashCode()
                result = result * 37 + blocked_taxes.hashCode()
                hashCode = result
            }
            return result
        }

        public override fun toString(): String {
            val result = mutableListOf<String>()
            // Empty lists are left out, so a message with no entries prints as
            // "PricingBlocklists{}".
            if (blocked_discounts.isNotEmpty()) result += "blocked_discounts=$blocked_discounts"
            if (blocked_taxes.isNotEmpty()) result += "blocked_taxes=$blocked_taxes"
            return result.joinToString(prefix = "PricingBlocklists{", separator = ", ", postfix = "}")
        }

        /**
         * Any argument left out keeps the current value, including the unknown fields.
         */
        public fun copy(
            blocked_discounts: List<BlockedDiscount> = this.blocked_discounts,
            blocked_taxes: List<BlockedTax> = this.blocked_taxes,
            unknownFields: ByteString = this.unknownFields
        ): PricingBlocklists = PricingBlocklists(blocked_discounts, blocked_taxes, unknownFields)

        public companion object {
            // A message of this type is embedded as a length-delimited field. The string
            // argument is its type URL.
            @JvmField
            public val ADAPTER: ProtoAdapter<PricingBlocklists> = object : ProtoAdapter<PricingBlocklists>(
                FieldEncoding.LENGTH_DELIMITED,
                PricingBlocklists::class,
                "type.googleapis.com/squareup.omg.model.Order.LineItem.PricingBlocklists",
                Syntax.PROTO_2,
                null
            ) {
                // This must count exactly what encode writes. An empty list adds 0 bytes,
                // since nothing is written for it.
                public override fun encodedSize(value: PricingBlocklists): Int =
                        value.unknownFields.size +
                            BlockedDiscount.ADAPTER.asRepeated().encodedSizeWithTag(1, value.blocked_discounts) +
                            BlockedTax.ADAPTER.asRepeated().encodedSizeWithTag(2, value.blocked_taxes)

                public override fun encode(writer: ProtoWriter, value: PricingBlocklists) {
                    BlockedDiscount.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.blocked_discounts)
                    BlockedTax.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.blocked_taxes)
                    // Unknown fields go after the known ones, so a decode and re-encode round
                    // trip keeps them, even though their position in the bytes may move.
                    writer.writeBytes(value.unknownFields)
                }

                public override fun decode(reader: ProtoReader): PricingBlocklists {
                    val blocked_discounts = mutableListOf<BlockedDiscount>()
                    val blocked_taxes = mutableListOf<BlockedTax>()
                    // forEachTag returns the bytes of every tag not handled below, so fields
                    // from a newer schema are kept and written back out by encode.
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            // A repeated field may appear many times and interleaved with tag
                            // 2. Each occurrence appends one element, so the order on the wire
                            // is kept.
                            1 -> blocked_discounts.add(BlockedDiscount.ADAPTER.decode(reader))
                            2 -> blocked_taxes.add(BlockedTax.ADAPTER.decode(reader))
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return PricingBlocklists(
                        blocked_discounts = blocked_discounts,
                        blocked_taxes = blocked_taxes,
                        unknownFields = unknownFields
                    )
                }

                // Each element is redacted through its own adapter. Unknown fields are dropped
                // because their contents cannot be checked.
                public override fun redact(value: PricingBlocklists): PricingBlocklists = value.copy(
                    blocked_discounts = value.blocked_discounts.redactElements(BlockedDiscount.ADAPTER),
                    blocked_taxes = value.blocked_taxes.redactElements(BlockedTax.ADAPTER),
                    unknownFields = ByteString.EMPTY
                )
            }

        private const val serialVersionUID: Long = 0L
        }

        /**
         * Identifies a single blocked discount. All three ids are optional and default to
         * null.
         */
        public class BlockedDiscount(
            uid: String? = null,
            discount_uid: String? = null,
            discount_catalog_object_id: String? = null,
            unknownFields: ByteString = ByteString.EMPTY
        ) : Message<BlockedDiscount, Nothing>(ADAPTER, unknownFields) {
            @field:WireField(
                tag = 1,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
            )
            public val uid: String? = uid

            @field:WireField(
                tag = 2,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
            )
            public val discount_uid: String? = discount_uid

            @field:WireField(
                tag = 3,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
            )
            public val discount_catalog_object_id: String? = discount_catalog_object_id

            // No builder exists for this message.
            @Deprecated(
                message = "Shouldn't be used in Kotlin",
                level = DeprecationLevel.HIDDEN
            )
            public override fun newBuilder(): Nothing = throw AssertionError()

            public override fun equals(other: Any?): Boolean {
                if (other === this) return true
                if (other !is BlockedDiscount) return false
                // As in PricingBlocklists, the unknown fields take part in equality and in
                // hashCode.
                if (unknownFields != other.unknownFields) return false
                if (uid != other.uid) return false
                if (discount_uid != other.discount_uid) return false
                if (discount_catalog_object_id != other.discount_catalog_object_id) return false
                return true
            }

            /**
             * Same lazy caching as PricingBlocklists. A null field adds 0, because Kotlin's
             * hashCode() on a null reference returns 0. The result is ((u*37 + a)*37 + b)*37 +
             * c over the unknown-field, uid, discount_uid and catalog-id hashes.
             */
            public override fun hashCode(): Int {
                var result = hashCode
                if (result == 0) {
                    result = unknownFields.hashCode()
                    result = result * 37 + uid.hashCode()
                    result = result * 37 + discount_uid.hashCode()
                    result = result * 37 + discount_catalog_object_id.hashCode()
                    hashCode = result
                }
                return result
            }

            public override fun toString(): String {
                val result = mutableListOf<String>()
                // Null fields are omitted. Each present string passes through sanitize before
                // it is printed.
                if (uid != null) result += "uid=${sanitize(uid)}"
                if (discount_uid != null) result += "discount_uid=${sanitize(discount_uid)}"
                if (discount_catalog_object_id != null) result +=
                        "discount_catalog_object_id=${sanitize(discount_catalog_object_id)}"
                return result.joinToString(prefix = "BlockedDiscount{", separator = ", ", postfix = "}")
            }

            public fun copy(
                uid: String? = this.uid,
                discount_uid: String? = this.discount_uid,
                discount_catalog_object_id: String? = this.discount_catalog_object_id,
                unknownFields: ByteString = this.unknownFields
            ): BlockedDiscount = BlockedDiscount(uid, discount_uid, discount_catalog_object_id, unknownFields)

            public companion object {
                @JvmField
                public val ADAPTER: ProtoAdapter<BlockedDiscount> = object : ProtoAdapter<BlockedDiscount>(
                    FieldEncoding.LENGTH_DELIMITED,
                    BlockedDiscount::class,
                    "type.googleapis.com/squareup.omg.model.Order.LineItem.PricingBlocklists.BlockedDiscount",
                    Syntax.PROTO_2,
                    null
                ) {
                    // A null field costs nothing. For example, a BlockedDiscount holding only
                    // uid "ab" encodes to 4 bytes: a 1-byte key, a 1-byte length, and 2 bytes
                    // of text.
                    public override fun encodedSize(value: BlockedDiscount): Int =
                            value.unknownFields.size +
                                ProtoAdapter.STRING.encodedSizeWithTag(1, value.uid) +
                                ProtoAdapter.STRING.encodedSizeWithTag(2, value.discount_uid) +
                                ProtoAdapter.STRING.encodedSizeWithTag(3, value.discount_catalog_object_id)

                    public override fun encode(writer: ProtoWriter, value: BlockedDiscount) {
                        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uid)
                        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.discount_uid)
                        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.discount_catalog_object_id)
                        writer.writeBytes(value.unknownFields)
                    }

                    public override fun decode(reader: ProtoReader): BlockedDiscount {
                        var uid: String? = null
                        var discount_uid: String? = null
                        var discount_catalog_object_id: String? = null
                        val unknownFields = reader.forEachTag { tag ->
                            when (tag) {
                                // If a tag repeats, the last value read wins, as proto2
                                // requires for singular fields.
                                1 -> uid = ProtoAdapter.STRING.decode(reader)
                                2 -> discount_uid = ProtoAdapter.STRING.decode(reader)
                                3 -> discount_catalog_object_id = ProtoAdapter.STRING.decode(reader)
                                else -> reader.readUnknownField(tag)
                            }
                        }
                        return BlockedDiscount(
                            uid = uid,
                            discount_uid = discount_uid,
                            discount_catalog_object_id = discount_catalog_object_id,
                            unknownFields = unknownFields
                        )
                    }

                    // No field here is marked for redaction, so only the unknown fields are
                    // removed and the three ids survive.
                    public override fun redact(value: BlockedDiscount): BlockedDiscount = value.copy(
                        unknownFields = ByteString.EMPTY
                    )
                }

                // Fixed so that the serialized form of this class keeps a stable version id.
                private const val serialVersionUID: Long = 0L
            }
        }

      /** Represents a blocked tax which will not be applied to the [LineItem]. */
      public class BlockedTax(
        /** Unique ID of this blocked tax entry. */
        @field:WireField(
          tag = 1,
          adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        public val uid: String? = null,
        /** The `uid` of the tax that is blocked. */
        @field:WireField(
          tag = 2,
          adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        public val tax_uid: String? = null,
        /** The catalog object ID of the tax that is blocked. */
        @field:WireField(
          tag = 3,
          adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        public val tax_catalog_object_id: String? = null,
        unknownFields: ByteString = ByteString.EMPTY
      ) : Message<BlockedTax, Nothing>(ADAPTER, unknownFields) {
        @Deprecated(
          message = "Shouldn't be used in Kotlin",
          level = DeprecationLevel.HIDDEN
        )
        override fun newBuilder(): Nothing = throw AssertionError()

        override fun equals(other: Any?): Boolean {
          if (other === this) return true
          if (other !is BlockedTax) return false
          // Unknown bytes take part in equality. Two messages with the same ids but different
          // unread fields are not equal.
          if (unknownFields != other.unknownFields) return false
          if (uid != other.uid) return false
          if (tax_uid != other.tax_uid) return false
          if (tax_catalog_object_id != other.tax_catalog_object_id) return false
          return true
        }

        // super.hashCode serves as a cache where 0 means "not yet computed". A hash that really
        // comes out as 0 is recomputed on every call, which is still correct. The 37 multiplier
        // mixes each field into the running value, so swapping tax_uid and tax_catalog_object_id
        // changes the hash.
        override fun hashCode(): Int {
          var result = super.hashCode
          if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (uid?.hashCode() ?: 0)
            result = result * 37 + (tax_uid?.hashCode() ?: 0)
            result = result * 37 + (tax_catalog_object_id?.hashCode() ?: 0)
            super.hashCode = result
          }
          return result
        }

        override fun toString(): String {
          val result = mutableListOf<String>()
          // sanitize escapes the string so the output stays parseable. Null fields are left out
          // entirely, and an all-null message prints as "BlockedTax{}".
          if (uid != null) result += """uid=${sanitize(uid)}"""
          if (tax_uid != null) result += """tax_uid=${sanitize(tax_uid)}"""
          if (tax_catalog_object_id != null) result += """tax_catalog_object_id=${sanitize(tax_catalog_object_id)}"""
          return result.joinToString(prefix = "BlockedTax{", separator = ", ", postfix = "}")
        }

        // Kotlin callers change a field with copy, since newBuilder is hidden. Omitted arguments
        // keep the current values, including unknownFields.
        public fun copy(
          uid: String? = this.uid,
          tax_uid: String? = this.tax_uid,
          tax_catalog_object_id: String? = this.tax_catalog_object_id,
          unknownFields: ByteString = this.unknownFields
        ): BlockedTax = BlockedTax(uid, tax_uid, tax_catalog_object_id, unknownFields)

        public companion object {
          // The type URL is the name used when this message is packed into google.protobuf.Any.
          // Changing it breaks unpacking of values already stored.
          @JvmField
          public val ADAPTER: ProtoAdapter<BlockedTax> = object : ProtoAdapter<BlockedTax>(
            FieldEncoding.LENGTH_DELIMITED, 
            BlockedTax::class, 
            "type.googleapis.com/squareup.omg.model.Order.LineItem.PricingBlocklists.BlockedTax", 
            PROTO_2, 
            null
          ) {
            // This total must match exactly what encode writes. A parent message uses it as this
            // message's length prefix. A null field adds 0; a uid of "ab" adds 4 bytes: one tag
            // byte, one length byte and two UTF-8 bytes.
            override fun encodedSize(`value`: BlockedTax): Int {
              var size = value.unknownFields.size
              size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.uid)
              size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.tax_uid)
              size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.tax_catalog_object_id)
              return size
            }

            // Known fields are written in tag order, then the preserved unknown bytes are appended
            // untouched. Readers accept fields in any order, so a round trip keeps data from newer
            // schemas.
            override fun encode(writer: ProtoWriter, `value`: BlockedTax) {
              ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uid)
              ProtoAdapter.STRING.encodeWithTag(writer, 2, value.tax_uid)
              ProtoAdapter.STRING.encodeWithTag(writer, 3, value.tax_catalog_object_id)
              writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): BlockedTax {
              var uid: String? = null
              var tax_uid: String? = null
              var tax_catalog_object_id: String? = null
              // forEachTag returns the raw bytes of every tag sent to readUnknownField. If a tag
              // repeats, the last value wins. A field that is absent stays null rather than taking
              // a default.
              val unknownFields = reader.forEachTag { tag ->
                when (tag) {
                  1 -> uid = ProtoAdapter.STRING.decode(reader)
                  2 -> tax_uid = ProtoAdapter.STRING.decode(reader)
                  3 -> tax_catalog_object_id = ProtoAdapter.STRING.decode(reader)
                  else -> reader.readUnknownField(tag)
                }
              }
              return BlockedTax(
                uid = uid,
                tax_uid = tax_uid,
                tax_catalog_object_id = tax_catalog_object_id,
                unknownFields = unknownFields
              )
            }

            // Redaction drops only the unknown bytes. The three ids are kept as they are.
            override fun redact(`value`: BlockedTax): BlockedTax = value.copy(
              unknownFields = ByteString.EMPTY
            )
          }

          // Message is serializable on the JVM. A fixed id keeps serialized forms compatible
          // across builds.
          private const val serialVersionUID: Long = 0L
        }
      }
    }

    /** Represents an applied discount on the [LineItem]. */
    public class AppliedDiscount(
      /** The applied discount's unique identifier. */
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      public val uid: String? = null,
      /** The `uid` of the discount that was applied. */
      @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      public val discount_uid: String? = null,
      /** The amount of money applied by the discount. */
      @field:WireField(
        tag = 3,
        adapter = "pelvirix.com.squareup.protos.connect.v2.common.Money#ADAPTER"
      )
      public val applied_money: Money? = null,
      /** The quantity of the line item that the discount was applied to. */
      @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      public val quantity: String? = null,
      unknownFields: ByteString = ByteString.EMPTY
    ) : Message<AppliedDiscount, Nothing>(ADAPTER, unknownFields) {
      @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
      )
      override fun newBuilder(): Nothing = throw AssertionError()

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AppliedDiscount) return false
        // Money is compared with its own equals, so amounts must match field for field.
        if (unknownFields != other.unknownFields) return false
        if (uid != other.uid) return false
        if (discount_uid != other.discount_uid) return false
        if (applied_money != other.applied_money) return false
        if (quantity != other.quantity) return false
        return true
      }

      override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + (uid?.hashCode() ?: 0)
          result = result * 37 + (discount_uid?.hashCode() ?: 0)
          result = result * 37 + (applied_money?.hashCode() ?: 0)
          result = result * 37 + (quantity?.hashCode() ?: 0)
          super.hashCode = result
        }
        return result
      }

      override fun toString(): String {
        val result = mutableListOf<String>()
        if (uid != null) result += """uid=${sanitize(uid)}"""
        if (discount_uid != null) result += """discount_uid=${sanitize(discount_uid)}"""
        // Money prints through its own toString instead of sanitize.
        if (applied_money != null) result += """applied_money=$applied_money"""
        if (quantity != null) result += """quantity=${sanitize(quantity)}"""
        return result.joinToString(prefix = "AppliedDiscount{", separator = ", ", postfix = "}")
      }

      public fun copy(
        uid: String? = this.uid,
        discount_uid: String? = this.discount_uid,
        applied_money: Money? = this.applied_money,
        quantity: String? = this.quantity,
        unknownFields: ByteString = this.unknownFields
      ): AppliedDiscount = AppliedDiscount(uid, discount_uid, applied_money, quantity, unknownFields)

      public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<AppliedDiscount> = object :
            ProtoAdapter<AppliedDiscount>(
          FieldEncoding.LENGTH_DELIMITED, 
          AppliedDiscount::class, 
          "type.googleapis.com/squareup.omg.model.Order.LineItem.AppliedDiscount", 
          PROTO_2, 
          null
        ) {
          override fun encodedSize(`value`: AppliedDiscount): Int {
            // Starts from the unknown bytes, because encode appends them after the four known
            // fields.
            var size = value.unknownFields.size
            size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.uid)
            size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.discount_uid)
            size += Money.ADAPTER.encodedSizeWithTag(3, value.applied_money)
            size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.quantity)
            return size
          }

          override fun encode(writer: ProtoWriter, `value`: AppliedDiscount) {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uid)
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.discount_uid)
            Money.ADAPTER.encodeWithTag(writer, 3, value.applied_money)
            ProtoAdapter.STRING.encodeWithTag(writer, 4, value.quantity)
            writer.writeBytes(value.unknownFields)
          }

          override fun decode(reader: ProtoReader): AppliedDiscount {
            var uid: String? = null
            var discount_uid: String? = null
            var applied_money: Money? = null
            var quantity: String? = null
            // A tag 3 that appears twice replaces the Money. It does not merge the two amounts.
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> uid = ProtoAdapter.STRING.decode(reader)
                2 -> discount_uid = ProtoAdapter.STRING.decode(reader)
                3 -> applied_money = Money.ADAPTER.decode(reader)
                4 -> quantity = ProtoAdapter.STRING.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return AppliedDiscount(
              uid = uid,
              discount_uid = discount_uid,
              applied_money = applied_money,
              quantity = quantity,
              unknownFields = unknownFields
            )
          }

          // Money is redacted through its own adapter, and a null amount stays null. Both the
          // amount and the unknown bytes must be cleared for the redacted copy to hide them.
          override fun redact(`value`: AppliedDiscount): AppliedDiscount = value.copy(
            applied_money = value.applied_money?.let(Money.ADAPTER::redact),
            unknownFields = ByteString.EMPTY
          )
        }

        private const val serialVersionUID: Long = 0L

        // Decode never fills this in. An absent quantity stays null and is not encoded, so callers
        // decide whether null means "1".
        public const val DEFAULT_QUANTITY: String = "1"
      }
    }

    @Suppress("DEPRECATION")
    class AppliedTax(
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      val uid: String? = null,
      @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      val tax_uid: String? = null,
      @field:WireField(
        tag = 3,
        adapter = "pelvirix.com.squareup.protos.connect.v2.common.Money#ADAPTER"
      )
      val applied_money: Money? = null,
      unknownFields: ByteString = ByteString.EMPTY
    ) : Message<AppliedTax, Nothing>(ADAPTER, unknownFields) {
      /**
       * Hidden from Kotlin callers; copy takes its place.
       */
      @Deprecated(
        level = DeprecationLevel.HIDDEN,
        message = "Shouldn't be used in Kotlin"
      )
      /**
       * Messages here are built through the constructor or copy, so there is no builder to return.
       */
      override fun newBuilder(): Nothing = throw AssertionError()

      /**
       * unknownFields are compared too, so two messages with equal known fields but different
       * unknown bytes are not equal.
       */
      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AppliedTax) return false
        if (unknownFields != other.unknownFields) return false
        if (uid != other.uid) return false
        if (tax_uid != other.tax_uid) return false
        if (applied_money != other.applied_money) return false
        return true
      }

      /**
       * The hash is cached in the inherited hashCode field, and 0 means not yet computed. A
       * message whose real hash is 0 is recomputed on every call. Each field folds in as result *
       * 37 + h, with null counting as 0.
       */
      override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + (uid?.hashCode() ?: 0)
          result = result * 37 + (tax_uid?.hashCode() ?: 0)
          result = result * 37 + (applied_money?.hashCode() ?: 0)
          hashCode = result
        }
        return result
      }

      /**
       * Null fields are left out, so an all-null message prints as AppliedTax{}. Strings go
       * through sanitize, and Money prints through its own toString.
       */
      override fun toString(): String {
        val result = mutableListOf<String>()
        if (uid != null) result += """uid=${sanitize(uid)}"""
        if (tax_uid != null) result += """tax_uid=${sanitize(tax_uid)}"""
        if (applied_money != null) result += """applied_money=$applied_money"""
        return result.joinToString(prefix = "AppliedTax{", separator = ", ", postfix = "}")
      }

      /**
       * Every parameter defaults to the current value, so only the named fields change;
       * unknownFields carry over unless replaced.
       */
      fun copy(
        uid: String? = this.uid,
        tax_uid: String? = this.tax_uid,
        applied_money: Money? = this.applied_money,
        unknownFields: ByteString = this.unknownFields
      ): AppliedTax = AppliedTax(uid, tax_uid, applied_money, unknownFields)

      companion object {
        // Exposed as a static field so Java callers can reach Order.LineItem.AppliedTax.ADAPTER
        // directly.
        @JvmField
        val ADAPTER: ProtoAdapter<AppliedTax> = object : ProtoAdapter<AppliedTax>(
          FieldEncoding.LENGTH_DELIMITED, 
          AppliedTax::class, 
          "type.googleapis.com/squareup.omg.model.Order.LineItem.AppliedTax", 
          Syntax.PROTO_2, 
          null
        ) {
          // Must cover exactly the fields encode writes, with the same tags and adapters. A null
          // field adds 0 because encodedSizeWithTag skips nulls.
          override fun encodedSize(value: AppliedTax): Int = 
            ProtoAdapter.STRING.encodedSizeWithTag(1, value.uid) +
            ProtoAdapter.STRING.encodedSizeWithTag(2, value.tax_uid) +
            Money.ADAPTER.encodedSizeWithTag(3, value.applied_money) + value.unknownFields.size

          // Null fields are skipped by encodeWithTag. Unknown fields go last, after all known
          // tags.
          override fun encode(writer: ProtoWriter, value: AppliedTax) {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uid)
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.tax_uid)
            Money.ADAPTER.encodeWithTag(writer, 3, value.applied_money)
            writer.writeBytes(value.unknownFields)
          }

          // Money values pass through Money's own redaction. Unknown fields are dropped because
          // their contents cannot be inspected. The uid fields are kept as they are.
          override fun redact(value: AppliedTax): AppliedTax = value.copy(
            applied_money = value.applied_money?.let(Money.ADAPTER::redact),
            unknownFields = ByteString.EMPTY
          )

          override fun decode(reader: ProtoReader): AppliedTax {
            var uid: String? = null
            var tax_uid: String? = null
            var applied_money: Money? = null
            // forEachTag returns the bytes gathered by readUnknownField, which become
            // unknownFields so tags this class does not know survive a decode/encode round trip.
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                // A scalar tag seen more than once is overwritten, so the last occurrence wins.
                1 -> uid = ProtoAdapter.STRING.decode(reader)
                2 -> tax_uid = ProtoAdapter.STRING.decode(reader)
                3 -> applied_money = Money.ADAPTER.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            // Fields whose tags never appeared stay null, which is how proto2 presence is
            // represented here.
            return AppliedTax(
              uid = uid,
              tax_uid = tax_uid,
              applied_money = applied_money,
              unknownFields = unknownFields
            )
          }
        }

        // A fixed serialVersionUID keeps Java-serialized forms compatible across rebuilds of this
        // class.
        private const val serialVersionUID: Long = 0L
      }
    }
  }

  @Suppress("DEPRECATION")
  class Tip(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val uid: String? = null,
    @field:WireField(
      tag = 2,
      adapter = "pelvirix.com.squareup.protos.connect.v2.common.Money#ADAPTER"
    )
    val applied_money: Money? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<Tip, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
      level = DeprecationLevel.HIDDEN,
      message = "Shouldn't be used in Kotlin"
    )
    /**
     * No builder exists for Tip; use copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError()

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Tip) return false
      if (unknownFields != other.unknownFields) return false
      if (uid != other.uid) return false
      if (applied_money != other.applied_money) return false
      return true
    }

    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (uid?.hashCode() ?: 0)
        result = result * 37 + (applied_money?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    /**
     * Omits null fields; an empty Tip prints as Tip{}.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (uid != null) result += """uid=${sanitize(uid)}"""
      if (applied_money != null) result += """applied_money=$applied_money"""
      return result.joinToString(prefix = "Tip{", separator = ", ", postfix = "}")
    }

    /**
     * Unnamed arguments keep their current values, unknownFields included.
     */
    fun copy(
      uid: String? = this.uid,
      applied_money: Money? = this.applied_money,
      unknownFields: ByteString = this.unknownFields
    ): Tip = Tip(uid, applied_money, unknownFields)

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Tip> = object : ProtoAdapter<Tip>(
        FieldEncoding.LENGTH_DELIMITED, 
        Tip::class, 
        "type.googleapis.com/squareup.omg.model.Order.Tip", 
        Syntax.PROTO_2, 
        null
      ) {
        override fun encodedSize(value: Tip): Int = 
          ProtoAdapter.STRING.encodedSizeWithTag(1, value.uid) +
          Money.ADAPTER.encodedSizeWithTag(2, value.applied_money) + value.unknownFields.size

        override fun encode(writer: ProtoWriter, value: Tip) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uid)
          Money.ADAPTER.encodeWithTag(writer, 2, value.applied_money)
          writer.writeBytes(value.unknownFields)
        }

        override fun redact(value: Tip): Tip = value.copy(
          applied_money = value.applied_money?.let(Money.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )

        override fun decode(reader: ProtoReader): Tip {
          var uid: String? = null
          var applied_money: Money? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> uid = ProtoAdapter.STRING.decode(reader)
              2 -> applied_money = Money.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return Tip(
            uid = uid,
            applied_money = applied_money,
            unknownFields = unknownFields
          )
        }
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Adding a field here means updating the constructor, equals, hashCode, toString, encodedSize,
   * encode, decode and, for sensitive values, redact.
   */
  class ServiceCharge(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val uid: String? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val name: String? = null,
    @field:WireField(
      tag = 12,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val catalog_object_id: String? = null,
    @field:WireField(
      tag = 13,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    val catalog_object_version: Long? = null,
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val percentage: String? = null,
    @field:WireField(
      tag = 4,
      adapter = "pelvirix.com.squareup.protos.connect.v2.common.Money#ADAPTER"
    )
    val amount_money: Money? = null,
    @field:WireField(
      tag = 5,
      adapter = "pelvirix.com.squareup.protos.connect.v2.common.Money#ADAPTER"
    )
    val applied_money: Money? = null,
    @field:WireField(
      tag = 9,
      adapter = "pelvirix.com.squareup.protos.connect.v2.common.Money#ADAPTER"
    )
    val total_money: Money? = null,
    @field:WireField(
      tag = 10,
      adapter = "pelvirix.com.squareup.protos.connect.v2.common.Money#ADAPTER"
    )
    val total_tax_money: Money? = null,
    @field:WireField(
      tag = 6,
      adapter = "pelvirix.com.squareup.orders.model.Order\$ServiceCharge\$CalculationPhase#ADAPTER"
    )
    val calculation_phase: CalculationPhase? = null,
    @field:WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    val taxable: Boolean? = null,
    taxes: List<LineItem.Tax> = emptyList(),
    applied_taxes: List<LineItem.AppliedTax> = emptyList(),
    metadata: Map<String, String> = emptyMap(),
    @field:WireField(
      tag = 15,
      adapter = "pelvirix.com.squareup.orders.model.Order\$ServiceCharge\$Type#ADAPTER"
    )
    val type: Type? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<ServiceCharge, Nothing>(ADAPTER, unknownFields) {
    // Each element is written as a separate tag-8 record, in list order.
    @field:WireField(
      tag = 8,
      adapter = "pelvirix.com.squareup.orders.model.Order\$LineItem\$Tax#ADAPTER",
      label = WireField.Label.REPEATED
    )
    val taxes: List<LineItem.Tax> = immutableCopyOf("taxes", taxes)

    // Each element is written as a separate tag-11 record, in list order.
    @field:WireField(
      tag = 11,
      adapter = "pelvirix.com.squareup.orders.model.Order\$LineItem\$AppliedTax#ADAPTER",
      label = WireField.Label.REPEATED
    )
    val applied_taxes: List<LineItem.AppliedTax> = immutableCopyOf("applied_taxes", applied_taxes)

    // Redacted: dropped by redact() and hidden in toString().
    @field:WireField(
      tag = 14,
      keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      redacted = true
    )
    val metadata: Map<String, String> = immutableCopyOf("metadata", metadata)

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
    )
    // Hidden from Kotlin. Any call throws AssertionError, so instances are built with the
    // constructor.
    override fun newBuilder(): Nothing = throw AssertionError()

    override fun equals(other: Any?): Boolean {
      // Identity shortcut that skips the field-by-field compare.
      if (other === this) return true
      if (other !is ServiceCharge) return false
      // unknownFields is compared too, so two charges with the same known fields but different
      // unknown bytes are not equal.
      return unknownFields == other.unknownFields &&
          uid == other.uid &&
          name == other.name &&
          catalog_object_id == other.catalog_object_id &&
          catalog_object_version == other.catalog_object_version &&
          percentage == other.percentage &&
          amount_money == other.amount_money &&
          applied_money == other.applied_money &&
          total_money == other.total_money &&
          total_tax_money == other.total_tax_money &&
          calculation_phase == other.calculation_phase &&
          taxable == other.taxable &&
          taxes == other.taxes &&
          applied_taxes == other.applied_taxes &&
          metadata == other.metadata &&
          type == other.type
    }

    override fun hashCode(): Int {
      // super.hashCode caches the result, with 0 meaning "not yet computed". A message whose hash
      // really is 0 is recomputed on every call.
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        // Each step is result * 37 + fieldHash, with 0 for null. For example, result 5 followed by
        // a null uid gives 185.
        result = result * 37 + (uid?.hashCode() ?: 0)
        result = result * 37 + (name?.hashCode() ?: 0)
        result = result * 37 + (catalog_object_id?.hashCode() ?: 0)
        result = result * 37 + (catalog_object_version?.hashCode() ?: 0)
        result = result * 37 + (percentage?.hashCode() ?: 0)
        result = result * 37 + (amount_money?.hashCode() ?: 0)
        result = result * 37 + (applied_money?.hashCode() ?: 0)
        result = result * 37 + (total_money?.hashCode() ?: 0)
        result = result * 37 + (total_tax_money?.hashCode() ?: 0)
        result = result * 37 + (calculation_phase?.hashCode() ?: 0)
        result = result * 37 + (taxable?.hashCode() ?: 0)
        // Lists add their List.hashCode, so an empty list adds 1, not 0.
        result = result * 37 + taxes.hashCode()
        result = result * 37 + applied_taxes.hashCode()
        result = result * 37 + metadata.hashCode()
        result = result * 37 + (type?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      // Only set fields are listed. A charge with just uid set to a prints as
      // ServiceCharge{uid=a}.
      if (uid != null) result += """uid=${sanitize(uid)}"""
      if (name != null) result += """name=${sanitize(name)}"""
      if (catalog_object_id != null) result += """catalog_object_id=${sanitize(catalog_object_id)}"""
      if (catalog_object_version != null) result += """catalog_object_version=$catalog_object_version"""
      if (percentage != null) result += """percentage=${sanitize(percentage)}"""
      if (amount_money != null) result += """amount_money=$amount_money"""
      if (applied_money != null) result += """applied_money=$applied_money"""
      if (total_money != null) result += """total_money=$total_money"""
      if (total_tax_money != null) result += """total_tax_money=$total_tax_money"""
      if (calculation_phase != null) result += """calculation_phase=$calculation_phase"""
      if (taxable != null) result += """taxable=$taxable"""
      if (taxes.isNotEmpty()) result += """taxes=$taxes"""
      if (applied_taxes.isNotEmpty()) result += """applied_taxes=$applied_taxes"""
      // Only the presence of metadata is shown, never its entries; an empty map prints nothing.
      if (metadata.isNotEmpty()) result += """metadata=██"""
      if (type != null) result += """type=$type"""
      return result.joinToString(prefix = "ServiceCharge{", separator = ", ", postfix = "}")
    }

    /** Each argument defaults to the current value, so callers name only what changes. */
    fun copy(
      uid: String? = this.uid,
      name: String? = this.name,
      catalog_object_id: String? = this.catalog_object_id,
      catalog_object_version: Long? = this.catalog_object_version,
      percentage: String? = this.percentage,
      amount_money: Money? = this.amount_money,
      applied_money: Money? = this.applied_money,
      total_money: Money? = this.total_money,
      total_tax_money: Money? = this.total_tax_money,
      calculation_phase: CalculationPhase? = this.calculation_phase,
      taxable: Boolean? = this.taxable,
      taxes: List<LineItem.Tax> = this.taxes,
      applied_taxes: List<LineItem.AppliedTax> = this.applied_taxes,
      metadata: Map<String, String> = this.metadata,
      type: Type? = this.type,
      unknownFields: ByteString = this.unknownFields
    ): ServiceCharge = ServiceCharge(
      uid = uid,
      name = name,
      catalog_object_id = catalog_object_id,
      catalog_object_version = catalog_object_version,
      percentage = percentage,
      amount_money = amount_money,
      applied_money = applied_money,
      total_money = total_money,
      total_tax_money = total_tax_money,
      calculation_phase = calculation_phase,
      taxable = taxable,
      taxes = taxes,
      applied_taxes = applied_taxes,
      metadata = metadata,
      type = type,
      unknownFields = unknownFields
    )

    /**
     * When the service charge is applied: to the subtotal, before taxes, or to the total. The numbers
     * are the wire values; a number not listed is kept as an unknown field by decode.
     */
    enum class CalculationPhase(
      override val value: Int
    ) : WireEnum {
      SERVICE_CHARGE_CALCULATION_PHASE_DO_NOT_USE(0),
      SUBTOTAL_PHASE(1),
      TOTAL_PHASE(2),
      ;

      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<CalculationPhase> = object : EnumAdapter<CalculationPhase>(
          CalculationPhase::class,
          Syntax.PROTO_2,
          SERVICE_CHARGE_CALCULATION_PHASE_DO_NOT_USE
        ) {
          override fun fromValue(value: Int): CalculationPhase? = CalculationPhase.fromValue(value)
        }

        @JvmStatic
        fun fromValue(value: Int): CalculationPhase? = when (value) {
          0 -> SERVICE_CHARGE_CALCULATION_PHASE_DO_NOT_USE
          1 -> SUBTOTAL_PHASE
          2 -> TOTAL_PHASE
          else -> null
        }
      }
    }

    /**
     * Whether the service charge was added automatically (a gratuity) or by the seller.
     */
    enum class Type(
      override val value: Int
    ) : WireEnum {
      SERVICE_CHARGE_TYPE_DO_NOT_USE(0),
      AUTO_GRATUITY(1),
      CUSTOM(2),
      ;

      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Type> = object : EnumAdapter<Type>(
          Type::class,
          Syntax.PROTO_2,
          SERVICE_CHARGE_TYPE_DO_NOT_USE
        ) {
          override fun fromValue(value: Int): Type? = Type.fromValue(value)
        }

        @JvmStatic
        fun fromValue(value: Int): Type? = when (value) {
          0 -> SERVICE_CHARGE_TYPE_DO_NOT_USE
          1 -> AUTO_GRATUITY
          2 -> CUSTOM
          else -> null
        }
      }
    }

    companion object {
      /**
       * Exposed as a static field so Java code can read Order.ServiceCharge.ADAPTER directly.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<ServiceCharge> = object : ProtoAdapter<ServiceCharge>(
        FieldEncoding.LENGTH_DELIMITED,
        ServiceCharge::class,
        "type.googleapis.com/squareup.omg.model.Order.ServiceCharge",
        Syntax.PROTO_2,
        null
      ) {
        // Built on first use and then shared by encodedSize, encode and decode.
        private val metadataAdapter: ProtoAdapter<Map<String, String>> by lazy {
            ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING) }

        // This must add up the same fields and tags that encode writes, or the length prefix will
        // not match the bytes. Null fields and empty lists add 0.
        override fun encodedSize(value: ServiceCharge) = ProtoAdapter.STRING.encodedSizeWithTag(1,
            value.uid) + ProtoAdapter.STRING.encodedSizeWithTag(2, value.name) +
            ProtoAdapter.STRING.encodedSizeWithTag(12, value.catalog_object_id) +
            ProtoAdapter.INT64.encodedSizeWithTag(13, value.catalog_object_version) +
            ProtoAdapter.STRING.encodedSizeWithTag(3, value.percentage) +
            Money.ADAPTER.encodedSizeWithTag(4, value.amount_money) +
            Money.ADAPTER.encodedSizeWithTag(5, value.applied_money) +
            Money.ADAPTER.encodedSizeWithTag(9, value.total_money) +
            Money.ADAPTER.encodedSizeWithTag(10, value.total_tax_money) +
            CalculationPhase.ADAPTER.encodedSizeWithTag(6, value.calculation_phase) +
            ProtoAdapter.BOOL.encodedSizeWithTag(7, value.taxable) +
            LineItem.Tax.ADAPTER.asRepeated().encodedSizeWithTag(8, value.taxes) +
            LineItem.AppliedTax.ADAPTER.asRepeated().encodedSizeWithTag(11, value.applied_taxes) +
            metadataAdapter.encodedSizeWithTag(14, value.metadata) + Type.ADAPTER.encodedSizeWithTag(
            15, value.type) + value.unknownFields.size

        // Fields are written in declaration order (1, 2, 12, 13, 3, ...), not tag order; decode
        // accepts any order. Unknown bytes always go last.
        override fun encode(writer: ProtoWriter, value: ServiceCharge) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uid)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
          ProtoAdapter.STRING.encodeWithTag(writer, 12, value.catalog_object_id)
          ProtoAdapter.INT64.encodeWithTag(writer, 13, value.catalog_object_version)
          ProtoAdapter.STRING.encodeWithTag(writer, 3, value.percentage)
          Money.ADAPTER.encodeWithTag(writer, 4, value.amount_money)
          Money.ADAPTER.encodeWithTag(writer, 5, value.applied_money)
          Money.ADAPTER.encodeWithTag(writer, 9, value.total_money)
          Money.ADAPTER.encodeWithTag(writer, 10, value.total_tax_money)
          CalculationPhase.ADAPTER.encodeWithTag(writer, 6, value.calculation_phase)
          ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.taxable)
          LineItem.Tax.ADAPTER.asRepeated().encodeWithTag(writer, 8, value.taxes)
          LineItem.AppliedTax.ADAPTER.asRepeated().encodeWithTag(writer, 11, value.applied_taxes)
          metadataAdapter.encodeWithTag(writer, 14, value.metadata)
          Type.ADAPTER.encodeWithTag(writer, 15, value.type)
          writer.writeBytes(value.unknownFields)
        }

        // For singular fields a later occurrence of the same tag replaces the earlier one;
        // repeated fields append in wire order.
        override fun decode(reader: ProtoReader): ServiceCharge {
          var uid: String? = null
          var name: String? = null
          var catalog_object_id: String? = null
          var catalog_object_version: Long? = null
          var percentage: String? = null
          var amount_money: Money? = null
          var applied_money: Money? = null
          var total_money: Money? = null
          var total_tax_money: Money? = null
          var calculation_phase: CalculationPhase? = null
          var taxable: Boolean? = null
          val taxes = mutableListOf<LineItem.Tax>()
          val applied_taxes = mutableListOf<LineItem.AppliedTax>()
          val metadata = mutableMapOf<String, String>()
          var type: Type? = null
          // forEachTag returns the bytes of every field passed to readUnknownField or
          // addUnknownField, so fields this class does not know still survive a decode and
          // re-encode.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> uid = ProtoAdapter.STRING.decode(reader)
              2 -> name = ProtoAdapter.STRING.decode(reader)
              12 -> catalog_object_id = ProtoAdapter.STRING.decode(reader)
              13 -> catalog_object_version = ProtoAdapter.INT64.decode(reader)
              3 -> percentage = ProtoAdapter.STRING.decode(reader)
              4 -> amount_money = Money.ADAPTER.decode(reader)
              5 -> applied_money = Money.ADAPTER.decode(reader)
              9 -> total_money = Money.ADAPTER.decode(reader)
              10 -> total_tax_money = Money.ADAPTER.decode(reader)
              // Values not in CalculationPhase are kept as an unknown varint under tag 6 rather
              // than failing the decode, so re-encoding writes the raw number back (after the
              // known fields).
              6 -> try {
                calculation_phase = CalculationPhase.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                // e.value is the unrecognised number as read, stored back under the same tag.
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              7 -> taxable = ProtoAdapter.BOOL.decode(reader)
              8 -> taxes.add(LineItem.Tax.ADAPTER.decode(reader))
              11 -> applied_taxes.add(LineItem.AppliedTax.ADAPTER.decode(reader))
              // Each map entry arrives as its own tag-14 record, so entries are merged one at a
              // time; a key seen twice keeps the later value.
              14 -> metadata.putAll(metadataAdapter.decode(reader))
              // Same fallback for Type: an unrecognised number goes to unknownFields under tag 15,
              // and type stays null.
              15 -> try {
                type = Type.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              else -> reader.readUnknownField(tag)
            }
          }
          // Collected lists and the map are handed to the constructor, which wraps them with
          // immutableCopyOf.
          return ServiceCharge(
            uid = uid,
            name = name,
            catalog_object_id = catalog_object_id,
            catalog_object_version = catalog_object_version,
            percentage = percentage,
            amount_money = amount_money,
            applied_money = applied_money,
            total_money = total_money,
            total_tax_money = total_tax_money,
            calculation_phase = calculation_phase,
            taxable = taxable,
            taxes = taxes,
            applied_taxes = applied_taxes,
            metadata = metadata,
            type = type,
            unknownFields = unknownFields
          )
        }

        // Money values and the nested taxes are redacted element by element, while metadata and
        // unknownFields are cleared outright. uid, name, percentage and the enums pass through
        // unchanged.
        override fun redact(value: ServiceCharge): ServiceCharge = value.copy(
          amount_money = value.amount_money?.let(Money.ADAPTER::redact),
          applied_money = value.applied_money?.let(Money.ADAPTER::redact),
          total_money = value.total_money?.let(Money.ADAPTER::redact),
          total_tax_money = value.total_tax_money?.let(Money.ADAPTER::redact),
          taxes = value.taxes.redactElements(LineItem.Tax.ADAPTER),
          applied_taxes = value.applied_taxes.redactElements(LineItem.AppliedTax.ADAPTER),
          metadata = emptyMap(),
          unknownFields = ByteString.EMPTY)
      }

      private const val serialVersionUID: Long = 0L

      /**
       * The type field itself stays null when tag 15 is absent; decode never fills in this
       * constant.
       */
      @JvmField
      val DEFAULT_TYPE: Type = Type.CUSTOM
    }
  }

  @Suppress("DEPRECATION")
  class Fulfillment(
    uid: String? = null,
    type: FulfillmentType? = null,
    state: State? = null,
    line_item_application: FulfillmentLineItemApplication? = null,
    entries: List<FulfillmentEntry> = emptyList(),
    metadata: Map<String, String> = emptyMap(),
    pickup_details: FulfillmentPickupDetails? = null,
    shipment_details: FulfillmentShipmentDetails? = null,
    digital_details: FulfillmentDigitalDetails? = null,
    location_id: String? = null,
    was_status: State? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<Fulfillment, Nothing>(ADAPTER, unknownFields) {
    @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val uid: String? = uid

    @WireField(
      tag = 2,
      adapter = "pelvirix.com.squareup.orders.model.Order${'$'}FulfillmentType#ADAPTER"
    )
    // Private, yet still compared in equals and carried over by copy(), so it survives round
    // trips.
    private val type: FulfillmentType? = type

    @WireField(
      tag = 3,
      adapter = "pelvirix.com.squareup.orders.model.Order${'$'}Fulfillment${'$'}State#ADAPTER"
    )
    val state: State? = state

    @WireField(
      tag = 8,
      adapter = "pelvirix.com.squareup.orders.model.Order${'$'}Fulfillment${'$'}FulfillmentLineItemApplication#ADAPTER"
    )
    val line_item_application: FulfillmentLineItemApplication? = line_item_application

    @WireField(
      tag = 4,
      adapter = "pelvirix.com.squareup.orders.model.Order${'$'}Fulfillment${'$'}FulfillmentEntry#ADAPTER",
      label = WireField.Label.REPEATED
    )
    // Kept as an immutable copy of the list that was passed in. An empty list means no tag-4
    // records on the wire.
    val entries: List<FulfillmentEntry> = immutableCopyOf("entries", entries)

    @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
      redacted = true
    )
    val metadata: Map<String, String> = immutableCopyOf("metadata", metadata)

    @WireField(
      tag = 6,
      adapter = "pelvirix.com.squareup.orders.model.Order${'$'}FulfillmentPickupDetails#ADAPTER"
    )
    val pickup_details: FulfillmentPickupDetails? = pickup_details

    @WireField(
      tag = 9,
      adapter = "pelvirix.com.squareup.orders.model.Order${'$'}FulfillmentShipmentDetails#ADAPTER"
    )
    val shipment_details: FulfillmentShipmentDetails? = shipment_details

    @WireField(
      tag = 12,
      adapter = "pelvirix.com.squareup.orders.model.Order${'$'}FulfillmentDigitalDetails#ADAPTER"
    )
    val digital_details: FulfillmentDigitalDetails? = digital_details

    @WireField(
      tag = 15,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val location_id: String? = location_id

    // Deprecated field under tag 9000. It is independent of state (tag 3).
    @WireField(
      tag = 9000,
      adapter = "pelvirix.com.squareup.orders.model.Order${'$'}Fulfillment${'$'}State#ADAPTER"
    )
    @Deprecated(
      message = "was_status is deprecated"
    )
    val was_status: State? = was_status

    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN
    )
    // This message has no builder (its builder type is Nothing). Create instances with the
    // constructor or copy() instead.
    override fun newBuilder(): Nothing = throw AssertionError()

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Fulfillment) return false
      // unknownFields takes part in equality, so two entries with equal known fields but different
      // unrecognised data are not equal.
      if (unknownFields != other.unknownFields) return false
      if (uid != other.uid) return false
      if (type != other.type) return false
      if (state != other.state) return false
      if (line_item_application != other.line_item_application) return false
      if (entries != other.entries) return false
      if (metadata != other.metadata) return false
      if (pickup_details != other.pickup_details) return false
      if (shipment_details != other.shipment_details) return false
      if (digital_details != other.digital_details) return false
      if (location_id != other.location_id) return false
      if (was_status != other.was_status) return false
      return true
    }

    // Computed once and cached in the Message's hashCode slot; 0 means "not yet computed", so a
    // value whose hash really comes out as 0 is recomputed on every call. Null fields add 0
    // through Kotlin's nullable hashCode(), so with unknownFields hashing to 1 and uid null, the
    // step below yields 1 * 37 + 0 = 37. Int overflow wraps silently, which is harmless here.
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + uid.hashCode()
        result = result * 37 + type.hashCode()
        result = result * 37 + state.hashCode()
        result = result * 37 + line_item_application.hashCode()
        result = result * 37 + entries.hashCode()
        result = result * 37 + metadata.hashCode()
        result = result * 37 + pickup_details.hashCode()
        result = result * 37 + shipment_details.hashCode()
        result = result * 37 + digital_details.hashCode()
        result = result * 37 + location_id.hashCode()
        result = result * 37 + was_status.hashCode()
        hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val elements = mutableListOf<String>()
      // String values go through sanitize before being joined into the output.
      if (uid != null) elements += """uid=${sanitize(uid)}"""
      if (type != null) elements += """type=$type"""
      if (state != null) elements += """state=$state"""
      if (line_item_application != null) elements += """line_item_application=$line_item_application"""
      if (entries.isNotEmpty()) elements += """entries=$entries"""
      // metadata is marked redacted, so only a placeholder is printed, never its keys or values.
      if (metadata.isNotEmpty()) elements += """metadata=██"""
      if (pickup_details != null) elements += """pickup_details=$pickup_details"""
      if (shipment_details != null) elements += """shipment_details=$shipment_details"""
      if (digital_details != null) elements += """digital_details=$digital_details"""
      if (location_id != null) elements += """location_id=${sanitize(location_id)}"""
      if (was_status != null) elements += """was_status=$was_status"""
      return elements.joinToString(prefix = "Fulfillment{", separator = ", ", postfix = "}")
    }

    // Every field defaults to its current value, so only the named arguments change. Lists and
    // maps are copied again by the constructor.
    fun copy(
      uid: String? = this.uid,
      type: FulfillmentType? = this.type,
      state: State? = this.state,
      line_item_application: FulfillmentLineItemApplication? = this.line_item_application,
      entries: List<FulfillmentEntry> = this.entries,
      metadata: Map<String, String> = this.metadata,
      pickup_details: FulfillmentPickupDetails? = this.pickup_details,
      shipment_details: FulfillmentShipmentDetails? = this.shipment_details,
      digital_details: FulfillmentDigitalDetails? = this.digital_details,
      location_id: String? = this.location_id,
      was_status: State? = this.was_status,
      unknownFields: ByteString = this.unknownFields
    ): Fulfillment = Fulfillment(uid, type, state, line_item_application, entries, metadata, pickup_details, shipment_details, digital_details, location_id, was_status, unknownFields)

    enum class FulfillmentLineItemApplication(
      override val value: Int
    ) : WireEnum {
      UNKNOWN_APPLICATION(0),

      ALL(1),

      ENTRY_LIST(2)
      ;

      companion object {
        /**
         * Return the constant for `value` or null.
         */
        @JvmStatic
        fun fromValue(`value`: Int): FulfillmentLineItemApplication? = when (value) {
          0 -> UNKNOWN_APPLICATION
          1 -> ALL
          2 -> ENTRY_LIST
          else -> null
        }

        /**
         * UNKNOWN_APPLICATION (0) is passed as the enum's identity value for proto2 decoding.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<FulfillmentLineItemApplication> =
            object : EnumAdapter<FulfillmentLineItemApplication>(
          FulfillmentLineItemApplication::class, Syntax.PROTO_2, UNKNOWN_APPLICATION
        ) {
          override fun fromValue(`value`: Int): FulfillmentLineItemApplication? =
              FulfillmentLineItemApplication.fromValue(value)
        }
      }
    }

    class FulfillmentEntry(
      uid: String? = null,
      line_item_uid: String? = null,
      quantity: String? = null,
      metadata: Map<String, String> = emptyMap(),
      unknownFields: ByteString = ByteString.EMPTY
    ) : Message<FulfillmentEntry, Nothing>(ADAPTER, unknownFields) {
      @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      val uid: String? = uid

      @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      val line_item_uid: String? = line_item_uid

      @WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      val quantity: String? = quantity

      @WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
        redacted = true
      )
      val metadata: Map<String, String> = immutableCopyOf("metadata", metadata)

      @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
      )
      /**
       * There is no builder; use the constructor or copy().
       */
      override fun newBuilder(): Nothing = throw AssertionError()

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is FulfillmentEntry) return false
        if (unknownFields != other.unknownFields) return false
        if (uid != other.uid) return false
        if (line_item_uid != other.line_item_uid) return false
        if (quantity != other.quantity) return false
        if (metadata != other.metadata) return false
        return true
      }

      /**
       * Same cached scheme as Fulfillment.hashCode: 0 marks "not computed", null fields contribute
       * 0, and the field order must stay the same as in equals.
       */
      override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + uid.hashCode()
          result = result * 37 + line_item_uid.hashCode()
          result = result * 37 + quantity.hashCode()
          result = result * 37 + metadata.hashCode()
          hashCode = result
        }
        return result
      }

      override fun toString(): String {
        val elements = mutableListOf<String>()
        if (uid != null) elements += """uid=${sanitize(uid)}"""
        if (line_item_uid != null) elements +=
            """line_item_uid=${sanitize(line_item_uid)}"""
        if (quantity != null) elements += """quantity=${sanitize(quantity)}"""
        // Redacted metadata is shown only as a placeholder.
        if (metadata.isNotEmpty()) elements += """metadata=██"""
        return elements.joinToString(
            prefix = "FulfillmentEntry{",
            separator = ", ",
            postfix = "}"
        )
      }

      fun copy(
        uid: String? = this.uid,
        line_item_uid: String? = this.line_item_uid,
        quantity: String? = this.quantity,
        metadata: Map<String, String> = this.metadata,
        unknownFields: ByteString = this.unknownFields
      ): FulfillmentEntry = FulfillmentEntry(uid, line_item_uid, quantity, metadata, unknownFields)

      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<FulfillmentEntry> = object : ProtoAdapter<FulfillmentEntry>(
          FieldEncoding.LENGTH_DELIMITED, 
          FulfillmentEntry::class, 
          "type.googleapis.com/squareup.omg.model.Order.Fulfillment.FulfillmentEntry", 
          Syntax.PROTO_2, 
          null
        ) {
          // Built on first use and then reused for every size, encode and decode call.
          private val metadataAdapter: ProtoAdapter<Map<String, String>> by lazy {
              ProtoAdapter.newMapAdapter(STRING, STRING) }

          // Must equal the number of bytes encode() writes, tag for tag. The null fields and the
          // empty map add 0.
          override fun encodedSize(`value`: FulfillmentEntry): Int = value.unknownFields.size +
              STRING.encodedSizeWithTag(1, value.uid) +
              STRING.encodedSizeWithTag(2, value.line_item_uid) +
              STRING.encodedSizeWithTag(3, value.quantity) +
              metadataAdapter.encodedSizeWithTag(6, value.metadata)

          override fun encode(writer: ProtoWriter, `value`: FulfillmentEntry) {
            STRING.encodeWithTag(writer, 1, value.uid)
            STRING.encodeWithTag(writer, 2, value.line_item_uid)
            STRING.encodeWithTag(writer, 3, value.quantity)
            metadataAdapter.encodeWithTag(writer, 6, value.metadata)
            // Unknown fields are written after the known ones, so a decode followed by an encode
            // keeps them, though possibly in a different position.
            writer.writeBytes(value.unknownFields)
          }

          override fun decode(reader: ProtoReader): FulfillmentEntry {
            var uid: String? = null
            var line_item_uid: String? = null
            var quantity: String? = null
            val metadata = mutableMapOf<String, String>()
            // forEachTag collects every unrecognised tag's raw bytes and returns them. They are
            // kept in unknownFields so a re-encode preserves data this version doesn't know.
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                // If a scalar tag appears more than once, the last occurrence wins.
                1 -> uid = STRING.decode(reader)
                2 -> line_item_uid = STRING.decode(reader)
                3 -> quantity = STRING.decode(reader)
                // Each map entry arrives as its own tag-6 record, so entries are merged one by
                // one; a repeated key keeps the value decoded last.
                6 -> metadata.putAll(metadataAdapter.decode(reader))
                else -> reader.readUnknownField(tag)
              }
            }
            return FulfillmentEntry(
              uid = uid,
              line_item_uid = line_item_uid,
              quantity = quantity,
              metadata = metadata,
              unknownFields = unknownFields
            )
          }

          // Keeps the plain fields and drops the redacted metadata and unknown fields.
          override fun redact(`value`: FulfillmentEntry): FulfillmentEntry = value.copy(
            metadata = emptyMap(),
            unknownFields = ByteString.EMPTY
          )
        }

        // Fixed at 0, so the serialized form carries no class-version check.
        private const val serialVersionUID: Long = 0L
      }
    }

    enum class State(
      override val value: Int
    ) : WireEnum {

      FULFILLMENT_STATE_DO_NOT_USE(0),

      PROPOSED(1),

      RESERVED(2),

      PREPARED(3),

      COMPLETED(4),

      CANCELED(5),

      FAILED(6),
      ;

      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<State> = object : EnumAdapter<State>(
          State::class, Syntax.PROTO_2, FULFILLMENT_STATE_DO_NOT_USE
        ) {
          override fun fromValue(value: Int): State? = State.fromValue(value)
        }

        @JvmStatic
        fun fromValue(value: Int): State? = when (value) {
            0 -> FULFILLMENT_STATE_DO_NOT_USE
            1 -> PROPOSED
            2 -> RESERVED
            3 -> PREPARED
            4 -> COMPLETED
            5 -> CANCELED
            6 -> FAILED
            else -> null
          }
      }
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Fulfillment> = object : ProtoAdapter<Fulfillment>(
        FieldEncoding.LENGTH_DELIMITED,
        Fulfillment::class,
        "type.googleapis.com/squareup.omg.model.Order.Fulfillment",
        Syntax.PROTO_2,
        null
      ) {
        private val metadataAdapter: ProtoAdapter<Map<String, String>> by lazy {
            ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING) }

        // Tags may arrive in any order; if tag 3 repeats, the last value read wins.
        override fun decode(reader: ProtoReader): Fulfillment {
          var uid: String? = null
          var type: FulfillmentType? = null
          var state: State? = null
          var line_item_application: FulfillmentLineItemApplication? = null
          val entries = mutableListOf<FulfillmentEntry>()
          val metadata = mutableMapOf<String, String>()
          var pickup_details: FulfillmentPickupDetails? = null
          var shipment_details: FulfillmentShipmentDetails? = null
          var digital_details: FulfillmentDigitalDetails? = null
          var location_id: String? = null
          var was_status: State? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> uid = ProtoAdapter.STRING.decode(reader)
              2 -> try {
                type = FulfillmentType.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              4 -> entries.add(FulfillmentEntry.ADAPTER.decode(reader))
              5 -> metadata.putAll(metadataAdapter.decode(reader))
              6 -> pickup_details = FulfillmentPickupDetails.ADAPTER.decode(reader)
              8 -> try {
                line_item_application = FulfillmentLineItemApplication.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              9 -> shipment_details = FulfillmentShipmentDetails.ADAPTER.decode(reader)
              12 -> digital_details = FulfillmentDigitalDetails.ADAPTER.decode(reader)
              15 -> location_id = ProtoAdapter.STRING.decode(reader)
              9000 -> try {
                was_status = State.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              3 -> try {
                // EnumAdapter.decode throws EnumConstantNotFoundException when fromValue returns
                // null, which the catch below relies on.
                state = State.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                // Unrecognized enum values are kept as unknown fields.
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              else -> reader.readUnknownField(tag)
            }
          }
          return Fulfillment(
            uid = uid,
            type = type,
            state = state,
            line_item_application = line_item_application,
            entries = entries,
            metadata = metadata,
            pickup_details = pickup_details,
            shipment_details = shipment_details,
            digital_details = digital_details,
            location_id = location_id,
            was_status = was_status,
            unknownFields = unknownFields
          )
        }

        override fun encodedSize(value: Fulfillment): Int {
          var size = value.unknownFields.size
          // A null state adds 0 bytes. COMPLETED (4) costs 2 bytes: one key byte for tag 3 plus
          // one varint byte.
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.uid)
          size += FulfillmentType.ADAPTER.encodedSizeWithTag(2, value.type)
          size += State.ADAPTER.encodedSizeWithTag(3, value.state)
          size += FulfillmentLineItemApplication.ADAPTER.encodedSizeWithTag(8,
              value.line_item_application)
          size += FulfillmentEntry.ADAPTER.asRepeated().encodedSizeWithTag(4, value.entries)
          size += metadataAdapter.encodedSizeWithTag(5, value.metadata)
          size += FulfillmentPickupDetails.ADAPTER.encodedSizeWithTag(6, value.pickup_details)
          size += FulfillmentShipmentDetails.ADAPTER.encodedSizeWithTag(9, value.shipment_details)
          size += FulfillmentDigitalDetails.ADAPTER.encodedSizeWithTag(12, value.digital_details)
          size += ProtoAdapter.STRING.encodedSizeWithTag(15, value.location_id)
          size += State.ADAPTER.encodedSizeWithTag(9000, value.was_status)
          return size
        }

        override fun encode(writer: ProtoWriter, value: Fulfillment) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uid)
          FulfillmentType.ADAPTER.encodeWithTag(writer, 2, value.type)
          State.ADAPTER.encodeWithTag(writer, 3, value.state)
          FulfillmentLineItemApplication.ADAPTER.encodeWithTag(writer, 8,
              value.line_item_application)
          FulfillmentEntry.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.entries)
          metadataAdapter.encodeWithTag(writer, 5, value.metadata)
          FulfillmentPickupDetails.ADAPTER.encodeWithTag(writer, 6, value.pickup_details)
          FulfillmentShipmentDetails.ADAPTER.encodeWithTag(writer, 9, value.shipment_details)
          FulfillmentDigitalDetails.ADAPTER.encodeWithTag(writer, 12, value.digital_details)
          ProtoAdapter.STRING.encodeWithTag(writer, 15, value.location_id)
          State.ADAPTER.encodeWithTag(writer, 9000, value.was_status)
          // Unknown fields are written after the known ones, so a round trip keeps their bytes but
          // not their original position.
          writer.writeBytes(value.unknownFields)
        }

        // Clears the redacted metadata, redacts nested messages and drops unknown fields.
        override fun redact(value: Fulfillment): Fulfillment = value.copy(
          entries = value.entries.redactElements(FulfillmentEntry.ADAPTER),
          metadata = emptyMap(),
          pickup_details = value.pickup_details?.let(FulfillmentPickupDetails.ADAPTER::redact),
          shipment_details = value.shipment_details?.let(FulfillmentShipmentDetails.ADAPTER::redact),
          digital_details = value.digital_details?.let(FulfillmentDigitalDetails.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }
    }
  }

  enum class FulfillmentType(
    override val value: Int
  ) : WireEnum {

    FULFILLMENT_TYPE_DO_NOT_USE(0),

    CUSTOM(1),

    PICKUP(2),

    MANAGED_DELIVERY(3),

    SHIPMENT(4),

    DIGITAL(5),

    DELIVERY(6),
    ;

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<FulfillmentType> = object : EnumAdapter<FulfillmentType>(
        FulfillmentType::class, Syntax.PROTO_2, FULFILLMENT_TYPE_DO_NOT_USE
      ) {
        override fun fromValue(value: Int): FulfillmentType? = FulfillmentType.fromValue(value)
      }

      @JvmStatic
      fun fromValue(value: Int): FulfillmentType? = when (value) {
          0 -> FULFILLMENT_TYPE_DO_NOT_USE
          1 -> CUSTOM
          2 -> PICKUP
          3 -> MANAGED_DELIVERY
          4 -> SHIPMENT
          5 -> DIGITAL
          6 -> DELIVERY
          else -> null
        }
    }
  }

  /**
   * Represents pickup details for an `PICKUP` type `Fulfillment`.
   */
  @Suppress("NAME_SHADOWING")
  class FulfillmentPickupDetails(
      expires_at: String? = null,
      auto_complete_duration: String? = null,
      schedule_type: FulfillmentPickupDetailsScheduleType? = null,
      pickup_at: String? = null,
      pickup_window_duration: String? = null,
      prep_time_duration: String? = null,
      note: String? = null,
      placed_at: String? = null,
      accepted_at: String? = null,
      acceptance_acknowledged_at: String? = null,
      rejected_at: String? = null,
      ready_at: String? = null,
      expired_at: String? = null,
      picked_up_at: String? = null,
      canceled_at: String? = null,
      cancel_reason: String? = null,
      is_curbside_pickup: Boolean? = null,
      curbside_pickup_details: CurbsidePickupDetails? = null,
      unknownFields: ByteString = ByteString.EMPTY
  ) : Message<FulfillmentPickupDetails, Nothing>(ADAPTER, unknownFields) {
      @WireField(
              tag = 1,
              adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      val expires_at: String? = expires_at

      @WireField(
              tag = 19,
              adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      val auto_complete_duration: String? = auto_complete_duration

      /**
       * The adapter string is resolved by name at runtime and must match this class's package
       * and nesting. Moving or renaming `FulfillmentPickupDetailsScheduleType` requires changing
       * it too.
       */
      @WireField(
              tag = 13,
              adapter = "pelvirix.com.squareup.orders.model.Order${'$'}FulfillmentPickupDetailsScheduleType#ADAPTER"
      )
      val schedule_type: FulfillmentPickupDetailsScheduleType? = schedule_type

      /** The timestamp specifying the pickup time. */
      @WireField(
              tag = 5,
              adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      val pickup_at: String? = pickup_at

      /**
       * The window of time in which the order should be picked up after the `pickup_at` timestamp.
       */
      @WireField(
              tag = 20,
              adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      val pickup_window_duration: String? = pickup_window_duration

      /** The duration of time it takes to prepare an order. */
      @WireField(
              tag = 21,
              adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      val prep_time_duration: String? = prep_time_duration

      /** A note to provide additional instructions about the pickup. */
      @WireField(
              tag = 7,
              adapter = "com.squareup.wire.ProtoAdapter#STRING",
              redacted = true
      )
      /**
       * Marked `redacted`: hidden from `toString` and cleared by `ADAPTER.redact`.
       */
      val note: String? = note

      /** The timestamp when the pickup was placed. */
      @WireField(
              tag = 8,
              adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      val placed_at: String? = placed_at

      /** The timestamp when the pickup was accepted. */
      @WireField(
              tag = 9,
              adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      val accepted_at: String? = accepted_at

      /** The timestamp when the acceptance of the pickup was acknowledged. */
      @WireField(
              tag = 18,
              adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      val acceptance_acknowledged_at: String? = acceptance_acknowledged_at

      /** The timestamp when the pickup was rejected. */
      @WireField(
              tag = 10,
              adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      val rejected_at: String? = rejected_at

      /** The timestamp when the order was marked as ready for pickup. */
      @WireField(
              tag = 11,
              adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      val ready_at: String? = ready_at

      /** The timestamp when the pickup was expired. */
      @WireField(
              tag = 12,
              adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      val expired_at: String? = expired_at

      /** The timestamp when the pickup was picked up. */
      @WireField(
              tag = 23,
              adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      val picked_up_at: String? = picked_up_at

      /** The timestamp when the pickup was canceled. */
      @WireField(
              tag = 24,
              adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      val canceled_at: String? = canceled_at

      /** The reason the pickup was canceled. */
      @WireField(
              tag = 25,
              adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      val cancel_reason: String? = cancel_reason

      /** If set to `true`, indicates a curbside pickup. */
      @WireField(
              tag = 26,
              adapter = "com.squareup.wire.ProtoAdapter#BOOL"
      )
      /**
       * `null` and `false` are different here. `false` is encoded and shown by `toString`, while
       * `null` is omitted; `equals` also treats them as unequal.
       */
      val is_curbside_pickup: Boolean? = is_curbside_pickup

      /** Describes a curbside pickup. */
      @WireField(
              tag = 27,
              adapter = "pelvirix.com.squareup.orders.model.Order${'$'}FulfillmentPickupDetails${'$'}CurbsidePickupDetails#ADAPTER"
      )
      val curbside_pickup_details: CurbsidePickupDetails? = curbside_pickup_details

      @Deprecated(
              message = "Shouldn't be used in Kotlin",
              level = DeprecationLevel.HIDDEN
      )
      /**
       * Builders are not supported; Kotlin callers should use `copy`. The `HIDDEN` level keeps
       * this method out of Kotlin code, and a call from Java throws.
       */
      override fun newBuilder(): Nothing = throw AssertionError()

      /**
       * Two messages are equal only if their unknownFields bytes also match. Instances with the
       * same known fields but different unrecognised data are therefore not equal.
       */
      override fun equals(other: Any?): Boolean {
          if (other === this) return true
          if (other !is FulfillmentPickupDetails) return false
          if (unknownFields != other.unknownFields) return false
          if (expires_at != other.expires_at) return false
          if (auto_complete_duration != other.auto_complete_duration) return false
          if (schedule_type != other.schedule_type) return false
          if (pickup_at != other.pickup_at) return false
          if (pickup_window_duration != other.pickup_window_duration) return false
          if (prep_time_duration != other.prep_time_duration) return false
          if (note != other.note) return false
          if (placed_at != other.placed_at) return false
          if (accepted_at != other.accepted_at) return false
          if (acceptance_acknowledged_at != other.acceptance_acknowledged_at) return false
          if (rejected_at != other.rejected_at) return false
          if (ready_at != other.ready_at) return false
          if (expired_at != other.expired_at) return false
          if (picked_up_at != other.picked_up_at) return false
          if (canceled_at != other.canceled_at) return false
          if (cancel_reason != other.cancel_reason) return false
          if (is_curbside_pickup != other.is_curbside_pickup) return false
          if (curbside_pickup_details != other.curbside_pickup_details) return false
          return true
      }

      override fun hashCode(): Int {
          // The cached hash lives in the base class, and 0 means "not yet computed". A message
          // whose real hash is 0 is recomputed on every call, which is slower but still correct.
          // The cache assumes fields never change after construction; since every property is a
          // `val`, changes go through `copy`, which builds a fresh instance.
          var result = super.hashCode
          if (result == 0) {
              result = unknownFields.hashCode()
              // Each step is result * 37 + field hash, with null counted as 0 and Int overflow
              // simply wrapping. For example, with unknownFields hash u and only the first two
              // fields set to a and b, the running value is u*37 + a, then (u*37 + a)*37 + b.
              // Later steps keep multiplying by 37. Reordering these lines changes every hash
              // value.
              result = result * 37 + (expires_at?.hashCode() ?: 0)
              result = result * 37 + (auto_complete_duration?.hashCode() ?: 0)
              result = result * 37 + (schedule_type?.hashCode() ?: 0)
              result = result * 37 + (pickup_at?.hashCode() ?: 0)
              result = result * 37 + (pickup_window_duration?.hashCode() ?: 0)
              result = result * 37 + (prep_time_duration?.hashCode() ?: 0)
              result = result * 37 + (note?.hashCode() ?: 0)
              result = result * 37 + (placed_at?.hashCode() ?: 0)
              result = result * 37 + (accepted_at?.hashCode() ?: 0)
              result = result * 37 + (acceptance_acknowledged_at?.hashCode() ?: 0)
              result = result * 37 + (rejected_at?.hashCode() ?: 0)
              result = result * 37 + (ready_at?.hashCode() ?: 0)
              result = result * 37 + (expired_at?.hashCode() ?: 0)
              result = result * 37 + (picked_up_at?.hashCode() ?: 0)
              result = result * 37 + (canceled_at?.hashCode() ?: 0)
              result = result * 37 + (cancel_reason?.hashCode() ?: 0)
              result = result * 37 + (is_curbside_pickup?.hashCode() ?: 0)
              result = result * 37 + (curbside_pickup_details?.hashCode() ?: 0)
              super.hashCode = result
          }
          return result
      }

      /**
       * Only non-null fields are listed, and string values pass through `sanitize`. With every
       * field null, the result is `FulfillmentPickupDetails{}`.
       */
      override fun toString(): String {
          val result = mutableListOf<String>()
          if (expires_at != null) result += """expires_at=${sanitize(expires_at)}"""
          if (auto_complete_duration != null) {
              result +=
                      """auto_complete_duration=${sanitize(auto_complete_duration)}"""
          }
          if (schedule_type != null) result += """schedule_type=$schedule_type"""
          if (pickup_at != null) result += """pickup_at=${sanitize(pickup_at)}"""
          if (pickup_window_duration != null) {
              result +=
                      """pickup_window_duration=${sanitize(pickup_window_duration)}"""
          }
          if (prep_time_duration != null) {
              result += """prep_time_duration=${sanitize(prep_time_duration)}"""
          }
          // `note` is marked `redacted = true`, so its text never reaches `toString`. When the
          // note is set, the output shows only a placeholder; when it is null, the entry is left
          // out.
          if (note != null) result += """note=██"""
          if (placed_at != null) result += """placed_at=${sanitize(placed_at)}"""
          if (accepted_at != null) result += """accepted_at=${sanitize(accepted_at)}"""
          if (acceptance_acknowledged_at != null) {
              result +=
                      """acceptance_acknowledged_at=${sanitize(acceptance_acknowledged_at)}"""
          }
          if (rejected_at != null) result += """rejected_at=${sanitize(rejected_at)}"""
          if (ready_at != null) result += """ready_at=${sanitize(ready_at)}"""
          if (expired_at != null) result += """expired_at=${sanitize(expired_at)}"""
          if (picked_up_at != null) result += """picked_up_at=${sanitize(picked_up_at)}"""
          if (canceled_at != null) result += """canceled_at=${sanitize(canceled_at)}"""
          if (cancel_reason != null) result += """cancel_reason=${sanitize(cancel_reason)}"""
          if (is_curbside_pickup != null) {
              result += """is_curbside_pickup=$is_curbside_pickup"""
          }
          if (curbside_pickup_details != null) {
              result += """curbside_pickup_details=$curbside_pickup_details"""
          }
          return result.joinToString(
                            prefix = "FulfillmentPickupDetails{",
                            separator = ", ",
                            postfix = "}"
                    )
      }

      /**
       * Each parameter defaults to the current value. Passing null clears that field, and
       * unknownFields carry over unless replaced, as `redact` does.
       */
      fun copy(
          expires_at: String? = this.expires_at,
          auto_complete_duration: String? = this.auto_complete_duration,
          schedule_type: FulfillmentPickupDetailsScheduleType? = this.schedule_type,
          pickup_at: String? = this.pickup_at,
          pickup_window_duration: String? = this.pickup_window_duration,
          prep_time_duration: String? = this.prep_time_duration,
          note: String? = this.note,
          placed_at: String? = this.placed_at,
          accepted_at: String? = this.accepted_at,
          acceptance_acknowledged_at: String? = this.acceptance_acknowledged_at,
          rejected_at: String? = this.rejected_at,
          ready_at: String? = this.ready_at,
          expired_at: String? = this.expired_at,
          picked_up_at: String? = this.picked_up_at,
          canceled_at: String? = this.canceled_at,
          cancel_reason: String? = this.cancel_reason,
          is_curbside_pickup: Boolean? = this.is_curbside_pickup,
          curbside_pickup_details: CurbsidePickupDetails? = this.curbside_pickup_details,
          unknownFields: ByteString = this.unknownFields
      ): FulfillmentPickupDetails = FulfillmentPickupDetails(expires_at, auto_complete_duration,
                  schedule_type, pickup_at, pickup_window_duration, prep_time_duration, note,
                  placed_at, accepted_at, acceptance_acknowledged_at, rejected_at, ready_at,
                  expired_at, picked_up_at, canceled_at, cancel_reason, is_curbside_pickup,
                  curbside_pickup_details, unknownFields)

      companion object {
          // `@JvmField` exposes `ADAPTER` as a static field. The `#ADAPTER` references in
          // `@WireField` annotations look it up under that name.
          @JvmField
          val ADAPTER: ProtoAdapter<FulfillmentPickupDetails> = object :
                  ProtoAdapter<FulfillmentPickupDetails>(
                  FieldEncoding.LENGTH_DELIMITED,
                  FulfillmentPickupDetails::class,
                  "type.googleapis.com/squareup.omg.model.Order.FulfillmentPickupDetails",
                  Syntax.PROTO_2,
                  null
          ) {
              // The sum here must cover exactly the same fields and tags as `encode`, or the
              // length prefix written for this message will disagree with its bytes. Null fields
              // add 0. The unknownFields bytes count as-is because `encode` writes them
              // verbatim.
              override fun encodedSize(value: FulfillmentPickupDetails): Int {
                  var size = value.unknownFields.size
                  size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.expires_at)
                  size += ProtoAdapter.STRING.encodedSizeWithTag(19, value.auto_complete_duration)
                  size += FulfillmentPickupDetailsScheduleType.ADAPTER.encodedSizeWithTag(13,
                          value.schedule_type)
                  size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.pickup_at)
                  size += ProtoAdapter.STRING.encodedSizeWithTag(20, value.pickup_window_duration)
                  size += ProtoAdapter.STRING.encodedSizeWithTag(21, value.prep_time_duration)
                  size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.note)
                  size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.placed_at)
                  size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.accepted_at)
                  size += ProtoAdapter.STRING.encodedSizeWithTag(18, value.acceptance_acknowledged_at)
                  size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.rejected_at)
                  size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.ready_at)
                  size += ProtoAdapter.STRING.encodedSizeWithTag(12, value.expired_at)
                  size += ProtoAdapter.STRING.encodedSizeWithTag(23, value.picked_up_at)
                  size += ProtoAdapter.STRING.encodedSizeWithTag(24, value.canceled_at)
                  size += ProtoAdapter.STRING.encodedSizeWithTag(25, value.cancel_reason)
                  size += ProtoAdapter.BOOL.encodedSizeWithTag(26, value.is_curbside_pickup)
                  size += CurbsidePickupDetails.ADAPTER.encodedSizeWithTag(27,
                          value.curbside_pickup_details)
                  return size
              }

              // Fields are written in declaration order, not tag order; decoders accept tags in
              // any order. Null fields write nothing. Unknown fields are written last and
              // exactly as they were read, so a decode followed by an encode keeps data this
              // class does not model.
              override fun encode(writer: ProtoWriter, value: FulfillmentPickupDetails) {
                  ProtoAdapter.STRING.encodeWithTag(writer, 1, value.expires_at)
                  ProtoAdapter.STRING.encodeWithTag(writer, 19, value.auto_complete_duration)
                  FulfillmentPickupDetailsScheduleType.ADAPTER.encodeWithTag(writer, 13,
                          value.schedule_type)
                  ProtoAdapter.STRING.encodeWithTag(writer, 5, value.pickup_at)
                  ProtoAdapter.STRING.encodeWithTag(writer, 20, value.pickup_window_duration)
                  ProtoAdapter.STRING.encodeWithTag(writer, 21, value.prep_time_duration)
                  ProtoAdapter.STRING.encodeWithTag(writer, 7, value.note)
                  ProtoAdapter.STRING.encodeWithTag(writer, 8, value.placed_at)
                  ProtoAdapter.STRING.encodeWithTag(writer, 9, value.accepted_at)
                  ProtoAdapter.STRING.encodeWithTag(writer, 18, value.acceptance_acknowledged_at)
                  ProtoAdapter.STRING.encodeWithTag(writer, 10, value.rejected_at)
                  ProtoAdapter.STRING.encodeWithTag(writer, 11, value.ready_at)
                  ProtoAdapter.STRING.encodeWithTag(writer, 12, value.expired_at)
                  ProtoAdapter.STRING.encodeWithTag(writer, 23, value.picked_up_at)
                  ProtoAdapter.STRING.encodeWithTag(writer, 24, value.canceled_at)
                  ProtoAdapter.STRING.encodeWithTag(writer, 25, value.cancel_reason)
                  ProtoAdapter.BOOL.encodeWithTag(writer, 26, value.is_curbside_pickup)
                  CurbsidePickupDetails.ADAPTER.encodeWithTag(writer, 27,
                          value.curbside_pickup_details)
                  // Written after every known field; `encodedSize` counts these bytes at the
                  // start of its sum instead.
                  writer.writeBytes(value.unknownFields)
              }

              override fun decode(reader: ProtoReader): FulfillmentPickupDetails {
                  // Every field starts as null, so a tag absent from the input leaves its
                  // property null. No field is required, and an empty input decodes to an
                  // instance with every field null.
                  var expires_at: String? = null
                  var auto_complete_duration: String? = null
                  var schedule_type: FulfillmentPickupDetailsScheduleType? = null
                  var pickup_at: String? = null
                  var pickup_window_duration: String? = null
                  var prep_time_duration: String? = null
                  var note: String? = null
                  var placed_at: String? = null
                  var accepted_at: String? = null
                  var acceptance_acknowledged_at: String? = null
                  var rejected_at: String? = null
                  var ready_at: String? = null
                  var expired_at: String? = null
                  var picked_up_at: String? = null
                  var canceled_at: String? = null
                  var cancel_reason: String? = null
                  var is_curbside_pickup: Boolean? = null
                  var curbside_pickup_details: CurbsidePickupDetails? = null
                  // `forEachTag` runs until the message ends and returns whatever the `else`
                  // branch collected as unknown fields. If a tag appears twice, the later value
                  // overwrites the earlier one, including `curbside_pickup_details`.
                  val unknownFields = reader.forEachTag { tag ->
                      when (tag) {
                          1 -> expires_at = ProtoAdapter.STRING.decode(reader)
                          19 -> auto_complete_duration = ProtoAdapter.STRING.decode(reader)
                          // Unrecognised enum values are kept as unknown fields.
                          13 -> try {
                              schedule_type = FulfillmentPickupDetailsScheduleType.ADAPTER.decode(reader)
                          } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                              // The raw enum number goes back in as a VARINT unknown field. It
                              // is then written out again after the known fields when this
                              // message is re-encoded, even though `schedule_type` stays null.
                              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                          }
                          5 -> pickup_at = ProtoAdapter.STRING.decode(reader)
                          20 -> pickup_window_duration = ProtoAdapter.STRING.decode(reader)
                          21 -> prep_time_duration = ProtoAdapter.STRING.decode(reader)
                          7 -> note = ProtoAdapter.STRING.decode(reader)
                          8 -> placed_at = ProtoAdapter.STRING.decode(reader)
                          9 -> accepted_at = ProtoAdapter.STRING.decode(reader)
                          18 -> acceptance_acknowledged_at = ProtoAdapter.STRING.decode(reader)
                          10 -> rejected_at = ProtoAdapter.STRING.decode(reader)
                          11 -> ready_at = ProtoAdapter.STRING.decode(reader)
                          12 -> expired_at = ProtoAdapter.STRING.decode(reader)
                          23 -> picked_up_at = ProtoAdapter.STRING.decode(reader)
                          24 -> canceled_at = ProtoAdapter.STRING.decode(reader)
                          25 -> cancel_reason = ProtoAdapter.STRING.decode(reader)
                          26 -> is_curbside_pickup = ProtoAdapter.BOOL.decode(reader)
                          27 -> curbside_pickup_details = CurbsidePickupDetails.ADAPTER.decode(reader)
                          else -> reader.readUnknownField(tag)
                      }
                  }
                  // Named arguments keep each decoded value tied to its property even though
                  // tags arrive in any order.
                  return FulfillmentPickupDetails(
                          expires_at = expires_at,
                          auto_complete_duration = auto_complete_duration,
                          schedule_type = schedule_type,
                          pickup_at = pickup_at,
                          pickup_window_duration = pickup_window_duration,
                          prep_time_duration = prep_time_duration,
                          note = note,
                          placed_at = placed_at,
                          accepted_at = accepted_at,
                          acceptance_acknowledged_at = acceptance_acknowledged_at,
                          rejected_at = rejected_at,
                          ready_at = ready_at,
                          expired_at = expired_at,
                          picked_up_at = picked_up_at,
                          canceled_at = canceled_at,
                          cancel_reason = cancel_reason,
                          is_curbside_pickup = is_curbside_pickup,
                          curbside_pickup_details = curbside_pickup_details,
                          unknownFields = unknownFields
                  )
              }

              // Redaction nulls `note` and recurses into `curbside_pickup_details` through its
              // own adapter. It also drops unknown fields, so the result holds only known,
              // non-redacted fields. A new field marked `redacted` must be cleared here as well,
              // or it will survive redaction.
              override fun redact(value: FulfillmentPickupDetails): FulfillmentPickupDetails =
                      value.copy(
                      note = null,
                      curbside_pickup_details =
                              value.curbside_pickup_details?.let(CurbsidePickupDetails.ADAPTER::redact),
                      unknownFields = ByteString.EMPTY
              )
          }

          // Decode never applies this default: schedule_type stays null when tag 13 is absent.
          @JvmField
          val DEFAULT_SCHEDULE_TYPE: FulfillmentPickupDetailsScheduleType =
              FulfillmentPickupDetailsScheduleType.SCHEDULED

          // Fixed at 0; changing it breaks Java deserialization of instances serialized earlier.
          private const val serialVersionUID: Long = 0L
      }

      /** Describes a curbside pickup. */
      class CurbsidePickupDetails(
          curbside_details: String? = null,
          buyer_arrived_at: String? = null,
          unknownFields: ByteString = ByteString.EMPTY
      ) : Message<CurbsidePickupDetails, Nothing>(ADAPTER, unknownFields) {
          /** Represents details about the curbside pickup. */
          @WireField(
                  tag = 1,
                  adapter = "com.squareup.wire.ProtoAdapter#STRING"
          )
          /**
           * Stored as a plain string; `toString` runs it through `sanitize` but does not hide
           * it.
           */
          val curbside_details: String? = curbside_details

          /** Represents the time the buyer arrived. */
          @WireField(
                  tag = 2,
                  adapter = "com.squareup.wire.ProtoAdapter#STRING"
          )
          val buyer_arrived_at: String? = buyer_arrived_at

          /**
           * Same as the outer class: no builder, so use `copy`.
           */
          @Deprecated(
                  message = "Shouldn't be used in Kotlin",
                  level = DeprecationLevel.HIDDEN
          )
          override fun newBuilder(): Nothing = throw AssertionError()

          /**
           * Unknown fields take part in equality here as well.
           */
          override fun equals(other: Any?): Boolean {
              if (other === this) return true
              if (other !is CurbsidePickupDetails) return false
              if (unknownFields != other.unknownFields) return false
              if (curbside_details != other.curbside_details) return false
              if (buyer_arrived_at != other.buyer_arrived_at) return false
              return true
          }

          /**
           * Cached the same way as the outer hash, with 0 meaning "not yet computed".
           */
          override fun hashCode(): Int {
              var result = super.hashCode
              if (result == 0) {
                  result = unknownFields.hashCode()
                  result = result * 37 + (curbside_details?.hashCode() ?: 0)
                  result = result * 37 + (buyer_arrived_at?.hashCode() ?: 0)
                  super.hashCode = result
              }
              return result
          }

          /**
           * Neither field is redacted, so both appear in full once sanitized. With both null,
           * the result is `CurbsidePickupDetails{}`.
           */
          override fun toString(): String {
              val result = mutableListOf<String>()
              if (curbside_details != null) {
                  result +=
                          """curbside_details=${sanitize(curbside_details)}"""
              }
              if (buyer_arrived_at != null) {
                  result +=
                          """buyer_arrived_at=${sanitize(buyer_arrived_at)}"""
              }
              return result.joinToString(
                                prefix = "CurbsidePickupDetails{",
                                separator = ", ",
                                postfix = "}"
                        )
          }

          /**
           * Used by `redact` to drop only the unknown fields.
           */
          fun copy(
              curbside_details: String? = this.curbside_details,
              buyer_arrived_at: String? = this.buyer_arrived_at,
              unknownFields: ByteString = this.unknownFields
          ): CurbsidePickupDetails = CurbsidePickupDetails(curbside_details, buyer_arrived_at,
                      unknownFields)

          companion object {
              @JvmField
              val ADAPTER: ProtoAdapter<CurbsidePickupDetails> = object :
                      ProtoAdapter<CurbsidePickupDetails>(
                      FieldEncoding.LENGTH_DELIMITED,
                      CurbsidePickupDetails::class,
                      "type.googleapis.com/squareup.omg.model.Order.FulfillmentPickupDetails.CurbsidePickupDetails",
                      Syntax.PROTO_2,
                      null
              ) {
                  // Must match `encode` field for field. A null field adds nothing.
                  override fun encodedSize(value: CurbsidePickupDetails): Int {
                      var size = value.unknownFields.size
                      size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.curbside_details)
                      size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.buyer_arrived_at)
                      return size
                  }

                  // Unknown fields come last, after tags 1 and 2.
                  override fun encode(writer: ProtoWriter, value: CurbsidePickupDetails) {
                      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.curbside_details)
                      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.buyer_arrived_at)
                      writer.writeBytes(value.unknownFields)
                  }

                  // Both fields start as null. A repeated tag keeps its last value.
                  override fun decode(reader: ProtoReader): CurbsidePickupDetails {
                      var curbside_details: String? = null
                      var buyer_arrived_at: String? = null
                      // Unrecognised tags go to unknown fields and are written back on encode.
                      val unknownFields = reader.forEachTag { tag ->
                          when (tag) {
                              1 -> curbside_details = ProtoAdapter.STRING.decode(reader)
                              2 -> buyer_arrived_at = ProtoAdapter.STRING.decode(reader)
                              else -> reader.readUnknownField(tag)
                          }
                      }
                      return CurbsidePickupDetails(
                              curbside_details = curbside_details,
                              buyer_arrived_at = buyer_arrived_at,
                              unknownFields = unknownFields
                      )
                  }

                  // Only the unknown fields are dropped; neither field is redacted.
                  override fun redact(value: CurbsidePickupDetails): CurbsidePickupDetails =
                          value.copy(
                          unknownFields = ByteString.EMPTY
                  )
              }

              // Fixed at 0 so that Java-serialized forms of this class stay compatible when it
              // is rebuilt.
              private const val serialVersionUID: Long = 0L
          }
      }
  }

  /**
   * Wire numbers are fixed at 0, 1 and 2. Renumbering a constant changes how stored or
   * transmitted data decodes.
   */
  enum class FulfillmentPickupDetailsScheduleType private constructor (
      override val value: Int
  ) : WireEnum {

      FULFILLMENT_PICKUP_DETAILS_SCHEDULE_TYPE_DO_NOT_USE(0),
      SCHEDULED(1),
      ASAP(2);

      companion object {
          @JvmField
          val ADAPTER: ProtoAdapter<FulfillmentPickupDetailsScheduleType> = object : EnumAdapter<FulfillmentPickupDetailsScheduleType>(FulfillmentPickupDetailsScheduleType::class, Syntax.PROTO_2, FulfillmentPickupDetailsScheduleType.FULFILLMENT_PICKUP_DETAILS_SCHEDULE_TYPE_DO_NOT_USE) {
              override fun fromValue(value: Int): FulfillmentPickupDetailsScheduleType? = FulfillmentPickupDetailsScheduleType.fromValue(value)
          }

          @JvmStatic
          fun fromValue(value: Int): FulfillmentPickupDetailsScheduleType? {
              // Any number outside 0..2 yields null, so no constant is produced for unrecognised
              // values.
              return when (value){
                  0 -> FulfillmentPickupDetailsScheduleType.FULFILLMENT_PICKUP_DETAILS_SCHEDULE_TYPE_DO_NOT_USE;
                  1 -> FulfillmentPickupDetailsScheduleType.SCHEDULED;
                  2 -> FulfillmentPickupDetailsScheduleType.ASAP;
                  else -> null;
              }
          }
      }
  }

  class FulfillmentShipmentDetails constructor(
      @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
      val carrier: String? = null,
      @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING", redacted = true)
      val shipping_note: String? = null,
      @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING")
      val shipping_type: String? = null,
      @field:WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#STRING", redacted = true)
      val tracking_number: String? = null,
      @field:WireField(tag = 15, adapter = "com.squareup.wire.ProtoAdapter#STRING", redacted = true)
      val tracking_url: String? = null,
      @field:WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#STRING")
      val placed_at: String? = null,
      @field:WireField(tag = 17, adapter = "com.squareup.wire.ProtoAdapter#STRING")
      val in_progress_at: String? = null,
      @field:WireField(tag = 7, adapter = "com.squareup.wire.ProtoAdapter#STRING")
      val packaged_at: String? = null,
      @field:WireField(tag = 16, adapter = "com.squareup.wire.ProtoAdapter#STRING")
      val expected_shipped_at: String? = null,
      @field:WireField(tag = 8, adapter = "com.squareup.wire.ProtoAdapter#STRING")
      val shipped_at: String? = null,
      @field:WireField(tag = 9, adapter = "com.squareup.wire.ProtoAdapter#STRING")
      val expected_delivered_at: String? = null,
      @field:WireField(tag = 10, adapter = "com.squareup.wire.ProtoAdapter#STRING")
      val delivered_at: String? = null,
      @field:WireField(tag = 11, adapter = "com.squareup.wire.ProtoAdapter#STRING")
      val canceled_at: String? = null,
      @field:WireField(tag = 12, adapter = "com.squareup.wire.ProtoAdapter#STRING")
      val cancel_reason: String? = null,
      @field:WireField(tag = 13, adapter = "com.squareup.wire.ProtoAdapter#STRING")
      val failed_at: String? = null,
      @field:WireField(tag = 14, adapter = "com.squareup.wire.ProtoAdapter#STRING")
      val failure_reason: String? = null,
      unknownFields: ByteString = ByteString.EMPTY
  ) : Message<FulfillmentShipmentDetails, Nothing>(ADAPTER, unknownFields) {
      // Builders are hidden from Kotlin callers and this always throws. Use copy instead.
      @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
      override fun newBuilder(): Nothing = throw AssertionError()

      // This compares the same sixteen fields plus unknownFields that hashCode mixes in. Add or
      // remove a field in both places, or equal messages could hash differently.
      override fun equals(other: Any?): Boolean {
          if (other === this) return true
          if (other !is FulfillmentShipmentDetails) return false
          // Unknown fields take part in equality, so two messages that differ only in tags this
          // class does not recognise are not equal.
          if (unknownFields != other.unknownFields) return false
          if (carrier != other.carrier) return false
          if (shipping_note != other.shipping_note) return false
          if (shipping_type != other.shipping_type) return false
          if (tracking_number != other.tracking_number) return false
          if (tracking_url != other.tracking_url) return false
          if (placed_at != other.placed_at) return false
          if (in_progress_at != other.in_progress_at) return false
          if (packaged_at != other.packaged_at) return false
          if (expected_shipped_at != other.expected_shipped_at) return false
          if (shipped_at != other.shipped_at) return false
          if (expected_delivered_at != other.expected_delivered_at) return false
          if (delivered_at != other.delivered_at) return false
          if (canceled_at != other.canceled_at) return false
          if (cancel_reason != other.cancel_reason) return false
          if (failed_at != other.failed_at) return false
          if (failure_reason != other.failure_reason) return false
          return true
      }

      // The hash is cached in the inherited hashCode slot, so it is computed at most once per
      // instance while the result is nonzero. This is sound only because every field is a val.
      override fun hashCode(): Int {
          var result = super.hashCode
          // Zero marks "not yet computed". A message whose hash really comes out as 0 is
          // recomputed on every call, which gives the same answer each time.
          if (result == 0) {
              result = unknownFields.hashCode()
              // Each step is result * 37 + field hash. A null field adds 0 through Kotlin's
              // nullable hashCode, so a running value of 2 followed by a null carrier gives 74.
              result = result * 37 + carrier.hashCode()
              result = result * 37 + shipping_note.hashCode()
              result = result * 37 + shipping_type.hashCode()
              result = result * 37 + tracking_number.hashCode()
              result = result * 37 + tracking_url.hashCode()
              result = result * 37 + placed_at.hashCode()
              result = result * 37 + in_progress_at.hashCode()
              result = result * 37 + packaged_at.hashCode()
              result = result * 37 + expected_shipped_at.hashCode()
              result = result * 37 + shipped_at.hashCode()
              result = result * 37 + expected_delivered_at.hashCode()
              result = result * 37 + delivered_at.hashCode()
              result = result * 37 + canceled_at.hashCode()
              result = result * 37 + cancel_reason.hashCode()
              result = result * 37 + failed_at.hashCode()
              result = result * 37 + failure_reason.hashCode()
              super.hashCode = result
          }
          return result!!
      }

      // Each parameter defaults to the current value, so only the named arguments change.
      // Passing null explicitly clears that field.
      fun copy(
          carrier: String? = this.carrier,
          shipping_note: String? = this.shipping_note,
          shipping_type: String? = this.shipping_type,
          tracking_number: String? = this.tracking_number,
          tracking_url: String? = this.tracking_url,
          placed_at: String? = this.placed_at,
          in_progress_at: String? = this.in_progress_at,
          packaged_at: String? = this.packaged_at,
          expected_shipped_at: String? = this.expected_shipped_at,
          shipped_at: String? = this.shipped_at,
          expected_delivered_at: String? = this.expected_delivered_at,
          delivered_at: String? = this.delivered_at,
          canceled_at: String? = this.canceled_at,
          cancel_reason: String? = this.cancel_reason,
          failed_at: String? = this.failed_at,
          failure_reason: String? = this.failure_reason,
          unknownFields: ByteString = this.unknownFields
      ): FulfillmentShipmentDetails = FulfillmentShipmentDetails(carrier, shipping_note, shipping_type,
          tracking_number, tracking_url, placed_at, in_progress_at, packaged_at, expected_shipped_at, shipped_at,
          expected_delivered_at, delivered_at, canceled_at, cancel_reason, failed_at, failure_reason, unknownFields)

    override fun toString(): String {
      val result = mutableListOf<String>()
      if (carrier != null) result += "carrier=${sanitize(carrier)}"
      // Redacted fields only show a placeholder, never their value.
      if (shipping_note != null) result += "shipping_note=\u2588\u2588"
      if (shipping_type != null) result += "shipping_type=${sanitize(shipping_type)}"
      if (tracking_number != null) result += "tracking_number=\u2588\u2588"
      if (tracking_url != null) result += "tracking_url=\u2588\u2588"
      if (placed_at != null) result += "placed_at=${sanitize(placed_at)}"
      if (in_progress_at != null) result += "in_progress_at=${sanitize(in_progress_at)}"
      if (packaged_at != null) result += "packaged_at=${sanitize(packaged_at)}"
      if (expected_shipped_at != null) result +=
          "expected_shipped_at=${sanitize(expected_shipped_at)}"
      if (shipped_at != null) result += "shipped_at=${sanitize(shipped_at)}"
      if (expected_delivered_at != null) result +=
          "expected_delivered_at=${sanitize(expected_delivered_at)}"
      if (delivered_at != null) result += "delivered_at=${sanitize(delivered_at)}"
      if (canceled_at != null) result += "canceled_at=${sanitize(canceled_at)}"
      if (cancel_reason != null) result += "cancel_reason=${sanitize(cancel_reason)}"
      if (failed_at != null) result += "failed_at=${sanitize(failed_at)}"
      if (failure_reason != null) result += "failure_reason=${sanitize(failure_reason)}"
      return result.joinToString(prefix = "FulfillmentShipmentDetails{", separator = ", ",
          postfix = "}")
    }

      companion object {
          @JvmField
          val ADAPTER = object : ProtoAdapter<FulfillmentShipmentDetails>(FieldEncoding.LENGTH_DELIMITED, FulfillmentShipmentDetails::class, "type.googleapis.com/squareup.omg.model.Order.FulfillmentShipmentDetails", Syntax.PROTO_2, null) {
              // This must count exactly what encode writes. When the message is nested, the
              // outer writer uses this size as the length prefix, so any mismatch corrupts the
              // stream. Null fields add 0.
              override fun encodedSize(value: FulfillmentShipmentDetails): Int {
                  var size = value.unknownFields.size
                  size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.carrier)
                  size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.shipping_note)
                  size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.shipping_type)
                  size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.tracking_number)
                  size += ProtoAdapter.STRING.encodedSizeWithTag(15, value.tracking_url)
                  size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.placed_at)
                  size += ProtoAdapter.STRING.encodedSizeWithTag(17, value.in_progress_at)
                  size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.packaged_at)
                  size += ProtoAdapter.STRING.encodedSizeWithTag(16, value.expected_shipped_at)
                  size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.shipped_at)
                  size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.expected_delivered_at)
                  size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.delivered_at)
                  size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.canceled_at)
                  size += ProtoAdapter.STRING.encodedSizeWithTag(12, value.cancel_reason)
                  size += ProtoAdapter.STRING.encodedSizeWithTag(13, value.failed_at)
                  size += ProtoAdapter.STRING.encodedSizeWithTag(14, value.failure_reason)
                  return size
              }

              // Fields are written in declaration order, not tag order: 15 follows 5 and 17
              // follows 6. Readers accept tags in any order, and encodedSize is a plain sum, so
              // the order does not affect it. Unknown fields are appended last, unchanged.
              override fun encode(writer: ProtoWriter, value: FulfillmentShipmentDetails) {
                  ProtoAdapter.STRING.encodeWithTag(writer, 2, value.carrier)
                  ProtoAdapter.STRING.encodeWithTag(writer, 3, value.shipping_note)
                  ProtoAdapter.STRING.encodeWithTag(writer, 4, value.shipping_type)
                  ProtoAdapter.STRING.encodeWithTag(writer, 5, value.tracking_number)
                  ProtoAdapter.STRING.encodeWithTag(writer, 15, value.tracking_url)
                  ProtoAdapter.STRING.encodeWithTag(writer, 6, value.placed_at)
                  ProtoAdapter.STRING.encodeWithTag(writer, 17, value.in_progress_at)
                  ProtoAdapter.STRING.encodeWithTag(writer, 7, value.packaged_at)
                  ProtoAdapter.STRING.encodeWithTag(writer, 16, value.expected_shipped_at)
                  ProtoAdapter.STRING.encodeWithTag(writer, 8, value.shipped_at)
                  ProtoAdapter.STRING.encodeWithTag(writer, 9, value.expected_delivered_at)
                  ProtoAdapter.STRING.encodeWithTag(writer, 10, value.delivered_at)
                  ProtoAdapter.STRING.encodeWithTag(writer, 11, value.canceled_at)
                  ProtoAdapter.STRING.encodeWithTag(writer, 12, value.cancel_reason)
                  ProtoAdapter.STRING.encodeWithTag(writer, 13, value.failed_at)
                  ProtoAdapter.STRING.encodeWithTag(writer, 14, value.failure_reason)
                  writer.writeBytes(value.unknownFields)
              }

              // Fields that are absent from the input stay null. Under proto2 no default value
              // is filled in, so null means "not sent".
              override fun decode(reader: ProtoReader): FulfillmentShipmentDetails {
                  var carrier: String? = null
                  var shipping_note: String? = null
                  var shipping_type: String? = null
                  var tracking_number: String? = null
                  var tracking_url: String? = null
                  var placed_at: String? = null
                  var in_progress_at: String? = null
                  var packaged_at: String? = null
                  var expected_shipped_at: String? = null
                  var shipped_at: String? = null
                  var expected_delivered_at: String? = null
                  var delivered_at: String? = null
                  var canceled_at: String? = null
                  var cancel_reason: String? = null
                  var failed_at: String? = null
                  var failure_reason: String? = null
                  // If a tag appears twice, the later value overwrites the earlier one. Any
                  // unmatched tag is captured into unknownFields and written back by encode, so
                  // data from newer schemas survives a round trip.
                  val unknownFields = reader.forEachTag { tag ->
                      when (tag) {
                          2 -> carrier = ProtoAdapter.STRING.decode(reader)
                          3 -> shipping_note = ProtoAdapter.STRING.decode(reader)
                          4 -> shipping_type = ProtoAdapter.STRING.decode(reader)
                          5 -> tracking_number = ProtoAdapter.STRING.decode(reader)
                          15 -> tracking_url = ProtoAdapter.STRING.decode(reader)
                          6 -> placed_at = ProtoAdapter.STRING.decode(reader)
                          17 -> in_progress_at = ProtoAdapter.STRING.decode(reader)
                          7 -> packaged_at = ProtoAdapter.STRING.decode(reader)
                          16 -> expected_shipped_at = ProtoAdapter.STRING.decode(reader)
                          8 -> shipped_at = ProtoAdapter.STRING.decode(reader)
                          9 -> expected_delivered_at = ProtoAdapter.STRING.decode(reader)
                          10 -> delivered_at = ProtoAdapter.STRING.decode(reader)
                          11 -> canceled_at = ProtoAdapter.STRING.decode(reader)
                          12 -> cancel_reason = ProtoAdapter.STRING.decode(reader)
                          13 -> failed_at = ProtoAdapter.STRING.decode(reader)
                          14 -> failure_reason = ProtoAdapter.STRING.decode(reader)
                          else -> reader.readUnknownField(tag)
                      }
                  }
                  return FulfillmentShipmentDetails(
                      carrier = carrier,
                      shipping_note = shipping_note,
                      shipping_type = shipping_type,
                      tracking_number = tracking_number,
                      tracking_url = tracking_url,
                      placed_at = placed_at,
                      in_progress_at = in_progress_at,
                      packaged_at = packaged_at,
                      expected_shipped_at = expected_shipped_at,
                      shipped_at = shipped_at,
                      expected_delivered_at = expected_delivered_at,
                      delivered_at = delivered_at,
                      canceled_at = canceled_at,
                      cancel_reason = cancel_reason,
                      failed_at = failed_at,
                      failure_reason = failure_reason,
                      unknownFields = unknownFields
                  )
              }

              // Drops the redacted fields and any unknown fields
              override fun redact(value: FulfillmentShipmentDetails): FulfillmentShipmentDetails = value.copy(shipping_note = null, tracking_number = null, tracking_url = null, unknownFields = ByteString.EMPTY)
          }

          // Message is serializable, and this fixes the stream identifier so serialized forms
          // stay compatible as members change.
          private const val serialVersionUID: Long = 0L
      }
  }

  class FulfillmentDigitalDetails(
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val placed_at: String? = null,
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val completed_at: String? = null,
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val canceled_at: String? = null,
    @field:WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val cancel_reason: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<FulfillmentDigitalDetails, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN
    )
    /**
     * Builders are not supported from Kotlin; use copy instead. This is hidden from Kotlin callers
     * and throws if it is reached anyway.
     */
    override fun newBuilder(): Nothing = throw AssertionError()

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is FulfillmentDigitalDetails) return false
      // unknownFields are part of equality, so two messages with the same known fields but
      // different unparsed bytes are not equal.
      if (unknownFields != other.unknownFields) return false
      if (placed_at != other.placed_at) return false
      if (completed_at != other.completed_at) return false
      if (canceled_at != other.canceled_at) return false
      if (cancel_reason != other.cancel_reason) return false
      return true
    }

    override fun hashCode(): Int {
      // A cached value of 0 means "not computed yet", so a message whose hash really is 0 is
      // recomputed on every call; the result is still correct. Any new field must be folded in
      // here and in equals, or equal messages could hash differently.
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        // Each step is result * 37 + field hash, and null counts as 0. With an unknownFields hash
        // of 1, a placed_at hash of 2 and the rest null, the result is ((1*37+2)*37)*37*37 = 39 *
        // 50653 = 1975467.
        result = result * 37 + (placed_at?.hashCode() ?: 0)
        result = result * 37 + (completed_at?.hashCode() ?: 0)
        result = result * 37 + (canceled_at?.hashCode() ?: 0)
        result = result * 37 + (cancel_reason?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      if (placed_at != null) result += "placed_at=${sanitize(placed_at)}"
      if (completed_at != null) result += "completed_at=${sanitize(completed_at)}"
      if (canceled_at != null) result += "canceled_at=${sanitize(canceled_at)}"
      if (cancel_reason != null) result += "cancel_reason=${sanitize(cancel_reason)}"
      return result.joinToString(prefix = "FulfillmentDigitalDetails{", separator = ", ",
          postfix = "}")
    }

    /**
     * Each argument defaults to the current value. Passing unknownFields = ByteString.EMPTY
     * discards the unparsed bytes, which is what redact does.
     */
    fun copy(
      placed_at: String? = this.placed_at,
      completed_at: String? = this.completed_at,
      canceled_at: String? = this.canceled_at,
      cancel_reason: String? = this.cancel_reason,
      unknownFields: ByteString = this.unknownFields
    ): FulfillmentDigitalDetails = FulfillmentDigitalDetails(placed_at, completed_at, canceled_at,
        cancel_reason, unknownFields)

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<FulfillmentDigitalDetails> = object :
          ProtoAdapter<FulfillmentDigitalDetails>(
        FieldEncoding.LENGTH_DELIMITED,
        FulfillmentDigitalDetails::class,
        "type.googleapis.com/squareup.omg.model.Order.FulfillmentDigitalDetails",
        Syntax.PROTO_2,
        null
      ) {
        // This must count exactly the bytes that encode writes below. A null field adds 0 bytes
        // because encodedSizeWithTag skips it.
        override fun encodedSize(value: FulfillmentDigitalDetails): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.placed_at)
          size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.completed_at)
          size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.canceled_at)
          size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.cancel_reason)
          return size
        }

        // Known fields are written in tag order, and the retained unknown bytes are appended last,
        // so a decode and re-encode round trip keeps fields this class does not model.
        override fun encode(writer: ProtoWriter, value: FulfillmentDigitalDetails) {
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.placed_at)
          ProtoAdapter.STRING.encodeWithTag(writer, 3, value.completed_at)
          ProtoAdapter.STRING.encodeWithTag(writer, 4, value.canceled_at)
          ProtoAdapter.STRING.encodeWithTag(writer, 5, value.cancel_reason)
          writer.writeBytes(value.unknownFields)
        }

        override fun decode(reader: ProtoReader): FulfillmentDigitalDetails {
          var placed_at: String? = null
          var completed_at: String? = null
          var canceled_at: String? = null
          var cancel_reason: String? = null
          // forEachTag returns the raw bytes of every tag that is not listed here and was read
          // through readUnknownField. If a tag appears twice, the later value overwrites the
          // earlier one.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              2 -> placed_at = ProtoAdapter.STRING.decode(reader)
              3 -> completed_at = ProtoAdapter.STRING.decode(reader)
              4 -> canceled_at = ProtoAdapter.STRING.decode(reader)
              5 -> cancel_reason = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return FulfillmentDigitalDetails(
            placed_at = placed_at,
            completed_at = completed_at,
            canceled_at = canceled_at,
            cancel_reason = cancel_reason,
            unknownFields = unknownFields
          )
        }

        // No field of this message is marked redacted, so only the unknown bytes are dropped and
        // all known values stay as they are.
        override fun redact(value: FulfillmentDigitalDetails): FulfillmentDigitalDetails =
            value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      // The serial version is fixed at 0, so serialized forms are not tied to the field list.
      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * The private constructor means this class only groups nested message types and cannot be
   * instantiated.
   */
  class FulfillmentDeliveryDetails private constructor() {
    class DineInDetails(
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      val table_id: String? = null,
      unknownFields: ByteString = ByteString.EMPTY
    ) : Message<DineInDetails, Nothing>(ADAPTER, unknownFields) {
      @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
      )
      override fun newBuilder(): Nothing = throw AssertionError()

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        // Any other type, including a subclass-free lookalike with the same fields, compares
        // unequal.
        if (other !is DineInDetails) return false
        if (unknownFields != other.unknownFields) return false
        if (table_id != other.table_id) return false
        return true
      }

      override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + (table_id?.hashCode() ?: 0)
          super.hashCode = result
        }
        return result
      }

      override fun toString(): String {
        val result = mutableListOf<String>()
        if (table_id != null) result += "table_id=${sanitize(table_id)}"
        // The output looks like DineInDetails{table_id=...}, or DineInDetails{} when table_id is
        // null.
        return result.joinToString(prefix = "DineInDetails{", separator = ", ", postfix = "}")
      }

      fun copy(
        table_id: String? = this.table_id,
        unknownFields: ByteString = this.unknownFields
      ): DineInDetails = DineInDetails(table_id, unknownFields)

      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<DineInDetails> = object : ProtoAdapter<DineInDetails>(
          FieldEncoding.LENGTH_DELIMITED,
          DineInDetails::class,
          "type.googleapis.com/squareup.omg.model.Order.FulfillmentDeliveryDetails.DineInDetails",
          Syntax.PROTO_2,
          null
        ) {
          override fun encodedSize(value: DineInDetails): Int {
            var size = value.unknownFields.size
            size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.table_id)
            return size
          }

          override fun encode(writer: ProtoWriter, value: DineInDetails) {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.table_id)
            writer.writeBytes(value.unknownFields)
          }

          override fun decode(reader: ProtoReader): DineInDetails {
            var table_id: String? = null
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> table_id = ProtoAdapter.STRING.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return DineInDetails(
              table_id = table_id,
              unknownFields = unknownFields
            )
          }

          // table_id is not redacted; redaction clears only unknownFields.
          override fun redact(value: DineInDetails): DineInDetails = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }

        private const val serialVersionUID: Long = 0L
      }
    }
  }

  /**
   * Nested message whose fields are all optional and null when absent.
   */
  class RoundingAdjustment(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val uid: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val name: String? = null,
    @field:WireField(
        tag = 3,
        adapter = "pelvirix.com.squareup.protos.connect.v2.common.Money#ADAPTER"
    )
    val amount_money: Money? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<RoundingAdjustment, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN
    )
    override fun newBuilder(): Nothing = throw
        AssertionError()

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is RoundingAdjustment) return false
      if (unknownFields != other.unknownFields) return false
      if (uid != other.uid) return false
      if (name != other.name) return false
      if (amount_money != other.amount_money) return false
      return true
    }

    override fun hashCode(): Int {
      // A stored 0 means "not yet computed", so a value whose hash really is 0 recomputes it on
      // every call. The result is still the same each time.
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        // Null fields hash as 0 through Kotlin's nullable hashCode. With all three fields null and
        // an unknown-fields hash h, the result is ((h*37)*37)*37 = h*50653, wrapping silently on
        // Int overflow.
        result = result * 37 + uid.hashCode()
        result = result * 37 + name.hashCode()
        result = result * 37 + amount_money.hashCode()
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      // Strings go through sanitize before printing. Null fields are left out, so an all-null
      // value prints as "RoundingAdjustment{}".
      if (uid != null) result += """uid=${sanitize(uid)}"""
      if (name != null) result += """name=${sanitize(name)}"""
      if (amount_money != null) result += """amount_money=$amount_money"""
      return result.joinToString(prefix = "RoundingAdjustment{", separator = ", ", postfix = "}")
    }

    fun copy(
      uid: String? = this.uid,
      name: String? = this.name,
      amount_money: Money? = this.amount_money,
      unknownFields: ByteString = this.unknownFields
    ): RoundingAdjustment = RoundingAdjustment(uid, name, amount_money, unknownFields)

    companion object {
      // JvmField exposes ADAPTER as a static field for Java callers.
      @JvmField
      val ADAPTER: ProtoAdapter<RoundingAdjustment> = object :
          ProtoAdapter<RoundingAdjustment>(
        FieldEncoding.LENGTH_DELIMITED, 
        RoundingAdjustment::class, 
        "type.googleapis.com/squareup.omg.model.Order.RoundingAdjustment", 
        Syntax.PROTO_2, 
        null
      ) {
        override fun encodedSize(value: RoundingAdjustment): Int {
          // This must count exactly what encode writes, unknown fields included. Otherwise the
          // length prefix written for this message will not match its bytes.
          var size = value.unknownFields.size
          size += STRING.encodedSizeWithTag(1, value.uid)
          size += STRING.encodedSizeWithTag(2, value.name)
          size += Money.ADAPTER.encodedSizeWithTag(3, value.amount_money)
          return size
        }

        override fun encode(writer: ProtoWriter, value: RoundingAdjustment) {
          STRING.encodeWithTag(writer, 1, value.uid)
          STRING.encodeWithTag(writer, 2, value.name)
          Money.ADAPTER.encodeWithTag(writer, 3, value.amount_money)
          // Unknown fields are appended after the known ones, so their position in the input is
          // not kept.
          writer.writeBytes(value.unknownFields)
        }

        override fun decode(reader: ProtoReader): RoundingAdjustment {
          var uid: String? = null
          var name: String? = null
          var amount_money: Money? = null
          // Tags not listed below are kept as raw bytes in unknownFields, so a later encode writes
          // them back. A tag seen twice keeps only its last value, and two Money entries for one
          // tag are not merged.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> uid = STRING.decode(reader)
              2 -> name = STRING.decode(reader)
              3 -> amount_money = Money.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return RoundingAdjustment(
            uid = uid,
            name = name,
            amount_money = amount_money,
            unknownFields = unknownFields
          )
        }

        // uid and name pass through unchanged and only the Money value is redacted. Unknown fields
        // are dropped because their content cannot be checked.
        override fun redact(value: RoundingAdjustment): RoundingAdjustment = value.copy(
          amount_money = value.amount_money?.let(Money.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Each amount is an independent optional Money. Nothing here checks that they add up or share a
   * currency.
   */
  class MoneyAmounts(
    @field:WireField(
        tag = 1,
        adapter = "pelvirix.com.squareup.protos.connect.v2.common.Money#ADAPTER"
    )
    val total_money: Money? = null,
    @field:WireField(
        tag = 2,
        adapter = "pelvirix.com.squareup.protos.connect.v2.common.Money#ADAPTER"
    )
    val tax_money: Money? = null,
    @field:WireField(
        tag = 3,
        adapter = "pelvirix.com.squareup.protos.connect.v2.common.Money#ADAPTER"
    )
    val discount_money: Money? = null,
    @field:WireField(
        tag = 4,
        adapter = "pelvirix.com.squareup.protos.connect.v2.common.Money#ADAPTER"
    )
    val tip_money: Money? = null,
    @field:WireField(
        tag = 5,
        adapter = "pelvirix.com.squareup.protos.connect.v2.common.Money#ADAPTER"
    )
    val service_charge_money: Money? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<MoneyAmounts, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN
    )
    override fun newBuilder(): Nothing = throw
        AssertionError()

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is MoneyAmounts) return false
      if (unknownFields != other.unknownFields) return false
      if (total_money != other.total_money) return false
      if (tax_money != other.tax_money) return false
      if (discount_money != other.discount_money) return false
      if (tip_money != other.tip_money) return false
      if (service_charge_money != other.service_charge_money) return false
      return true
    }

    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + total_money.hashCode()
        result = result * 37 + tax_money.hashCode()
        result = result * 37 + discount_money.hashCode()
        result = result * 37 + tip_money.hashCode()
        result = result * 37 + service_charge_money.hashCode()
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      if (total_money != null) result += """total_money=$total_money"""
      if (tax_money != null) result += """tax_money=$tax_money"""
      if (discount_money != null) result += """discount_money=$discount_money"""
      if (tip_money != null) result += """tip_money=$tip_money"""
      if (service_charge_money != null) result += """service_charge_money=$service_charge_money"""
      return result.joinToString(prefix = "MoneyAmounts{", separator = ", ", postfix = "}")
    }

    fun copy(
      total_money: Money? = this.total_money,
      tax_money: Money? = this.tax_money,
      discount_money: Money? = this.discount_money,
      tip_money: Money? = this.tip_money,
      service_charge_money: Money? = this.service_charge_money,
      unknownFields: ByteString = this.unknownFields
    ): MoneyAmounts = MoneyAmounts(total_money, tax_money, discount_money, tip_money,
        service_charge_money, unknownFields)

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<MoneyAmounts> = object : ProtoAdapter<MoneyAmounts>(
        FieldEncoding.LENGTH_DELIMITED, 
        MoneyAmounts::class, 
        "type.googleapis.com/squareup.omg.model.Order.MoneyAmounts", 
        Syntax.PROTO_2, 
        null
      ) {
        override fun encodedSize(value: MoneyAmounts): Int {
          var size = value.unknownFields.size
          size += Money.ADAPTER.encodedSizeWithTag(1, value.total_money)
          size += Money.ADAPTER.encodedSizeWithTag(2, value.tax_money)
          size += Money.ADAPTER.encodedSizeWithTag(3, value.discount_money)
          size += Money.ADAPTER.encodedSizeWithTag(4, value.tip_money)
          size += Money.ADAPTER.encodedSizeWithTag(5, value.service_charge_money)
          return size
        }

        override fun encode(writer: ProtoWriter, value: MoneyAmounts) {
          Money.ADAPTER.encodeWithTag(writer, 1, value.total_money)
          Money.ADAPTER.encodeWithTag(writer, 2, value.tax_money)
          Money.ADAPTER.encodeWithTag(writer, 3, value.discount_money)
          Money.ADAPTER.encodeWithTag(writer, 4, value.tip_money)
          Money.ADAPTER.encodeWithTag(writer, 5, value.service_charge_money)
          writer.writeBytes(value.unknownFields)
        }

        // All fields start as null, so an empty input decodes to a value with every amount null.
        override fun decode(reader: ProtoReader): MoneyAmounts {
          var total_money: Money? = null
          var tax_money: Money? = null
          var discount_money: Money? = null
          var tip_money: Money? = null
          var service_charge_money: Money? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> total_money = Money.ADAPTER.decode(reader)
              2 -> tax_money = Money.ADAPTER.decode(reader)
              3 -> discount_money = Money.ADAPTER.decode(reader)
              4 -> tip_money = Money.ADAPTER.decode(reader)
              5 -> service_charge_money = Money.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return MoneyAmounts(
            total_money = total_money,
            tax_money = tax_money,
            discount_money = discount_money,
            tip_money = tip_money,
            service_charge_money = service_charge_money,
            unknownFields = unknownFields
          )
        }

        // Every present amount is redacted and absent ones stay null. Unknown fields are dropped
        // because their content cannot be checked.
        override fun redact(value: MoneyAmounts): MoneyAmounts = value.copy(
          total_money = value.total_money?.let(Money.ADAPTER::redact),
          tax_money = value.tax_money?.let(Money.ADAPTER::redact),
          discount_money = value.discount_money?.let(Money.ADAPTER::redact),
          tip_money = value.tip_money?.let(Money.ADAPTER::redact),
          service_charge_money = value.service_charge_money?.let(Money.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * The tag numbers on these fields are part of the wire format, so renumbering one stops it from
   * reading previously encoded data.
   */
  class Return(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val uid: String? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val source_order_id: String? = null,
    return_line_items: List<ReturnLineItem> = emptyList(),
    @field:WireField(
      tag = 8,
      adapter = "pelvirix.com.squareup.orders.model.Order${'$'}RoundingAdjustment#ADAPTER"
    )
    val rounding_adjustment: RoundingAdjustment? = null,
    @field:WireField(
      tag = 9,
      adapter = "pelvirix.com.squareup.orders.model.Order${'$'}MoneyAmounts#ADAPTER"
    )
    val return_amounts: MoneyAmounts? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<Return, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
      tag = 3,
      adapter =
          "pelvirix.com.squareup.orders.model.Order${'$'}ReturnLineItem#ADAPTER",
      label = WireField.Label.REPEATED
    )
    /**
     * The list is passed through immutableCopyOf, so later changes to the caller's list do not
     * alter this message.
     */
    val return_line_items: List<ReturnLineItem> =
        immutableCopyOf("return_line_items", return_line_items)

    /**
     * Builders are not supported here; callers change a Return with copy().
     */
    @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
    override fun newBuilder(): Nothing = throw AssertionError()

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Return) return false
      // unknownFields takes part in equality, so two messages with identical known fields can
      // still differ.
      if (unknownFields != other.unknownFields) return false
      if (uid != other.uid) return false
      if (source_order_id != other.source_order_id) return false
      if (return_line_items != other.return_line_items) return false
      if (rounding_adjustment != other.rounding_adjustment) return false
      if (return_amounts != other.return_amounts) return false
      return true
    }

    override fun hashCode(): Int {
      // A cached value of 0 means "not yet computed", so a message whose hash really is 0
      // recomputes it on every call.
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        // Each field folds in as result * 37 + field hash, and an absent field counts as 0; the
        // field order here must stay fixed for hashes to stay stable.
        result = result * 37 + (uid?.hashCode() ?: 0)
        result = result * 37 + (source_order_id?.hashCode() ?: 0)
        result = result * 37 + return_line_items.hashCode()
        result = result * 37 + (rounding_adjustment?.hashCode() ?: 0)
        result = result * 37 + (return_amounts?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      uid?.let { result += """uid=${sanitize(it)}""" }
      source_order_id?.let { result += """source_order_id=${sanitize(it)}""" }
      // Null fields and an empty list are left out, and strings go through sanitize, so the output
      // lists only fields that are set.
      if (return_line_items.isNotEmpty()) result += """return_line_items=$return_line_items"""
      rounding_adjustment?.let { result += """rounding_adjustment=$it""" }
      return_amounts?.let { result += """return_amounts=$it""" }
      return result.joinToString(prefix = "Return{", separator = ", ", postfix = "}")
    }

    fun copy(
      uid: String? = this.uid,
      source_order_id: String? = this.source_order_id,
      return_line_items: List<ReturnLineItem> = this.return_line_items,
      rounding_adjustment: RoundingAdjustment? = this.rounding_adjustment,
      return_amounts: MoneyAmounts? = this.return_amounts,
      unknownFields: ByteString = this.unknownFields
    ): Return = Return(uid, source_order_id, return_line_items, rounding_adjustment, return_amounts,
        unknownFields)

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Return> = object : ProtoAdapter<Return>(
        FieldEncoding.LENGTH_DELIMITED, 
        Return::class, 
        "type.googleapis.com/squareup.omg.model.Order.Return", 
        Syntax.PROTO_2, 
        null
      ) {
        // This must add up exactly what encode writes; null fields and an empty list contribute
        // nothing.
        override fun encodedSize(value: Return): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.uid)
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.source_order_id)
          size += ReturnLineItem.ADAPTER.asRepeated().encodedSizeWithTag(3, value.return_line_items)
          size += RoundingAdjustment.ADAPTER.encodedSizeWithTag(8, value.rounding_adjustment)
          size += MoneyAmounts.ADAPTER.encodedSizeWithTag(9, value.return_amounts)
          return size
        }

        override fun encode(writer: ProtoWriter, value: Return) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uid)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.source_order_id)
          ReturnLineItem.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.return_line_items)
          RoundingAdjustment.ADAPTER.encodeWithTag(writer, 8, value.rounding_adjustment)
          MoneyAmounts.ADAPTER.encodeWithTag(writer, 9, value.return_amounts)
          // Unknown fields are written after all known ones, so a re-encoded message may order its
          // bytes differently from the input it was decoded from.
          writer.writeBytes(value.unknownFields)
        }

        override fun decode(reader: ProtoReader): Return {
          var uid: String? = null
          var source_order_id: String? = null
          val return_line_items = mutableListOf<ReturnLineItem>()
          var rounding_adjustment: RoundingAdjustment? = null
          var return_amounts: MoneyAmounts? = null
          // forEachTag returns the bytes of every tag not matched below, so fields unknown to this
          // class survive a decode/encode round trip.
          val unknownFields = reader.forEachTag { tag -> when (tag) {
            // A singular tag that appears twice is not merged: the later value replaces the
            // earlier one.
            1 -> uid = ProtoAdapter.STRING.decode(reader)
            2 -> source_order_id = ProtoAdapter.STRING.decode(reader)
            // Repeated entries are appended in wire order, so the list order matches the encoded
            // order.
            3 -> return_line_items.add(ReturnLineItem.ADAPTER.decode(reader))
            8 -> rounding_adjustment = RoundingAdjustment.ADAPTER.decode(reader)
            9 -> return_amounts = MoneyAmounts.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          } }
          return Return(
            uid = uid,
            source_order_id = source_order_id,
            return_line_items = return_line_items,
            rounding_adjustment = rounding_adjustment,
            return_amounts = return_amounts,
            unknownFields = unknownFields
          )
        }

        // uid and source_order_id are kept as they are; nested messages are redacted.
        override fun redact(value: Return): Return = value.copy(
          return_line_items = value.return_line_items.redactElements(ReturnLineItem.ADAPTER),
          rounding_adjustment = value.rounding_adjustment?.let(RoundingAdjustment.ADAPTER::redact),
          return_amounts = value.return_amounts?.let(MoneyAmounts.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      // Fixed at 0 so serialized instances keep matching this class.
      private const val serialVersionUID: Long = 0L
    }
  }

  class ReturnLineItem(
      uid: String? = null,
      source_line_item_uid: String? = null,
      name: String? = null,
      quantity: String? = null,
      @field:WireField(
          tag = 6,
          adapter = "com.squareup.wire.ProtoAdapter#STRING",
          redacted = true
      ) val note: String? = null,
      catalog_object_id: String? = null,
      catalog_object_version: Long? = null,
      variation_name: String? = null,
      catalog_item_id: String? = null,
      catalog_category_id: String? = null,
      item_type: LineItem.ItemType? = null,
      sku: String? = null,
      category_name: String? = null,
      applied_taxes: List<LineItem.AppliedTax> = emptyList(),
      applied_discounts: List<LineItem.AppliedDiscount> = emptyList(),
      base_price_money: Money? = null,
      variation_total_price_money: Money? = null,
      gross_return_money: Money? = null,
      total_tax_money: Money? = null,
      total_discount_money: Money? = null,
      total_money: Money? = null,
      unknownFields: ByteString = ByteString.EMPTY
  ) : Message<ReturnLineItem, Nothing>(ADAPTER, unknownFields) {
      @field:WireField(
          tag = 1,
          adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      val uid: String? = uid

      @field:WireField(
          tag = 2,
          adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      val source_line_item_uid: String? = source_line_item_uid

      @field:WireField(
          tag = 4,
          adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      val name: String? = name

      @field:WireField(
          tag = 5,
          adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      /**
       * Held as text and never parsed or validated in this class.
       */
      val quantity: String? = quantity

      @field:WireField(
          tag = 7,
          adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      val catalog_object_id: String? = catalog_object_id

      @field:WireField(
          tag = 8,
          adapter = "com.squareup.wire.ProtoAdapter#INT64"
      )
      /**
       * Encoded as INT64, so a negative version takes the full 10-byte varint.
       */
      val catalog_object_version: Long? = catalog_object_version

      @field:WireField(
          tag = 9,
          adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      val variation_name: String? = variation_name

      @field:WireField(
          tag = 10,
          adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      val catalog_item_id: String? = catalog_item_id

      @field:WireField(
          tag = 11,
          adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      val catalog_category_id: String? = catalog_category_id

      /**
       * Decoding this field can meet enum numbers with no matching constant; see the handling in
       * `decode`.
       */
      @field:WireField(
          tag = 12,
          adapter = "pelvirix.com.squareup.orders.model.Order\$LineItem\$ItemType#ADAPTER"
      )
      val item_type: LineItem.ItemType? = item_type

      @field:WireField(
          tag = 13,
          adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      val sku: String? = sku

      @field:WireField(
          tag = 14,
          adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      val category_name: String? = category_name

      /**
       * A repeated message field: each element is written as its own tag-19 entry.
       */
      @field:WireField(
          tag = 19,
          adapter = "pelvirix.com.squareup.orders.model.Order\$LineItem\$AppliedTax#ADAPTER",
          label = WireField.Label.REPEATED
      )
      val applied_taxes: List<LineItem.AppliedTax> = applied_taxes

      @field:WireField(
          tag = 20,
          adapter = "pelvirix.com.squareup.orders.model.Order\$LineItem\$AppliedDiscount#ADAPTER",
          label = WireField.Label.REPEATED
      )
      val applied_discounts: List<LineItem.AppliedDiscount> = applied_discounts

      @field:WireField(
          tag = 21,
          adapter = "pelvirix.com.squareup.protos.connect.v2.common.Money#ADAPTER"
      )
      val base_price_money: Money? = base_price_money

      @field:WireField(
          tag = 22,
          adapter = "pelvirix.com.squareup.protos.connect.v2.common.Money#ADAPTER"
      )
      val variation_total_price_money: Money? = variation_total_price_money

      /**
       * Tag numbers are scoped to each message, so 23 here is `gross_return_money`, while 23 in
       * `Order` is `total_tax_money`.
       */
      @field:WireField(
          tag = 23,
          adapter = "pelvirix.com.squareup.protos.connect.v2.common.Money#ADAPTER"
      )
      val gross_return_money: Money? = gross_return_money

      @field:WireField(
          tag = 24,
          adapter = "pelvirix.com.squareup.protos.connect.v2.common.Money#ADAPTER"
      )
      val total_tax_money: Money? = total_tax_money

      @field:WireField(
          tag = 25,
          adapter = "pelvirix.com.squareup.protos.connect.v2.common.Money#ADAPTER"
      )
      val total_discount_money: Money? = total_discount_money

      @field:WireField(
          tag = 26,
          adapter = "pelvirix.com.squareup.protos.connect.v2.common.Money#ADAPTER"
      )
      val total_money: Money? = total_money

      /**
       * There is no builder; calling this always throws. Use `copy` to derive a changed message.
       */
      @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
      override fun newBuilder(): Nothing = throw AssertionError()

      /**
       * Unknown fields take part in equality. Two line items with the same known fields but
       * different unknown bytes compare unequal.
       */
      override fun equals(other: Any?): Boolean {
          if (other === this) return true
          if (other !is ReturnLineItem) return false
          return unknownFields == other.unknownFields && uid == other.uid && source_line_item_uid == other.source_line_item_uid && name == other.name && quantity == other.quantity && note == other.note && catalog_object_id == other.catalog_object_id && catalog_object_version == other.catalog_object_version && variation_name == other.variation_name && catalog_item_id == other.catalog_item_id && catalog_category_id == other.catalog_category_id && item_type == other.item_type && sku == other.sku && category_name == other.category_name && applied_taxes == other.applied_taxes && applied_discounts == other.applied_discounts && base_price_money == other.base_price_money && variation_total_price_money == other.variation_total_price_money && gross_return_money == other.gross_return_money && total_tax_money == other.total_tax_money && total_discount_money == other.total_discount_money && total_money == other.total_money
      }

      /**
       * The fields are hashed in the same order as they are compared in `equals`. If the
       * combined value happens to be 0, it is recomputed on every call, which is still correct.
       */
      override fun hashCode(): Int {
          // The result is cached in Message.hashCode; 0 means not yet computed.
          var result = super.hashCode
          if (result == 0) {
              result = unknownFields.hashCode()
              result = result * 37 + (uid?.hashCode() ?: 0)
              result = result * 37 + (source_line_item_uid?.hashCode() ?: 0)
              result = result * 37 + (name?.hashCode() ?: 0)
              result = result * 37 + (quantity?.hashCode() ?: 0)
              result = result * 37 + (note?.hashCode() ?: 0)
              result = result * 37 + (catalog_object_id?.hashCode() ?: 0)
              result = result * 37 + (catalog_object_version?.hashCode() ?: 0)
              result = result * 37 + (variation_name?.hashCode() ?: 0)
              result = result * 37 + (catalog_item_id?.hashCode() ?: 0)
              result = result * 37 + (catalog_category_id?.hashCode() ?: 0)
              result = result * 37 + (item_type?.hashCode() ?: 0)
              result = result * 37 + (sku?.hashCode() ?: 0)
              result = result * 37 + (category_name?.hashCode() ?: 0)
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

      /**
       * Null fields and empty lists are left out, and unknown fields are never printed. String
       * fields pass through `sanitize`, while numbers, enums and nested messages use their own
       * `toString`.
       */
      override fun toString(): String {
          val result = mutableListOf<String>()
          if (uid != null) result += """uid=${sanitize(uid)}"""
          if (source_line_item_uid != null) result += """source_line_item_uid=${sanitize(source_line_item_uid)}"""
          if (name != null) result += """name=${sanitize(name)}"""
          if (quantity != null) result += """quantity=${sanitize(quantity)}"""
          // The note text is never printed, even when present; only a fixed placeholder shows.
          // This matches `redacted = true` on its field.
          if (note != null) result += """note=██"""
          if (catalog_object_id != null) result += """catalog_object_id=${sanitize(catalog_object_id)}"""
          if (catalog_object_version != null) result += """catalog_object_version=$catalog_object_version"""
          if (variation_name != null) result += """variation_name=${sanitize(variation_name)}"""
          if (catalog_item_id != null) result += """catalog_item_id=${sanitize(catalog_item_id)}"""
          if (catalog_category_id != null) result += """catalog_category_id=${sanitize(catalog_category_id)}"""
          if (item_type != null) result += """item_type=$item_type"""
          if (sku != null) result += """sku=${sanitize(sku)}"""
          if (category_name != null) result += """category_name=${sanitize(category_name)}"""
          if (applied_taxes.isNotEmpty()) result += """applied_taxes=$applied_taxes"""
          if (applied_discounts.isNotEmpty()) result += """applied_discounts=$applied_discounts"""
          if (base_price_money != null) result += """base_price_money=$base_price_money"""
          if (variation_total_price_money != null) result += """variation_total_price_money=$variation_total_price_money"""
          if (gross_return_money != null) result += """gross_return_money=$gross_return_money"""
          if (total_tax_money != null) result += """total_tax_money=$total_tax_money"""
          if (total_discount_money != null) result += """total_discount_money=$total_discount_money"""
          if (total_money != null) result += """total_money=$total_money"""
          return result.joinToString(prefix = "ReturnLineItem{", separator = ", ", postfix = "}")
      }

      /**
       * Builds a new instance; fields not passed keep the current values, including `note` and
       * the unknown bytes. The hash cache is per instance, so the copy computes its own.
       */
      fun copy(
          uid: String? = this.uid,
          source_line_item_uid: String? = this.source_line_item_uid,
          name: String? = this.name,
          quantity: String? = this.quantity,
          note: String? = this.note,
          catalog_object_id: String? = this.catalog_object_id,
          catalog_object_version: Long? = this.catalog_object_version,
          variation_name: String? = this.variation_name,
          catalog_item_id: String? = this.catalog_item_id,
          catalog_category_id: String? = this.catalog_category_id,
          item_type: LineItem.ItemType? = this.item_type,
          sku: String? = this.sku,
          category_name: String? = this.category_name,
          applied_taxes: List<LineItem.AppliedTax> = this.applied_taxes,
          applied_discounts: List<LineItem.AppliedDiscount> = this.applied_discounts,
          base_price_money: Money? = this.base_price_money,
          variation_total_price_money: Money? = this.variation_total_price_money,
          gross_return_money: Money? = this.gross_return_money,
          total_tax_money: Money? = this.total_tax_money,
          total_discount_money: Money? = this.total_discount_money,
          total_money: Money? = this.total_money,
          unknownFields: ByteString = this.unknownFields
      ): ReturnLineItem = ReturnLineItem(uid, source_line_item_uid, name, quantity, note, catalog_object_id, catalog_object_version, variation_name, catalog_item_id, catalog_category_id, item_type, sku, category_name, applied_taxes, applied_discounts, base_price_money, variation_total_price_money, gross_return_money, total_tax_money, total_discount_money, total_money, unknownFields)

      companion object {
          // `@JvmField` exposes the adapter as a plain static field to Java callers. The type
          // URL and `Syntax.PROTO_2` describe this message to the Wire runtime.
          @JvmField
          val ADAPTER: ProtoAdapter<ReturnLineItem> = object : ProtoAdapter<ReturnLineItem>(
              FieldEncoding.LENGTH_DELIMITED,
              ReturnLineItem::class,
              "type.googleapis.com/squareup.omg.model.Order.ReturnLineItem",
              Syntax.PROTO_2,
              null
          ) {
              // This sum must cover exactly the fields and tags that `encode` writes. A null
              // field or an empty list adds 0, and the unknown bytes add their raw length.
              override fun encodedSize(value: ReturnLineItem): Int = ProtoAdapter.STRING.encodedSizeWithTag(1, value.uid) + ProtoAdapter.STRING.encodedSizeWithTag(2, value.source_line_item_uid) + ProtoAdapter.STRING.encodedSizeWithTag(4, value.name) + ProtoAdapter.STRING.encodedSizeWithTag(5, value.quantity) + ProtoAdapter.STRING.encodedSizeWithTag(6, value.note) + ProtoAdapter.STRING.encodedSizeWithTag(7, value.catalog_object_id) + ProtoAdapter.INT64.encodedSizeWithTag(8, value.catalog_object_version) + ProtoAdapter.STRING.encodedSizeWithTag(9, value.variation_name) + ProtoAdapter.STRING.encodedSizeWithTag(10, value.catalog_item_id) + ProtoAdapter.STRING.encodedSizeWithTag(11, value.catalog_category_id) + LineItem.ItemType.ADAPTER.encodedSizeWithTag(12, value.item_type) + ProtoAdapter.STRING.encodedSizeWithTag(13, value.sku) + ProtoAdapter.STRING.encodedSizeWithTag(14, value.category_name) + LineItem.AppliedTax.ADAPTER.asRepeated().encodedSizeWithTag(19, value.applied_taxes) + LineItem.AppliedDiscount.ADAPTER.asRepeated().encodedSizeWithTag(20, value.applied_discounts) + Money.ADAPTER.encodedSizeWithTag(21, value.base_price_money) + Money.ADAPTER.encodedSizeWithTag(22, value.variation_total_price_money) + Money.ADAPTER.encodedSizeWithTag(23, value.gross_return_money) + Money.ADAPTER.encodedSizeWithTag(24, value.total_tax_money) + Money.ADAPTER.encodedSizeWithTag(25, value.total_discount_money) + Money.ADAPTER.encodedSizeWithTag(26, value.total_money) + value.unknownFields.size

              override fun encode(writer: ProtoWriter, value: ReturnLineItem) {
                  ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uid)
                  ProtoAdapter.STRING.encodeWithTag(writer, 2, value.source_line_item_uid)
                  ProtoAdapter.STRING.encodeWithTag(writer, 4, value.name)
                  ProtoAdapter.STRING.encodeWithTag(writer, 5, value.quantity)
                  ProtoAdapter.STRING.encodeWithTag(writer, 6, value.note)
                  ProtoAdapter.STRING.encodeWithTag(writer, 7, value.catalog_object_id)
                  ProtoAdapter.INT64.encodeWithTag(writer, 8, value.catalog_object_version)
                  ProtoAdapter.STRING.encodeWithTag(writer, 9, value.variation_name)
                  ProtoAdapter.STRING.encodeWithTag(writer, 10, value.catalog_item_id)
                  ProtoAdapter.STRING.encodeWithTag(writer, 11, value.catalog_category_id)
                  LineItem.ItemType.ADAPTER.encodeWithTag(writer, 12, value.item_type)
                  ProtoAdapter.STRING.encodeWithTag(writer, 13, value.sku)
                  ProtoAdapter.STRING.encodeWithTag(writer, 14, value.category_name)
                  LineItem.AppliedTax.ADAPTER.asRepeated().encodeWithTag(writer, 19, value.applied_taxes)
                  LineItem.AppliedDiscount.ADAPTER.asRepeated().encodeWithTag(writer, 20, value.applied_discounts)
                  Money.ADAPTER.encodeWithTag(writer, 21, value.base_price_money)
                  Money.ADAPTER.encodeWithTag(writer, 22, value.variation_total_price_money)
                  Money.ADAPTER.encodeWithTag(writer, 23, value.gross_return_money)
                  Money.ADAPTER.encodeWithTag(writer, 24, value.total_tax_money)
                  Money.ADAPTER.encodeWithTag(writer, 25, value.total_discount_money)
                  Money.ADAPTER.encodeWithTag(writer, 26, value.total_money)
                  // Unknown fields go out last as the same raw bytes that were read, so data for
                  // tags this class does not know survives a decode/encode round trip.
                  writer.writeBytes(value.unknownFields)
              }

              // If a single-valued tag appears more than once, the last occurrence wins; a later
              // Money value replaces an earlier one rather than merging. Repeated tags 19 and 20
              // append in the order they are read.
              override fun decode(reader: ProtoReader): ReturnLineItem {
                  var uid: String? = null
                  var source_line_item_uid: String? = null
                  var name: String? = null
                  var quantity: String? = null
                  var note: String? = null
                  var catalog_object_id: String? = null
                  var catalog_object_version: Long? = null
                  var variation_name: String? = null
                  var catalog_item_id: String? = null
                  var catalog_category_id: String? = null
                  var item_type: LineItem.ItemType? = null
                  var sku: String? = null
                  var category_name: String? = null
                  // The lists start empty, so a message with no taxes or discounts decodes to
                  // empty lists, never null.
                  val applied_taxes = mutableListOf<LineItem.AppliedTax>()
                  val applied_discounts = mutableListOf<LineItem.AppliedDiscount>()
                  var base_price_money: Money? = null
                  var variation_total_price_money: Money? = null
                  var gross_return_money: Money? = null
                  var total_tax_money: Money? = null
                  var total_discount_money: Money? = null
                  var total_money: Money? = null
                  // `forEachTag` returns the bytes collected by `readUnknownField` and
                  // `addUnknownField` during this loop.
                  val unknownFields = reader.forEachTag { tag ->
                      when (tag) {
                          1 -> uid = ProtoAdapter.STRING.decode(reader)
                          2 -> source_line_item_uid = ProtoAdapter.STRING.decode(reader)
                          4 -> name = ProtoAdapter.STRING.decode(reader)
                          5 -> quantity = ProtoAdapter.STRING.decode(reader)
                          6 -> note = ProtoAdapter.STRING.decode(reader)
                          7 -> catalog_object_id = ProtoAdapter.STRING.decode(reader)
                          8 -> catalog_object_version = ProtoAdapter.INT64.decode(reader)
                          9 -> variation_name = ProtoAdapter.STRING.decode(reader)
                          10 -> catalog_item_id = ProtoAdapter.STRING.decode(reader)
                          11 -> catalog_category_id = ProtoAdapter.STRING.decode(reader)
                          // An unrecognised enum number does not fail the decode. `item_type`
                          // stays null and the raw number is kept as an unknown varint under tag
                          // 12, so re-encoding writes it back out.
                          12 -> try {
                              item_type = LineItem.ItemType.ADAPTER.decode(reader)
                          } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                          }
                          13 -> sku = ProtoAdapter.STRING.decode(reader)
                          14 -> category_name = ProtoAdapter.STRING.decode(reader)
                          19 -> applied_taxes.add(LineItem.AppliedTax.ADAPTER.decode(reader))
                          20 -> applied_discounts.add(LineItem.AppliedDiscount.ADAPTER.decode(reader))
                          21 -> base_price_money = Money.ADAPTER.decode(reader)
                          22 -> variation_total_price_money = Money.ADAPTER.decode(reader)
                          23 -> gross_return_money = Money.ADAPTER.decode(reader)
                          24 -> total_tax_money = Money.ADAPTER.decode(reader)
                          25 -> total_discount_money = Money.ADAPTER.decode(reader)
                          26 -> total_money = Money.ADAPTER.decode(reader)
                          else -> reader.readUnknownField(tag)
                      }
                  }
                  return ReturnLineItem(
                      uid = uid,
                      source_line_item_uid = source_line_item_uid,
                      name = name,
                      quantity = quantity,
                      note = note,
                      catalog_object_id = catalog_object_id,
                      catalog_object_version = catalog_object_version,
                      variation_name = variation_name,
                      catalog_item_id = catalog_item_id,
                      catalog_category_id = catalog_category_id,
                      item_type = item_type,
                      sku = sku,
                      category_name = category_name,
                      applied_taxes = applied_taxes,
                      applied_discounts = applied_discounts,
                      base_price_money = base_price_money,
                      variation_total_price_money = variation_total_price_money,
                      gross_return_money = gross_return_money,
                      total_tax_money = total_tax_money,
                      total_discount_money = total_discount_money,
                      total_money = total_money,
                      unknownFields = unknownFields
                  )
              }

              // Only `note` (marked redacted) and the unknown bytes are cleared. Every other
              // field, including the nested taxes, discounts and Money values, is copied
              // unchanged.
              override fun redact(value: ReturnLineItem): ReturnLineItem = value.copy(
                  note = null,
                  unknownFields = ByteString.EMPTY
              )
          }

          // Fixed at 0, so serialized forms do not depend on a computed class hash.
          private const val serialVersionUID: Long = 0L

          @JvmField val DEFAULT_ITEM_TYPE: LineItem.ItemType = LineItem.ItemType.ITEM
      }
  }

  class PaymentGroup(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val uid: String? = null,

    @field:WireField(
        tag = 2,
        adapter = "pelvirix.com.squareup.orders.model.Order\$PaymentGroup\$State#ADAPTER"
    )
    val state: State? = null,

    payment_ids: List<String> = emptyList(),

    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val will_complete_at: String? = null,

    added_payment_ids: List<String> = emptyList(),

    discarded_payment_ids: List<String> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<PaymentGroup, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED
    )
    /**
     * The property, not the constructor parameter, is what equals, hashCode, toString and the
     * adapter read. It is taken through immutableCopyOf.
     */
    val payment_ids: List<String> = immutableCopyOf("payment_ids", payment_ids)

    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED
    )
    /**
     * This is read by equals, hashCode and the adapter in place of the constructor parameter.
     */
    val added_payment_ids: List<String> = immutableCopyOf("added_payment_ids", added_payment_ids)

    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED
    )
    /**
     * This is read by equals, hashCode and the adapter in place of the constructor parameter.
     */
    val discarded_payment_ids: List<String> =
        immutableCopyOf("discarded_payment_ids", discarded_payment_ids)

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
    )
    /**
     * This always throws, because PaymentGroup has no builder. Use copy instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError()

    /**
     * unknownFields takes part in equality. Two groups with the same known fields but different
     * unknown bytes are not equal.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is PaymentGroup) return false
      if (unknownFields != other.unknownFields) return false
      if (uid != other.uid) return false
      if (state != other.state) return false
      if (payment_ids != other.payment_ids) return false
      if (will_complete_at != other.will_complete_at) return false
      if (added_payment_ids != other.added_payment_ids) return false
      if (discarded_payment_ids != other.discarded_payment_ids) return false
      return true
    }

    /**
     * The hash is computed once and stored in the inherited field. If a hash happens to come out
     * as 0, it is recomputed on every call. Each field is folded in as result * 37 + fieldHash,
     * with null scalars counting as 0.
     */
    override fun hashCode(): Int {
      var result = super.hashCode
      // Computed once and cached in the inherited hashCode field
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (uid?.hashCode() ?: 0)
        result = result * 37 + (state?.hashCode() ?: 0)
        result = result * 37 + payment_ids.hashCode()
        result = result * 37 + (will_complete_at?.hashCode() ?: 0)
        result = result * 37 + added_payment_ids.hashCode()
        result = result * 37 + discarded_payment_ids.hashCode()
        super.hashCode = result
      }
      return result
    }

    /**
     * Null scalars and empty lists are left out. For example, a group with only uid set prints as
     * PaymentGroup{uid=...}.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (uid != null) result += "uid=${sanitize(uid)}"
      if (state != null) result += "state=$state"
      if (payment_ids.isNotEmpty()) result += "payment_ids=${sanitize(payment_ids)}"
      if (will_complete_at != null) result += "will_complete_at=${sanitize(will_complete_at)}"
      if (added_payment_ids.isNotEmpty()) result += "added_payment_ids=${sanitize(added_payment_ids)}"
      if (discarded_payment_ids.isNotEmpty()) result +=
          "discarded_payment_ids=${sanitize(discarded_payment_ids)}"
      return result.joinToString(prefix = "PaymentGroup{", separator = ", ", postfix = "}")
    }

    /**
     * Arguments that are left out keep the current values. The lists go through the constructor
     * again.
     */
    fun copy(
      uid: String? = this.uid,
      state: State? = this.state,
      payment_ids: List<String> = this.payment_ids,
      will_complete_at: String? = this.will_complete_at,
      added_payment_ids: List<String> = this.added_payment_ids,
      discarded_payment_ids: List<String> = this.discarded_payment_ids,
      unknownFields: ByteString = this.unknownFields
    ): PaymentGroup = PaymentGroup(uid, state, payment_ids, will_complete_at, added_payment_ids,
        discarded_payment_ids, unknownFields)

    companion object {
      // This adapter encodes, sizes, decodes and redacts PaymentGroup under the type URL shown.
      @JvmField val ADAPTER: ProtoAdapter<PaymentGroup> = object : ProtoAdapter<PaymentGroup>(
          FieldEncoding.LENGTH_DELIMITED, 
          PaymentGroup::class, 
          "type.googleapis.com/squareup.omg.model.Order.PaymentGroup", 
          Syntax.PROTO_2, 
          null
      ) {
        override fun encodedSize(value: PaymentGroup): Int {
          // The count starts from the unknown-field bytes that encode appends last.
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.uid)
          size += PaymentGroup.State.ADAPTER.encodedSizeWithTag(2, value.state)
          size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(3, value.payment_ids)
          size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.will_complete_at)
          size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(5, value.added_payment_ids)
          size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(6,
              value.discarded_payment_ids)
          return size
        }

        override fun encode(writer: ProtoWriter, value: PaymentGroup) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uid)
          PaymentGroup.State.ADAPTER.encodeWithTag(writer, 2, value.state)
          ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.payment_ids)
          ProtoAdapter.STRING.encodeWithTag(writer, 4, value.will_complete_at)
          ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 5, value.added_payment_ids)
          ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 6, value.discarded_payment_ids)
          // Unknown fields go last, so tags this class doesn't map survive a round trip.
          writer.writeBytes(value.unknownFields)
        }

        override fun decode(reader: ProtoReader): PaymentGroup {
          var uid: String? = null
          var state: PaymentGroup.State? = null
          // The repeated tags 3, 5 and 6 each start empty, so absent tags give empty lists.
          val payment_ids = mutableListOf<String>()
          var will_complete_at: String? = null
          val added_payment_ids = mutableListOf<String>()
          val discarded_payment_ids = mutableListOf<String>()
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> uid = ProtoAdapter.STRING.decode(reader)
              // An unknown state number is kept as an unknown varint under tag 2 and written back
              // on re-encode. state then stays null, not DO_NOT_USE.
              2 -> try {
                state = PaymentGroup.State.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              3 -> payment_ids.add(ProtoAdapter.STRING.decode(reader))
              4 -> will_complete_at = ProtoAdapter.STRING.decode(reader)
              5 -> added_payment_ids.add(ProtoAdapter.STRING.decode(reader))
              6 -> discarded_payment_ids.add(ProtoAdapter.STRING.decode(reader))
              else -> return@forEachTag reader.readUnknownField(tag)
            }
          }
          return PaymentGroup(
            uid = uid,
            state = state,
            payment_ids = payment_ids,
            will_complete_at = will_complete_at,
            added_payment_ids = added_payment_ids,
            discarded_payment_ids = discarded_payment_ids,
            unknownFields = unknownFields
          )
        }

        // The result matches the value except that unknown fields are dropped.
        override fun redact(value: PaymentGroup): PaymentGroup = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }

    /**
     * Each constant's number is its wire value. Renumbering one makes existing encoded data decode
     * as a different state.
     */
    enum class State(override val value: Int) : WireEnum {
      DO_NOT_USE(0),

      SELECTED(1),

      WILL_COMPLETE(2),

      CANCELED(3),

      COMPLETED(4),

      OPEN(5);

      companion object {
        /**
         * DO_NOT_USE, the constant numbered 0, is passed as this adapter's identity value.
         */
        @JvmField val ADAPTER: ProtoAdapter<State> = object : EnumAdapter<State>(
            State::class, 
            Syntax.PROTO_2, 
            DO_NOT_USE
        ) {
          override fun fromValue(value: Int): State? = State.fromValue(value)
        }

        @JvmStatic
        fun fromValue(value: Int): State? = when (value) {
          0 -> DO_NOT_USE
          1 -> SELECTED
          2 -> WILL_COMPLETE
          3 -> CANCELED
          4 -> COMPLETED
          5 -> OPEN
          else -> null
        }
      }
    }
  }

  /**
   * The private constructor means RefundGroup cannot be created. It only serves as a scope for its
   * State enum.
   */
  class RefundGroup private constructor() {
    /**
     * These numbers are wire values, so existing encoded data depends on them staying the same.
     */
    enum class State(override val value: Int) : WireEnum {
      DO_NOT_USE(0),

      PENDING(1),

      CANCELED(2),

      COMPLETED(3);

      companion object {
        /**
         * DO_NOT_USE, numbered 0, is passed as this adapter's identity value.
         */
        @JvmField val ADAPTER: ProtoAdapter<State> = object : EnumAdapter<State>(
            State::class, 
            Syntax.PROTO_2, 
            DO_NOT_USE
        ) {
          override fun fromValue(value: Int): State? = State.fromValue(value)
        }

        @JvmStatic
        fun fromValue(value: Int): State? = when (value) {
          0 -> DO_NOT_USE
          1 -> PENDING
          2 -> CANCELED
          3 -> COMPLETED
          else -> null
        }
      }
    }
  }

  /**
   * Each flag has three states. Null means absent and is not written, which is distinct from an
   * explicit false.
   */
  class PricingOptions(
      auto_apply_discounts: Boolean? = null,
      auto_apply_taxes: Boolean? = null,
      unknownFields: ByteString = ByteString.EMPTY
  ) : Message<PricingOptions, Nothing>(ADAPTER, unknownFields) {
      @field:WireField(
          tag = 1,
          adapter = "com.squareup.wire.ProtoAdapter#BOOL"
      )
      val auto_apply_discounts: Boolean? = auto_apply_discounts

      @field:WireField(
          tag = 2,
          adapter = "com.squareup.wire.ProtoAdapter#BOOL"
      )
      val auto_apply_taxes: Boolean? = auto_apply_taxes

      @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
      override fun newBuilder(): Nothing = throw AssertionError()

      override fun equals(other: Any?): Boolean {
          if (other === this) return true
          if (other !is PricingOptions) return false
          return unknownFields == other.unknownFields && auto_apply_discounts == other.auto_apply_discounts && auto_apply_taxes == other.auto_apply_taxes
      }

      /**
       * The cached hash uses 0 as the "not yet computed" marker, as in `ReturnLineItem`.
       */
      override fun hashCode(): Int {
          var result = super.hashCode
          if (result == 0) {
              result = unknownFields.hashCode()
              result = result * 37 + (auto_apply_discounts?.hashCode() ?: 0)
              result = result * 37 + (auto_apply_taxes?.hashCode() ?: 0)
              super.hashCode = result
          }
          return result
      }

      override fun toString(): String {
          val result = mutableListOf<String>()
          // A flag explicitly set to false still prints; only a null flag is omitted.
          if (auto_apply_discounts != null) result += """auto_apply_discounts=$auto_apply_discounts"""
          if (auto_apply_taxes != null) result += """auto_apply_taxes=$auto_apply_taxes"""
          return result.joinToString(prefix = "PricingOptions{", separator = ", ", postfix = "}")
      }

      fun copy(
          auto_apply_discounts: Boolean? = this.auto_apply_discounts,
          auto_apply_taxes: Boolean? = this.auto_apply_taxes,
          unknownFields: ByteString = this.unknownFields
      ): PricingOptions = PricingOptions(auto_apply_discounts, auto_apply_taxes, unknownFields)

      companion object {
          @JvmField
          val ADAPTER: ProtoAdapter<PricingOptions> = object : ProtoAdapter<PricingOptions>(
              FieldEncoding.LENGTH_DELIMITED,
              PricingOptions::class,
              "type.googleapis.com/squareup.omg.model.Order.PricingOptions",
              Syntax.PROTO_2,
              null
          ) {
              // Each present flag costs one key byte and one value byte. With both flags set and
              // no unknown fields, the size is 4; with both null, it is 0.
              override fun encodedSize(value: PricingOptions): Int = ProtoAdapter.BOOL.encodedSizeWithTag(1, value.auto_apply_discounts) + ProtoAdapter.BOOL.encodedSizeWithTag(2, value.auto_apply_taxes) + value.unknownFields.size

              override fun encode(writer: ProtoWriter, value: PricingOptions) {
                  ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.auto_apply_discounts)
                  ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.auto_apply_taxes)
                  writer.writeBytes(value.unknownFields)
              }

              override fun decode(reader: ProtoReader): PricingOptions {
                  var auto_apply_discounts: Boolean? = null
                  var auto_apply_taxes: Boolean? = null
                  val unknownFields = reader.forEachTag { tag ->
                      when (tag) {
                          1 -> auto_apply_discounts = ProtoAdapter.BOOL.decode(reader)
                          2 -> auto_apply_taxes = ProtoAdapter.BOOL.decode(reader)
                          else -> reader.readUnknownField(tag)
                      }
                  }
                  return PricingOptions(
                      auto_apply_discounts = auto_apply_discounts,
                      auto_apply_taxes = auto_apply_taxes,
                      unknownFields = unknownFields
                  )
              }

              // No field here is redacted; only the unknown bytes are dropped.
              override fun redact(value: PricingOptions): PricingOptions = value.copy(
                  unknownFields = ByteString.EMPTY
              )
          }

          private const val serialVersionUID: Long = 0L
      }
  }

  class DiscountCode(
      @field:WireField(
          tag = 1,
          adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      val id: String? = null,
      @field:WireField(
          tag = 2,
          adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      val pricing_rule_id: String? = null,
      @field:WireField(
          tag = 3,
          adapter = "com.squareup.wire.ProtoAdapter#INT32"
      )
      val quantity: Int? = null,
      unknownFields: ByteString = ByteString.EMPTY
  ) : Message<DiscountCode, Nothing>(ADAPTER, unknownFields) {

      // Unknown fields take part in equality. Two values with the same known fields but
      // different unrecognised bytes are not equal.
      override fun equals(other: Any?): Boolean {
          if (other === this) return true
          if (other !is DiscountCode) return false
          if (unknownFields != other.unknownFields) return false
          if (id != other.id) return false
          if (pricing_rule_id != other.pricing_rule_id) return false
          if (quantity != other.quantity) return false
          return true
      }

      override fun hashCode(): Int {
          // The result is cached in the inherited hashCode slot, and 0 means "not computed yet".
          // A value that really hashes to 0 is recomputed on every call. This is harmless
          // because every field is a val.
          var result = hashCode
          if (result == 0) {
              result = unknownFields.hashCode()
              // Each null field adds 0 before the next multiply by 37. The result therefore
              // depends on which fields are set and on their order.
              result = result * 37 + (id?.hashCode() ?: 0)
              result = result * 37 + (pricing_rule_id?.hashCode() ?: 0)
              result = result * 37 + (quantity?.hashCode() ?: 0)
              hashCode = result
          }
          return result
      }

      override fun toString(): String {
          val result = mutableListOf<String>()
          // Null fields are left out entirely. For example, id "a" with quantity 2 prints as
          // DiscountCode{id=a, quantity=2}.
          if (id != null) result += """id=${sanitize(id)}"""
          if (pricing_rule_id != null) result += """pricing_rule_id=${sanitize(pricing_rule_id)}"""
          if (quantity != null) result += """quantity=$quantity"""
          return result.joinToString(prefix = "DiscountCode{", separator = ", ", postfix = "}")
      }

      fun copy(
          id: String? = this.id,
          pricing_rule_id: String? = this.pricing_rule_id,
          quantity: Int? = this.quantity,
          unknownFields: ByteString = this.unknownFields
      ): DiscountCode = DiscountCode(id, pricing_rule_id, quantity, unknownFields)

      companion object {
          // Decoding does not apply this value. An absent quantity stays null, so readers must
          // fall back to it themselves.
          const val DEFAULT_QUANTITY: Int = 1

          // Message is serializable, and this id keeps serialized forms compatible as long as it
          // stays 0.
          private const val serialVersionUID: Long = 0L

          @JvmField
          val ADAPTER: ProtoAdapter<DiscountCode> = object : ProtoAdapter<DiscountCode>(
              FieldEncoding.LENGTH_DELIMITED, 
              DiscountCode::class, 
              "type.googleapis.com/squareup.omg.model.Order.DiscountCode", 
              Syntax.PROTO_2, 
              null
          ) {
              override fun encodedSize(value: DiscountCode): Int {
                  var size = value.unknownFields.size
                  size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
                  size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.pricing_rule_id)
                  // INT32 uses a varint, so a negative quantity costs 10 bytes plus 1 byte of
                  // tag, while 1 costs 1 byte plus the tag.
                  size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.quantity)
                  return size
              }

              override fun encode(writer: ProtoWriter, value: DiscountCode) {
                  ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
                  ProtoAdapter.STRING.encodeWithTag(writer, 2, value.pricing_rule_id)
                  ProtoAdapter.INT32.encodeWithTag(writer, 3, value.quantity)
                  writer.writeBytes(value.unknownFields)
              }

              override fun decode(reader: ProtoReader): DiscountCode {
                  var id: String? = null
                  var pricing_rule_id: String? = null
                  var quantity: Int? = null
                  val unknownFields = reader.forEachTag { tag -> when (tag) {
                    1 -> id = ProtoAdapter.STRING.decode(reader)
                    2 -> pricing_rule_id = ProtoAdapter.STRING.decode(reader)
                    // A non-null quantity here means tag 3 was present on the wire, even if its
                    // value equals the default.
                    3 -> quantity = ProtoAdapter.INT32.decode(reader)
                    else -> reader.readUnknownField(tag)
                  } }
                  return DiscountCode(
                    id = id,
                    pricing_rule_id = pricing_rule_id,
                    quantity = quantity,
                    unknownFields = unknownFields
                  )
              }

              // None of these fields is marked redacted, so only the unknown bytes are removed.
              override fun redact(value: DiscountCode): DiscountCode = value.copy(
                unknownFields = ByteString.EMPTY
              )
          }
      }

      /**
       * @suppress
       */
      @Deprecated(
          message = "Shouldn't be used in Kotlin",
          level = DeprecationLevel.HIDDEN
      )
      override fun newBuilder(): Nothing = throw AssertionError()
  }

  class Reward(
      @field:WireField(
          tag = 1,
          adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      val id: String? = null,
      @field:WireField(
          tag = 2,
          adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      val reward_tier_id: String? = null,
      @Deprecated(
          message = "pricing_rule_id is deprecated"
      )
      @field:WireField(
          tag = 3,
          adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      val pricing_rule_id: String? = null,
      @field:WireField(
          tag = 4,
          adapter = "pelvirix.com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogObjectReference#ADAPTER"
      )
      val pricing_rule_reference: CatalogObjectReference? = null,
      unknownFields: ByteString = ByteString.EMPTY
  ) : Message<Reward, Nothing>(ADAPTER, unknownFields) {

      override fun equals(other: Any?): Boolean {
          if (other === this) return true
          if (other !is Reward) return false
          if (unknownFields != other.unknownFields) return false
          if (id != other.id) return false
          if (reward_tier_id != other.reward_tier_id) return false
          if (pricing_rule_id != other.pricing_rule_id) return false
          if (pricing_rule_reference != other.pricing_rule_reference) return false
          return true
      }

      override fun hashCode(): Int {
          var result = hashCode
          if (result == 0) {
              result = unknownFields.hashCode()
              result = result * 37 + (id?.hashCode() ?: 0)
              result = result * 37 + (reward_tier_id?.hashCode() ?: 0)
              result = result * 37 + (pricing_rule_id?.hashCode() ?: 0)
              result = result * 37 + (pricing_rule_reference?.hashCode() ?: 0)
              hashCode = result
          }
          return result
      }

      override fun toString(): String {
          val result = mutableListOf<String>()
          if (id != null) result += """id=${sanitize(id)}"""
          if (reward_tier_id != null) result += """reward_tier_id=${sanitize(reward_tier_id)}"""
          if (pricing_rule_id != null) result += """pricing_rule_id=${sanitize(pricing_rule_id)}"""
          if (pricing_rule_reference != null) result +=
                  """pricing_rule_reference=$pricing_rule_reference"""
          return result.joinToString(prefix = "Reward{", separator = ", ", postfix = "}")
      }

      fun copy(
          id: String? = this.id,
          reward_tier_id: String? = this.reward_tier_id,
          pricing_rule_id: String? = this.pricing_rule_id,
          pricing_rule_reference: CatalogObjectReference? = this.pricing_rule_reference,
          unknownFields: ByteString = this.unknownFields
      ): Reward = Reward(id, reward_tier_id, pricing_rule_id, pricing_rule_reference, unknownFields)

      /**
       * The deprecated pricing_rule_id is still read and written here, so the warning is
       * suppressed.
       */
      @Suppress("DEPRECATION")
      companion object {
          private const val serialVersionUID: Long = 0L

          @JvmField
          val ADAPTER: ProtoAdapter<Reward> = object : ProtoAdapter<Reward>(
              FieldEncoding.LENGTH_DELIMITED, 
              Reward::class, 
              "type.googleapis.com/squareup.omg.model.Order.Reward", 
              Syntax.PROTO_2, 
              null
          ) {
              override fun encodedSize(value: Reward): Int {
                  var size = value.unknownFields.size
                  size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
                  size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.reward_tier_id)
                  size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.pricing_rule_id)
                  // The nested message is measured through its own adapter. Its size includes
                  // the length prefix, and a null reference adds 0.
                  size +=
                          CatalogObjectReference.ADAPTER.encodedSizeWithTag(4,
                          value.pricing_rule_reference)
                  return size
              }

              override fun encode(writer: ProtoWriter, value: Reward) {
                  ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
                  ProtoAdapter.STRING.encodeWithTag(writer, 2, value.reward_tier_id)
                  ProtoAdapter.STRING.encodeWithTag(writer, 3, value.pricing_rule_id)
                  CatalogObjectReference.ADAPTER.encodeWithTag(writer, 4,
                          value.pricing_rule_reference)
                  writer.writeBytes(value.unknownFields)
              }

              override fun decode(reader: ProtoReader): Reward {
                  var id: String? = null
                  var reward_tier_id: String? = null
                  var pricing_rule_id: String? = null
                  var pricing_rule_reference: CatalogObjectReference? = null
                  val unknownFields = reader.forEachTag { tag -> when (tag) {
                    1 -> id = ProtoAdapter.STRING.decode(reader)
                    2 -> reward_tier_id = ProtoAdapter.STRING.decode(reader)
                    3 -> pricing_rule_id = ProtoAdapter.STRING.decode(reader)
                    // If tag 4 appears more than once, the later message replaces the earlier
                    // one instead of being merged into it.
                    4 -> pricing_rule_reference = CatalogObjectReference.ADAPTER.decode(reader)
                    else -> reader.readUnknownField(tag)
                  } }
                  return Reward(
                    id = id,
                    reward_tier_id = reward_tier_id,
                    pricing_rule_id = pricing_rule_id,
                    pricing_rule_reference = pricing_rule_reference,
                    unknownFields = unknownFields
                  )
              }

              // The nested reference is redacted through its own adapter, so any redaction rules
              // it has also apply inside a Reward.
              override fun redact(value: Reward): Reward = value.copy(
                pricing_rule_reference = value.pricing_rule_reference?.let(CatalogObjectReference.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
              )
          }
      }

      /**
       * @suppress
       */
      @Deprecated(
          message = "Shouldn't be used in Kotlin",
          level = DeprecationLevel.HIDDEN
      )
      override fun newBuilder(): Nothing = throw AssertionError()
  }

  /**
   * The private constructor means Void cannot be created; it only groups the nested Scope, Items
   * and VoidReason types.
   */
  class Void private constructor() {
    enum class Scope(
      override val value: Int
    ) : WireEnum {
      LINE_ITEM(0),

      ORDER(1);

      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Scope> = object : EnumAdapter<Scope>(
          Scope::class,
          Syntax.PROTO_2,
          LINE_ITEM
        ) {
          // This delegates to the companion lookup, so a new constant must be added to the when
          // below as well as to the enum.
          override fun fromValue(value: Int): Scope? = Scope.fromValue(value)
        }

        @JvmStatic
        fun fromValue(value: Int): Scope? = when (value) {
          0 -> LINE_ITEM
          1 -> ORDER
          else -> null
        }
      }
    }

    class Items(
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      val uid: String? = null,
      @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      val line_item_uid: String? = null,
      @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      val catalog_object_id: String? = null,
      @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
      )
      val catalog_object_version: Long? = null,
      @field:WireField(
        tag = 5,
        adapter = "pelvirix.com.squareup.protos.connect.v2.common.Money#ADAPTER"
      )
      val base_price_money: Money? = null,
      @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      val quantity: String? = null,
      unknownFields: ByteString = ByteString.EMPTY
    ) : Message<Items, Nothing>(ADAPTER, unknownFields) {
      @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
      )
      /**
       * This is hidden from Kotlin callers and always throws; use copy to derive a changed
       * instance.
       */
      override fun newBuilder(): Nothing = throw AssertionError()

      /**
       * Unknown fields take part in equality, so two Items with the same known fields but
       * different retained unknown tags are not equal.
       */
      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Items) return false
        if (unknownFields != other.unknownFields) return false
        if (uid != other.uid) return false
        if (line_item_uid != other.line_item_uid) return false
        if (catalog_object_id != other.catalog_object_id) return false
        if (catalog_object_version != other.catalog_object_version) return false
        if (base_price_money != other.base_price_money) return false
        if (quantity != other.quantity) return false
        return true
      }

      /**
       * The cached hash in the inherited field uses 0 to mean "not yet computed", so a message
       * whose hash really is 0 is recomputed on every call. The result stays correct but is not
       * cached.
       */
      override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + (uid?.hashCode() ?: 0)
          result = result * 37 + (line_item_uid?.hashCode() ?: 0)
          result = result * 37 + (catalog_object_id?.hashCode() ?: 0)
          result = result * 37 + (catalog_object_version?.hashCode() ?: 0)
          result = result * 37 + (base_price_money?.hashCode() ?: 0)
          result = result * 37 + (quantity?.hashCode() ?: 0)
          hashCode = result
        }
        return result
      }

      override fun toString(): String {
        val result = mutableListOf<String>()
        // String fields pass through sanitize, and null fields are omitted, giving output such as
        // Items{uid=a, quantity=2}.
        if (uid != null) result += """uid=${sanitize(uid)}"""
        if (line_item_uid != null) result += """line_item_uid=${sanitize(line_item_uid)}"""
        if (catalog_object_id != null) result += """catalog_object_id=${sanitize(catalog_object_id)}"""
        if (catalog_object_version != null) result += """catalog_object_version=$catalog_object_version"""
        if (base_price_money != null) result += """base_price_money=$base_price_money"""
        if (quantity != null) result += """quantity=${sanitize(quantity)}"""
        return result.joinToString(prefix = "Items{", separator = ", ", postfix = "}")
      }

      /**
       * Every argument defaults to the current value, so copy(quantity = "2") changes only
       * quantity and keeps the unknown fields.
       */
      fun copy(
        uid: String? = this.uid,
        line_item_uid: String? = this.line_item_uid,
        catalog_object_id: String? = this.catalog_object_id,
        catalog_object_version: Long? = this.catalog_object_version,
        base_price_money: Money? = this.base_price_money,
        quantity: String? = this.quantity,
        unknownFields: ByteString = this.unknownFields
      ): Items = Items(uid, line_item_uid, catalog_object_id, catalog_object_version, base_price_money,
          quantity, unknownFields)

      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Items> = object : ProtoAdapter<Items>(
          FieldEncoding.LENGTH_DELIMITED, 
          Items::class, 
          "type.googleapis.com/squareup.omg.model.Order.Void.Items", 
          Syntax.PROTO_2, 
          null
        ) {
          // This must match exactly what encode writes, including the retained unknown bytes. A
          // mismatch would corrupt the length prefix of any message that embeds this one.
          override fun encodedSize(value: Items): Int = value.unknownFields.size +
            ProtoAdapter.STRING.encodedSizeWithTag(1, value.uid) +
            ProtoAdapter.STRING.encodedSizeWithTag(2, value.line_item_uid) +
            ProtoAdapter.STRING.encodedSizeWithTag(3, value.catalog_object_id) +
            ProtoAdapter.INT64.encodedSizeWithTag(4, value.catalog_object_version) +
            Money.ADAPTER.encodedSizeWithTag(5, value.base_price_money) +
            ProtoAdapter.STRING.encodedSizeWithTag(6, value.quantity)

          // Fields are written in ascending tag order, and retained unknown fields go last. Null
          // fields write nothing.
          override fun encode(writer: ProtoWriter, value: Items) {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uid)
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.line_item_uid)
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.catalog_object_id)
            ProtoAdapter.INT64.encodeWithTag(writer, 4, value.catalog_object_version)
            Money.ADAPTER.encodeWithTag(writer, 5, value.base_price_money)
            ProtoAdapter.STRING.encodeWithTag(writer, 6, value.quantity)
            writer.writeBytes(value.unknownFields)
          }

          override fun decode(reader: ProtoReader): Items {
            var uid: String? = null
            var line_item_uid: String? = null
            var catalog_object_id: String? = null
            var catalog_object_version: Long? = null
            var base_price_money: Money? = null
            var quantity: String? = null
            // Tags outside 1..6 are kept as unknown fields, so re-encoding a decoded Items
            // preserves data this class does not model. If a tag repeats, the last occurrence
            // wins, because each case overwrites its variable.
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> uid = ProtoAdapter.STRING.decode(reader)
                2 -> line_item_uid = ProtoAdapter.STRING.decode(reader)
                3 -> catalog_object_id = ProtoAdapter.STRING.decode(reader)
                4 -> catalog_object_version = ProtoAdapter.INT64.decode(reader)
                5 -> base_price_money = Money.ADAPTER.decode(reader)
                6 -> quantity = ProtoAdapter.STRING.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            // Fields absent from the input stay null rather than taking a default value.
            return Items(
              uid = uid,
              line_item_uid = line_item_uid,
              catalog_object_id = catalog_object_id,
              catalog_object_version = catalog_object_version,
              base_price_money = base_price_money,
              quantity = quantity,
              unknownFields = unknownFields
            )
          }

          // Redaction clears every unknown field and redacts the nested money through its own
          // adapter. The string and numeric fields carry through unchanged.
          override fun redact(value: Items): Items = value.copy(
            base_price_money = value.base_price_money?.let(Money.ADAPTER::redact),
            unknownFields = ByteString.EMPTY
          )
        }

        private const val serialVersionUID: Long = 0L
      }
    }

    class VoidReason(
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      val catalog_object_id: String? = null,
      @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
      )
      val catalog_object_version: Long? = null,
      @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      val reason_string: String? = null,
      unknownFields: ByteString = ByteString.EMPTY
    ) : Message<VoidReason, Nothing>(ADAPTER, unknownFields) {
      @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
      )
      override fun newBuilder(): Nothing = throw AssertionError()

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is VoidReason) return false
        // As in Items, retained unknown fields must match for two VoidReason values to be equal.
        if (unknownFields != other.unknownFields) return false
        if (catalog_object_id != other.catalog_object_id) return false
        if (catalog_object_version != other.catalog_object_version) return false
        if (reason_string != other.reason_string) return false
        return true
      }

      override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + (catalog_object_id?.hashCode() ?: 0)
          result = result * 37 + (catalog_object_version?.hashCode() ?: 0)
          result = result * 37 + (reason_string?.hashCode() ?: 0)
          hashCode = result
        }
        return result
      }

      override fun toString(): String {
        val result = mutableListOf<String>()
        if (catalog_object_id != null) result += """catalog_object_id=${sanitize(catalog_object_id)}"""
        if (catalog_object_version != null) result += """catalog_object_version=$catalog_object_version"""
        if (reason_string != null) result += """reason_string=${sanitize(reason_string)}"""
        return result.joinToString(prefix = "VoidReason{", separator = ", ", postfix = "}")
      }

      fun copy(
        catalog_object_id: String? = this.catalog_object_id,
        catalog_object_version: Long? = this.catalog_object_version,
        reason_string: String? = this.reason_string,
        unknownFields: ByteString = this.unknownFields
      ): VoidReason = VoidReason(catalog_object_id, catalog_object_version, reason_string, unknownFields)

      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<VoidReason> = object : ProtoAdapter<VoidReason>(
          FieldEncoding.LENGTH_DELIMITED, 
          VoidReason::class, 
          "type.googleapis.com/squareup.omg.model.Order.Void.VoidReason", 
          Syntax.PROTO_2, 
          null
        ) {
          // This must agree byte for byte with encode below, including the unknown-field bytes.
          override fun encodedSize(value: VoidReason): Int = value.unknownFields.size +
            ProtoAdapter.STRING.encodedSizeWithTag(1, value.catalog_object_id) +
            ProtoAdapter.INT64.encodedSizeWithTag(2, value.catalog_object_version) +
            ProtoAdapter.STRING.encodedSizeWithTag(3, value.reason_string)

          override fun encode(writer: ProtoWriter, value: VoidReason) {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.catalog_object_id)
            ProtoAdapter.INT64.encodeWithTag(writer, 2, value.catalog_object_version)
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.reason_string)
            writer.writeBytes(value.unknownFields)
          }

          override fun decode(reader: ProtoReader): VoidReason {
            var catalog_object_id: String? = null
            var catalog_object_version: Long? = null
            var reason_string: String? = null
            // Tags other than 1..3 are preserved as unknown fields for re-encoding.
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> catalog_object_id = ProtoAdapter.STRING.decode(reader)
                2 -> catalog_object_version = ProtoAdapter.INT64.decode(reader)
                3 -> reason_string = ProtoAdapter.STRING.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return VoidReason(
              catalog_object_id = catalog_object_id,
              catalog_object_version = catalog_object_version,
              reason_string = reason_string,
              unknownFields = unknownFields
            )
          }

          // Redaction clears only the unknown fields; all three known fields carry through
          // unchanged.
          override fun redact(value: VoidReason): VoidReason = value.copy(unknownFields = ByteString.EMPTY)
        }

        private const val serialVersionUID: Long = 0L
      }
    }
  }

  public class Comp private constructor() {
    public class CompReason(
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      public val catalog_object_id: String? = null,
      @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
      )
      public val catalog_object_version: Long? = null,
      @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      public val reason_string: String? = null,
      unknownFields: ByteString = ByteString.EMPTY
    ) : Message<CompReason, Nothing>(ADAPTER, unknownFields) {
      @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
      )
      /**
       * Builders are not available; use copy to derive a changed instance.
       */
      override fun newBuilder(): Nothing = throw AssertionError()

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CompReason) return false
        // Unknown fields take part in equality, so two messages with the same declared fields but
        // different unknown bytes are not equal.
        return unknownFields == other.unknownFields
            && catalog_object_id == other.catalog_object_id
            && catalog_object_version == other.catalog_object_version
            && reason_string == other.reason_string
      }

      override fun hashCode(): Int {
        // super.hashCode caches the result, with 0 meaning not yet computed, so a hash that works
        // out to 0 is recomputed on every call but stays correct.
        var result = super.hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + (catalog_object_id?.hashCode() ?: 0)
          result = result * 37 + (catalog_object_version?.hashCode() ?: 0)
          result = result * 37 + (reason_string?.hashCode() ?: 0)
          super.hashCode = result
        }
        return result
      }

      override fun toString(): String {
        val result = mutableListOf<String>()
        // Null fields are left out of the text, so an empty message prints as "CompReason{}".
        if (catalog_object_id != null) result += """catalog_object_id=${sanitize(catalog_object_id)}"""
        if (catalog_object_version != null) result += """catalog_object_version=$catalog_object_version"""
        if (reason_string != null) result += """reason_string=${sanitize(reason_string)}"""
        return result.joinToString(prefix = "CompReason{", separator = ", ", postfix = "}")
      }

      public fun copy(
        catalog_object_id: String? = this.catalog_object_id,
        catalog_object_version: Long? = this.catalog_object_version,
        reason_string: String? = this.reason_string,
        unknownFields: ByteString = this.unknownFields
      ): CompReason = CompReason(catalog_object_id, catalog_object_version, reason_string, unknownFields)

      public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<CompReason> = object : ProtoAdapter<CompReason>(
          FieldEncoding.LENGTH_DELIMITED, 
          CompReason::class, 
          "type.googleapis.com/squareup.omg.model.Order.Comp.CompReason", 
          Syntax.PROTO_2
        ) {
          override fun encodedSize(`value`: CompReason): Int {
            // A null field adds nothing to the size and is not written by encode.
            var size = value.unknownFields.size
            size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.catalog_object_id)
            size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.catalog_object_version)
            size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.reason_string)
            return size
          }

          override fun encode(writer: ProtoWriter, `value`: CompReason) {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.catalog_object_id)
            ProtoAdapter.INT64.encodeWithTag(writer, 2, value.catalog_object_version)
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.reason_string)
            // Unknown fields are written after the known ones, so re-encoding a decoded message
            // keeps tags this class does not read. encodedSize counts the same bytes, and the two
            // must agree.
            writer.writeBytes(value.unknownFields)
          }

          override fun decode(reader: ProtoReader): CompReason {
            var catalog_object_id: String? = null
            var catalog_object_version: Long? = null
            var reason_string: String? = null
            val token = reader.beginMessage()
            while (true) {
              // -1 marks the end of the message
              val tag = reader.nextTag()
              if (tag == -1) break
              // If a tag repeats, the later value overwrites the earlier one.
              when (tag) {
                1 -> catalog_object_id = ProtoAdapter.STRING.decode(reader)
                2 -> catalog_object_version = ProtoAdapter.INT64.decode(reader)
                3 -> reason_string = ProtoAdapter.STRING.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            // This must follow the read loop, because it closes the message that beginMessage
            // opened.
            val unknownFields = reader.endMessageAndGetUnknownFields(token)
            return CompReason(
              catalog_object_id = catalog_object_id,
              catalog_object_version = catalog_object_version,
              reason_string = reason_string,
              unknownFields = unknownFields
            )
          }

          // Only unknown fields are dropped; the three declared fields are kept as they are.
          override fun redact(`value`: CompReason): CompReason = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }

        private const val serialVersionUID: Long = 0L
      }
    }
  }
}
