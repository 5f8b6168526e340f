/*
 * Holds three optional string tokens in a Wire message and reads and writes them in protobuf form
 * through ADAPTER. Values enter through the constructor, Builder, copy or decode. newBuilder and
 * copy carry the unknown-field bytes, so tags this class does not recognise survive a round trip.
 * equals and hashCode cover the tokens plus those bytes, toString lists the tokens that are set,
 * and redact only strips the unknown bytes.
 */
package com.squareup.protos.client.rolodex

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Attaches a contact to a payment.
 */
class SetContactForPaymentRequest(
  payment_token: String? = null,
  contact_token: String? = null,
  merchant_token: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<SetContactForPaymentRequest, SetContactForPaymentRequest.Builder>(ADAPTER, unknownFields) {
  /**
   * Tags 1 to 3 of the three token fields are the same numbers that encode and decode use;
   * changing one here alone would put them out of step.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val payment_token: String? = payment_token

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val contact_token: String? = contact_token

  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val merchant_token: String? = merchant_token

  /**
   * All three tokens and the unknown fields go into the builder, so building it unchanged gives an
   * equal request.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.payment_token = payment_token
    builder.contact_token = contact_token
    builder.merchant_token = merchant_token
    builder.addUnknownFields(unknownFields())
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SetContactForPaymentRequest) return false
    if (unknownFields() != other.unknownFields()) return false
    if (payment_token != other.payment_token) return false
    if (contact_token != other.contact_token) return false
    if (merchant_token != other.merchant_token) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields().hashCode()
      // Tokens fold in as result*37 plus their hash in the order payment, contact, merchant, so
      // swapping two unequal tokens generally changes the hash. The result is cached in
      // super.hashCode unless it is 0.
      result = result * 37 + (payment_token?.hashCode() ?: 0)
      result = result * 37 + (contact_token?.hashCode() ?: 0)
      result = result * 37 + (merchant_token?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Each token that is set appears as name=value after sanitize; a request with all three tokens
    // null prints SetContactForPaymentRequest{}.
    if (payment_token != null) result += """payment_token=${sanitize(payment_token)}"""
    if (contact_token != null) result += """contact_token=${sanitize(contact_token)}"""
    if (merchant_token != null) result += """merchant_token=${sanitize(merchant_token)}"""
    return result.joinToString(prefix = "SetContactForPaymentRequest{", separator = ", ", postfix = "}")
  }

  /**
   * Defaults keep the current values; passing null for a token removes it from the copy.
   */
  fun copy(
    payment_token: String? = this.payment_token,
    contact_token: String? = this.contact_token,
    merchant_token: String? = this.merchant_token,
    unknownFields: ByteString = this.unknownFields()
  ): SetContactForPaymentRequest = SetContactForPaymentRequest(payment_token, contact_token, merchant_token, unknownFields)

  /**
   * Fields start null and the setters return this, so calls chain; build() reads whatever the
   * fields hold at that moment.
   */
  class Builder : Message.Builder<SetContactForPaymentRequest, Builder>() {
    @JvmField
    var payment_token: String? = null

    @JvmField
    var contact_token: String? = null

    @JvmField
    var merchant_token: String? = null

    fun payment_token(payment_token: String?): Builder {
      this.payment_token = payment_token
      return this
    }

    fun contact_token(contact_token: String?): Builder {
      this.contact_token = contact_token
      return this
    }

    fun merchant_token(merchant_token: String?): Builder {
      this.merchant_token = merchant_token
      return this
    }

    override fun build(): SetContactForPaymentRequest = SetContactForPaymentRequest(
      payment_token = payment_token,
      contact_token = contact_token,
      merchant_token = merchant_token,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SetContactForPaymentRequest> = object : ProtoAdapter<SetContactForPaymentRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      SetContactForPaymentRequest::class,
      "type.googleapis.com/squareup.client.rolodex.SetContactForPaymentRequest",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: SetContactForPaymentRequest): Int {
        var size = value.unknownFields().size
        // Each null token adds 0 here and writes nothing in encode, and the unknown bytes are
        // counted once, matching the single writeBytes in encode.
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.payment_token)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.contact_token)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.merchant_token)
        return size
      }

      override fun encode(writer: ProtoWriter, value: SetContactForPaymentRequest) {
        // Tags are written in ascending order with the unknown bytes last; decode below accepts
        // them in any order.
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.payment_token)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.contact_token)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.merchant_token)
        writer.writeBytes(value.unknownFields())
      }

      override fun decode(reader: ProtoReader): SetContactForPaymentRequest {
        var payment_token: String? = null
        var contact_token: String? = null
        var merchant_token: String? = null
        // Each known tag assigns its token, with a repeat overwriting the earlier value; other
        // tags go to readUnknownField and come back as the unknownFields result.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> payment_token = ProtoAdapter.STRING.decode(reader)
            2 -> contact_token = ProtoAdapter.STRING.decode(reader)
            3 -> merchant_token = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SetContactForPaymentRequest(
          payment_token = payment_token,
          contact_token = contact_token,
          merchant_token = merchant_token,
          unknownFields = unknownFields
        )
      }

      // The tokens are left as they are; redaction only removes the unknown fields.
      override fun redact(value: SetContactForPaymentRequest): SetContactForPaymentRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<SetContactForPaymentRequest> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
