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
import com.squareup.wire.internal.sanitize
import kotlin.DeprecationLevel
import okio.ByteString
import pelvirix.com.squareup.protos.connect.v2.common.Money

class Order(
) : Message<Order, Nothing>(ADAPTER, ByteString.EMPTY) {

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

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Order> = throw AssertionError()

    private const val serialVersionUID: Long = 0L
  }
}
