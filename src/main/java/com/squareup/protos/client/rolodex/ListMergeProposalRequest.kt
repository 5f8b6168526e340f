/*
 * Carries one optional paging_key string under protobuf tag 1 and converts it through ADAPTER. A
 * null key is left out of both the encoding and toString(). Decoding reads tag 1, keeps any other
 * tag as an unknown field, and returns a new request. Messages are immutable, and the Builder and
 * copy() create changed instances.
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
 * Asks for the back end's proposals of duplicate contacts.
 */
class ListMergeProposalRequest(
  paging_key: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<ListMergeProposalRequest, ListMergeProposalRequest.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val paging_key: String? = paging_key

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.paging_key = paging_key
    // The unknown fields are carried into the builder so a rebuilt request keeps them.
    builder.addUnknownFields(unknownFields())
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ListMergeProposalRequest) return false
    if (unknownFields() != other.unknownFields()) return false
    if (paging_key != other.paging_key) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields().hashCode()
      // The hash is cached in the base class. Example: a null key with hash h of the unknown
      // fields gives h*37.
      result = result * 37 + (paging_key?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The key is passed through sanitize before being placed between the braces and separators of
    // the output.
    if (paging_key != null) result += """paging_key=${sanitize(paging_key)}"""
    return result.joinToString(prefix = "ListMergeProposalRequest{", separator = ", ", postfix = "}")
  }

  fun copy(
    paging_key: String? = this.paging_key,
    unknownFields: ByteString = this.unknownFields()
  ): ListMergeProposalRequest = ListMergeProposalRequest(paging_key, unknownFields)

  class Builder : Message.Builder<ListMergeProposalRequest, Builder>() {
    @JvmField
    var paging_key: String? = null

    fun paging_key(paging_key: String?): Builder {
      this.paging_key = paging_key
      return this
    }

    override fun build(): ListMergeProposalRequest = ListMergeProposalRequest(
      paging_key = paging_key,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ListMergeProposalRequest> = object : ProtoAdapter<ListMergeProposalRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      ListMergeProposalRequest::class,
      "type.googleapis.com/squareup.client.rolodex.ListMergeProposalRequest",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: ListMergeProposalRequest): Int {
        var size = value.unknownFields().size
        // A string costs a key byte, a length varint and its UTF-8 bytes: "abc" takes 1 + 1 + 3 =
        // 5 bytes.
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.paging_key)
        return size
      }

      override fun encode(writer: ProtoWriter, value: ListMergeProposalRequest) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.paging_key)
        writer.writeBytes(value.unknownFields())
      }

      override fun decode(reader: ProtoReader): ListMergeProposalRequest {
        var paging_key: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // When tag 1 appears more than once, the last value read is kept.
            1 -> paging_key = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ListMergeProposalRequest(
          paging_key = paging_key,
          unknownFields = unknownFields
        )
      }

      // The paging_key is kept as it is; only the unknown fields are dropped.
      override fun redact(value: ListMergeProposalRequest): ListMergeProposalRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<ListMergeProposalRequest> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
