package pelvirix.com.squareup.orders.model

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize

import kotlin.DeprecationLevel

import okio.ByteString

public class Order : Message<Order, Nothing> {
    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<Order>
    }

    /**
     * A line item of an order. uid is field 1, an optional string.
     */
    public class LineItem : Message<LineItem, Nothing> {
        @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        public val uid: String?

        public companion object {
            @JvmField
            public val ADAPTER: ProtoAdapter<LineItem>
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
        }
    }
}
