/*
 * Carries a single optional string token naming a unit, as a Wire proto2 request message, and
 * converts it to and from bytes. The companion ADAPTER writes and reads tag 1 as a string, keeps
 * any other tags as unknown bytes, and is also used by the Parcelable CREATOR. Instances are
 * immutable and change through copy or a Builder. Equality and hashing include the unknown bytes.
 */
package com.squareup.protos.deposits

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/** Asks for the balance status of the unit named by [unit_token]. */
class GetBalanceStatusRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val unit_token: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<GetBalanceStatusRequest, GetBalanceStatusRequest.Builder>(ADAPTER, unknownFields) {

  /**
   * Copies the token and the unknown bytes into a new Builder, so that build alone reproduces an
   * equal request.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.unit_token = unit_token
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetBalanceStatusRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (unit_token != other.unit_token) return false
    return true
  }

  /**
   * The hash is computed once and cached, with 0 meaning not yet computed. A null token
   * contributes 0, so the result is the unknown-field hash times 37.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (unit_token?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The token is passed through Wire's sanitize before it is joined into the text. A null token
    // is omitted, which leaves GetBalanceStatusRequest{}.
    if (unit_token != null) result += """unit_token=${sanitize(unit_token)}"""
    return result.joinToString(prefix = "GetBalanceStatusRequest{", separator = ", ", postfix = "}")
  }

  fun copy(
    unit_token: String? = this.unit_token,
    unknownFields: ByteString = this.unknownFields
  ): GetBalanceStatusRequest = GetBalanceStatusRequest(unit_token, unknownFields)

  class Builder : Message.Builder<GetBalanceStatusRequest, Builder>() {
    @JvmField
    var unit_token: String? = null

    fun unit_token(unit_token: String?): Builder {
      this.unit_token = unit_token
      return this
    }

    override fun build(): GetBalanceStatusRequest =
      GetBalanceStatusRequest(unit_token, buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetBalanceStatusRequest> = object :
      ProtoAdapter<GetBalanceStatusRequest>(
        FieldEncoding.LENGTH_DELIMITED,
        GetBalanceStatusRequest::class,
        "type.googleapis.com/squareup.deposits.service.GetBalanceStatusRequest",
        PROTO_2,
        null
      ) {
      // Sums the retained unknown bytes and the tagged string. A null token adds nothing, which
      // matches encode skipping it.
      override fun encodedSize(value: GetBalanceStatusRequest): Int =
        value.unknownFields.size + STRING.encodedSizeWithTag(1, value.unit_token)

      override fun encode(writer: ProtoWriter, value: GetBalanceStatusRequest) {
        STRING.encodeWithTag(writer, 1, value.unit_token)
        writer.writeBytes(value.unknownFields)
      }

      // If tag 1 occurs more than once, the last string read is kept. Any other tag is stored as
      // unknown bytes rather than rejected.
      override fun decode(reader: ProtoReader): GetBalanceStatusRequest {
        var unit_token: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> unit_token = STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetBalanceStatusRequest(unit_token = unit_token, unknownFields = unknownFields)
      }

      // Only the unknown bytes are removed; the token is left in place by this redaction.
      override fun redact(value: GetBalanceStatusRequest): GetBalanceStatusRequest =
        value.copy(unknownFields = ByteString.EMPTY)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<GetBalanceStatusRequest> = AndroidMessage.newCreator(ADAPTER)
    private const val serialVersionUID: Long = 0L
  }
}
