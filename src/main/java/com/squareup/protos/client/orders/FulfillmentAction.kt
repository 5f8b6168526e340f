/*
 * Describes one fulfillment change as four optional fields on tags 1 to 4: a fulfillment uid, an
 * Action.Type, a time string and a reason string. ADAPTER sizes, writes and reads them in tag
 * order and appends any unknown bytes after them, so a decode-then-encode round trip moves
 * unrecognized fields to the end. A type number with no Action.Type constant does not fail: decode
 * leaves type null and records the number among the unknown fields. newBuilder copies every field
 * and the unknown bytes, so edits made through the builder lose nothing.
 */
package com.squareup.protos.client.orders

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/** One state change of one fulfillment of an order. */
class FulfillmentAction(
  @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField val fulfillment_uid: String? = null,
  @field:WireField(tag = 2, adapter = "com.squareup.protos.client.orders.Action${'$'}Type#ADAPTER")
  @JvmField val type: Action.Type? = null,
  /** RFC 3339 time the seller took the action. */
  @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField val occurred_at: String? = null,
  /** Why, for a cancellation. */
  @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField val reason: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<FulfillmentAction, FulfillmentAction.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.fulfillment_uid = fulfillment_uid
    builder.type = type
    builder.occurred_at = occurred_at
    builder.reason = reason
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Unknown bytes take part, so two actions with the same four fields but different unrecognized
   * data are unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is FulfillmentAction) return false
    return unknownFields == other.unknownFields &&
      fulfillment_uid == other.fulfillment_uid &&
      type == other.type &&
      occurred_at == other.occurred_at &&
      reason == other.reason
  }

  override fun hashCode(): Int {
    var result = hashCode
    // Zero marks the stored hash as unset. Each field is folded in, in tag order, by multiplying
    // by 37, and a null field adds 0.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + fulfillment_uid.hashCode()
      result = result * 37 + type.hashCode()
      result = result * 37 + occurred_at.hashCode()
      result = result * 37 + reason.hashCode()
      hashCode = result
    }
    return result
  }

  class Builder : Message.Builder<FulfillmentAction, Builder>() {
    @JvmField var fulfillment_uid: String? = null
    @JvmField var type: Action.Type? = null
    @JvmField var occurred_at: String? = null
    @JvmField var reason: String? = null

    fun fulfillment_uid(fulfillment_uid: String?): Builder {
      this.fulfillment_uid = fulfillment_uid
      return this
    }

    fun type(type: Action.Type?): Builder {
      this.type = type
      return this
    }

    fun occurred_at(occurred_at: String?): Builder {
      this.occurred_at = occurred_at
      return this
    }

    fun reason(reason: String?): Builder {
      this.reason = reason
      return this
    }

    /**
     * Unknown bytes gathered through addUnknownFields are attached here, so calling build after
     * newBuilder keeps them.
     */
    override fun build(): FulfillmentAction = FulfillmentAction(fulfillment_uid, type, occurred_at, reason, buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<FulfillmentAction> = object : ProtoAdapter<FulfillmentAction>(
      FieldEncoding.LENGTH_DELIMITED, FulfillmentAction::class, "type.googleapis.com/squareup.client.orders.FulfillmentAction", Syntax.PROTO_2
    ) {
      // Null fields add no bytes. For example, a reason of "late" alone, with no unknown bytes,
      // gives 1 key byte + 1 length byte + 4 bytes = 6.
      override fun encodedSize(value: FulfillmentAction): Int =
        ProtoAdapter.STRING.encodedSizeWithTag(1, value.fulfillment_uid) +
        Action.Type.ADAPTER.encodedSizeWithTag(2, value.type) +
        ProtoAdapter.STRING.encodedSizeWithTag(3, value.occurred_at) +
        ProtoAdapter.STRING.encodedSizeWithTag(4, value.reason) +
        value.unknownFields.size

      override fun encode(writer: ProtoWriter, value: FulfillmentAction) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.fulfillment_uid)
        Action.Type.ADAPTER.encodeWithTag(writer, 2, value.type)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.occurred_at)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.reason)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): FulfillmentAction {
        var fulfillment_uid: String? = null
        var type: Action.Type? = null
        var occurred_at: String? = null
        var reason: String? = null
        // Fields may arrive in any order, and a tag seen twice keeps its last value.
        val unknownFields = reader.forEachTag { tag ->
          // Numbers no constant knows are kept as unknown fields, so encode writes them back.
          try {
            when (tag) {
              1 -> fulfillment_uid = ProtoAdapter.STRING.decode(reader)
              2 -> type = Action.Type.ADAPTER.decode(reader)
              3 -> occurred_at = ProtoAdapter.STRING.decode(reader)
              4 -> reason = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
            // The number is stored as a varint under the same tag. Type keeps whatever it held
            // before, which is null unless an earlier tag 2 was decoded.
            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
          }
        }
        return FulfillmentAction(fulfillment_uid, type, occurred_at, reason, unknownFields)
      }

      // Only the unknown bytes are dropped; all four fields come back unchanged.
      override fun redact(value: FulfillmentAction): FulfillmentAction = value.newBuilder().clearUnknownFields().build()
    }
  }
}
