package pelvirix.com.squareup.orders.model

import com.squareup.wire.Message
import com.squareup.wire.WireField
import com.squareup.wire.internal.Internal
import okio.ByteString
import pelvirix.com.squareup.protos.connect.v2.common.Money

/**
 * This is a Wire protobuf message. Every scalar is optional and nullable, and every repeated field
 * defaults to an empty list. The tag numbers, not the declaration order, identify fields on the
 * wire, so changing a tag breaks existing encoded data. Field data this class does not know about
 * is kept in unknownFields. The Nothing type argument means there is no builder, so copies come
 * from the constructor.
 */
class Order(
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
  /**
   * The ID of the customer linked to this order.
   */
  @field:WireField(
    tag = 46,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val customer_id: String? = null,
  /**
   * A name for this order.
   */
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
  val state: Order.State? = null,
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
  val pricing_options: Order.PricingOptions? = null,
  @field:WireField(
    tag = 9000,
    adapter = "pelvirix.com.squareup.orders.model.Order${'$'}State#ADAPTER"
  )
  val was_status: Order.State? = null,
  /**
   * Represents a physical good or service which is purchased.
   */
  @field:WireField(
    tag = 6,
    adapter = "pelvirix.com.squareup.orders.model.Order${'$'}LineItem#ADAPTER",
    label = WireField.Label.REPEATED
  )
  val line_items: List<Order.LineItem> = emptyList(),
  @field:WireField(
    tag = 7,
    adapter = "pelvirix.com.squareup.orders.model.Order${'$'}LineItem${'$'}Tax#ADAPTER",
    label = WireField.Label.REPEATED
  )
  val taxes: List<Order.LineItem.Tax> = emptyList(),
  @field:WireField(
    tag = 8,
    adapter = "pelvirix.com.squareup.orders.model.Order${'$'}LineItem${'$'}Discount#ADAPTER",
    label = WireField.Label.REPEATED
  )
  val discounts: List<Order.LineItem.Discount> = emptyList(),
  @field:WireField(
    tag = 34,
    adapter = "pelvirix.com.squareup.orders.model.Order${'$'}ServiceCharge#ADAPTER",
    label = WireField.Label.REPEATED
  )
  val service_charges: List<Order.ServiceCharge> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Order, Nothing>(ADAPTER, unknownFields) {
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
}
