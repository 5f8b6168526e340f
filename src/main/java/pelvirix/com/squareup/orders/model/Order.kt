package pelvirix.com.squareup.orders.model

import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.WireField
import okio.ByteString
import pelvirix.com.squareup.protos.connect.v2.common.Money
import pelvirix.com.squareup.protos.connect.v2.resources.Refund
import pelvirix.com.squareup.protos.connect.v2.resources.Tender

// Wire message for an order; each property is bound to the protobuf tag and adapter
// named in its WireField annotation.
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
  @field:WireField(
    tag = 9000,
    adapter = "pelvirix.com.squareup.orders.model.Order${'$'}State#ADAPTER"
  )
  val was_status: State? = null,
  @field:WireField(
    tag = 6,
    adapter = "pelvirix.com.squareup.orders.model.Order${'$'}LineItem#ADAPTER",
    label = WireField.Label.REPEATED
  )
  val line_items: List<LineItem> = emptyList(),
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
  @field:WireField(
    tag = 9,
    adapter = "pelvirix.com.squareup.orders.model.Order${'$'}Tip#ADAPTER",
    label = WireField.Label.REPEATED
  )
  val tips: List<Order.Tip> = emptyList(),
  @field:WireField(
    tag = 10,
    adapter = "pelvirix.com.squareup.orders.model.Order${'$'}Fulfillment#ADAPTER",
    label = WireField.Label.REPEATED
  )
  val fulfillments: List<Order.Fulfillment> = emptyList(),
  @field:WireField(
    tag = 38,
    adapter = "pelvirix.com.squareup.orders.model.Order${'$'}Return#ADAPTER",
    label = WireField.Label.REPEATED
  )
  val returns: List<Order.Return> = emptyList(),
  @field:WireField(
    tag = 32,
    adapter = "pelvirix.com.squareup.protos.connect.v2.resources.Tender#ADAPTER",
    label = WireField.Label.REPEATED
  )
  val tenders: List<Tender> = emptyList(),
  @field:WireField(
    tag = 47,
    adapter = "pelvirix.com.squareup.orders.model.Order${'$'}PaymentGroup#ADAPTER",
    label = WireField.Label.REPEATED
  )
  val payment_groups: List<Order.PaymentGroup> = emptyList(),
  @field:WireField(
    tag = 41,
    adapter = "pelvirix.com.squareup.protos.connect.v2.resources.Refund#ADAPTER",
    label = WireField.Label.REPEATED
  )
  val refunds: List<Refund> = emptyList(),
  @field:WireField(
    tag = 15,
    keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    redacted = true
  )
  val metadata: Map<String, String> = emptyMap(),
  @field:WireField(
    tag = 43,
    keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    redacted = true
  )
  val old_metadata_map: Map<String, String> = emptyMap(),
  @field:WireField(
    tag = 51,
    adapter = "pelvirix.com.squareup.orders.model.Order${'$'}DiscountCode#ADAPTER",
    label = WireField.Label.REPEATED
  )
  val discount_codes: List<Order.DiscountCode> = emptyList(),
  @field:WireField(
    tag = 52,
    adapter = "pelvirix.com.squareup.orders.model.Order${'$'}Reward#ADAPTER",
    label = WireField.Label.REPEATED
  )
  val rewards: List<Order.Reward> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Order, Order.Builder>(ADAPTER, unknownFields) {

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
     * JvmField turns ADAPTER into a public static field on Order itself. Without it, Kotlin would
     * hide the value behind a getter on the companion object. The "Order$X#ADAPTER" strings in the
     * WireField annotations name such static fields, so the name and annotation must stay as they
     * are. The adapter is built reflectively from the WireField annotations on the constructor
     * properties, so each tag there must stay unique and stable. Renumbering a tag, including 9000
     * on was_status, changes how existing encoded bytes are read. Fields marked redacted
     * (ticket_name, metadata and old_metadata_map) are left out when the message is rendered as
     * text. An absent repeated or map field decodes to an empty list or map rather than null.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<Order> = ProtoAdapter.newMessageAdapter(Order::class.java)
  }
}
