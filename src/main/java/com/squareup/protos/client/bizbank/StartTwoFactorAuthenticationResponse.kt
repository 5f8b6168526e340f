/*
 * Defines a proto2 message with no known fields, so its entire content is whatever unknownFields
 * holds, together with its adapter and Parcelable creator. Every method reduces to handling those
 * bytes: equality, hashing, size and encoding all depend on them alone. Decoding stores every tag
 * as unknown, so a reply carrying extra fields still survives a round trip unchanged.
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
 * The answer to starting a two-factor check; it carries nothing the callers read.
 */
class StartTwoFactorAuthenticationResponse(
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<StartTwoFactorAuthenticationResponse, StartTwoFactorAuthenticationResponse.Builder>(ADAPTER, unknownFields) {
  /**
   * Only the unknown bytes need carrying over, because there are no fields to copy.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is StartTwoFactorAuthenticationResponse) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * The hash is just the unknown bytes' hash, cached in the inherited field after the first call
   * returns non-zero.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * The list is never filled and unknown bytes are not shown, so every instance prints
   * StartTwoFactorAuthenticationResponse{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    return result.joinToString(prefix = "StartTwoFactorAuthenticationResponse{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields,
  ): StartTwoFactorAuthenticationResponse = StartTwoFactorAuthenticationResponse(unknownFields)

  class Builder : Message.Builder<StartTwoFactorAuthenticationResponse, Builder>() {
    override fun build(): StartTwoFactorAuthenticationResponse = StartTwoFactorAuthenticationResponse(unknownFields = buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<StartTwoFactorAuthenticationResponse> = object : ProtoAdapter<StartTwoFactorAuthenticationResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      StartTwoFactorAuthenticationResponse::class,
      "type.googleapis.com/squareup.client.bizbank.StartTwoFactorAuthenticationResponse",
      Syntax.PROTO_2,
      null
    ) {
      // The size is exactly the length of the unknown bytes, matching encode, which writes nothing
      // else.
      override fun encodedSize(value: StartTwoFactorAuthenticationResponse): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: StartTwoFactorAuthenticationResponse) {
        writer.writeBytes(value.unknownFields)
      }

      // Every tag falls to the else branch, so all received data ends up in unknownFields and is
      // written back out by encode.
      override fun decode(reader: ProtoReader): StartTwoFactorAuthenticationResponse {
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return StartTwoFactorAuthenticationResponse(unknownFields = unknownFields)
      }

      // Dropping the unknown bytes leaves an instance equal to
      // StartTwoFactorAuthenticationResponse().
      override fun redact(value: StartTwoFactorAuthenticationResponse): StartTwoFactorAuthenticationResponse = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<StartTwoFactorAuthenticationResponse> = AndroidMessage.newCreator<StartTwoFactorAuthenticationResponse, Builder>(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
