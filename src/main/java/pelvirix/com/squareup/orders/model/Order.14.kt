package pelvirix.com.squareup.orders.model

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString
import pelvirix.com.squareup.protos.connect.v2.common.Money

class Order(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Order, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * Hidden from Kotlin and throws if reached, so no mutable builder exists for this message.
   */
  override fun newBuilder(): Nothing = throw AssertionError()

  class LineItem(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public val uid: String? = null,
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public val quantity: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<LineItem, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN
    )
    override fun newBuilder(): Nothing = throw AssertionError()

    class PricingBlocklists(
      unknownFields: ByteString = ByteString.EMPTY
    ) : Message<PricingBlocklists, Nothing>(ADAPTER, unknownFields) {
      @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
      )
      override fun newBuilder(): Nothing = throw AssertionError()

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

      public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<PricingBlocklists> = object :
            ProtoAdapter<PricingBlocklists>(
          FieldEncoding.LENGTH_DELIMITED, 
          PricingBlocklists::class, 
          "type.googleapis.com/squareup.omg.model.Order.LineItem.PricingBlocklists", 
          PROTO_2, 
          null
        ) {
          // The size is just the preserved bytes, matching encode below.
          override fun encodedSize(`value`: PricingBlocklists): Int {
            val size = value.unknownFields.size
            return size
          }

          override fun encode(writer: ProtoWriter, `value`: PricingBlocklists) {
            writer.writeBytes(value.unknownFields)
          }

          // This adapter reads no known fields. Every tag goes through readUnknownField, so a
          // PricingBlocklists round-trips its whole content only as unknownFields.
          override fun decode(reader: ProtoReader): PricingBlocklists {
            val unknownFields = reader.forEachTag { tag ->
              reader.readUnknownField(tag)
            }
            return PricingBlocklists(
              unknownFields = unknownFields
            )
          }

          // Redacting leaves an empty message, because unknownFields is all it carries.
          override fun redact(`value`: PricingBlocklists): PricingBlocklists = PricingBlocklists(
            unknownFields = ByteString.EMPTY
          )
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

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<LineItem> = object : ProtoAdapter<LineItem>(
        FieldEncoding.LENGTH_DELIMITED, 
        LineItem::class, 
        "type.googleapis.com/squareup.omg.model.Order.LineItem", 
        PROTO_2, 
        null
      ) {
        override fun encodedSize(`value`: LineItem): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.uid)
          size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.quantity)
          return size
        }

        override fun encode(writer: ProtoWriter, `value`: LineItem) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uid)
          ProtoAdapter.STRING.encodeWithTag(writer, 4, value.quantity)
          writer.writeBytes(value.unknownFields)
        }

        override fun decode(reader: ProtoReader): LineItem {
          var uid: String? = null
          var quantity: String? = null
          // Only tags 1 and 4 are read here. Tags 2 and 3, or any other, land in unknownFields and
          // are written back after quantity.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> uid = ProtoAdapter.STRING.decode(reader)
              4 -> quantity = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return LineItem(
            uid = uid,
            quantity = quantity,
            unknownFields = unknownFields
          )
        }

        // uid and quantity survive redaction; only the unknown bytes are cleared.
        override fun redact(`value`: LineItem): LineItem = LineItem(
          uid = value.uid,
          quantity = value.quantity,
          unknownFields = ByteString.EMPTY
        )
      }
    }
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Order> = OmgAdapter()
  }
}
