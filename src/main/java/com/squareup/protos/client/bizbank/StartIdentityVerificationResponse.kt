/*
 * Wraps one optional poll token from the server in a proto2 message and converts it between wire
 * bytes, a Builder, a copy and an Android Parcel. ADAPTER reads tag 1 as the token and keeps every
 * other tag as raw unknown bytes, which encode writes back after the token. Equality, hashing and
 * copies all take both the token and those bytes into account.
 */
package com.squareup.protos.client.bizbank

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
 * The token with which the verification that was started is polled.
 */
public class StartIdentityVerificationResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val poll_token: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<StartIdentityVerificationResponse, StartIdentityVerificationResponse.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    // Carries the token and the unknown bytes into the builder, so building without changes gives
    // an equal message.
    builder.poll_token = poll_token
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is StartIdentityVerificationResponse) return false
    // Messages with the same token but different unrecognised bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (poll_token != other.poll_token) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      // The result is u * 37 + p for unknown-bytes hash u and token hash p, where a null token
      // counts as 0. The result is cached unless it comes out as zero.
      result = unknownFields.hashCode()
      result = result * 37 + (poll_token?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The token goes through sanitize. A response without a token prints as
    // StartIdentityVerificationResponse{}.
    if (poll_token != null) result += """poll_token=${sanitize(poll_token)}"""
    return result.joinToString(prefix = "StartIdentityVerificationResponse{", separator = ", ", postfix = "}")
  }

  public fun copy(
    poll_token: String? = this.poll_token,
    unknownFields: ByteString = this.unknownFields
  ): StartIdentityVerificationResponse = StartIdentityVerificationResponse(poll_token, unknownFields)

  public class Builder : Message.Builder<StartIdentityVerificationResponse, Builder>() {
    @JvmField
    public var poll_token: String? = null

    public fun poll_token(poll_token: String?): Builder {
      this.poll_token = poll_token
      return this
    }

    override fun build(): StartIdentityVerificationResponse = StartIdentityVerificationResponse(poll_token, buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<StartIdentityVerificationResponse> = object : ProtoAdapter<StartIdentityVerificationResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      StartIdentityVerificationResponse::class,
      "type.googleapis.com/squareup.client.bizbank.StartIdentityVerificationResponse",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: StartIdentityVerificationResponse): Int {
        var size = value.unknownFields.size
        // Must stay in step with encode, because this size is used as the length prefix when the
        // message is nested. A missing token adds nothing.
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.poll_token)
        return size
      }

      override fun encode(writer: ProtoWriter, value: StartIdentityVerificationResponse) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.poll_token)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): StartIdentityVerificationResponse {
        var poll_token: String? = null
        // Tag 1 sets the token, and a repeated tag 1 overwrites it. Every other tag is read as
        // unknown and returned as raw bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> poll_token = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return StartIdentityVerificationResponse(poll_token, unknownFields)
      }

      // The poll token survives redaction; only the unknown bytes are removed.
      override fun redact(value: StartIdentityVerificationResponse): StartIdentityVerificationResponse = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Must follow ADAPTER, since companion properties initialise in order and the creator parcels
     * through it.
     */
    @JvmField
    public val CREATOR: Parcelable.Creator<StartIdentityVerificationResponse> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
