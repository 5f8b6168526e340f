/*
 * Wraps an Order and an idempotency key as a proto2 request under tags 1 and 2, both optional. The
 * companion ADAPTER encodes the Order through its own adapter and the key as a string, then
 * appends unknown fields; decode reads into two local variables and builds the message directly
 * from them and the unknown fields that forEachTag returns. newBuilder and Builder copy all three
 * parts, so a request can be changed and rebuilt.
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

/** Creates [order] on the server. */
class CreateOrderRequest(
  @field:WireField(tag = 1, adapter = "com.squareup.orders.model.Order#ADAPTER")
  @JvmField val order: com.squareup.orders.model.Order? = null,
  /** The same key on a retried request creates the order once. */
  @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField val idempotency_key: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<CreateOrderRequest, CreateOrderRequest.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.order = order
    builder.idempotency_key = idempotency_key
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CreateOrderRequest) return false
    return unknownFields == other.unknownFields &&
      order == other.order &&
      idempotency_key == other.idempotency_key
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // order and idempotency_key are nullable, and Kotlin's hashCode on a nullable value gives 0
      // for null, so an unset field adds nothing beyond the multiply by 37. The result is cached
      // with 0 meaning not computed.
      result = result * 37 + order.hashCode()
      result = result * 37 + idempotency_key.hashCode()
      hashCode = result
    }
    return result
  }

  class Builder : Message.Builder<CreateOrderRequest, Builder>() {
    @JvmField var order: com.squareup.orders.model.Order? = null
    @JvmField var idempotency_key: String? = null

    fun order(order: com.squareup.orders.model.Order?): Builder {
      this.order = order
      return this
    }

    fun idempotency_key(idempotency_key: String?): Builder {
      this.idempotency_key = idempotency_key
      return this
    }

    override fun build(): CreateOrderRequest = CreateOrderRequest(order, idempotency_key, buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CreateOrderRequest> = object : ProtoAdapter<CreateOrderRequest>(
      FieldEncoding.LENGTH_DELIMITED, CreateOrderRequest::class, "type.googleapis.com/squareup.client.orders.CreateOrderRequest", Syntax.PROTO_2
    ) {
      // Null fields add 0 bytes, so a request with neither field set and no unknown fields has
      // size 0.
      override fun encodedSize(value: CreateOrderRequest): Int =
        com.squareup.orders.model.Order.ADAPTER.encodedSizeWithTag(1, value.order) +
        ProtoAdapter.STRING.encodedSizeWithTag(2, value.idempotency_key) +
        value.unknownFields.size

      override fun encode(writer: ProtoWriter, value: CreateOrderRequest) {
        com.squareup.orders.model.Order.ADAPTER.encodeWithTag(writer, 1, value.order)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.idempotency_key)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): CreateOrderRequest {
        var order: com.squareup.orders.model.Order? = null
        var idempotency_key: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> order = com.squareup.orders.model.Order.ADAPTER.decode(reader)
            2 -> idempotency_key = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CreateOrderRequest(order, idempotency_key, unknownFields)
      }

      // Redaction drops unknown fields only; the Order is kept as is and is not passed through its
      // adapter's redact.
      override fun redact(value: CreateOrderRequest): CreateOrderRequest = value.newBuilder().clearUnknownFields().build()
    }
  }
}
