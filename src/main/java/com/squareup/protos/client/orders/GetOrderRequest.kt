/*
 * Asks for one order by id and carries an optional ClientSupport message, on tags 1 and 2. ADAPTER
 * turns the request into bytes and back, reading fields in whatever order they arrive. Tags it
 * does not recognize are kept as raw bytes, which encode writes after the known fields. A builder
 * from newBuilder starts with both fields and the unknown bytes, so a copy with a changed id keeps
 * everything else.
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

/** One order by id. */
class GetOrderRequest(
  @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField val order_id: String? = null,
  /** What this client can show and do. */
  @field:WireField(tag = 2, adapter = "com.squareup.protos.client.orders.ClientSupport#ADAPTER")
  @JvmField val client_support: ClientSupport? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<GetOrderRequest, GetOrderRequest.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.order_id = order_id
    builder.client_support = client_support
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetOrderRequest) return false
    return unknownFields == other.unknownFields &&
      order_id == other.order_id &&
      client_support == other.client_support
  }

  /**
   * Computed once and stored in the inherited hashCode field. For example, an unknown-fields hash
   * of 3, an id hash of 4 and a null client_support give (3 * 37 + 4) * 37 + 0 = 4255.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + order_id.hashCode()
      result = result * 37 + client_support.hashCode()
      hashCode = result
    }
    return result
  }

  class Builder : Message.Builder<GetOrderRequest, Builder>() {
    @JvmField var order_id: String? = null
    @JvmField var client_support: ClientSupport? = null

    fun order_id(order_id: String?): Builder {
      this.order_id = order_id
      return this
    }

    fun client_support(client_support: ClientSupport?): Builder {
      this.client_support = client_support
      return this
    }

    override fun build(): GetOrderRequest = GetOrderRequest(order_id, client_support, buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetOrderRequest> = object : ProtoAdapter<GetOrderRequest>(
      FieldEncoding.LENGTH_DELIMITED, GetOrderRequest::class, "type.googleapis.com/squareup.client.orders.GetOrderRequest", Syntax.PROTO_2
    ) {
      // An id of "o1" with no client_support and no unknown bytes sizes to 1 + 1 + 2 = 4.
      override fun encodedSize(value: GetOrderRequest): Int =
        ProtoAdapter.STRING.encodedSizeWithTag(1, value.order_id) +
        ClientSupport.ADAPTER.encodedSizeWithTag(2, value.client_support) +
        value.unknownFields.size

      override fun encode(writer: ProtoWriter, value: GetOrderRequest) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.order_id)
        ClientSupport.ADAPTER.encodeWithTag(writer, 2, value.client_support)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): GetOrderRequest {
        var order_id: String? = null
        var client_support: ClientSupport? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag 1 replaces the earlier id; if tag 1 never arrives, the id stays null.
            1 -> order_id = ProtoAdapter.STRING.decode(reader)
            // ClientSupport is read as a nested length-delimited message by its own adapter.
            2 -> client_support = ClientSupport.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetOrderRequest(order_id, client_support, unknownFields)
      }

      // Drops only this request's own unknown bytes; order_id and client_support come back as they
      // are.
      override fun redact(value: GetOrderRequest): GetOrderRequest = value.newBuilder().clearUnknownFields().build()
    }
  }
}
