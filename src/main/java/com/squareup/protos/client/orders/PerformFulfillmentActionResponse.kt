/*
 * Returns the order and a Status for a fulfillment-action call, both optional, on tags 1 and 2.
 * ADAPTER sizes, writes and reads each through the nested message's own adapter. It keeps tags it
 * does not know as raw bytes and writes them after the known fields. newBuilder copies both fields
 * and the unknown bytes, equality and the stored hash cover all three, and redact redacts each
 * nested message.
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

/** The order after the actions, its version one higher. */
class PerformFulfillmentActionResponse(
  @field:WireField(tag = 1, adapter = "com.squareup.orders.model.Order#ADAPTER")
  @JvmField val order: com.squareup.orders.model.Order? = null,
  /** Whether the request succeeded; a rejection may carry the orders error. */
  @field:WireField(tag = 2, adapter = "com.squareup.protos.client.Status#ADAPTER")
  @JvmField val status: com.squareup.protos.client.Status? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<PerformFulfillmentActionResponse, PerformFulfillmentActionResponse.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.order = order
    builder.status = status
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Both fields and the unknown bytes must match, so two responses that differ only in
   * unrecognized data are unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PerformFulfillmentActionResponse) return false
    return unknownFields == other.unknownFields &&
      order == other.order &&
      status == other.status
  }

  override fun hashCode(): Int {
    var result = hashCode
    // Zero marks the hash as not yet stored. For example, an unknown-fields hash of 1, an order
    // hash of 2 and a status hash of 3 give (1 * 37 + 2) * 37 + 3 = 1446.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + order.hashCode()
      result = result * 37 + status.hashCode()
      hashCode = result
    }
    return result
  }

  class Builder : Message.Builder<PerformFulfillmentActionResponse, Builder>() {
    @JvmField var order: com.squareup.orders.model.Order? = null
    @JvmField var status: com.squareup.protos.client.Status? = null

    fun order(order: com.squareup.orders.model.Order?): Builder {
      this.order = order
      return this
    }

    fun status(status: com.squareup.protos.client.Status?): Builder {
      this.status = status
      return this
    }

    /**
     * buildUnknownFields returns the bytes added to this builder, so a builder from newBuilder
     * rebuilds them too.
     */
    override fun build(): PerformFulfillmentActionResponse = PerformFulfillmentActionResponse(order, status, buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<PerformFulfillmentActionResponse> = object : ProtoAdapter<PerformFulfillmentActionResponse>(
      FieldEncoding.LENGTH_DELIMITED, PerformFulfillmentActionResponse::class, "type.googleapis.com/squareup.client.orders.PerformFulfillmentActionResponse", Syntax.PROTO_2
    ) {
      // Must agree with encode, because the size becomes the length prefix when this message is
      // nested. A null order or status adds no bytes.
      override fun encodedSize(value: PerformFulfillmentActionResponse): Int =
        com.squareup.orders.model.Order.ADAPTER.encodedSizeWithTag(1, value.order) +
        com.squareup.protos.client.Status.ADAPTER.encodedSizeWithTag(2, value.status) +
        value.unknownFields.size

      override fun encode(writer: ProtoWriter, value: PerformFulfillmentActionResponse) {
        com.squareup.orders.model.Order.ADAPTER.encodeWithTag(writer, 1, value.order)
        com.squareup.protos.client.Status.ADAPTER.encodeWithTag(writer, 2, value.status)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): PerformFulfillmentActionResponse {
        var order: com.squareup.orders.model.Order? = null
        var status: com.squareup.protos.client.Status? = null
        // Tags 1 and 2 may arrive in either order, and each later occurrence replaces the earlier
        // value. All other tags become the unknown bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> order = com.squareup.orders.model.Order.ADAPTER.decode(reader)
            2 -> status = com.squareup.protos.client.Status.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return PerformFulfillmentActionResponse(order, status, unknownFields)
      }

      // A null order or status stays null, non-null ones are replaced by their redacted copies,
      // and the unknown bytes are cleared.
      override fun redact(value: PerformFulfillmentActionResponse): PerformFulfillmentActionResponse = value.newBuilder()
        .order(value.order?.let { com.squareup.orders.model.Order.ADAPTER.redact(it) })
        .status(value.status?.let { com.squareup.protos.client.Status.ADAPTER.redact(it) })
        .clearUnknownFields()
        .build()
    }
  }
}
