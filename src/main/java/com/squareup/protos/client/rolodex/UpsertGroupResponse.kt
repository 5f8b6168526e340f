/*
 * Wire message answering the manual group upsert, pairing a status at tag 1 with the saved group
 * at tag 2, each of which may be null. The companion ADAPTER handles sizing, encoding, decoding
 * and redaction, and CREATOR reuses it for Android parcels. Values reach an instance only through
 * the constructor, Builder.build or copy, all of which produce a new immutable object.
 * Unrecognised bytes from the wire are kept, compared in equals and written back out after the
 * known tags.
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
 * The group as saved.
 */
class UpsertGroupResponse(
  status: Status? = null,
  group: Group? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<UpsertGroupResponse, UpsertGroupResponse.Builder>(ADAPTER, unknownFields) {
  /**
   * Tag 1 uses the shared Status adapter; when the server omits it, this field stays null.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.protos.client.Status#ADAPTER"
  )
  @JvmField
  val status: Status? = status

  /**
   * Tag 2 holds the group as saved, decoded by Group.ADAPTER; it is null if the tag is missing.
   */
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.protos.client.rolodex.Group#ADAPTER"
  )
  @JvmField
  val group: Group? = group

  /**
   * The builder starts with the same status, group and unknown bytes, so build() on an unchanged
   * builder gives a response equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.status = status
    builder.group = group
    builder.addUnknownFields(unknownFields())
    return builder
  }

  /**
   * The field order only affects speed: all three checks must pass for the responses to be equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UpsertGroupResponse) return false
    if (unknownFields() != other.unknownFields()) return false
    if (status != other.status) return false
    if (group != other.group) return false
    return true
  }

  /**
   * Unknown bytes seed the hash, so responses that differ only in extra fields usually hash
   * differently, which is consistent with equals.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields().hashCode()
      result = result * 37 + (status?.hashCode() ?: 0)
      result = result * 37 + (group?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Null fields are skipped, so a response with neither status nor group prints
   * UpsertGroupResponse{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (status != null) result += """status=$status"""
    if (group != null) result += """group=$group"""
    return result.joinToString(prefix = "UpsertGroupResponse{", separator = ", ", postfix = "}")
  }

  fun copy(
    status: Status? = this.status,
    group: Group? = this.group,
    unknownFields: ByteString = this.unknownFields()
  ): UpsertGroupResponse = UpsertGroupResponse(status, group, unknownFields)

  class Builder : Message.Builder<UpsertGroupResponse, Builder>() {
    @JvmField
    var status: Status? = null

    @JvmField
    var group: Group? = null

    fun status(status: Status?): Builder {
      this.status = status
      return this
    }

    fun group(group: Group?): Builder {
      this.group = group
      return this
    }

    override fun build(): UpsertGroupResponse = UpsertGroupResponse(
      status = status,
      group = group,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<UpsertGroupResponse> = object : ProtoAdapter<UpsertGroupResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      UpsertGroupResponse::class,
      "type.googleapis.com/squareup.client.rolodex.UpsertGroupResponse",
      Syntax.PROTO_2,
      null
    ) {
      // A null field contributes 0 bytes, because encode writes nothing for it.
      override fun encodedSize(value: UpsertGroupResponse): Int {
        var size = value.unknownFields().size
        size += Status.ADAPTER.encodedSizeWithTag(1, value.status)
        size += Group.ADAPTER.encodedSizeWithTag(2, value.group)
        return size
      }

      override fun encode(writer: ProtoWriter, value: UpsertGroupResponse) {
        Status.ADAPTER.encodeWithTag(writer, 1, value.status)
        Group.ADAPTER.encodeWithTag(writer, 2, value.group)
        // Unknown bytes are written after both known tags, unchanged, so they reach the next
        // reader.
        writer.writeBytes(value.unknownFields())
      }

      override fun decode(reader: ProtoReader): UpsertGroupResponse {
        var status: Status? = null
        var group: Group? = null
        // Tags can arrive in any order; a repeated known tag leaves the last value decoded, and
        // anything else is collected into the returned unknown bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> status = Status.ADAPTER.decode(reader)
            2 -> group = Group.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UpsertGroupResponse(
          status = status,
          group = group,
          unknownFields = unknownFields
        )
      }

      // Both nested messages go through their own adapters' redact only when present, and the
      // unknown bytes are dropped because they cannot be inspected field by field.
      override fun redact(value: UpsertGroupResponse): UpsertGroupResponse = value.copy(
        status = value.status?.let(Status.ADAPTER::redact),
        group = value.group?.let(Group.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parcelling reuses the proto encoding from ADAPTER, so a parcel round trip gives an equal
     * response.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<UpsertGroupResponse> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
