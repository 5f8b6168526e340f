/*
 * Holds a reply status, a repeated list of Group messages and an optional contact total, and maps
 * them to protobuf tags 1 to 3 through ADAPTER. The group list is frozen at construction. The
 * Builder checks list elements as they are set, and build() passes its values and the collected
 * unknown fields to the constructor. Decoding appends each tag 2 record to a local list, assigns
 * the other tags, and then builds one message. Encoding writes the fields in tag order, followed
 * by the unknown fields.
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
import okio.ByteString

/**
 * The merchant's groups.
 */
class ListGroupsResponse(
  status: Status? = null,
  group: List<Group> = emptyList(),
  total_contact_count: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<ListGroupsResponse, ListGroupsResponse.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.protos.client.Status#ADAPTER"
  )
  @JvmField
  val status: Status? = status

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.protos.client.rolodex.Group#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val group: List<Group> = immutableCopyOf("group", group)

  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  /**
   * A null count is left unwritten while zero is written, so "not sent" and "zero" stay distinct
   * on the wire.
   */
  @JvmField
  val total_contact_count: Int? = total_contact_count

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.status = status
    builder.group = group
    builder.total_contact_count = total_contact_count
    builder.addUnknownFields(unknownFields())
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ListGroupsResponse) return false
    if (unknownFields() != other.unknownFields()) return false
    if (status != other.status) return false
    if (group != other.group) return false
    if (total_contact_count != other.total_contact_count) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base class, and zero stands for not yet computed. Example: with no
    // status, no groups and no count the result is h*37*37*37 + 37, because an empty list hashes
    // to 1 and is then multiplied by 37 once more.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields().hashCode()
      result = result * 37 + (status?.hashCode() ?: 0)
      result = result * 37 + group.hashCode()
      result = result * 37 + (total_contact_count?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (status != null) result += """status=$status"""
    // An empty group list is omitted from the text, just like a null status or count.
    if (group.isNotEmpty()) result += """group=$group"""
    if (total_contact_count != null) result += """total_contact_count=$total_contact_count"""
    return result.joinToString(prefix = "ListGroupsResponse{", separator = ", ", postfix = "}")
  }

  fun copy(
    status: Status? = this.status,
    group: List<Group> = this.group,
    total_contact_count: Int? = this.total_contact_count,
    unknownFields: ByteString = this.unknownFields()
  ): ListGroupsResponse = ListGroupsResponse(status, group, total_contact_count, unknownFields)

  class Builder : Message.Builder<ListGroupsResponse, Builder>() {
    @JvmField
    var status: Status? = null

    @JvmField
    var group: List<Group> = emptyList()

    @JvmField
    var total_contact_count: Int? = null

    fun status(status: Status?): Builder {
      this.status = status
      return this
    }

    fun group(group: List<Group>): Builder {
      // Null elements are rejected when set, so build() never receives a list that the constructor
      // would refuse.
      checkElementsNotNull(group)
      this.group = group
      return this
    }

    fun total_contact_count(total_contact_count: Int?): Builder {
      this.total_contact_count = total_contact_count
      return this
    }

    override fun build(): ListGroupsResponse = ListGroupsResponse(
      status = status,
      group = group,
      total_contact_count = total_contact_count,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ListGroupsResponse> = object : ProtoAdapter<ListGroupsResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      ListGroupsResponse::class,
      "type.googleapis.com/squareup.client.rolodex.ListGroupsResponse",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: ListGroupsResponse): Int {
        var size = value.unknownFields().size
        size += Status.ADAPTER.encodedSizeWithTag(1, value.status)
        size += Group.ADAPTER.asRepeated().encodedSizeWithTag(2, value.group)
        // INT32 is written as a varint. A count of 300 takes one key byte plus two value bytes, 3
        // bytes in all, while a negative count takes ten value bytes.
        size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.total_contact_count)
        return size
      }

      override fun encode(writer: ProtoWriter, value: ListGroupsResponse) {
        Status.ADAPTER.encodeWithTag(writer, 1, value.status)
        Group.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.group)
        ProtoAdapter.INT32.encodeWithTag(writer, 3, value.total_contact_count)
        // Unknown fields are written last, matching the order that encodedSize assumes.
        writer.writeBytes(value.unknownFields())
      }

      override fun decode(reader: ProtoReader): ListGroupsResponse {
        var status: Status? = null
        val group = mutableListOf<Group>()
        var total_contact_count: Int? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> status = Status.ADAPTER.decode(reader)
            2 -> group.add(Group.ADAPTER.decode(reader))
            // A repeated tag 3 overwrites the earlier value, so the last count read wins.
            3 -> total_contact_count = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ListGroupsResponse(
          status = status,
          group = group,
          total_contact_count = total_contact_count,
          unknownFields = unknownFields
        )
      }

      // The status and each group are redacted and unknown fields are cleared, while
      // total_contact_count is kept as it is.
      override fun redact(value: ListGroupsResponse): ListGroupsResponse = value.copy(
        status = value.status?.let(Status.ADAPTER::redact),
        group = value.group.redactElements(Group.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<ListGroupsResponse> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
