/*
 * Holds an optional GroupType and an optional include_counts flag and maps them to protobuf tags 1
 * and 2 through ADAPTER. Either field may be null, which means absent, and a null field is neither
 * written nor printed. Decoding keeps enum numbers that GroupType has no constant for as unknown
 * fields, so encoding the message again still sends them. The message never changes after
 * construction; the Builder and copy() produce new instances.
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
 * Asks for the merchant's groups.
 */
class ListGroupsRequest(
  group_type: GroupType? = null,
  include_counts: Boolean? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<ListGroupsRequest, ListGroupsRequest.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.protos.client.rolodex.GroupType#ADAPTER"
  )
  @JvmField
  val group_type: GroupType? = group_type

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val include_counts: Boolean? = include_counts

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.group_type = group_type
    builder.include_counts = include_counts
    // The unknown fields are copied into the builder so that build() on it keeps them.
    builder.addUnknownFields(unknownFields())
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ListGroupsRequest) return false
    if (unknownFields() != other.unknownFields()) return false
    if (group_type != other.group_type) return false
    if (include_counts != other.include_counts) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base class, with zero meaning not yet computed. Example: with no
    // group_type and include_counts true the result is h*37*37 + 1231, where h is the
    // unknown-fields hash and 1231 is the hash of true.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields().hashCode()
      result = result * 37 + (group_type?.hashCode() ?: 0)
      result = result * 37 + (include_counts?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (group_type != null) result += """group_type=$group_type"""
    // Only fields that are set are printed, so a request with neither field prints as
    // ListGroupsRequest{}.
    if (include_counts != null) result += """include_counts=$include_counts"""
    return result.joinToString(prefix = "ListGroupsRequest{", separator = ", ", postfix = "}")
  }

  fun copy(
    group_type: GroupType? = this.group_type,
    include_counts: Boolean? = this.include_counts,
    unknownFields: ByteString = this.unknownFields()
  ): ListGroupsRequest = ListGroupsRequest(group_type, include_counts, unknownFields)

  class Builder : Message.Builder<ListGroupsRequest, Builder>() {
    @JvmField
    var group_type: GroupType? = null

    @JvmField
    var include_counts: Boolean? = null

    fun group_type(group_type: GroupType?): Builder {
      this.group_type = group_type
      return this
    }

    fun include_counts(include_counts: Boolean?): Builder {
      this.include_counts = include_counts
      return this
    }

    override fun build(): ListGroupsRequest = ListGroupsRequest(
      group_type = group_type,
      include_counts = include_counts,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ListGroupsRequest> = object : ProtoAdapter<ListGroupsRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      ListGroupsRequest::class,
      "type.googleapis.com/squareup.client.rolodex.ListGroupsRequest",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: ListGroupsRequest): Int {
        var size = value.unknownFields().size
        size += GroupType.ADAPTER.encodedSizeWithTag(1, value.group_type)
        // A set flag costs two bytes, one for the key and one for the value, and a null flag costs
        // nothing.
        size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.include_counts)
        return size
      }

      override fun encode(writer: ProtoWriter, value: ListGroupsRequest) {
        GroupType.ADAPTER.encodeWithTag(writer, 1, value.group_type)
        ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.include_counts)
        // Unknown fields, including enum numbers kept by decode, are written after tags 1 and 2.
        writer.writeBytes(value.unknownFields())
      }

      override fun decode(reader: ProtoReader): ListGroupsRequest {
        var group_type: GroupType? = null
        var include_counts: Boolean? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // An enum number with no GroupType constant throws here instead of producing a value.
            1 -> try {
              group_type = GroupType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // The number is stored as a varint unknown field under tag 1, and group_type keeps
              // its previous value, which is null unless an earlier tag 1 set it.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> include_counts = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ListGroupsRequest(
          group_type = group_type,
          include_counts = include_counts,
          unknownFields = unknownFields
        )
      }

      // No field here is a nested message, so redaction only drops the unknown fields and keeps
      // group_type and include_counts unchanged.
      override fun redact(value: ListGroupsRequest): ListGroupsRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parcels hold the ADAPTER encoding, so unknown enum numbers kept by decode survive parceling.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<ListGroupsRequest> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
