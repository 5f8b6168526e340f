/*
 * Represents a request with no fields of its own, so its whole content is whatever unknown fields
 * it carries. Decoding stores every tag as unknown, and encoding writes those bytes back. Equality
 * and hashing depend on the unknown fields alone, so redact yields an empty message.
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
import okio.ByteString

/**
 * Asks for the filters the back end offers.
 */
class ListFilterTemplatesRequest(
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<ListFilterTemplatesRequest, ListFilterTemplatesRequest.Builder>(ADAPTER, unknownFields) {
  /**
   * The only thing to carry over into the builder is the unknown fields.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields())
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ListFilterTemplatesRequest) return false
    // Two requests are equal exactly when their unknown bytes match, so all instances built
    // without unknown fields are equal.
    if (unknownFields() != other.unknownFields()) return false
    return true
  }

  override fun hashCode(): Int {
    // Caches the unknown-field hash in super.hashCode; a hash of 0 is recomputed on each call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields().hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    // Nothing is ever added to the list, so the output is always ListFilterTemplatesRequest{},
    // even when unknown fields are present.
    val result = mutableListOf<String>()
    return result.joinToString(prefix = "ListFilterTemplatesRequest{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields()
  ): ListFilterTemplatesRequest = ListFilterTemplatesRequest(unknownFields)

  class Builder : Message.Builder<ListFilterTemplatesRequest, Builder>() {
    override fun build(): ListFilterTemplatesRequest = ListFilterTemplatesRequest(
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ListFilterTemplatesRequest> = object : ProtoAdapter<ListFilterTemplatesRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      ListFilterTemplatesRequest::class,
      "type.googleapis.com/squareup.client.rolodex.ListFilterTemplatesRequest",
      Syntax.PROTO_2,
      null
    ) {
      // The size equals the unknown-field byte count, which is 0 for an empty request.
      override fun encodedSize(value: ListFilterTemplatesRequest): Int {
        var size = value.unknownFields().size
        return size
      }

      override fun encode(writer: ProtoWriter, value: ListFilterTemplatesRequest) {
        writer.writeBytes(value.unknownFields())
      }

      override fun decode(reader: ProtoReader): ListFilterTemplatesRequest {
        // Every tag falls through to the else branch and is recorded as unknown.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return ListFilterTemplatesRequest(
          unknownFields = unknownFields
        )
      }

      // The result carries no bytes at all, so it encodes to 0 bytes.
      override fun redact(value: ListFilterTemplatesRequest): ListFilterTemplatesRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parcels through ADAPTER, so only the unknown bytes are carried.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<ListFilterTemplatesRequest> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
