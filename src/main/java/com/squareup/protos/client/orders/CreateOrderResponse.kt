/*
 * Holds one optional order on tag 1 and turns it into protobuf bytes and back through ADAPTER.
 * Decoding reads tag 1 into the order and keeps every other tag as raw unknown bytes. Encoding
 * writes the order first and those bytes after it. newBuilder and Builder.build carry both the
 * order and the unknown bytes, so a response changed through a builder keeps fields this code does
 * not know.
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

/** The order as created, with its id and first version. */
class CreateOrderResponse(
  @field:WireField(tag = 1, adapter = "com.squareup.orders.model.Order#ADAPTER")
  @JvmField val order: com.squareup.orders.model.Order? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<CreateOrderResponse, CreateOrderResponse.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.order = order
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CreateOrderResponse) return false
    return unknownFields == other.unknownFields &&
      order == other.order
  }

  override fun hashCode(): Int {
    var result = hashCode
    // Zero in the inherited hashCode field means no hash has been stored yet, so the hash is
    // worked out once per instance. For example, an unknown-fields hash of 5 and an order hash of
    // 2 give 5 * 37 + 2 = 187, and a null order adds 0.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + order.hashCode()
      hashCode = result
    }
    return result
  }

  class Builder : Message.Builder<CreateOrderResponse, Builder>() {
    @JvmField var order: com.squareup.orders.model.Order? = null

    fun order(order: com.squareup.orders.model.Order?): Builder {
      this.order = order
      return this
    }

    override fun build(): CreateOrderResponse = CreateOrderResponse(order, buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CreateOrderResponse> = object : ProtoAdapter<CreateOrderResponse>(
      FieldEncoding.LENGTH_DELIMITED, CreateOrderResponse::class, "type.googleapis.com/squareup.client.orders.CreateOrderResponse", Syntax.PROTO_2
    ) {
      // A null order adds no bytes. Otherwise the size covers the tag key, the length prefix and
      // the order's own encoding, plus the unknown bytes.
      override fun encodedSize(value: CreateOrderResponse): Int =
        com.squareup.orders.model.Order.ADAPTER.encodedSizeWithTag(1, value.order) +
        value.unknownFields.size

      override fun encode(writer: ProtoWriter, value: CreateOrderResponse) {
        com.squareup.orders.model.Order.ADAPTER.encodeWithTag(writer, 1, value.order)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): CreateOrderResponse {
        var order: com.squareup.orders.model.Order? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> order = com.squareup.orders.model.Order.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CreateOrderResponse(order, unknownFields)
      }

      // Redacts the nested order with its own adapter and drops this message's unknown bytes; a
      // null order stays null.
      override fun redact(value: CreateOrderResponse): CreateOrderResponse = value.newBuilder()
        .order(value.order?.let { com.squareup.orders.model.Order.ADAPTER.redact(it) })
        .clearUnknownFields()
        .build()
    }
  }
}
