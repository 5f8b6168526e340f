/*
 * Carries one optional flag that asks for recent activity along with the balance summary, and
 * turns it into protobuf bytes and Android parcels and back. The companion ADAPTER encodes and
 * decodes, and CREATOR parcels through it. The class never changes once built, so copy or the
 * Builder produce altered instances.
 */
package com.squareup.protos.client.deposits

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Asks for the seller's balance and whether it can be deposited at once; [include_recent_activity] asks for the recent activity too.
 */
class GetBalanceSummaryRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val include_recent_activity: Boolean? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<GetBalanceSummaryRequest, GetBalanceSummaryRequest.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies the flag and the unknown fields, so build() on an unchanged builder gives an equal
   * request.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.include_recent_activity = include_recent_activity
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetBalanceSummaryRequest) return false
    // Unknown fields count toward equality, so the same flag with different unread tags is
    // unequal.
    if (unknownFields != other.unknownFields) return false
    if (include_recent_activity != other.include_recent_activity) return false
    return true
  }

  override fun hashCode(): Int {
    // The result is cached in the base class's hashCode field, where 0 means not yet computed. A
    // null flag adds 0; otherwise the result is the running value times 37 plus the Boolean's
    // hash.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (include_recent_activity?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (include_recent_activity != null) result += """include_recent_activity=$include_recent_activity"""
    // With the flag unset the list is empty and the result is GetBalanceSummaryRequest{}; with
    // true it is GetBalanceSummaryRequest{include_recent_activity=true}.
    return result.joinToString(prefix = "GetBalanceSummaryRequest{", separator = ", ", postfix = "}")
  }

  fun copy(
    include_recent_activity: Boolean? = this.include_recent_activity,
    unknownFields: ByteString = this.unknownFields
  ): GetBalanceSummaryRequest = GetBalanceSummaryRequest(include_recent_activity, unknownFields)

  class Builder : Message.Builder<GetBalanceSummaryRequest, Builder>() {
    @JvmField
    var include_recent_activity: Boolean? = null

    fun include_recent_activity(include_recent_activity: Boolean?): Builder {
      this.include_recent_activity = include_recent_activity
      return this
    }

    override fun build(): GetBalanceSummaryRequest = GetBalanceSummaryRequest(include_recent_activity, buildUnknownFields())
  }

  companion object {
    /**
     * CREATOR reads this field when the companion initializes, so it must be declared before
     * CREATOR.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<GetBalanceSummaryRequest> = object : ProtoAdapter<GetBalanceSummaryRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      GetBalanceSummaryRequest::class,
      "type.googleapis.com/squareup.client.deposits.GetBalanceSummaryRequest",
      PROTO_2,
      null
    ) {
      override fun encodedSize(value: GetBalanceSummaryRequest): Int {
        // Starts from the raw size of the unknown fields; an unset flag adds nothing.
        var size = value.unknownFields.size
        size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.include_recent_activity)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GetBalanceSummaryRequest) {
        ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.include_recent_activity)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): GetBalanceSummaryRequest {
        var include_recent_activity: Boolean? = null
        // forEachTag runs the block for each tag and returns the unread tags as a ByteString. A
        // null flag means tag 1 never appeared, which is not the same as an explicit false.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> include_recent_activity = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetBalanceSummaryRequest(include_recent_activity, unknownFields)
      }

      // The flag holds nothing to redact, so redaction only drops the unknown fields.
      override fun redact(value: GetBalanceSummaryRequest): GetBalanceSummaryRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<GetBalanceSummaryRequest> = AndroidMessage.newCreator(ADAPTER)
    private const val serialVersionUID: Long = 0L
  }
}
