/*
 * Pairs an optional reply status with an optional MergeProposal and maps them to protobuf tags 1
 * and 2 through ADAPTER. Both fields are nested messages, so each one is sized, written, decoded
 * and redacted by its own type's adapter. The Builder collects values and unknown fields before
 * build(), and newBuilder() and copy() start from an existing instance. Encoding writes the
 * status, then the proposal, then the stored unknown fields, which is the same order that
 * encodedSize sums.
 */
package com.squareup.protos.client.rolodex

import android.os.Parcelable
import com.squareup.protos.client.Status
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
 * What merging the contacts would give.
 */
class ListManualMergeProposalResponse(
  status: Status? = null,
  merge_proposal: MergeProposal? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<ListManualMergeProposalResponse, ListManualMergeProposalResponse.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.protos.client.Status#ADAPTER"
  )
  @JvmField
  val status: Status? = status

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.protos.client.rolodex.MergeProposal#ADAPTER"
  )
  @JvmField
  val merge_proposal: MergeProposal? = merge_proposal

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.status = status
    builder.merge_proposal = merge_proposal
    // The unknown fields move into the builder so that build() reproduces them.
    builder.addUnknownFields(unknownFields())
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ListManualMergeProposalResponse) return false
    if (unknownFields() != other.unknownFields()) return false
    // Each field is compared with its own equals, so nested messages compare by content, including
    // their unknown fields.
    if (status != other.status) return false
    if (merge_proposal != other.merge_proposal) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields().hashCode()
      result = result * 37 + (status?.hashCode() ?: 0)
      // The hash is cached once computed. With both fields null it is h*37*37, where h is the
      // unknown-fields hash.
      result = result * 37 + (merge_proposal?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (status != null) result += """status=$status"""
    // The proposal is printed with its own toString and is omitted when null.
    if (merge_proposal != null) result += """merge_proposal=$merge_proposal"""
    return result.joinToString(prefix = "ListManualMergeProposalResponse{", separator = ", ", postfix = "}")
  }

  fun copy(
    status: Status? = this.status,
    merge_proposal: MergeProposal? = this.merge_proposal,
    unknownFields: ByteString = this.unknownFields()
  ): ListManualMergeProposalResponse = ListManualMergeProposalResponse(status, merge_proposal, unknownFields)

  class Builder : Message.Builder<ListManualMergeProposalResponse, Builder>() {
    @JvmField
    var status: Status? = null

    @JvmField
    var merge_proposal: MergeProposal? = null

    fun status(status: Status?): Builder {
      this.status = status
      return this
    }

    fun merge_proposal(merge_proposal: MergeProposal?): Builder {
      this.merge_proposal = merge_proposal
      return this
    }

    override fun build(): ListManualMergeProposalResponse = ListManualMergeProposalResponse(
      status = status,
      merge_proposal = merge_proposal,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ListManualMergeProposalResponse> = object : ProtoAdapter<ListManualMergeProposalResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      ListManualMergeProposalResponse::class,
      "type.googleapis.com/squareup.client.rolodex.ListManualMergeProposalResponse",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: ListManualMergeProposalResponse): Int {
        var size = value.unknownFields().size
        size += Status.ADAPTER.encodedSizeWithTag(1, value.status)
        // A null proposal adds zero bytes; otherwise the size covers the key, a length prefix and
        // the nested encoding.
        size += MergeProposal.ADAPTER.encodedSizeWithTag(2, value.merge_proposal)
        return size
      }

      override fun encode(writer: ProtoWriter, value: ListManualMergeProposalResponse) {
        Status.ADAPTER.encodeWithTag(writer, 1, value.status)
        MergeProposal.ADAPTER.encodeWithTag(writer, 2, value.merge_proposal)
        // Unknown fields go after both known fields, so re-encoding a decoded message keeps the
        // bytes it did not recognise.
        writer.writeBytes(value.unknownFields())
      }

      override fun decode(reader: ProtoReader): ListManualMergeProposalResponse {
        var status: Status? = null
        var merge_proposal: MergeProposal? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> status = Status.ADAPTER.decode(reader)
            // A later tag 2 replaces an earlier proposal rather than merging with it.
            2 -> merge_proposal = MergeProposal.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ListManualMergeProposalResponse(
          status = status,
          merge_proposal = merge_proposal,
          unknownFields = unknownFields
        )
      }

      // The status and the proposal are each redacted by their own adapter, null ones stay null,
      // and unknown fields are dropped.
      override fun redact(value: ListManualMergeProposalResponse): ListManualMergeProposalResponse = value.copy(
        status = value.status?.let(Status.ADAPTER::redact),
        merge_proposal = value.merge_proposal?.let(MergeProposal.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<ListManualMergeProposalResponse> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
