/*
 * Holds the reply to a verify-and-link call as an immutable protobuf message with two optional
 * fields, status at tag 1 and instrument at tag 2, plus the raw bytes of any tags it does not
 * recognise. ADAPTER turns wire bytes into instances and back, Builder and copy make altered
 * instances, and CREATOR lets Android parcel the message through that same adapter. The tag
 * numbers in the field annotations, in encodedSize, encode and decode must stay in agreement, or a
 * value is read into the wrong field or ends up among the unknown bytes.
 */
package com.squareup.protos.client.instruments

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
import com.squareup.protos.client.Status
import okio.ByteString

/**
 * The outcome of checking and keeping a card: the status and, on success, the instrument now on
 * file.
 */
class VerifyAndLinkInstrumentResponse(
  status: Status? = null,
  instrument: InstrumentSummary? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<VerifyAndLinkInstrumentResponse, VerifyAndLinkInstrumentResponse.Builder>(ADAPTER, unknownFields) {
  /**
   * Tag 1 must equal the number the adapter below uses for status, and the adapter string names
   * the codec of the nested message.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.protos.client.Status#ADAPTER"
  )
  @JvmField
  val status: Status? = status

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.protos.client.instruments.InstrumentSummary#ADAPTER"
  )
  @JvmField
  val instrument: InstrumentSummary? = instrument

  /**
   * Copies both fields and the unknown bytes, so calling build() on an untouched builder gives an
   * instance equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.status = status
    builder.instrument = instrument
    builder.addUnknownFields(unknownFields())
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is VerifyAndLinkInstrumentResponse) return false
    // Unknown bytes count toward equality: two replies with the same status and instrument are
    // unequal if only one carried an unrecognised field.
    if (unknownFields() != other.unknownFields()) return false
    if (status != other.status) return false
    if (instrument != other.instrument) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the inherited field, where 0 means not yet computed, so a result that
    // is itself 0 is simply recomputed on each call. With unknown-byte hash u, status hash s and
    // no instrument, the value is (u*37 + s)*37 + 0.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields().hashCode()
      result = result * 37 + (status?.hashCode() ?: 0)
      result = result * 37 + (instrument?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Only set fields are listed, so a reply with neither field prints as
    // VerifyAndLinkInstrumentResponse{}.
    if (status != null) result += """status=$status"""
    if (instrument != null) result += """instrument=$instrument"""
    return result.joinToString(prefix = "VerifyAndLinkInstrumentResponse{", separator = ", ", postfix = "}")
  }

  /**
   * Each argument defaults to the current value, so copy(status = s) keeps the instrument and the
   * unknown bytes.
   */
  fun copy(
    status: Status? = this.status,
    instrument: InstrumentSummary? = this.instrument,
    unknownFields: ByteString = this.unknownFields()
  ): VerifyAndLinkInstrumentResponse = VerifyAndLinkInstrumentResponse(status, instrument, unknownFields)

  class Builder : Message.Builder<VerifyAndLinkInstrumentResponse, Builder>() {
    @JvmField
    var status: Status? = null

    @JvmField
    var instrument: InstrumentSummary? = null

    fun status(status: Status?): Builder {
      this.status = status
      return this
    }

    fun instrument(instrument: InstrumentSummary?): Builder {
      this.instrument = instrument
      return this
    }

    // buildUnknownFields returns the bytes added through addUnknownFields, such as those
    // newBuilder carries over.
    override fun build(): VerifyAndLinkInstrumentResponse = VerifyAndLinkInstrumentResponse(
      status = status,
      instrument = instrument,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<VerifyAndLinkInstrumentResponse> = object : ProtoAdapter<VerifyAndLinkInstrumentResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      VerifyAndLinkInstrumentResponse::class,
      "type.googleapis.com/squareup.client.instruments.VerifyAndLinkInstrumentResponse",
      Syntax.PROTO_2,
      null
    ) {
      // Must equal the byte count that encode writes, because that count becomes the length prefix
      // when this reply is nested. An absent field adds nothing, and the unknown bytes are counted
      // as they are.
      override fun encodedSize(value: VerifyAndLinkInstrumentResponse): Int {
        var size = value.unknownFields().size
        size += Status.ADAPTER.encodedSizeWithTag(1, value.status)
        size += InstrumentSummary.ADAPTER.encodedSizeWithTag(2, value.instrument)
        return size
      }

      override fun encode(writer: ProtoWriter, value: VerifyAndLinkInstrumentResponse) {
        Status.ADAPTER.encodeWithTag(writer, 1, value.status)
        InstrumentSummary.ADAPTER.encodeWithTag(writer, 2, value.instrument)
        // Unknown bytes are written last, after the known tags, wherever they first appeared.
        writer.writeBytes(value.unknownFields())
      }

      override fun decode(reader: ProtoReader): VerifyAndLinkInstrumentResponse {
        var status: Status? = null
        var instrument: InstrumentSummary? = null
        // forEachTag reads to the end of the message and returns the bytes of each tag handed to
        // readUnknownField. If a tag appears twice, the later value replaces the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> status = Status.ADAPTER.decode(reader)
            2 -> instrument = InstrumentSummary.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return VerifyAndLinkInstrumentResponse(
          status = status,
          instrument = instrument,
          unknownFields = unknownFields
        )
      }

      // Each nested message goes through its own adapter's redaction, and the unknown bytes are
      // dropped completely.
      override fun redact(value: VerifyAndLinkInstrumentResponse): VerifyAndLinkInstrumentResponse = value.copy(
        status = value.status?.let(Status.ADAPTER::redact),
        instrument = value.instrument?.let(InstrumentSummary.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<VerifyAndLinkInstrumentResponse> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
