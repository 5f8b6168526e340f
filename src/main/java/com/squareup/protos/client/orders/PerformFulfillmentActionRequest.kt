/*
 * Asks for a list of fulfillment actions to be applied to one order at a given version, with
 * optional client support and an idempotency key, on tags 1 to 5. ADAPTER writes the single-value
 * fields in tag order and each action as its own tag 3 record, then the unknown bytes. Decoding
 * appends every tag 3 record to a list in arrival order, so the actions keep the sender's order.
 * Of the five fields, only actions is never null: it defaults to an empty list in both the message
 * and its builder.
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

/** Applies [actions] in order to the fulfillments of the order [order_id] at [order_version]. */
class PerformFulfillmentActionRequest(
  @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField val order_id: String? = null,
  @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#INT32")
  @JvmField val order_version: Int? = null,
  @field:WireField(tag = 3, adapter = "com.squareup.protos.client.orders.FulfillmentAction#ADAPTER", label = WireField.Label.REPEATED)
  @JvmField val actions: List<FulfillmentAction> = emptyList(),
  /** What this client can show and do. */
  @field:WireField(tag = 4, adapter = "com.squareup.protos.client.orders.ClientSupport#ADAPTER")
  @JvmField val client_support: ClientSupport? = null,
  /** The same key on a retried request applies the actions once. */
  @field:WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField val idempotency_key: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<PerformFulfillmentActionRequest, PerformFulfillmentActionRequest.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.order_id = order_id
    builder.order_version = order_version
    // The builder receives the message's own list by reference, whereas the actions setter copies
    // what it is given.
    builder.actions = actions
    builder.client_support = client_support
    builder.idempotency_key = idempotency_key
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PerformFulfillmentActionRequest) return false
    return unknownFields == other.unknownFields &&
      order_id == other.order_id &&
      order_version == other.order_version &&
      actions == other.actions &&
      client_support == other.client_support &&
      idempotency_key == other.idempotency_key
  }

  /**
   * The hash is stored after the first nonzero result. Actions adds the List hash of its elements,
   * so reordering the actions changes the result.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + order_id.hashCode()
      result = result * 37 + order_version.hashCode()
      result = result * 37 + actions.hashCode()
      result = result * 37 + client_support.hashCode()
      result = result * 37 + idempotency_key.hashCode()
      hashCode = result
    }
    return result
  }

  class Builder : Message.Builder<PerformFulfillmentActionRequest, Builder>() {
    @JvmField var order_id: String? = null
    @JvmField var order_version: Int? = null
    @JvmField var actions: List<FulfillmentAction> = emptyList()
    @JvmField var client_support: ClientSupport? = null
    @JvmField var idempotency_key: String? = null

    fun order_id(order_id: String?): Builder {
      this.order_id = order_id
      return this
    }

    fun order_version(order_version: Int?): Builder {
      this.order_version = order_version
      return this
    }

    fun actions(actions: List<FulfillmentAction>): Builder {
      // toList copies the argument, so later changes to the caller's list do not reach the built
      // request.
      this.actions = actions.toList()
      return this
    }

    fun client_support(client_support: ClientSupport?): Builder {
      this.client_support = client_support
      return this
    }

    fun idempotency_key(idempotency_key: String?): Builder {
      this.idempotency_key = idempotency_key
      return this
    }

    override fun build(): PerformFulfillmentActionRequest = PerformFulfillmentActionRequest(order_id, order_version, actions, client_support, idempotency_key, buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<PerformFulfillmentActionRequest> = object : ProtoAdapter<PerformFulfillmentActionRequest>(
      FieldEncoding.LENGTH_DELIMITED, PerformFulfillmentActionRequest::class, "type.googleapis.com/squareup.client.orders.PerformFulfillmentActionRequest", Syntax.PROTO_2
    ) {
      // Each action costs its own key and length prefix; for example, two actions of 6 encoded
      // bytes each add 2 * (1 + 1 + 6) = 16, and an empty list adds 0. An order_version of 3 adds
      // 2 bytes, while a negative version takes 11 bytes because INT32 sign-extends to ten varint
      // bytes.
      override fun encodedSize(value: PerformFulfillmentActionRequest): Int =
        ProtoAdapter.STRING.encodedSizeWithTag(1, value.order_id) +
        ProtoAdapter.INT32.encodedSizeWithTag(2, value.order_version) +
        FulfillmentAction.ADAPTER.asRepeated().encodedSizeWithTag(3, value.actions) +
        ClientSupport.ADAPTER.encodedSizeWithTag(4, value.client_support) +
        ProtoAdapter.STRING.encodedSizeWithTag(5, value.idempotency_key) +
        value.unknownFields.size

      override fun encode(writer: ProtoWriter, value: PerformFulfillmentActionRequest) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.order_id)
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.order_version)
        // Repeated messages are not packed, so each element is written as a separate tag 3 field.
        FulfillmentAction.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.actions)
        ClientSupport.ADAPTER.encodeWithTag(writer, 4, value.client_support)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.idempotency_key)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): PerformFulfillmentActionRequest {
        var order_id: String? = null
        var order_version: Int? = null
        val actions = mutableListOf<FulfillmentAction>()
        var client_support: ClientSupport? = null
        var idempotency_key: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> order_id = ProtoAdapter.STRING.decode(reader)
            2 -> order_version = ProtoAdapter.INT32.decode(reader)
            // Each tag 3 appends to the list, whereas the single-value tags keep only their last
            // value.
            3 -> actions.add(FulfillmentAction.ADAPTER.decode(reader))
            4 -> client_support = ClientSupport.ADAPTER.decode(reader)
            5 -> idempotency_key = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return PerformFulfillmentActionRequest(order_id, order_version, actions, client_support, idempotency_key, unknownFields)
      }

      // Clears only the request's own unknown bytes; each action, client_support and
      // idempotency_key are kept as they are.
      override fun redact(value: PerformFulfillmentActionRequest): PerformFulfillmentActionRequest = value.newBuilder().clearUnknownFields().build()
    }
  }
}
