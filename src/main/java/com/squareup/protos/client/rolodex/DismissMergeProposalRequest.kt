/*
 * Holds a request that pairs an optional MergeProposal (tag 1) with an optional flag (tag 2)
 * telling whether that proposal is dismissed, plus unmodeled wire bytes. The flag is a nullable
 * Boolean, so absent, true and false are three distinct states on the wire and in equals. The
 * Builder and copy produce new immutable instances. The companion ADAPTER encodes both fields in
 * tag order and decodes them back. CREATOR and redact are built on that adapter.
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
 * Leaves a proposal's contacts apart (or takes that back).
 */
class DismissMergeProposalRequest(
  merge_proposal: MergeProposal? = null,
  dismissed: Boolean? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<DismissMergeProposalRequest, DismissMergeProposalRequest.Builder>(ADAPTER, unknownFields) {
  /**
   * Tag 1 is a nested message read and written by MergeProposal's adapter. Null means no proposal
   * was sent.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.protos.client.rolodex.MergeProposal#ADAPTER"
  )
  @JvmField
  val merge_proposal: MergeProposal? = merge_proposal

  /**
   * Tag 2 uses Wire's BOOL adapter. Because the property is nullable, an explicit false is still
   * written, whereas null writes nothing.
   */
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val dismissed: Boolean? = dismissed

  /**
   * Copies both properties and the unknown bytes, so only what the caller changes will differ
   * after build.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.merge_proposal = merge_proposal
    builder.dismissed = dismissed
    builder.addUnknownFields(unknownFields())
    return builder
  }

  /**
   * A request with dismissed = false does not equal one with dismissed = null, since the
   * comparison uses Kotlin equality on the nullable values.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DismissMergeProposalRequest) return false
    if (unknownFields() != other.unknownFields()) return false
    if (merge_proposal != other.merge_proposal) return false
    if (dismissed != other.dismissed) return false
    return true
  }

  /**
   * Combines the unknown-bytes hash, then times 37 plus the proposal hash, then times 37 plus the
   * flag hash, with each null counting as 0. The result is cached in the base class.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields().hashCode()
      result = result * 37 + (merge_proposal?.hashCode() ?: 0)
      result = result * 37 + (dismissed?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (merge_proposal != null) result += """merge_proposal=$merge_proposal"""
    // Because a false flag is non-null, it still prints as dismissed=false.
    if (dismissed != null) result += """dismissed=$dismissed"""
    return result.joinToString(prefix = "DismissMergeProposalRequest{", separator = ", ", postfix = "}")
  }

  fun copy(
    merge_proposal: MergeProposal? = this.merge_proposal,
    dismissed: Boolean? = this.dismissed,
    unknownFields: ByteString = this.unknownFields()
  ): DismissMergeProposalRequest = DismissMergeProposalRequest(merge_proposal, dismissed, unknownFields)

  class Builder : Message.Builder<DismissMergeProposalRequest, Builder>() {
    @JvmField
    var merge_proposal: MergeProposal? = null

    @JvmField
    var dismissed: Boolean? = null

    fun merge_proposal(merge_proposal: MergeProposal?): Builder {
      this.merge_proposal = merge_proposal
      return this
    }

    // Passing null clears the flag, so build gives a request without tag 2.
    fun dismissed(dismissed: Boolean?): Builder {
      this.dismissed = dismissed
      return this
    }

    override fun build(): DismissMergeProposalRequest = DismissMergeProposalRequest(
      merge_proposal = merge_proposal,
      dismissed = dismissed,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<DismissMergeProposalRequest> = object : ProtoAdapter<DismissMergeProposalRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      DismissMergeProposalRequest::class,
      "type.googleapis.com/squareup.client.rolodex.DismissMergeProposalRequest",
      Syntax.PROTO_2,
      null
    ) {
      // A set flag adds 2 bytes under tag 2, one key byte plus one value byte. For example, a
      // request with only dismissed = true and no unknown bytes has size 2.
      override fun encodedSize(value: DismissMergeProposalRequest): Int {
        var size = value.unknownFields().size
        size += MergeProposal.ADAPTER.encodedSizeWithTag(1, value.merge_proposal)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.dismissed)
        return size
      }

      // Tag 1 is written before tag 2, and the unknown bytes go last. encodedSize must add up to
      // exactly these bytes.
      override fun encode(writer: ProtoWriter, value: DismissMergeProposalRequest) {
        MergeProposal.ADAPTER.encodeWithTag(writer, 1, value.merge_proposal)
        ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.dismissed)
        writer.writeBytes(value.unknownFields())
      }

      override fun decode(reader: ProtoReader): DismissMergeProposalRequest {
        var merge_proposal: MergeProposal? = null
        var dismissed: Boolean? = null
        // Accepts tags in any order. A repeated tag overwrites the earlier value, and unrecognized
        // tags are kept as unknown bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> merge_proposal = MergeProposal.ADAPTER.decode(reader)
            2 -> dismissed = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return DismissMergeProposalRequest(
          merge_proposal = merge_proposal,
          dismissed = dismissed,
          unknownFields = unknownFields
        )
      }

      // Only merge_proposal goes through its adapter's redact. The dismissed flag is kept
      // unchanged, and the unknown bytes are emptied.
      override fun redact(value: DismissMergeProposalRequest): DismissMergeProposalRequest = value.copy(
        merge_proposal = value.merge_proposal?.let(MergeProposal.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parcels by encoding through ADAPTER, so the flag's three states survive a round trip through
     * a Parcel.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<DismissMergeProposalRequest> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
