/*
 * Carries a checkout answer as a proto2 message: an optional payment response under tag 1, a
 * repeated list of errors under tag 2 and an optional order under tag 3, plus unknown fields kept
 * for round trips. The companion ADAPTER sizes, writes and reads those tags and backs CREATOR for
 * Android parcels. decode gathers fields into locals and calls the constructor once at the end,
 * while Builder and copy make edited instances through the same constructor, which freezes the
 * error list. redact redacts each nested message and drops the unknown fields.
 */
package com.squareup.checkoutfe

import android.os.Parcelable
import com.squareup.orders.model.Order
import com.squareup.protos.connect.v2.CreatePaymentResponse
import com.squareup.protos.connect.v2.resources.Error
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import java.io.IOException
import okio.ByteString

/**
 * The checkout front end's answer to a [CheckoutRequest]: the created payment and the order it
 * was taken for, or the errors.
 */
class CheckoutResponse(
  create_payment_response: CreatePaymentResponse? = null,
  errors: List<Error> = emptyList(),
  order: Order? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<CheckoutResponse, CheckoutResponse.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.protos.connect.v2.CreatePaymentResponse#ADAPTER"
  )
  val create_payment_response: CreatePaymentResponse? = create_payment_response

  /** Empty when the checkout succeeded. */
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.protos.connect.v2.resources.Error#ADAPTER",
    label = WireField.Label.REPEATED
  )
  /**
   * Frozen here so changes to a list handed in, for example one held by a Builder, don't alter the
   * message.
   */
  val errors: List<Error> = immutableCopyOf("errors", errors)

  /** The order the payment was taken for: the one created in the same request, or the existing one. */
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.orders.model.Order#ADAPTER"
  )
  val order: Order? = order

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.create_payment_response = create_payment_response
    // The frozen list is shared with the builder; because the builder's field is a read-only List,
    // callers change it by assigning a new list.
    builder.errors = errors
    builder.order = order
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CheckoutResponse) return false
    // Unknown fields are compared as well, so messages that differ only in unread bytes are not
    // equal.
    if (unknownFields != other.unknownFields) return false
    if (create_payment_response != other.create_payment_response) return false
    if (errors != other.errors) return false
    if (order != other.order) return false
    return true
  }

  override fun hashCode(): Int {
    // Cached in the inherited field, where 0 means not yet computed. Absent optional fields add 0:
    // with no payment response and no order the result is ((u * 37 + 0) * 37 + e) * 37 + 0, where
    // u and e are the hashes of the unknown fields and the errors.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (create_payment_response?.hashCode() ?: 0)
      result = result * 37 + errors.hashCode()
      result = result * 37 + (order?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    // Only fields that are set or non-empty are listed, so an empty response prints
    // "CheckoutResponse{}".
    val result = mutableListOf<String>()
    if (create_payment_response != null) result += """create_payment_response=$create_payment_response"""
    if (errors.isNotEmpty()) result += """errors=$errors"""
    if (order != null) result += """order=$order"""
    return result.joinToString(prefix = "CheckoutResponse{", separator = ", ", postfix = "}")
  }

  /**
   * Each argument defaults to this message's value, and the new message goes through the
   * constructor, so the errors are frozen again.
   */
  fun copy(create_payment_response: CreatePaymentResponse? = this.create_payment_response, errors: List<Error> = this.errors, order: Order? = this.order, unknownFields: ByteString = this.unknownFields): CheckoutResponse =
    CheckoutResponse(create_payment_response, errors, order, unknownFields)

  class Builder : Message.Builder<CheckoutResponse, Builder>() {
    @JvmField
    var create_payment_response: CreatePaymentResponse? = null

    @JvmField
    var errors: List<Error> = emptyList()

    @JvmField
    var order: Order? = null

    fun create_payment_response(create_payment_response: CreatePaymentResponse?): Builder = apply { this.create_payment_response = create_payment_response }

    fun errors(errors: List<Error>): Builder = apply { this.errors = errors }

    fun order(order: Order?): Builder = apply { this.order = order }

    // Takes the unknown fields gathered by addUnknownFields, so fields read by decode or carried
    // over by newBuilder survive the rebuild.
    override fun build(): CheckoutResponse = CheckoutResponse(create_payment_response, errors, order, buildUnknownFields())
  }

  companion object {
    /**
     * Declared before CREATOR in the companion because initialization runs in order and CREATOR
     * reads it.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<CheckoutResponse> = object : ProtoAdapter<CheckoutResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      CheckoutResponse::class,
      "type.googleapis.com/squareup.checkoutfe.CheckoutResponse",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: CheckoutResponse): Int {
        // A null optional field sizes to 0 with its tag, so absent fields add nothing and tags are
        // only counted for the fields encode writes.
        var size = value.unknownFields.size
        size += CreatePaymentResponse.ADAPTER.encodedSizeWithTag(1, value.create_payment_response)
        size += Error.ADAPTER.asRepeated().encodedSizeWithTag(2, value.errors)
        size += Order.ADAPTER.encodedSizeWithTag(3, value.order)
        return size
      }

      @Throws(IOException::class)
      override fun encode(writer: ProtoWriter, value: CheckoutResponse) {
        // Fields go in tag order with the unknown bytes last, the same sum encodedSize gives.
        CreatePaymentResponse.ADAPTER.encodeWithTag(writer, 1, value.create_payment_response)
        Error.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.errors)
        Order.ADAPTER.encodeWithTag(writer, 3, value.order)
        writer.writeBytes(value.unknownFields)
      }

      @Throws(IOException::class)
      override fun decode(reader: ProtoReader): CheckoutResponse {
        var create_payment_response: CreatePaymentResponse? = null
        val errors = mutableListOf<Error>()
        var order: Order? = null
        // forEachTag runs the block for each tag in this message and returns the bytes collected
        // by readUnknownField. A repeated tag 1 or 3 keeps its last value, while each tag 2
        // appends an error.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> create_payment_response = CreatePaymentResponse.ADAPTER.decode(reader)
            2 -> errors.add(Error.ADAPTER.decode(reader))
            3 -> order = Order.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CheckoutResponse(create_payment_response = create_payment_response, errors = errors, order = order, unknownFields = unknownFields)
      }

      // Nested messages are redacted through their own adapters, nulls stay null, and unknown
      // fields are dropped.
      override fun redact(value: CheckoutResponse): CheckoutResponse = value.copy(
        create_payment_response = value.create_payment_response?.let(CreatePaymentResponse.ADAPTER::redact),
        errors = value.errors.redactElements(Error.ADAPTER),
        order = value.order?.let(Order.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<CheckoutResponse> = AndroidMessage.newCreator(ADAPTER)
  }
}
