/*
 * Checks a two-factor code as a proto2 message holding a request kind and a code string. The kind
 * is typed as the enum nested in StartTwoFactorAuthenticationRequest and uses that enum's adapter,
 * so a start call and a verify call send the same numbers for the same kind. Decoding keeps
 * unrecognised tags and unknown enum numbers in unknownFields. Encoding writes tag 1, tag 2, then
 * those bytes. Builder, copy and newBuilder produce changed instances, and CREATOR parcels the
 * adapter's bytes.
 */
package com.squareup.protos.client.bizbank

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.checkElementsNotNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString


/**
 * Checks the code of a two-factor check.
 */
class VerifyTwoFactorAuthenticationRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.protos.client.bizbank.StartTwoFactorAuthenticationRequest${'$'}TwoFactorAuthenticationRequestType#ADAPTER",
  )
  @JvmField
  val request_type: StartTwoFactorAuthenticationRequest.TwoFactorAuthenticationRequestType? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val authentication_token: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<VerifyTwoFactorAuthenticationRequest, VerifyTwoFactorAuthenticationRequest.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies both fields and the unknown bytes so that build() gives an equal message.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.request_type = request_type
    builder.authentication_token = authentication_token
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Unknown bytes count toward equality, so identical known fields alone are not enough.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is VerifyTwoFactorAuthenticationRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (request_type != other.request_type) return false
    if (authentication_token != other.authentication_token) return false
    return true
  }

  /**
   * Cached after the first non-zero result. With an unknown-bytes hash of 2, a type hash of 0
   * (null) and a code hash of 5, the result is (2*37+0)*37+5 = 2743.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (request_type?.hashCode() ?: 0)
      result = result * 37 + (authentication_token?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Only non-null fields are printed. The code string passes through sanitize so that separators
   * inside it stay escaped.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (request_type != null) result += """request_type=${request_type}"""
    if (authentication_token != null) result += """authentication_token=${sanitize(authentication_token)}"""
    return result.joinToString(prefix = "VerifyTwoFactorAuthenticationRequest{", separator = ", ", postfix = "}")
  }

  /**
   * Passes arguments by position, so the constructor order must stay request_type,
   * authentication_token, unknown bytes.
   */
  fun copy(
    request_type: StartTwoFactorAuthenticationRequest.TwoFactorAuthenticationRequestType? = this.request_type,
    authentication_token: String? = this.authentication_token,
    unknownFields: ByteString = this.unknownFields,
  ): VerifyTwoFactorAuthenticationRequest = VerifyTwoFactorAuthenticationRequest(request_type, authentication_token, unknownFields)

  /**
   * The setters return the builder for chaining, and build() attaches any unknown fields added to
   * it.
   */
  class Builder : Message.Builder<VerifyTwoFactorAuthenticationRequest, Builder>() {
    @JvmField
    var request_type: StartTwoFactorAuthenticationRequest.TwoFactorAuthenticationRequestType? = null

    @JvmField
    var authentication_token: String? = null

    fun request_type(request_type: StartTwoFactorAuthenticationRequest.TwoFactorAuthenticationRequestType?): Builder {
      this.request_type = request_type
      return this
    }

    fun authentication_token(authentication_token: String?): Builder {
      this.authentication_token = authentication_token
      return this
    }

    // Named arguments keep this call correct even if the parameter order changes.
    override fun build(): VerifyTwoFactorAuthenticationRequest = VerifyTwoFactorAuthenticationRequest(request_type = request_type, authentication_token = authentication_token, unknownFields = buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<VerifyTwoFactorAuthenticationRequest> = object : ProtoAdapter<VerifyTwoFactorAuthenticationRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      VerifyTwoFactorAuthenticationRequest::class,
      "type.googleapis.com/squareup.client.bizbank.VerifyTwoFactorAuthenticationRequest",
      Syntax.PROTO_2,
      null
    ) {
      // Null fields add 0, matching encode, which skips them; the unknown bytes are counted in
      // full.
      override fun encodedSize(value: VerifyTwoFactorAuthenticationRequest): Int {
        var size = value.unknownFields.size
        size += StartTwoFactorAuthenticationRequest.TwoFactorAuthenticationRequestType.ADAPTER.encodedSizeWithTag(1, value.request_type)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.authentication_token)
        return size
      }

      override fun encode(writer: ProtoWriter, value: VerifyTwoFactorAuthenticationRequest) {
        StartTwoFactorAuthenticationRequest.TwoFactorAuthenticationRequestType.ADAPTER.encodeWithTag(writer, 1, value.request_type)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.authentication_token)
        writer.writeBytes(value.unknownFields)
      }

      // Any tag other than 1 or 2 is read into unknownFields. A repeated tag overwrites the
      // earlier value.
      override fun decode(reader: ProtoReader): VerifyTwoFactorAuthenticationRequest {
        var request_type: StartTwoFactorAuthenticationRequest.TwoFactorAuthenticationRequestType? = null
        var authentication_token: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A number outside 1..3 becomes a varint unknown field under tag 1. request_type stays
            // null, and the number is written back on re-encode.
            1 -> try {
              request_type = StartTwoFactorAuthenticationRequest.TwoFactorAuthenticationRequestType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> authentication_token = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return VerifyTwoFactorAuthenticationRequest(request_type = request_type, authentication_token = authentication_token, unknownFields = unknownFields)
      }

      // Only the unknown bytes are cleared; request_type and authentication_token are kept.
      override fun redact(value: VerifyTwoFactorAuthenticationRequest): VerifyTwoFactorAuthenticationRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * The parcel stores the adapter's encoded bytes and is rebuilt by decoding them.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<VerifyTwoFactorAuthenticationRequest> = AndroidMessage.newCreator<VerifyTwoFactorAuthenticationRequest, Builder>(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
