/*
 * Carries a single activation token in a proto2 message that keeps the token out of logs and
 * redacted copies. The field is annotated redacted = true, toString prints a fixed mask in its
 * place, and the adapter's redact clears it. The wire encoding still carries the real token under
 * tag 1, with unknown bytes preserved as usual.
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
 * Checks the activation code the seller was sent.
 */
public class VerifyCardActivationTokenRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    redacted = true
  )
  @JvmField
  public val activation_token: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<VerifyCardActivationTokenRequest, VerifyCardActivationTokenRequest.Builder>(ADAPTER, unknownFields) {
  /**
   * Carries the real token into the builder, because masking applies only to toString and redact.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.activation_token = activation_token
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is VerifyCardActivationTokenRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (activation_token != other.activation_token) return false
    return true
  }

  /**
   * The token's hash is folded in, so two requests differing only by token hash differently,
   * barring collisions.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (activation_token?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * A set token appears only as the fixed mask, so log lines show that one was present but never
   * its value.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (activation_token != null) result += """activation_token=██"""
    return result.joinToString(prefix = "VerifyCardActivationTokenRequest{", separator = ", ", postfix = "}")
  }

  /**
   * The arguments are passed by position, so the constructor's parameter order must stay token
   * first, then unknown bytes.
   */
  public fun copy(
    activation_token: String? = this.activation_token,
    unknownFields: ByteString = this.unknownFields
  ): VerifyCardActivationTokenRequest = VerifyCardActivationTokenRequest(activation_token, unknownFields)

  public class Builder : Message.Builder<VerifyCardActivationTokenRequest, Builder>() {
    @JvmField
    public var activation_token: String? = null

    public fun activation_token(activation_token: String?): Builder {
      this.activation_token = activation_token
      return this
    }

    override fun build(): VerifyCardActivationTokenRequest = VerifyCardActivationTokenRequest(activation_token, buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<VerifyCardActivationTokenRequest> = object : ProtoAdapter<VerifyCardActivationTokenRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      VerifyCardActivationTokenRequest::class,
      "type.googleapis.com/squareup.client.bizbank.VerifyCardActivationTokenRequest",
      Syntax.PROTO_2,
      null
    ) {
      // A null token adds nothing; otherwise the size is the tag byte plus a length prefix plus
      // the UTF-8 bytes of the token.
      override fun encodedSize(value: VerifyCardActivationTokenRequest): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.activation_token)
        return size
      }

      override fun encode(writer: ProtoWriter, value: VerifyCardActivationTokenRequest) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.activation_token)
        writer.writeBytes(value.unknownFields)
      }

      // Tag 1 is decoded as a string, and any other tag is kept in unknownFields.
      override fun decode(reader: ProtoReader): VerifyCardActivationTokenRequest {
        var activation_token: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> activation_token = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return VerifyCardActivationTokenRequest(activation_token, unknownFields)
      }

      // Clearing both the token and the unknown bytes makes every redacted instance equal to
      // VerifyCardActivationTokenRequest().
      override fun redact(value: VerifyCardActivationTokenRequest): VerifyCardActivationTokenRequest = value.copy(
        activation_token = null,
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * The type arguments are inferred from ADAPTER. The parcel holds the adapter's encoded bytes,
     * real token included.
     */
    @JvmField
    public val CREATOR: Parcelable.Creator<VerifyCardActivationTokenRequest> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
