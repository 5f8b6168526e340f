/*
 * Carries one optional card token as a proto2 message and converts it between wire bytes, a
 * Builder, a copy and an Android Parcel. Decoding goes through ADAPTER, which keeps any tag it
 * does not recognise as raw bytes in unknownFields. Encode writes those bytes back after the
 * token, so fields from a newer sender survive a pass through this class. Builder, copy, equality
 * and hashing all carry both the token and those raw bytes.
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
 * Starts activating a card: the server sends the seller an activation code.
 */
public class StartCardActivationRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val card_token: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<StartCardActivationRequest, StartCardActivationRequest.Builder>(ADAPTER, unknownFields) {
  /**
   * Seeds the builder with the token and the unknown bytes, so build() on an untouched builder
   * gives a message equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.card_token = card_token
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is StartCardActivationRequest) return false
    // Raw unknown bytes take part in equality, so two requests with the same token but different
    // unrecognised fields are not equal.
    if (unknownFields != other.unknownFields) return false
    if (card_token != other.card_token) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the inherited hashCode field, where zero means not yet computed. A
    // result that happens to be zero is therefore recomputed on every call. With unknown-bytes
    // hash u and token hash t the value is u * 37 + t, and a null token counts as 0.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (card_token?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The token passes through sanitize before joining. A request with a null token prints as
    // StartCardActivationRequest{}.
    if (card_token != null) result += """card_token=${sanitize(card_token)}"""
    return result.joinToString(prefix = "StartCardActivationRequest{", separator = ", ", postfix = "}")
  }

  public fun copy(
    card_token: String? = this.card_token,
    unknownFields: ByteString = this.unknownFields
  ): StartCardActivationRequest = StartCardActivationRequest(card_token, unknownFields)

  public class Builder : Message.Builder<StartCardActivationRequest, Builder>() {
    @JvmField
    public var card_token: String? = null

    public fun card_token(card_token: String?): Builder {
      this.card_token = card_token
      return this
    }

    override fun build(): StartCardActivationRequest = StartCardActivationRequest(card_token, buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<StartCardActivationRequest> = object : ProtoAdapter<StartCardActivationRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      StartCardActivationRequest::class,
      "type.googleapis.com/squareup.client.bizbank.StartCardActivationRequest",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: StartCardActivationRequest): Int {
        var size = value.unknownFields.size
        // Must sum the same fields that encode writes, because this size becomes the length prefix
        // when the message is nested. A null token adds nothing.
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.card_token)
        return size
      }

      override fun encode(writer: ProtoWriter, value: StartCardActivationRequest) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.card_token)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): StartCardActivationRequest {
        var card_token: String? = null
        // forEachTag hands over each field tag in turn and returns the bytes of the fields routed
        // to readUnknownField. If tag 1 appears twice, the later value overwrites the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> card_token = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return StartCardActivationRequest(card_token, unknownFields)
      }

      // Only the unknown bytes are dropped; the card token is kept as is.
      override fun redact(value: StartCardActivationRequest): StartCardActivationRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Declared after ADAPTER because companion properties initialise in declaration order and the
     * Parcel creator reads and writes through that adapter.
     */
    @JvmField
    public val CREATOR: Parcelable.Creator<StartCardActivationRequest> = AndroidMessage.newCreator(ADAPTER)

    /**
     * Fixes the Java serialization version of the message.
     */
    private const val serialVersionUID: Long = 0L
  }
}
