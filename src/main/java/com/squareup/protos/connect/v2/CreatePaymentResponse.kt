/*
 * Holds the server's reply to a payment request as an immutable Wire message: repeated errors, an
 * optional Payment and an optional EMV data string, plus unrecognised fields kept as raw bytes.
 * The companion ADAPTER is the one codec. It is handed to the superclass and to the Parcelable
 * CREATOR. It sizes, encodes, decodes and redacts by handing tags 1 to 3 to the Error, Payment and
 * string adapters. Values change only through copy, or through newBuilder followed by build.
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

/** The payment the server took, with the reader's EMV data to finish it, or why it didn't. */
public class CreatePaymentResponse(
  errors: List<Error> = emptyList(),
  @field:WireField(tag = 2, adapter = "com.squareup.protos.connect.v2.Payment#ADAPTER")
  @JvmField
  public val payment: Payment? = null,
  @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  public val encrypted_emv_data: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<CreatePaymentResponse, CreatePaymentResponse.Builder>(ADAPTER, unknownFields) {
  /**
   * Declared in the body rather than as a constructor property, so the stored list is whatever
   * immutableCopyOf returns for the constructor argument.
   */
  @field:WireField(tag = 1, adapter = "com.squareup.protos.connect.v2.resources.Error#ADAPTER", label = WireField.Label.REPEATED)
  @JvmField
  public val errors: List<Error> = immutableCopyOf("errors", errors)

  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.errors = errors
    builder.payment = payment
    builder.encrypted_emv_data = encrypted_emv_data
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Unknown fields count, so a response carrying an unrecognised tag never equals one without it,
   * even when all three known fields match.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CreatePaymentResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (errors != other.errors) return false
    if (payment != other.payment) return false
    if (encrypted_emv_data != other.encrypted_emv_data) return false
    return true
  }

  /**
   * Cached in the superclass field, with 0 meaning not yet computed, so a true hash of 0 is
   * recomputed on each call. Take unknown-field hash u and errors hash e, with payment and EMV
   * data null. The result is u*50653 + e*1369, that is u times 37 cubed plus e times 37 squared.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + errors.hashCode()
      result = result * 37 + (payment?.hashCode() ?: 0)
      result = result * 37 + (encrypted_emv_data?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Skips an empty error list and null fields. A response with only a payment prints as
   * CreatePaymentResponse{payment=...}, and an empty one as CreatePaymentResponse{}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (errors.isNotEmpty()) result += """errors=$errors"""
    if (payment != null) result += """payment=$payment"""
    if (encrypted_emv_data != null) result += """encrypted_emv_data=$encrypted_emv_data"""
    return result.joinToString(prefix = "CreatePaymentResponse{", separator = ", ", postfix = "}")
  }

  public fun copy(
    errors: List<Error> = this.errors,
    payment: Payment? = this.payment,
    encrypted_emv_data: String? = this.encrypted_emv_data,
    unknownFields: ByteString = this.unknownFields
  ): CreatePaymentResponse = CreatePaymentResponse(errors, payment, encrypted_emv_data,  unknownFields)

  public class Builder : Message.Builder<CreatePaymentResponse, Builder>() {
    @JvmField
    public var errors: List<Error> = emptyList()

    @JvmField
    public var payment: Payment? = null

    @JvmField
    public var encrypted_emv_data: String? = null

    // Only this setter calls checkElementsNotNull; assigning the public errors field directly
    // skips it.
    public fun errors(errors: List<Error>): Builder {
      checkElementsNotNull(errors)
      this.errors = errors
      return this
    }

    public fun payment(payment: Payment?): Builder {
      this.payment = payment
      return this
    }

    public fun encrypted_emv_data(encrypted_emv_data: String?): Builder {
      this.encrypted_emv_data = encrypted_emv_data
      return this
    }

    public override fun build(): CreatePaymentResponse = CreatePaymentResponse(
      errors = errors,
      payment = payment,
      encrypted_emv_data = encrypted_emv_data,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CreatePaymentResponse> = object : ProtoAdapter<CreatePaymentResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      CreatePaymentResponse::class,
      "type.googleapis.com/squareup.connect.v2.CreatePaymentResponse",
      Syntax.PROTO_2,
      null
    ) {
      // Must total exactly the bytes encode writes. Each field counts with its tag and length
      // prefix, a null value or empty list adds nothing, and the raw unknown fields are added
      // last.
      public override fun encodedSize(value: CreatePaymentResponse): Int {
        var size = value.unknownFields.size
        size += Error.ADAPTER.asRepeated().encodedSizeWithTag(1, value.errors)
        size += Payment.ADAPTER.encodedSizeWithTag(2, value.payment)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.encrypted_emv_data)
        return size
      }

      // Writes tags in ascending order, each error as its own tag-1 record, then appends the
      // unknown fields unchanged.
      public override fun encode(writer: ProtoWriter, value: CreatePaymentResponse): Unit {
        Error.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.errors)
        Payment.ADAPTER.encodeWithTag(writer, 2, value.payment)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.encrypted_emv_data)
        writer.writeBytes(value.unknownFields)
      }

      // Empty input gives no errors and a null payment and EMV data. Each tag-1 record appends one
      // Error, and a repeated tag 2 or 3 keeps the last value read. Any other tag is gathered by
      // readUnknownField into the bytes forEachTag returns.
      public override fun decode(reader: ProtoReader): CreatePaymentResponse {
        val errors = mutableListOf<Error>()
        var payment: Payment? = null
        var encrypted_emv_data: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> errors.add(Error.ADAPTER.decode(reader))
            2 -> payment = Payment.ADAPTER.decode(reader)
            3 -> encrypted_emv_data = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CreatePaymentResponse(
          errors = errors,
          payment = payment,
          encrypted_emv_data = encrypted_emv_data,
          unknownFields = unknownFields
        )
      }

      // Passes each error, and the payment if present, through its own adapter's redact and clears
      // the unknown fields; copy carries the remaining value over.
      public override fun redact(value: CreatePaymentResponse): CreatePaymentResponse = value.copy(
        errors = value.errors.redactElements(Error.ADAPTER),
        payment = value.payment?.let(Payment.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    /**
     * Parcels through ADAPTER, so a parcelled response is written as its protobuf encoding.
     */
    @JvmField
    public val CREATOR: Parcelable.Creator<CreatePaymentResponse> = AndroidMessage.newCreator(ADAPTER)
  }
}
