/*
 * Wire message that holds one optional merchant token string. Its companion ADAPTER encodes the
 * token as tag 1 followed by any unknown bytes. Decode rebuilds the message directly through the
 * constructor, without the Builder. copy and newBuilder both carry the unknown fields along, and
 * redact uses copy to keep the token while dropping those fields.
 */
package com.squareup.protos.bizbank.service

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
 * Asks which side of the stored-balance-as-default experiment the merchant is on.
 */
class GetBalanceAsDefaultAssignmentRequest(
  merchant_token: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<GetBalanceAsDefaultAssignmentRequest, GetBalanceAsDefaultAssignmentRequest.Builder>(ADAPTER, unknownFields) {

  /**
   * Tag 1. Null means absent: nothing is written on encode, and it adds nothing to encodedSize.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val merchant_token: String? = merchant_token

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.merchant_token = merchant_token
    builder.addUnknownFields(unknownFields())
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetBalanceAsDefaultAssignmentRequest) return false
    if (unknownFields() != other.unknownFields()) return false
    if (merchant_token != other.merchant_token) return false
    return true
  }

  override fun hashCode(): Int {
    // The superclass field caches the hash, with 0 meaning not yet computed.
    var hash = super.hashCode
    if (hash == 0) {
      hash = unknownFields().hashCode()
      hash = hash * 37 + (merchant_token?.hashCode() ?: 0)
      super.hashCode = hash
    }
    return hash
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The token is passed through sanitize before it is printed. With no token, the output is just
    // "GetBalanceAsDefaultAssignmentRequest{}".
    if (merchant_token != null) result += """merchant_token=${sanitize(merchant_token)}"""
    return result.joinToString(prefix = "GetBalanceAsDefaultAssignmentRequest{", separator = ", ", postfix = "}")
  }

  /**
   * The defaults keep the current values, so copy() with no arguments returns an equal message.
   */
  fun copy(
    merchant_token: String? = this.merchant_token,
    unknownFields: ByteString = this.unknownFields()
  ): GetBalanceAsDefaultAssignmentRequest = GetBalanceAsDefaultAssignmentRequest(merchant_token, unknownFields)

  class Builder : Message.Builder<GetBalanceAsDefaultAssignmentRequest, Builder>() {
    @JvmField
    var merchant_token: String? = null

    fun merchant_token(merchant_token: String?): Builder {
      this.merchant_token = merchant_token
      return this
    }

    override fun build(): GetBalanceAsDefaultAssignmentRequest = GetBalanceAsDefaultAssignmentRequest(
      merchant_token = merchant_token,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetBalanceAsDefaultAssignmentRequest> = object : ProtoAdapter<GetBalanceAsDefaultAssignmentRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      GetBalanceAsDefaultAssignmentRequest::class,
      "type.googleapis.com/squareup.bizbank.service.GetBalanceAsDefaultAssignmentRequest",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: GetBalanceAsDefaultAssignmentRequest): Int {
        // Starts from the count of unknown bytes. The total must match what encode writes, because
        // it is used as the length prefix when this message is nested.
        var size = value.unknownFields().size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.merchant_token)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GetBalanceAsDefaultAssignmentRequest) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.merchant_token)
        writer.writeBytes(value.unknownFields())
      }

      override fun decode(reader: ProtoReader): GetBalanceAsDefaultAssignmentRequest {
        var merchant_token: String? = null
        // forEachTag reads every field and returns the unknown ones recorded by readUnknownField.
        // If tag 1 appears twice, the last value wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> merchant_token = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetBalanceAsDefaultAssignmentRequest(
          merchant_token = merchant_token,
          unknownFields = unknownFields
        )
      }

      // Only the unknown fields are dropped; merchant_token is kept as it is.
      override fun redact(value: GetBalanceAsDefaultAssignmentRequest): GetBalanceAsDefaultAssignmentRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
