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
import pelvirix.com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogObjectReference
import kotlin.DeprecationLevel

@Suppress(
    "RestrictedApi"
)
/**
 * Order carries only field 1. Any other tag read from the wire is kept in unknownFields and
 * written back out unchanged.
 */
class Order(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val id: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<Order, Nothing>(ADAPTER, unknownFields) {

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Order> = object : ProtoAdapter<Order>(
            FieldEncoding.LENGTH_DELIMITED, 
            Order::class, 
            "type.googleapis.com/squareup.omg.model.Order", 
            Syntax.PROTO_2, 
            null
        ) {
            // This must count exactly the bytes that encode writes, because the size is used for
            // length prefixes. For example, id "abc" takes 5 bytes: 1 for the tag, 1 for the
            // length and 3 for the data. A null id adds 0.
            override fun encodedSize(value: Order): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
                return size
            }

            override fun encode(writer: ProtoWriter, value: Order) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
                // Unknown fields are written after the known ones. Re-encoding can therefore
                // reorder fields compared with the input bytes, but the decoded value stays the
                // same.
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): Order {
                var id: String? = null
                // If a tag repeats, the last value read wins. Every other tag is kept as raw bytes
                // and returned as unknownFields.
                val unknownFields = reader.forEachTag { tag -> when (tag) {
                  1 -> id = ProtoAdapter.STRING.decode(reader)
                  else -> reader.readUnknownField(tag)
                } }
                return Order(
                  id = id,
                  unknownFields = unknownFields
                )
            }

            // The redacted copy keeps id and drops only the preserved unknown bytes.
            override fun redact(value: Order): Order = Order(
              id = value.id,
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
    /**
     * Builders are not supported, and calling this always throws. Use the constructor or copy
     * instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError()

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
}
