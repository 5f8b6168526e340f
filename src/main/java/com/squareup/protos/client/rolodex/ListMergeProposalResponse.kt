/*
 * Carries a reply status, a repeated list of MergeProposal messages and an optional paging_key,
 * and maps them to protobuf tags 1 to 3 through ADAPTER. The proposal list is frozen at
 * construction, and the Builder rejects null elements when the list is set. Decoding appends each
 * tag 2 record in wire order, assigns the status and the paging key, and keeps any other tag as an
 * unknown field before one message is constructed. Encoding writes the three fields in tag order
 * and then the unknown fields, which is the same sum that encodedSize computes.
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
import com.squareup.wire.internal.checkElementsNotNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Proposals of duplicate contacts.
 */
class ListMergeProposalResponse(
  status: Status? = null,
  merge_proposal: List<MergeProposal> = emptyList(),
  paging_key: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<ListMergeProposalResponse, ListMergeProposalResponse.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.protos.client.Status#ADAPTER"
  )
  @JvmField
  val status: Status? = status

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.protos.client.rolodex.MergeProposal#ADAPTER",
    label = WireField.Label.REPEATED
  )
  /**
   * The list is copied into an immutable list, and a null element makes construction throw.
   */
  @JvmField
  val merge_proposal: List<MergeProposal> = immutableCopyOf("merge_proposal", merge_proposal)

  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  /**
   * A null key is not written, and toString() prints it only through sanitize.
   */
  @JvmField
  val paging_key: String? = paging_key

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.status = status
    builder.merge_proposal = merge_proposal
    builder.paging_key = paging_key
    // The unknown fields are copied into the builder so that build() reproduces them.
    builder.addUnknownFields(unknownFields())
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ListMergeProposalResponse) return false
    // The unknown fields take part in equality, ahead of the three known fields.
    if (unknownFields() != other.unknownFields()) return false
    if (status != other.status) return false
    if (merge_proposal != other.merge_proposal) return false
    if (paging_key != other.paging_key) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields().hashCode()
      result = result * 37 + (status?.hashCode() ?: 0)
      // An empty proposal list contributes 1, the hash of an empty list, before the result is
      // multiplied by 37 for paging_key.
      result = result * 37 + merge_proposal.hashCode()
      result = result * 37 + (paging_key?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (status != null) result += """status=$status"""
    if (merge_proposal.isNotEmpty()) result += """merge_proposal=$merge_proposal"""
    // The paging key is sanitized before it is embedded, and an empty proposal list is left out.
    if (paging_key != null) result += """paging_key=${sanitize(paging_key)}"""
    return result.joinToString(prefix = "ListMergeProposalResponse{", separator = ", ", postfix = "}")
  }

  fun copy(
    status: Status? = this.status,
    merge_proposal: List<MergeProposal> = this.merge_proposal,
    paging_key: String? = this.paging_key,
    unknownFields: ByteString = this.unknownFields()
  ): ListMergeProposalResponse = ListMergeProposalResponse(status, merge_proposal, paging_key, unknownFields)

  class Builder : Message.Builder<ListMergeProposalResponse, Builder>() {
    @JvmField
    var status: Status? = null

    @JvmField
    var merge_proposal: List<MergeProposal> = emptyList()

    @JvmField
    var paging_key: String? = null

    fun status(status: Status?): Builder {
      this.status = status
      return this
    }

    fun merge_proposal(merge_proposal: List<MergeProposal>): Builder {
      // Null elements are refused here, before the list can reach the constructor's immutable
      // copy.
      checkElementsNotNull(merge_proposal)
      this.merge_proposal = merge_proposal
      return this
    }

    fun paging_key(paging_key: String?): Builder {
      this.paging_key = paging_key
      return this
    }

    override fun build(): ListMergeProposalResponse = ListMergeProposalResponse(
      status = status,
      merge_proposal = merge_proposal,
      paging_key = paging_key,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ListMergeProposalResponse> = object : ProtoAdapter<ListMergeProposalResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      ListMergeProposalResponse::class,
      "type.googleapis.com/squareup.client.rolodex.ListMergeProposalResponse",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: ListMergeProposalResponse): Int {
        var size = value.unknownFields().size
        size += Status.ADAPTER.encodedSizeWithTag(1, value.status)
        size += MergeProposal.ADAPTER.asRepeated().encodedSizeWithTag(2, value.merge_proposal)
        // A null paging_key adds nothing, while a key of "abc" adds 1 key byte, 1 length byte and
        // 3 data bytes.
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.paging_key)
        return size
      }

      override fun encode(writer: ProtoWriter, value: ListMergeProposalResponse) {
        Status.ADAPTER.encodeWithTag(writer, 1, value.status)
        MergeProposal.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.merge_proposal)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.paging_key)
        // Unknown fields go last, after tags 1, 2 and 3.
        writer.writeBytes(value.unknownFields())
      }

      override fun decode(reader: ProtoReader): ListMergeProposalResponse {
        var status: Status? = null
        val merge_proposal = mutableListOf<MergeProposal>()
        var paging_key: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> status = Status.ADAPTER.decode(reader)
            // Each tag 2 record adds one proposal, so proposals keep the order in which they
            // appear on the wire.
            2 -> merge_proposal.add(MergeProposal.ADAPTER.decode(reader))
            3 -> paging_key = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ListMergeProposalResponse(
          status = status,
          merge_proposal = merge_proposal,
          paging_key = paging_key,
          unknownFields = unknownFields
        )
      }

      // The status and every proposal are redacted by their adapters and unknown fields are
      // cleared, while paging_key is kept.
      override fun redact(value: ListMergeProposalResponse): ListMergeProposalResponse = value.copy(
        status = value.status?.let(Status.ADAPTER::redact),
        merge_proposal = value.merge_proposal.redactElements(MergeProposal.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parcels are built from the ADAPTER encoding, so the proposals and paging key read back
     * unchanged.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<ListMergeProposalResponse> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
