/*
 * Holds one optional string, the reference id, as a proto2 message that can be built, copied,
 * compared, printed, parcelled and encoded. Instances come from the constructor, Builder, copy or
 * ADAPTER.decode and leave through ADAPTER.encode or CREATOR. Unknown fields read from the wire
 * travel along each of these paths, so re-encoding keeps them. ADAPTER's encodedSize must match
 * what encode writes, because a parent message writes that size as the length prefix of this one.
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
 * Finds the contact a scanned reference id (a card or barcode) belongs to.
 */
class LookupContactByReferenceIdRequest(
  reference_id: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<LookupContactByReferenceIdRequest, LookupContactByReferenceIdRequest.Builder>(ADAPTER, unknownFields) {
  /**
   * Tag 1 must match the literal 1 used in ADAPTER's encodedSize, encode and decode, or the value
   * would be written and read under different field numbers.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val reference_id: String? = reference_id

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.reference_id = reference_id
    builder.addUnknownFields(unknownFields())
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LookupContactByReferenceIdRequest) return false
    if (unknownFields() != other.unknownFields()) return false
    if (reference_id != other.reference_id) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base-class field, where 0 means not yet computed, so a message
    // whose hash really is 0 is recomputed on each call. With unknown-field hash u and id hash r
    // the result is u*37 + r, for example 5*37 + 2 = 187, and a null id adds 0.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields().hashCode()
      result = result * 37 + (reference_id?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (reference_id != null) result += """reference_id=${sanitize(reference_id)}"""
    return result.joinToString(prefix = "LookupContactByReferenceIdRequest{", separator = ", ", postfix = "}")
  }

  fun copy(
    reference_id: String? = this.reference_id,
    unknownFields: ByteString = this.unknownFields()
  ): LookupContactByReferenceIdRequest = LookupContactByReferenceIdRequest(reference_id, unknownFields)

  class Builder : Message.Builder<LookupContactByReferenceIdRequest, Builder>() {
    @JvmField
    var reference_id: String? = null

    fun reference_id(reference_id: String?): Builder {
      this.reference_id = reference_id
      return this
    }

    override fun build(): LookupContactByReferenceIdRequest = LookupContactByReferenceIdRequest(
      reference_id = reference_id,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<LookupContactByReferenceIdRequest> = object : ProtoAdapter<LookupContactByReferenceIdRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      LookupContactByReferenceIdRequest::class,
      "type.googleapis.com/squareup.client.rolodex.LookupContactByReferenceIdRequest",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: LookupContactByReferenceIdRequest): Int {
        var size = value.unknownFields().size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.reference_id)
        return size
      }

      override fun encode(writer: ProtoWriter, value: LookupContactByReferenceIdRequest) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.reference_id)
        writer.writeBytes(value.unknownFields())
      }

      override fun decode(reader: ProtoReader): LookupContactByReferenceIdRequest {
        var reference_id: String? = null
        // forEachTag reads fields until the message ends and returns the bytes of every tag passed
        // to readUnknownField; if tag 1 appears twice, the later value replaces the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> reference_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return LookupContactByReferenceIdRequest(
          reference_id = reference_id,
          unknownFields = unknownFields
        )
      }

      // Redaction only clears unknown fields; reference_id has no redaction marking and is kept as
      // is.
      override fun redact(value: LookupContactByReferenceIdRequest): LookupContactByReferenceIdRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<LookupContactByReferenceIdRequest> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
