/*
 * A Wire protocol buffer message that asks for an order to be created. It has two optional fields,
 * tag 1 the idempotency key and tag 2 the order, and keeps tags it does not know in unknownFields
 * so they survive decoding and re-encoding. The Builder holds mutable copies of the fields,
 * ADAPTER encodes, decodes and redacts, and CREATOR parcels the message through ADAPTER.
 */
package com.squareup.orders

import android.os.Parcelable
import com.squareup.orders.model.Order
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import java.io.IOException
import okio.ByteString

/** Creates [order]; a retry with the same [idempotency_key] creates it once. */
class CreateOrderRequest(
  idempotency_key: String? = null,
  order: Order? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<CreateOrderRequest, CreateOrderRequest.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val idempotency_key: String? = idempotency_key

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.orders.model.Order#ADAPTER"
  )
  val order: Order? = order

  /**
   * Unknown fields go to the builder too, so a rebuilt message keeps them.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.idempotency_key = idempotency_key
    builder.order = order
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CreateOrderRequest) return false
    // Messages differing only in unknown fields are unequal.
    if (unknownFields != other.unknownFields) return false
    if (idempotency_key != other.idempotency_key) return false
    if (order != other.order) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the inherited field, and zero means not computed yet, so a hash that
    // really is zero is computed again on each call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (idempotency_key?.hashCode() ?: 0)
      result = result * 37 + (order?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Null fields are left out; the order prints through its own toString.
    if (idempotency_key != null) result += """idempotency_key=$idempotency_key"""
    if (order != null) result += """order=$order"""
    return result.joinToString(prefix = "CreateOrderRequest{", separator = ", ", postfix = "}")
  }

  fun copy(idempotency_key: String? = this.idempotency_key, order: Order? = this.order, unknownFields: ByteString = this.unknownFields): CreateOrderRequest =
    CreateOrderRequest(idempotency_key, order, unknownFields)

  class Builder : Message.Builder<CreateOrderRequest, Builder>() {
    @JvmField
    var idempotency_key: String? = null

    @JvmField
    var order: Order? = null

    fun idempotency_key(idempotency_key: String?): Builder = apply { this.idempotency_key = idempotency_key }

    fun order(order: Order?): Builder = apply { this.order = order }

    override fun build(): CreateOrderRequest = CreateOrderRequest(idempotency_key, order, buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CreateOrderRequest> = object : ProtoAdapter<CreateOrderRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      CreateOrderRequest::class,
      "type.googleapis.com/squareup.orders.CreateOrderRequest",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: CreateOrderRequest): Int {
        var size = value.unknownFields.size
        // A null field adds no bytes.
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.idempotency_key)
        size += Order.ADAPTER.encodedSizeWithTag(2, value.order)
        return size
      }

      @Throws(IOException::class)
      override fun encode(writer: ProtoWriter, value: CreateOrderRequest) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.idempotency_key)
        Order.ADAPTER.encodeWithTag(writer, 2, value.order)
        // Unknown fields are written after the known ones.
        writer.writeBytes(value.unknownFields)
      }

      @Throws(IOException::class)
      override fun decode(reader: ProtoReader): CreateOrderRequest {
        var idempotency_key: String? = null
        var order: Order? = null
        // forEachTag returns the unknown fields it collected; a tag seen twice keeps its last
        // value.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> idempotency_key = ProtoAdapter.STRING.decode(reader)
            2 -> order = Order.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CreateOrderRequest(idempotency_key = idempotency_key, order = order, unknownFields = unknownFields)
      }

      // The idempotency key is kept, the order is redacted by its own adapter, and unknown fields
      // are dropped.
      override fun redact(value: CreateOrderRequest): CreateOrderRequest = value.copy(
        order = value.order?.let(Order.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<CreateOrderRequest> = AndroidMessage.newCreator(ADAPTER)
  }
}
