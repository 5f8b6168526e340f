/*
 * Wraps one optional ContactSet under protobuf tag 1 and converts it through ADAPTER. A null
 * contact_set is neither written nor printed, and a message without tag 1 decodes to null.
 * Decoding keeps tags it does not handle as unknown fields, and newBuilder() and copy() carry
 * those fields along, so the bytes survive a round trip.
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
 * Asks what merging the contacts of a set would give.
 */
class ListManualMergeProposalRequest(
  contact_set: ContactSet? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<ListManualMergeProposalRequest, ListManualMergeProposalRequest.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.protos.client.rolodex.ContactSet#ADAPTER"
  )
  @JvmField
  val contact_set: ContactSet? = contact_set

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.contact_set = contact_set
    // Without this line, a message rebuilt from its builder would lose the unrecognized bytes it
    // was decoded with.
    builder.addUnknownFields(unknownFields())
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ListManualMergeProposalRequest) return false
    // The unknown fields are compared before contact_set, so messages that differ only in
    // unrecognized bytes are unequal.
    if (unknownFields() != other.unknownFields()) return false
    if (contact_set != other.contact_set) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields().hashCode()
      // With contact_set null the cached hash is h*37, where h is the hash of the unknown fields.
      result = result * 37 + (contact_set?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (contact_set != null) result += """contact_set=$contact_set"""
    // With no contact set this prints ListManualMergeProposalRequest{}.
    return result.joinToString(prefix = "ListManualMergeProposalRequest{", separator = ", ", postfix = "}")
  }

  fun copy(
    contact_set: ContactSet? = this.contact_set,
    unknownFields: ByteString = this.unknownFields()
  ): ListManualMergeProposalRequest = ListManualMergeProposalRequest(contact_set, unknownFields)

  class Builder : Message.Builder<ListManualMergeProposalRequest, Builder>() {
    @JvmField
    var contact_set: ContactSet? = null

    fun contact_set(contact_set: ContactSet?): Builder {
      this.contact_set = contact_set
      return this
    }

    override fun build(): ListManualMergeProposalRequest = ListManualMergeProposalRequest(
      contact_set = contact_set,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ListManualMergeProposalRequest> = object : ProtoAdapter<ListManualMergeProposalRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      ListManualMergeProposalRequest::class,
      "type.googleapis.com/squareup.client.rolodex.ListManualMergeProposalRequest",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: ListManualMergeProposalRequest): Int {
        var size = value.unknownFields().size
        // The size is zero when contact_set is null; otherwise it is the key, a length prefix and
        // the nested encoding.
        size += ContactSet.ADAPTER.encodedSizeWithTag(1, value.contact_set)
        return size
      }

      override fun encode(writer: ProtoWriter, value: ListManualMergeProposalRequest) {
        ContactSet.ADAPTER.encodeWithTag(writer, 1, value.contact_set)
        writer.writeBytes(value.unknownFields())
      }

      override fun decode(reader: ProtoReader): ListManualMergeProposalRequest {
        var contact_set: ContactSet? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A second tag 1 replaces the first decoded set rather than merging into it.
            1 -> contact_set = ContactSet.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ListManualMergeProposalRequest(
          contact_set = contact_set,
          unknownFields = unknownFields
        )
      }

      // The contact set is redacted by its own adapter and the unknown fields are dropped.
      override fun redact(value: ListManualMergeProposalRequest): ListManualMergeProposalRequest = value.copy(
        contact_set = value.contact_set?.let(ContactSet.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parcels reuse the ADAPTER bytes, so a parceled request decodes to an equal message.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<ListManualMergeProposalRequest> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
