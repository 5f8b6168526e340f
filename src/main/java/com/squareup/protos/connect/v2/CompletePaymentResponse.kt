/*
 * Pairs a list of errors with an optional Payment as a parcelable Wire message. Unlike payment,
 * errors is a plain constructor parameter stored through immutableCopyOf in the class body. The
 * Builder's errors setter rejects null elements before build hands the list to that constructor.
 * The hand-written ADAPTER writes each error as its own tag-1 field, then the payment under tag 2,
 * then the unknown bytes. Decoding reverses this, and redact passes the nested messages through
 * their own adapters.
 */
package com.squareup.protos.connect.v2

import android.os.Parcelable
import com.squareup.protos.connect.v2.resources.Error
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.checkElementsNotNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

/** The completed payment, or why it wasn't. */
public class CompletePaymentResponse(
  errors: List<Error> = emptyList(),
  @field:WireField(tag = 2, adapter = "com.squareup.protos.connect.v2.Payment#ADAPTER")
  @JvmField
  public val payment: Payment? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<CompletePaymentResponse, CompletePaymentResponse.Builder>(ADAPTER, unknownFields) {
  /**
   * Holds a read-only copy of the list passed in, so later changes to a caller's or builder's list
   * don't reach this message.
   */
  @field:WireField(tag = 1, adapter = "com.squareup.protos.connect.v2.resources.Error#ADAPTER", label = WireField.Label.REPEATED)
  @JvmField
  public val errors: List<Error> = immutableCopyOf("errors", errors)

  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.errors = errors
    builder.payment = payment
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CompletePaymentResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (errors != other.errors) return false
    if (payment != other.payment) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // The errors list adds its element-by-element hash, so the same errors in another order give
      // a different result. A null payment adds 0.
      result = result * 37 + errors.hashCode()
      result = result * 37 + (payment?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty errors list is left out of the text, just as a null payment is.
    if (errors.isNotEmpty()) result += """errors=$errors"""
    if (payment != null) result += """payment=$payment"""
    return result.joinToString(prefix = "CompletePaymentResponse{", separator = ", ", postfix = "}")
  }

  public fun copy(
    errors: List<Error> = this.errors,
    payment: Payment? = this.payment,
    unknownFields: ByteString = this.unknownFields
  ): CompletePaymentResponse = CompletePaymentResponse(errors, payment,  unknownFields)

  public class Builder : Message.Builder<CompletePaymentResponse, Builder>() {
    @JvmField
    public var errors: List<Error> = emptyList()

    @JvmField
    public var payment: Payment? = null

    public fun errors(errors: List<Error>): Builder {
      // Throws on a list that contains null, which Java callers can pass despite the non-null
      // element type.
      checkElementsNotNull(errors)
      this.errors = errors
      return this
    }

    public fun payment(payment: Payment?): Builder {
      this.payment = payment
      return this
    }

    public override fun build(): CompletePaymentResponse = CompletePaymentResponse(
      errors = errors,
      payment = payment,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CompletePaymentResponse> = object : ProtoAdapter<CompletePaymentResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      CompletePaymentResponse::class,
      "type.googleapis.com/squareup.connect.v2.CompletePaymentResponse",
      Syntax.PROTO_2,
      null
    ) {
      public override fun encodedSize(value: CompletePaymentResponse): Int {
        var size = value.unknownFields.size
        // asRepeated sizes one tag-1 entry per error, so an empty list adds nothing.
        size += Error.ADAPTER.asRepeated().encodedSizeWithTag(1, value.errors)
        size += Payment.ADAPTER.encodedSizeWithTag(2, value.payment)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: CompletePaymentResponse): Unit {
        Error.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.errors)
        Payment.ADAPTER.encodeWithTag(writer, 2, value.payment)
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): CompletePaymentResponse {
        // Each tag-1 field read appends one error, keeping arrival order. A second tag-2 field
        // replaces the payment read before it.
        val errors = mutableListOf<Error>()
        var payment: Payment? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> errors.add(Error.ADAPTER.decode(reader))
            2 -> payment = Payment.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CompletePaymentResponse(
          errors = errors,
          payment = payment,
          unknownFields = unknownFields
        )
      }

      // Redacts each error and the payment through their own adapters, keeps a null payment null,
      // and drops the unknown bytes.
      public override fun redact(value: CompletePaymentResponse): CompletePaymentResponse = value.copy(
        errors = value.errors.redactElements(Error.ADAPTER),
        payment = value.payment?.let(Payment.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    /**
     * Must stay declared after ADAPTER, which newCreator reads while the companion initialises.
     */
    @JvmField
    public val CREATOR: Parcelable.Creator<CompletePaymentResponse> = AndroidMessage.newCreator(ADAPTER)
  }
}
