/*
 * Defines the coupon-code lookup request as an Android Wire message whose ADAPTER, written out in
 * the companion object, reads and writes one string at tag 1. Parcelable support comes from
 * CREATOR, which is built from that same ADAPTER, so a parcelled copy goes through the protobuf
 * encoding. Instances are immutable. Changes go through copy or through newBuilder and build, and
 * both carry the unknown fields along.
 */
package com.squareup.protos.client.coupons

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * Asks for the coupons that a code the buyer gives (printed or sent as a reward) stands for.
 */
class LookupCouponsRequest(
  code: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<LookupCouponsRequest, LookupCouponsRequest.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val code: String? = code

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.code = code
    builder.addUnknownFields(unknownFields())
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LookupCouponsRequest) return false
    // Unknown fields count toward equality, so two requests with the same code can still be
    // unequal.
    if (unknownFields() != other.unknownFields()) return false
    if (code != other.code) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the inherited field. A computed value of 0 is recomputed on every
    // call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields().hashCode()
      result = result * 37 + (code?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // code is printed as is, without sanitizing. With code null the list stays empty, and
    // joinToString gives "LookupCouponsRequest{}".
    if (code != null) result += """code=$code"""
    return result.joinToString(prefix = "LookupCouponsRequest{", separator = ", ", postfix = "}")
  }

  /**
   * Each parameter defaults to the current value, so copy() with no arguments gives an equal
   * message.
   */
  fun copy(
    code: String? = this.code,
    unknownFields: ByteString = this.unknownFields()
  ): LookupCouponsRequest = LookupCouponsRequest(code, unknownFields)

  class Builder : Message.Builder<LookupCouponsRequest, Builder>() {
    @JvmField
    var code: String? = null

    fun code(code: String?): Builder {
      this.code = code
      return this
    }

    override fun build(): LookupCouponsRequest = LookupCouponsRequest(
      code = code,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<LookupCouponsRequest> = object : ProtoAdapter<LookupCouponsRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      LookupCouponsRequest::class,
      "type.googleapis.com/squareup.client.coupons.LookupCouponsRequest",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: LookupCouponsRequest): Int {
        // The size starts from the unknown-field size, which encode writes after code. A null code
        // adds nothing.
        var size = value.unknownFields().size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.code)
        return size
      }

      override fun encode(writer: ProtoWriter, value: LookupCouponsRequest) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.code)
        writer.writeBytes(value.unknownFields())
      }

      override fun decode(reader: ProtoReader): LookupCouponsRequest {
        var code: String? = null
        // forEachTag loops over every tag of this message and returns the bytes of the tags passed
        // to readUnknownField. A second tag 1 overwrites the first.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> code = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return LookupCouponsRequest(
          code = code,
          unknownFields = unknownFields
        )
      }

      // redact keeps code and drops only the unknown fields.
      override fun redact(value: LookupCouponsRequest): LookupCouponsRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<LookupCouponsRequest> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
