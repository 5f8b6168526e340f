/*
 * Holds an order, a client-support message, a list of path strings and a key string as an
 * immutable Wire message. Builder assembles or changes it, and the companion ADAPTER converts it
 * to and from protobuf bytes. Encoding writes the four fields in tag order and then any
 * unrecognised bytes. Decoding collects tags into local variables and builds the message once at
 * the end.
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

/** Sets the server's order to [order]; its version must be the server's, or the update is refused. Only the fields [order] sets change, and the fields named in [fields_to_clear] are cleared. */
class UpdateOrderRequest(
  @field:WireField(tag = 1, adapter = "com.squareup.orders.model.Order#ADAPTER")
  @JvmField val order: com.squareup.orders.model.Order? = null,
  /** What this client can show and do. */
  @field:WireField(tag = 2, adapter = "com.squareup.protos.client.orders.ClientSupport#ADAPTER")
  @JvmField val client_support: ClientSupport? = null,
  /** Dotted paths of the order fields to clear. */
  @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REPEATED)
  @JvmField val fields_to_clear: List<String> = emptyList(),
  /** The same key on a retried request applies the update once. */
  @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField val idempotency_key: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<UpdateOrderRequest, UpdateOrderRequest.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies the four fields and the unknown-field bytes into a fresh builder. fields_to_clear goes
   * over as the same list object.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.order = order
    builder.client_support = client_support
    builder.fields_to_clear = fields_to_clear
    builder.idempotency_key = idempotency_key
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Equal only when the unknown-field bytes and all four fields match; fields_to_clear compares in
   * order, so the same paths in a different order make two requests unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UpdateOrderRequest) return false
    return unknownFields == other.unknownFields &&
      order == other.order &&
      client_support == other.client_support &&
      fields_to_clear == other.fields_to_clear &&
      idempotency_key == other.idempotency_key
  }

  /**
   * Caches in the inherited hashCode field. A null order, client_support or idempotency_key adds 0
   * to its step, and a result of 0 is recomputed on each call.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + order.hashCode()
      result = result * 37 + client_support.hashCode()
      result = result * 37 + fields_to_clear.hashCode()
      result = result * 37 + idempotency_key.hashCode()
      hashCode = result
    }
    return result
  }

  class Builder : Message.Builder<UpdateOrderRequest, Builder>() {
    @JvmField var order: com.squareup.orders.model.Order? = null
    @JvmField var client_support: ClientSupport? = null
    @JvmField var fields_to_clear: List<String> = emptyList()
    @JvmField var idempotency_key: String? = null

    fun order(order: com.squareup.orders.model.Order?): Builder {
      this.order = order
      return this
    }

    fun client_support(client_support: ClientSupport?): Builder {
      this.client_support = client_support
      return this
    }

    /**
     * Takes a snapshot with toList(), so later changes to the caller's list do not reach the built
     * request.
     */
    fun fields_to_clear(fields_to_clear: List<String>): Builder {
      this.fields_to_clear = fields_to_clear.toList()
      return this
    }

    fun idempotency_key(idempotency_key: String?): Builder {
      this.idempotency_key = idempotency_key
      return this
    }

    /**
     * Checks nothing, so order, client_support and idempotency_key may all be null in the result.
     */
    override fun build(): UpdateOrderRequest = UpdateOrderRequest(order, client_support, fields_to_clear, idempotency_key, buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<UpdateOrderRequest> = object : ProtoAdapter<UpdateOrderRequest>(
      FieldEncoding.LENGTH_DELIMITED, UpdateOrderRequest::class, "type.googleapis.com/squareup.client.orders.UpdateOrderRequest", Syntax.PROTO_2
    ) {
      // Must agree with encode byte for byte, because it sets the length prefix of a nested
      // message. Each path in fields_to_clear is counted with its own tag 3, so two paths add two
      // tag-plus-string entries.
      override fun encodedSize(value: UpdateOrderRequest): Int =
        com.squareup.orders.model.Order.ADAPTER.encodedSizeWithTag(1, value.order) +
        ClientSupport.ADAPTER.encodedSizeWithTag(2, value.client_support) +
        ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(3, value.fields_to_clear) +
        ProtoAdapter.STRING.encodedSizeWithTag(4, value.idempotency_key) +
        value.unknownFields.size

      // Nulls and an empty fields_to_clear write nothing; unknown-field bytes follow the known
      // fields.
      override fun encode(writer: ProtoWriter, value: UpdateOrderRequest) {
        com.squareup.orders.model.Order.ADAPTER.encodeWithTag(writer, 1, value.order)
        ClientSupport.ADAPTER.encodeWithTag(writer, 2, value.client_support)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.fields_to_clear)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.idempotency_key)
        writer.writeBytes(value.unknownFields)
      }

      // Each tag-3 occurrence appends one path. A second tag-1 or tag-4 occurrence replaces the
      // earlier value whole, so a second order is not merged into the first.
      override fun decode(reader: ProtoReader): UpdateOrderRequest {
        var order: com.squareup.orders.model.Order? = null
        var client_support: ClientSupport? = null
        val fields_to_clear = mutableListOf<String>()
        var idempotency_key: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> order = com.squareup.orders.model.Order.ADAPTER.decode(reader)
            2 -> client_support = ClientSupport.ADAPTER.decode(reader)
            3 -> fields_to_clear.add(ProtoAdapter.STRING.decode(reader))
            4 -> idempotency_key = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UpdateOrderRequest(order, client_support, fields_to_clear, idempotency_key, unknownFields)
      }

      // Keeps order, client_support, fields_to_clear and idempotency_key as they are and drops
      // only the unknown-field bytes.
      override fun redact(value: UpdateOrderRequest): UpdateOrderRequest = value.newBuilder().clearUnknownFields().build()
    }
  }
}
