package pelvirix.com.squareup.orders.model

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import kotlin.jvm.JvmStatic
import okio.ByteString
import pelvirix.com.squareup.protos.connect.v2.common.Money
import pelvirix.com.squareup.protos.connect.v2.resources.Refund
import pelvirix.com.squareup.protos.connect.v2.resources.Tender

/**
 * A message with no builder (the builder type is Nothing). Build it with named constructor
 * arguments and change it with copy. Every field is optional, and lists and maps default to empty
 * rather than null.
 */
public class Order(
  id: String? = null,
  location_id: String? = null,
  reference_id: String? = null,
  creator_app_id: String? = null,
  customer_id: String? = null,
  name: String? = null,
  merchant_id: String? = null,
  line_items: List<LineItem> = listOf(),
  taxes: List<LineItem.Tax> = listOf(),
  discounts: List<LineItem.Discount> = listOf(),
  service_charges: List<ServiceCharge> = listOf(),
  tips: List<Tip> = listOf(),
  fulfillments: List<Fulfillment> = listOf(),
  returns: List<Return> = listOf(),
  return_amounts: MoneyAmounts? = null,
  net_amounts: MoneyAmounts? = null,
  rounding_adjustment: RoundingAdjustment? = null,
  tenders_finalized: Boolean? = null,
  tenders: List<Tender> = listOf(),
  payment_groups: List<PaymentGroup> = listOf(),
  refunds: List<Refund> = listOf(),
  metadata: Map<String, String> = mapOf(),
  old_metadata_map: Map<String, String> = mapOf(),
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
  discount_codes: List<DiscountCode> = listOf(),
  rewards: List<Reward> = listOf(),
  was_status: State? = null,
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
  }
}
