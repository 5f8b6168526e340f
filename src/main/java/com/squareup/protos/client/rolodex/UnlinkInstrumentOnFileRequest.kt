/*
 * Holds a contact token and an instrument token as an immutable proto2 message that Wire can
 * encode, decode, parcel and redact. The constructor, copy and the nested Builder make instances;
 * the companion ADAPTER maps them to bytes, field 1 for the contact token and field 2 for the
 * instrument token, and back again, keeping unrecognised tags in unknownFields so they survive a
 * round trip.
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
 * Removes a card kept on a contact.
 */
class UnlinkInstrumentOnFileRequest(
  contact_token: String? = null,
  instrument_token: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<UnlinkInstrumentOnFileRequest, UnlinkInstrumentOnFileRequest.Builder>(ADAPTER, unknownFields) {
  /**
   * Tag 1 on the wire; when the value is null the field is left out of the encoding entirely, not
   * written as an empty string.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val contact_token: String? = contact_token

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val instrument_token: String? = instrument_token

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.contact_token = contact_token
    builder.instrument_token = instrument_token
    builder.addUnknownFields(unknownFields())
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UnlinkInstrumentOnFileRequest) return false
    // Unknown fields take part in equality, so two requests with the same tokens but different
    // unrecognised bytes compare unequal.
    if (unknownFields() != other.unknownFields()) return false
    if (contact_token != other.contact_token) return false
    if (instrument_token != other.instrument_token) return false
    return true
  }

  override fun hashCode(): Int {
    // super.hashCode caches the result, with 0 meaning not yet computed, so a hash that really is
    // 0 is recomputed on every call. If unknownFields hashed to 1 and both tokens were null,
    // result would go 1, then 37, then 1369.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields().hashCode()
      result = result * 37 + (contact_token?.hashCode() ?: 0)
      result = result * 37 + (instrument_token?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Only non-null fields are listed, and the tokens pass through sanitize so a comma or brace
    // inside one is not mistaken for the list's own punctuation; with neither set the output is
    // UnlinkInstrumentOnFileRequest{}.
    if (contact_token != null) result += """contact_token=${sanitize(contact_token)}"""
    if (instrument_token != null) result += """instrument_token=${sanitize(instrument_token)}"""
    return result.joinToString(prefix = "UnlinkInstrumentOnFileRequest{", separator = ", ", postfix = "}")
  }

  /**
   * Each argument defaults to the current value, so naming one replaces only that field, and
   * passing null explicitly clears it.
   */
  fun copy(
    contact_token: String? = this.contact_token,
    instrument_token: String? = this.instrument_token,
    unknownFields: ByteString = this.unknownFields()
  ): UnlinkInstrumentOnFileRequest = UnlinkInstrumentOnFileRequest(contact_token, instrument_token, unknownFields)

  class Builder : Message.Builder<UnlinkInstrumentOnFileRequest, Builder>() {
    @JvmField
    var contact_token: String? = null

    @JvmField
    var instrument_token: String? = null

    fun contact_token(contact_token: String?): Builder {
      this.contact_token = contact_token
      return this
    }

    fun instrument_token(instrument_token: String?): Builder {
      this.instrument_token = instrument_token
      return this
    }

    override fun build(): UnlinkInstrumentOnFileRequest = UnlinkInstrumentOnFileRequest(
      contact_token = contact_token,
      instrument_token = instrument_token,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<UnlinkInstrumentOnFileRequest> = object : ProtoAdapter<UnlinkInstrumentOnFileRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      UnlinkInstrumentOnFileRequest::class,
      "type.googleapis.com/squareup.client.rolodex.UnlinkInstrumentOnFileRequest",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: UnlinkInstrumentOnFileRequest): Int {
        var size = value.unknownFields().size
        // A null token adds 0. A three-character ASCII contact_token adds 5: one key byte for tag
        // 1 as length-delimited, one length byte and three data bytes.
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.contact_token)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.instrument_token)
        return size
      }

      // Must write exactly the bytes encodedSize counted, since that count becomes the length
      // prefix when this message is nested in another; unknown bytes go last.
      override fun encode(writer: ProtoWriter, value: UnlinkInstrumentOnFileRequest) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.contact_token)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.instrument_token)
        writer.writeBytes(value.unknownFields())
      }

      override fun decode(reader: ProtoReader): UnlinkInstrumentOnFileRequest {
        var contact_token: String? = null
        var instrument_token: String? = null
        // forEachTag reads to the end of the message and returns the bytes of every tag sent to
        // readUnknownField, which become this instance's unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Assignment means a repeated tag overwrites the earlier value, so the last occurrence
            // wins.
            1 -> contact_token = ProtoAdapter.STRING.decode(reader)
            2 -> instrument_token = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UnlinkInstrumentOnFileRequest(
          contact_token = contact_token,
          instrument_token = instrument_token,
          unknownFields = unknownFields
        )
      }

      // Neither token is marked for redaction, so only the unknown fields are dropped and both
      // tokens are kept as they are.
      override fun redact(value: UnlinkInstrumentOnFileRequest): UnlinkInstrumentOnFileRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<UnlinkInstrumentOnFileRequest> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
