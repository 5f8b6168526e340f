/*
 * Holds a request for one page of conversations and converts it to and from the wire format. Both
 * fields are nullable; null means the field is absent, and an absent field is neither encoded nor
 * shown by toString. The companion object's ADAPTER drives encoding, decoding and redaction.
 * CREATOR is built from ADAPTER, so parcels carry the same encoding. copy and Builder are the two
 * ways to derive a changed instance from an existing one.
 */
package com.squareup.protos.client.dialogue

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
 * Asks for a page of at most limit conversations, after paging_key (null for the first page).
 */
class ListConversationsRequest(
  limit: Int? = null,
  paging_key: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<ListConversationsRequest, ListConversationsRequest.Builder>(ADAPTER, unknownFields) {

  /**
   * A null limit is left out of the encoding entirely. No range check is made, so zero or negative
   * values pass through as given.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val limit: Int? = limit

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val paging_key: String? = paging_key

  /**
   * The returned builder shares no mutable state with this message: every field is an immutable
   * value.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.limit = limit
    builder.paging_key = paging_key
    builder.addUnknownFields(unknownFields())
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ListConversationsRequest) return false
    // Unknown fields take part in equality, so two requests with the same limit and paging_key but
    // different unknown bytes are not equal.
    if (unknownFields() != other.unknownFields()) return false
    if (limit != other.limit) return false
    if (paging_key != other.paging_key) return false
    return true
  }

  override fun hashCode(): Int {
    // The cache lives in the base class. A value of 0 means "not computed", so a hash that works
    // out to 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields().hashCode()
      result = result * 37 + (limit?.hashCode() ?: 0)
      result = result * 37 + (paging_key?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (limit != null) result += """limit=$limit"""
    if (paging_key != null) result += """paging_key=${sanitize(paging_key)}"""
    // Only non-null fields are listed. With limit 20 and no paging_key this gives
    // "ListConversationsRequest{limit=20}", and with neither field set it gives
    // "ListConversationsRequest{}".
    return result.joinToString(prefix = "ListConversationsRequest{", separator = ", ", postfix = "}")
  }

  /**
   * Each parameter defaults to the current value, so passing only one argument changes just that
   * field; redact relies on this.
   */
  fun copy(
    limit: Int? = this.limit,
    paging_key: String? = this.paging_key,
    unknownFields: ByteString = this.unknownFields()
  ): ListConversationsRequest = ListConversationsRequest(limit, paging_key, unknownFields)

  class Builder : Message.Builder<ListConversationsRequest, Builder>() {
    @JvmField
    var limit: Int? = null

    @JvmField
    var paging_key: String? = null

    fun limit(limit: Int?): Builder {
      this.limit = limit
      return this
    }

    fun paging_key(paging_key: String?): Builder {
      this.paging_key = paging_key
      return this
    }

    override fun build(): ListConversationsRequest = ListConversationsRequest(
      limit = limit,
      paging_key = paging_key,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ListConversationsRequest> = object : ProtoAdapter<ListConversationsRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      ListConversationsRequest::class,
      "type.googleapis.com/squareup.client.dialogue.ListConversationsRequest",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: ListConversationsRequest): Int {
        // The unknown bytes are written last by encode but counted first here; the order doesn't
        // matter because only the total is used.
        var size = value.unknownFields().size
        size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.limit)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.paging_key)
        return size
      }

      override fun encode(writer: ProtoWriter, value: ListConversationsRequest) {
        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.limit)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.paging_key)
        writer.writeBytes(value.unknownFields())
      }

      // The locals keep the last value seen for each tag. forEachTag gathers whatever the else
      // branch reads and returns it as the unknown-field bytes.
      override fun decode(reader: ProtoReader): ListConversationsRequest {
        var limit: Int? = null
        var paging_key: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> limit = ProtoAdapter.INT32.decode(reader)
            2 -> paging_key = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ListConversationsRequest(
          limit = limit,
          paging_key = paging_key,
          unknownFields = unknownFields
        )
      }

      // Keeps limit and paging_key as they are and clears only the unknown fields.
      override fun redact(value: ListConversationsRequest): ListConversationsRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Declared after ADAPTER in the companion object, whose properties initialize in order, so
     * newCreator never receives an uninitialized adapter.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<ListConversationsRequest> = AndroidMessage.newCreator(ADAPTER)

    /**
     * The companion object is the only place this class's static state lives.
     */
    private const val serialVersionUID: Long = 0L
  }
}
