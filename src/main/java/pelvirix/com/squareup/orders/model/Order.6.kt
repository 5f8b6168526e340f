package pelvirix.com.squareup.orders.model

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.redactElements
import okio.ByteString
import pelvirix.com.squareup.protos.connect.v2.common.Money

/**
 * The Nothing builder type means Order has no Builder. Instances are built only through this
 * constructor.
 */
class Order(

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
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Order, Nothing>(ADAPTER, unknownFields) {
  /**
   * Tags 9000 and 10000 sit far above the rest, leaving room below for new fields without clashes.
   */
  class LineItem(
    uid: String? = null,
    name: String? = null,
    quantity: String? = null,
    note: String? = null,
    catalog_object_id: String? = null,
    catalog_object_version: Long? = null,
    variation_name: String? = null,
    catalog_item_id: String? = null,
    catalog_category_id: String? = null,
    item_type: ItemType? = null,
    sku: String? = null,
    category_name: String? = null,
    metadata: Map<String, String> = emptyMap(),
    modifiers: List<Modifier> = emptyList(),
    taxes: List<Tax> = emptyList(),
    discounts: List<Discount> = emptyList(),
    applied_taxes: List<AppliedTax> = emptyList(),
    applied_discounts: List<AppliedDiscount> = emptyList(),

    @field:WireField(
        tag = 10,
        adapter = "pelvirix.com.squareup.protos.connect.v2.common.Money#ADAPTER"
    )
    val base_price_money: Money? = null,

    @field:WireField(
        tag = 20,
        adapter = "pelvirix.com.squareup.protos.connect.v2.common.Money#ADAPTER"
    )
    val variation_total_price_money: Money? = null,

    @field:WireField(
        tag = 16,
        adapter = "pelvirix.com.squareup.protos.connect.v2.common.Money#ADAPTER"
    )
    val gross_sales_money: Money? = null,

    @field:WireField(
        tag = 17,
        adapter = "pelvirix.com.squareup.protos.connect.v2.common.Money#ADAPTER"
    )
    val total_tax_money: Money? = null,

    @field:WireField(
        tag = 18,
        adapter = "pelvirix.com.squareup.protos.connect.v2.common.Money#ADAPTER"
    )
    val total_discount_money: Money? = null,

    @field:WireField(
        tag = 19,
        adapter = "pelvirix.com.squareup.protos.connect.v2.common.Money#ADAPTER"
    )
    val total_money: Money? = null,

    @field:WireField(
        tag = 30,
        adapter = "pelvirix.com.squareup.orders.model.Order\$LineItem\$PricingBlocklists#ADAPTER"
    )
    val pricing_blocklists: PricingBlocklists? = null,

    @field:WireField(
        tag = 9000,
        adapter = "pelvirix.com.squareup.protos.connect.v2.common.Money#ADAPTER"
    )
    val was_multiple_quantity_money: Money? = null,
    catalog_item_variation_count: Int? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<LineItem, Nothing>(ADAPTER, unknownFields) {
    companion object {
      /**
       * JvmField exposes ADAPTER as a plain static field to Java callers.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<LineItem> = object : ProtoAdapter<LineItem>(
        FieldEncoding.LENGTH_DELIMITED, 
        LineItem::class, 
        "type.googleapis.com/squareup.omg.model.Order.LineItem", 
        Syntax.PROTO_2, 
        null
      ) {
        // String-to-string map adapter for the metadata field, created on first use.
        private val metadataAdapter: ProtoAdapter<Map<String, String>> by lazy {
          ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING)
        }

        override fun encodedSize(value: LineItem): Int {
          // This sum must match what encode writes byte for byte, since the outer writer trusts it
          // for the length prefix. Any field added to encode needs the same line here. Null values
          // and empty collections add 0.
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.uid)
          size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.name)
          size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.quantity)
          size += ProtoAdapter.STRING.encodedSizeWithTag(15, value.note)
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.catalog_object_id)
          // A negative catalog_object_version takes 10 bytes as a sign-extended varint.
          size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.catalog_object_version)
          size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.variation_name)
          size += ProtoAdapter.STRING.encodedSizeWithTag(23, value.catalog_item_id)
          size += ProtoAdapter.STRING.encodedSizeWithTag(24, value.catalog_category_id)
          size += ItemType.ADAPTER.encodedSizeWithTag(26, value.item_type)
          size += ProtoAdapter.STRING.encodedSizeWithTag(27, value.sku)
          size += ProtoAdapter.STRING.encodedSizeWithTag(25, value.category_name)
          // Each map entry is sized as a separate tag-11 length-delimited entry message holding
          // key 1 and value 2.
          size += metadataAdapter.encodedSizeWithTag(11, value.metadata)
          size += Modifier.ADAPTER.asRepeated().encodedSizeWithTag(12, value.modifiers)
          size += Tax.ADAPTER.asRepeated().encodedSizeWithTag(13, value.taxes)
          size += Discount.ADAPTER.asRepeated().encodedSizeWithTag(14, value.discounts)
          size += AppliedTax.ADAPTER.asRepeated().encodedSizeWithTag(21, value.applied_taxes)
          size += AppliedDiscount.ADAPTER.asRepeated().encodedSizeWithTag(22, value.applied_discounts)
          size += Money.ADAPTER.encodedSizeWithTag(10, value.base_price_money)
          size += Money.ADAPTER.encodedSizeWithTag(20, value.variation_total_price_money)
          size += Money.ADAPTER.encodedSizeWithTag(16, value.gross_sales_money)
          size += Money.ADAPTER.encodedSizeWithTag(17, value.total_tax_money)
          size += Money.ADAPTER.encodedSizeWithTag(18, value.total_discount_money)
          size += Money.ADAPTER.encodedSizeWithTag(19, value.total_money)
          size += PricingBlocklists.ADAPTER.encodedSizeWithTag(30, value.pricing_blocklists)
          size += Money.ADAPTER.encodedSizeWithTag(9000, value.was_multiple_quantity_money)
          // High tags cost a longer key. 10000 << 3 = 80000 needs a 3-byte varint key, while tag 1
          // gives key 10, a single byte. A negative Int is written sign-extended as 10 bytes.
          size += ProtoAdapter.INT32.encodedSizeWithTag(10000, value.catalog_item_variation_count)
          return size
        }

        override fun encode(writer: ProtoWriter, value: LineItem) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uid)
          ProtoAdapter.STRING.encodeWithTag(writer, 8, value.name)
          ProtoAdapter.STRING.encodeWithTag(writer, 4, value.quantity)
          ProtoAdapter.STRING.encodeWithTag(writer, 15, value.note)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.catalog_object_id)
          ProtoAdapter.INT64.encodeWithTag(writer, 3, value.catalog_object_version)
          ProtoAdapter.STRING.encodeWithTag(writer, 9, value.variation_name)
          ProtoAdapter.STRING.encodeWithTag(writer, 23, value.catalog_item_id)
          ProtoAdapter.STRING.encodeWithTag(writer, 24, value.catalog_category_id)
          // Only known ItemType constants reach here. Unknown numbers sit in unknownFields and are
          // written by the last step.
          ItemType.ADAPTER.encodeWithTag(writer, 26, value.item_type)
          ProtoAdapter.STRING.encodeWithTag(writer, 27, value.sku)
          ProtoAdapter.STRING.encodeWithTag(writer, 25, value.category_name)
          metadataAdapter.encodeWithTag(writer, 11, value.metadata)
          Modifier.ADAPTER.asRepeated().encodeWithTag(writer, 12, value.modifiers)
          Tax.ADAPTER.asRepeated().encodeWithTag(writer, 13, value.taxes)
          Discount.ADAPTER.asRepeated().encodeWithTag(writer, 14, value.discounts)
          AppliedTax.ADAPTER.asRepeated().encodeWithTag(writer, 21, value.applied_taxes)
          AppliedDiscount.ADAPTER.asRepeated().encodeWithTag(writer, 22, value.applied_discounts)
          Money.ADAPTER.encodeWithTag(writer, 10, value.base_price_money)
          Money.ADAPTER.encodeWithTag(writer, 20, value.variation_total_price_money)
          Money.ADAPTER.encodeWithTag(writer, 16, value.gross_sales_money)
          Money.ADAPTER.encodeWithTag(writer, 17, value.total_tax_money)
          Money.ADAPTER.encodeWithTag(writer, 18, value.total_discount_money)
          Money.ADAPTER.encodeWithTag(writer, 19, value.total_money)
          PricingBlocklists.ADAPTER.encodeWithTag(writer, 30, value.pricing_blocklists)
          Money.ADAPTER.encodeWithTag(writer, 9000, value.was_multiple_quantity_money)
          ProtoAdapter.INT32.encodeWithTag(writer, 10000, value.catalog_item_variation_count)
          // Unknown fields always go after every known field, so the byte order of a
          // decoded-then-encoded message can differ from the input even when the content matches.
          writer.writeBytes(value.unknownFields)
        }

        override fun decode(reader: ProtoReader): LineItem {
          var uid: String? = null
          var name: String? = null
          var quantity: String? = null
          var note: String? = null
          var catalog_object_id: String? = null
          var catalog_object_version: Long? = null
          var variation_name: String? = null
          var catalog_item_id: String? = null
          var catalog_category_id: String? = null
          var item_type: ItemType? = null
          var sku: String? = null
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
          // Collections start empty, so a missing repeated or map field decodes to an empty
          // collection, never null.
          val metadata = mutableMapOf<String, String>()
          val modifiers = mutableListOf<Modifier>()
          val taxes = mutableListOf<Tax>()
          val discounts = mutableListOf<Discount>()
          val applied_taxes = mutableListOf<AppliedTax>()
          val applied_discounts = mutableListOf<AppliedDiscount>()
          // The token from beginMessage must be handed to endMessageAndGetUnknownFields below,
          // which uses it to close this nested message and collect its unknown bytes.
          val token = reader.beginMessage()
          while (true) {
            val tag = reader.nextTag()
            when (tag) {
              -1 -> break
              // Singular fields follow proto2 last-one-wins: a second tag-1 record replaces the
              // first.
              1 -> uid = ProtoAdapter.STRING.decode(reader)
              8 -> name = ProtoAdapter.STRING.decode(reader)
              4 -> quantity = ProtoAdapter.STRING.decode(reader)
              15 -> note = ProtoAdapter.STRING.decode(reader)
              2 -> catalog_object_id = ProtoAdapter.STRING.decode(reader)
              3 -> catalog_object_version = ProtoAdapter.INT64.decode(reader)
              9 -> variation_name = ProtoAdapter.STRING.decode(reader)
              23 -> catalog_item_id = ProtoAdapter.STRING.decode(reader)
              24 -> catalog_category_id = ProtoAdapter.STRING.decode(reader)
              26 -> try {
                  item_type = ItemType.ADAPTER.decode(reader)
                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                  // An item_type number with no ItemType constant is kept as a raw varint unknown
                  // field under tag 26, so re-encoding writes it back instead of dropping it.
                  // item_type keeps whatever it held before, null if tag 26 had not been read yet.
                  reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                }
              27 -> sku = ProtoAdapter.STRING.decode(reader)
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
              // Each map entry arrives as its own tag-11 record, so entries from every occurrence
              // are merged here. A repeated key keeps the value read last.
              11 -> metadata += metadataAdapter.decode(reader)
              // Repeated fields append in wire order. An element may be split across non-adjacent
              // records and still lands in one list.
              12 -> modifiers += Modifier.ADAPTER.decode(reader)
              13 -> taxes += Tax.ADAPTER.decode(reader)
              14 -> discounts += Discount.ADAPTER.decode(reader)
              21 -> applied_taxes += AppliedTax.ADAPTER.decode(reader)
              22 -> applied_discounts += AppliedDiscount.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          val unknownFields = reader.endMessageAndGetUnknownFields(token)
          return LineItem(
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
            modifiers = modifiers,
            taxes = taxes,
            discounts = discounts,
            applied_taxes = applied_taxes,
            applied_discounts = applied_discounts,
            unknownFields = unknownFields
          )
        }

        // Redaction nulls note, empties metadata and drops unknownFields, then redacts nested
        // messages element by element. Null Money and PricingBlocklists stay null. uid, name,
        // quantity, sku, catalog ids and catalog_item_variation_count pass through unchanged.
        override fun redact(value: LineItem): LineItem = value.copy(
          note = null,
          metadata = emptyMap(),
          modifiers = value.modifiers.redactElements(Modifier.ADAPTER),
          taxes = value.taxes.redactElements(Tax.ADAPTER),
          discounts = value.discounts.redactElements(Discount.ADAPTER),
          applied_taxes = value.applied_taxes.redactElements(AppliedTax.ADAPTER),
          applied_discounts = value.applied_discounts.redactElements(AppliedDiscount.ADAPTER),
          base_price_money = value.base_price_money?.let(Money.ADAPTER::redact),
          variation_total_price_money = value.variation_total_price_money?.let(Money.ADAPTER::redact),
          gross_sales_money = value.gross_sales_money?.let(Money.ADAPTER::redact),
          total_tax_money = value.total_tax_money?.let(Money.ADAPTER::redact),
          total_discount_money = value.total_discount_money?.let(Money.ADAPTER::redact),
          total_money = value.total_money?.let(Money.ADAPTER::redact),
          pricing_blocklists = value.pricing_blocklists?.let(PricingBlocklists.ADAPTER::redact),
          was_multiple_quantity_money = value.was_multiple_quantity_money?.let(Money.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }
    }
  }
}
