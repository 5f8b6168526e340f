/*
 * Carries the answer to completing a checkout as a proto2 message: an optional order under tag 1,
 * repeated payments under tag 2 and repeated errors under tag 3, plus unknown fields kept for
 * round trips. The companion ADAPTER converts it to and from bytes and backs CREATOR for Android
 * parcels. Every new instance, from decode, Builder.build or copy, passes through the constructor,
 * which freezes both lists. redact redacts the order and every payment and error, and drops
 * unknown fields.
 */
package com.squareup.checkoutfe

import android.os.Parcelable
import com.squareup.orders.model.Order
import com.squareup.protos.connect.v2.Payment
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

/** The answer to a [CompleteCheckoutRequest]: the order and its payments, or the errors. */
class CompleteCheckoutResponse(
  order: Order? = null,
  payments: List<Payment> = emptyList(),
  errors: List<Error> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<CompleteCheckoutResponse, CompleteCheckoutResponse.Builder>(ADAPTER, unknownFields) {
  /** Absent when completion was delayed. */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.orders.model.Order#ADAPTER"
  )
  val order: Order? = order

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.protos.connect.v2.Payment#ADAPTER",
    label = WireField.Label.REPEATED
  )
  /**
   * Frozen so later edits to the caller's list can't change the message; the same holds for errors
   * below.
   */
  val payments: List<Payment> = immutableCopyOf("payments", payments)

  /** Empty when the checkout was completed. */
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.protos.connect.v2.resources.Error#ADAPTER",
    label = WireField.Label.REPEATED
  )
  val errors: List<Error> = immutableCopyOf("errors", errors)

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.order = order
    // Both frozen lists are shared with the builder, whose fields are read-only Lists and are
    // replaced, never appended to.
    builder.payments = payments
    builder.errors = errors
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CompleteCheckoutResponse) return false
    // Unread bytes are part of equality, so otherwise equal responses with different unknown
    // fields differ.
    if (unknownFields != other.unknownFields) return false
    if (order != other.order) return false
    if (payments != other.payments) return false
    if (errors != other.errors) return false
    return true
  }

  override fun hashCode(): Int {
    // Cached after the first call, with 0 meaning not yet computed. A missing order adds 0, so
    // with unknown-field hash u, payments hash p and errors hash e the result is ((u * 37 + 0) *
    // 37 + p) * 37 + e.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (order?.hashCode() ?: 0)
      result = result * 37 + payments.hashCode()
      result = result * 37 + errors.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    // Empty lists and a null order are left out, so a response with nothing set prints
    // "CompleteCheckoutResponse{}".
    val result = mutableListOf<String>()
    if (order != null) result += """order=$order"""
    if (payments.isNotEmpty()) result += """payments=$payments"""
    if (errors.isNotEmpty()) result += """errors=$errors"""
    return result.joinToString(prefix = "CompleteCheckoutResponse{", separator = ", ", postfix = "}")
  }

  /**
   * Each argument defaults to this message's value; the constructor freezes the lists again.
   */
  fun copy(order: Order? = this.order, payments: List<Payment> = this.payments, errors: List<Error> = this.errors, unknownFields: ByteString = this.unknownFields): CompleteCheckoutResponse =
    CompleteCheckoutResponse(order, payments, errors, unknownFields)

  class Builder : Message.Builder<CompleteCheckoutResponse, Builder>() {
    @JvmField
    var order: Order? = null

    @JvmField
    var payments: List<Payment> = emptyList()

    @JvmField
    var errors: List<Error> = emptyList()

    fun order(order: Order?): Builder = apply { this.order = order }

    fun payments(payments: List<Payment>): Builder = apply { this.payments = payments }

    fun errors(errors: List<Error>): Builder = apply { this.errors = errors }

    // Unknown fields carried over by newBuilder or added later are kept in the built message.
    override fun build(): CompleteCheckoutResponse = CompleteCheckoutResponse(order, payments, errors, buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CompleteCheckoutResponse> = object : ProtoAdapter<CompleteCheckoutResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      CompleteCheckoutResponse::class,
      "type.googleapis.com/squareup.checkoutfe.CompleteCheckoutResponse",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: CompleteCheckoutResponse): Int {
        // Starts from the raw unknown bytes; a null order sizes to 0 and each list entry is
        // counted with its own tag, so an empty list adds nothing.
        var size = value.unknownFields.size
        size += Order.ADAPTER.encodedSizeWithTag(1, value.order)
        size += Payment.ADAPTER.asRepeated().encodedSizeWithTag(2, value.payments)
        size += Error.ADAPTER.asRepeated().encodedSizeWithTag(3, value.errors)
        return size
      }

      @Throws(IOException::class)
      override fun encode(writer: ProtoWriter, value: CompleteCheckoutResponse) {
        // Written in tag order with unknown bytes last, matching encodedSize.
        Order.ADAPTER.encodeWithTag(writer, 1, value.order)
        Payment.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.payments)
        Error.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.errors)
        writer.writeBytes(value.unknownFields)
      }

      @Throws(IOException::class)
      override fun decode(reader: ProtoReader): CompleteCheckoutResponse {
        var order: Order? = null
        val payments = mutableListOf<Payment>()
        val errors = mutableListOf<Error>()
        // The returned bytes are whatever readUnknownField collected. A second tag 1 replaces the
        // order, while each tag 2 or 3 appends one entry, keeping the wire order.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> order = Order.ADAPTER.decode(reader)
            2 -> payments.add(Payment.ADAPTER.decode(reader))
            3 -> errors.add(Error.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return CompleteCheckoutResponse(order = order, payments = payments, errors = errors, unknownFields = unknownFields)
      }

      // Redacts the order if present and every payment and error through their own adapters, and
      // clears the unknown bytes.
      override fun redact(value: CompleteCheckoutResponse): CompleteCheckoutResponse = value.copy(
        order = value.order?.let(Order.ADAPTER::redact),
        payments = value.payments.redactElements(Payment.ADAPTER),
        errors = value.errors.redactElements(Error.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Reads ADAPTER, which is declared before it in the companion, so it is already set.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<CompleteCheckoutResponse> = AndroidMessage.newCreator(ADAPTER)
  }
}
