package pelvirix.com.squareup.orders.model

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString
import pelvirix.com.squareup.protos.connect.v2.common.Money

/**
 * Carries four fields under non-contiguous tags 23, 26, 28 and 33. Any other tag read from the
 * wire is kept in `unknownFields` and written back on encode.
 */
class Order(
    name: String?,
    total_tax_money: Money?,
    total_discount_money: Money?,
    total_money: Money?,
    unknownFields: ByteString
) : Message<Order, Nothing>(ADAPTER, unknownFields) {
    /**
     * Tag numbers are the wire contract. Changing one makes existing encoded data decode into the
     * wrong field or into unknown fields.
     */
    @field:WireField(
        tag = 33,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    /**
     * The Order fields are private. Code outside this class sees them only through encoding,
     * `toString`, `equals` and `hashCode`.
     */
    private val name: String? = name

    @field:WireField(
        tag = 23,
        adapter = "pelvirix.com.squareup.protos.connect.v2.common.Money#ADAPTER"
    )
    private val total_tax_money: Money? = total_tax_money

    @field:WireField(
        tag = 26,
        adapter = "pelvirix.com.squareup.protos.connect.v2.common.Money#ADAPTER"
    )
    private val total_discount_money: Money? = total_discount_money

    @field:WireField(
        tag = 28,
        adapter = "pelvirix.com.squareup.protos.connect.v2.common.Money#ADAPTER"
    )
    private val total_money: Money? = total_money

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

    @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
    override fun newBuilder(): Nothing = throw AssertionError()

    /**
     * Unknown bytes count here too, so orders that differ only in tags this class does not model
     * are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Order) return false
        return unknownFields == other.unknownFields && name == other.name && total_tax_money == other.total_tax_money && total_discount_money == other.total_discount_money && total_money == other.total_money
    }

    /**
     * The cached hash follows the field order of `equals`. A field added to one of the two must be
     * added to the other.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (name?.hashCode() ?: 0)
            result = result * 37 + (total_tax_money?.hashCode() ?: 0)
            result = result * 37 + (total_discount_money?.hashCode() ?: 0)
            result = result * 37 + (total_money?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (name != null) result += """name=${sanitize(name)}"""
        if (total_tax_money != null) result += """total_tax_money=$total_tax_money"""
        if (total_discount_money != null) result += """total_discount_money=$total_discount_money"""
        if (total_money != null) result += """total_money=$total_money"""
        return result.joinToString(prefix = "Order{", separator = ", ", postfix = "}")
    }

    /**
     * Defaults read the private fields, so a caller can replace one value while keeping the rest
     * without ever reading them.
     */
    fun copy(
        name: String? = this.name,
        total_tax_money: Money? = this.total_tax_money,
        total_discount_money: Money? = this.total_discount_money,
        total_money: Money? = this.total_money,
        unknownFields: ByteString = this.unknownFields
    ): Order = Order(name, total_tax_money, total_discount_money, total_money, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Order> = object : ProtoAdapter<Order>(
            FieldEncoding.LENGTH_DELIMITED,
            Order::class,
            "type.googleapis.com/squareup.omg.model.Order",
            Syntax.PROTO_2,
            null
        ) {
            // Tag 33 needs a two-byte key: (33 << 3) | 2 = 266, which is over 127. For example, a
            // name "abc" costs 2 + 1 (length) + 3 = 6 bytes.
            override fun encodedSize(value: Order): Int = ProtoAdapter.STRING.encodedSizeWithTag(33, value.name) + Money.ADAPTER.encodedSizeWithTag(23, value.total_tax_money) + Money.ADAPTER.encodedSizeWithTag(26, value.total_discount_money) + Money.ADAPTER.encodedSizeWithTag(28, value.total_money) + value.unknownFields.size

            override fun encode(writer: ProtoWriter, value: Order) {
                // Tag 33 is written before 23 because encode follows the declared field order, not
                // tag order. `decode` accepts tags in any order.
                ProtoAdapter.STRING.encodeWithTag(writer, 33, value.name)
                Money.ADAPTER.encodeWithTag(writer, 23, value.total_tax_money)
                Money.ADAPTER.encodeWithTag(writer, 26, value.total_discount_money)
                Money.ADAPTER.encodeWithTag(writer, 28, value.total_money)
                writer.writeBytes(value.unknownFields)
            }

            // Same rule as the nested decoders: a repeated tag overwrites the earlier value, and
            // unrecognised tags go to `unknownFields`.
            override fun decode(reader: ProtoReader): Order {
                var name: String? = null
                var total_tax_money: Money? = null
                var total_discount_money: Money? = null
                var total_money: Money? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        33 -> name = ProtoAdapter.STRING.decode(reader)
                        23 -> total_tax_money = Money.ADAPTER.decode(reader)
                        26 -> total_discount_money = Money.ADAPTER.decode(reader)
                        28 -> total_money = Money.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return Order(
                    name = name,
                    total_tax_money = total_tax_money,
                    total_discount_money = total_discount_money,
                    total_money = total_money,
                    unknownFields = unknownFields
                )
            }

            // No Order field is marked redacted, so redaction only drops the unknown bytes. The
            // name and Money values are kept.
            override fun redact(value: Order): Order = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
