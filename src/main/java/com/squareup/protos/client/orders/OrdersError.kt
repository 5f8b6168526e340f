/*
 * Pairs an Error.Code value on tag 1 with a detail string on tag 2 and converts them to and from
 * protobuf bytes through ADAPTER. Decoding tolerates code numbers that Error.Code has no constant
 * for: code stays null and the number is kept among the unknown fields. Encoding writes code, then
 * detail, then the unknown bytes. newBuilder carries all three, so a decoded error can be changed
 * and encoded again without losing data.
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

/** The orders service's reason for rejecting a request, carried on the response status. */
class OrdersError(
  @field:WireField(tag = 1, adapter = "com.squareup.protos.connect.v2.resources.Error${'$'}Code#ADAPTER")
  @JvmField val code: com.squareup.protos.connect.v2.resources.Error.Code? = null,
  @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField val detail: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<OrdersError, OrdersError.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.code = code
    builder.detail = detail
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * The identity check comes first; otherwise the unknown bytes, the code and the detail must all
   * match.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is OrdersError) return false
    return unknownFields == other.unknownFields &&
      code == other.code &&
      detail == other.detail
  }

  override fun hashCode(): Int {
    var result = hashCode
    // Computed once and stored while nonzero. For example, an unknown-fields hash of 2, a code
    // hash of 1 and a detail hash of 3 give (2 * 37 + 1) * 37 + 3 = 2778.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + code.hashCode()
      result = result * 37 + detail.hashCode()
      hashCode = result
    }
    return result
  }

  class Builder : Message.Builder<OrdersError, Builder>() {
    @JvmField var code: com.squareup.protos.connect.v2.resources.Error.Code? = null
    @JvmField var detail: String? = null

    fun code(code: com.squareup.protos.connect.v2.resources.Error.Code?): Builder {
      this.code = code
      return this
    }

    fun detail(detail: String?): Builder {
      this.detail = detail
      return this
    }

    override fun build(): OrdersError = OrdersError(code, detail, buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<OrdersError> = object : ProtoAdapter<OrdersError>(
      FieldEncoding.LENGTH_DELIMITED, OrdersError::class, "type.googleapis.com/squareup.client.orders.OrdersError", Syntax.PROTO_2
    ) {
      // A null code or detail adds no bytes. A detail of "bad" alone, with no unknown bytes, gives
      // 1 + 1 + 3 = 5.
      override fun encodedSize(value: OrdersError): Int =
        com.squareup.protos.connect.v2.resources.Error.Code.ADAPTER.encodedSizeWithTag(1, value.code) +
        ProtoAdapter.STRING.encodedSizeWithTag(2, value.detail) +
        value.unknownFields.size

      override fun encode(writer: ProtoWriter, value: OrdersError) {
        com.squareup.protos.connect.v2.resources.Error.Code.ADAPTER.encodeWithTag(writer, 1, value.code)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.detail)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): OrdersError {
        var code: com.squareup.protos.connect.v2.resources.Error.Code? = null
        var detail: String? = null
        val unknownFields = reader.forEachTag { tag ->
          // Numbers no constant knows are kept as unknown fields, so encode writes them back.
          try {
            when (tag) {
              1 -> code = com.squareup.protos.connect.v2.resources.Error.Code.ADAPTER.decode(reader)
              2 -> detail = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
            // Here code keeps its earlier value, which is null unless a previous tag 1 was read,
            // and the raw number is stored under tag 1.
            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
          }
        }
        return OrdersError(code, detail, unknownFields)
      }

      // Keeps code and detail and drops only the unknown bytes, including any code numbers that
      // decode stored there.
      override fun redact(value: OrdersError): OrdersError = value.newBuilder().clearUnknownFields().build()
    }
  }
}
