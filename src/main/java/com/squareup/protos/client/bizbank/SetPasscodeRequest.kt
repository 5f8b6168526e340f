/*
 * Carries a card token (tag 1) and a passcode (tag 2), both optional strings, and moves them
 * between object, Builder, wire bytes and parcels through one ADAPTER. The passcode is marked
 * redacted in its WireField, and the code honours that in two places: toString prints a fixed mask
 * in its place, and ADAPTER.redact sets it to null while keeping the token. Unknown tags are kept
 * in unknownFields, counted in equals and hashCode, and written back after the two known fields.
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
 * Sets the PIN of a card.
 */
public class SetPasscodeRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val card_token: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    redacted = true
  )
  @JvmField
  public val passcode: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<SetPasscodeRequest, SetPasscodeRequest.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies both strings and the unknown bytes, so the passcode survives into the Builder and
   * newBuilder().build() returns an equal request.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.card_token = card_token
    builder.passcode = passcode
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SetPasscodeRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (card_token != other.card_token) return false
    // The passcode is compared as a plain string, so equality, like hashCode, depends on its
    // value.
    if (passcode != other.passcode) return false
    return true
  }

  /**
   * With unknown-byte hash h, token t and passcode p, the result is (h*37 + hash(t))*37 + hash(p),
   * where a null string counts as 0; it is cached in hashCode while non-zero.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (card_token?.hashCode() ?: 0)
      result = result * 37 + (passcode?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The token passes through sanitize, while the passcode never enters the text; only the fact
    // that it is set does.
    if (card_token != null) result += """card_token=${sanitize(card_token)}"""
    if (passcode != null) result += """passcode=██"""
    return result.joinToString(prefix = "SetPasscodeRequest{", separator = ", ", postfix = "}")
  }

  public fun copy(
    card_token: String? = this.card_token,
    passcode: String? = this.passcode,
    unknownFields: ByteString = this.unknownFields
  ): SetPasscodeRequest = SetPasscodeRequest(card_token, passcode, unknownFields)

  public class Builder : Message.Builder<SetPasscodeRequest, Builder>() {
    @JvmField
    public var card_token: String? = null

    @JvmField
    public var passcode: String? = null

    public fun card_token(card_token: String?): Builder {
      this.card_token = card_token
      return this
    }

    public fun passcode(passcode: String?): Builder {
      this.passcode = passcode
      return this
    }

    override fun build(): SetPasscodeRequest = SetPasscodeRequest(card_token, passcode, buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SetPasscodeRequest> = object : ProtoAdapter<SetPasscodeRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      SetPasscodeRequest::class,
      "type.googleapis.com/squareup.client.bizbank.SetPasscodeRequest",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: SetPasscodeRequest): Int {
        var size = value.unknownFields.size
        // A token "abc" costs 1 key byte, 1 length byte and 3 data bytes, 5 in all; a passcode
        // "1234" adds 6, so with no unknown bytes the request is 11 bytes. A null field adds 0.
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.card_token)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.passcode)
        return size
      }

      override fun encode(writer: ProtoWriter, value: SetPasscodeRequest) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.card_token)
        // Tag 1 is always written before tag 2, however the message was read, and null fields are
        // skipped.
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.passcode)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): SetPasscodeRequest {
        var card_token: String? = null
        var passcode: String? = null
        // A repeated tag overwrites the earlier string, so the last token and the last passcode on
        // the wire win.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> card_token = ProtoAdapter.STRING.decode(reader)
            2 -> passcode = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SetPasscodeRequest(card_token, passcode, unknownFields)
      }

      // Only the passcode is cleared; card_token is kept as it is, and the unknown bytes are
      // dropped.
      override fun redact(value: SetPasscodeRequest): SetPasscodeRequest = value.copy(
        passcode = null,
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parcels through ADAPTER.encode, so a parcel holds the passcode as it is unless the message
     * went through ADAPTER.redact first.
     */
    @JvmField
    public val CREATOR: Parcelable.Creator<SetPasscodeRequest> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
