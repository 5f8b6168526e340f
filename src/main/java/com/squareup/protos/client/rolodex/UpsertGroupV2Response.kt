/*
 * Wire message answering the smart group upsert, made of a status at tag 1 and the saved GroupV2
 * at tag 2, both optional. The companion ADAPTER sizes, encodes, decodes and redacts it, and
 * CREATOR uses that adapter for Android parcels. Each instance is built once through the
 * constructor, Builder.build or copy and never changes afterwards. Unknown bytes travel with the
 * message through newBuilder, equality, hashing and encoding.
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
 * The smart group as saved.
 */
class UpsertGroupV2Response(
  status: Status? = null,
  group: GroupV2? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<UpsertGroupV2Response, UpsertGroupV2Response.Builder>(ADAPTER, unknownFields) {
  /**
   * Tag 1 uses the shared Status adapter; it stays null when the tag is absent.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.protos.client.Status#ADAPTER"
  )
  @JvmField
  val status: Status? = status

  /**
   * Tag 2 holds the saved smart group, decoded by GroupV2.ADAPTER, and is null if the server sent
   * none.
   */
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.protos.client.rolodex.GroupV2#ADAPTER"
  )
  @JvmField
  val group: GroupV2? = group

  /**
   * newBuilder copies all three parts, including the unknown bytes, so an edited response keeps
   * fields this schema does not know.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.status = status
    builder.group = group
    builder.addUnknownFields(unknownFields())
    return builder
  }

  /**
   * A response with the same status and group still differs if its unknown bytes differ.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UpsertGroupV2Response) return false
    if (unknownFields() != other.unknownFields()) return false
    if (status != other.status) return false
    if (group != other.group) return false
    return true
  }

  /**
   * As an example of the formula, a running value of 4 and a status hash of 10 give 4 * 37 + 10 =
   * 158 before the group is mixed in; the final value is stored in super.hashCode and reused.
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
   * Nested messages print through their own toString, and null fields are left out, so the text
   * lists only what was set.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (status != null) result += """status=$status"""
    if (group != null) result += """group=$group"""
    return result.joinToString(prefix = "UpsertGroupV2Response{", separator = ", ", postfix = "}")
  }

  fun copy(
    status: Status? = this.status,
    group: GroupV2? = this.group,
    unknownFields: ByteString = this.unknownFields()
  ): UpsertGroupV2Response = UpsertGroupV2Response(status, group, unknownFields)

  class Builder : Message.Builder<UpsertGroupV2Response, Builder>() {
    @JvmField
    var status: Status? = null

    @JvmField
    var group: GroupV2? = null

    fun status(status: Status?): Builder {
      this.status = status
      return this
    }

    fun group(group: GroupV2?): Builder {
      this.group = group
      return this
    }

    // Unset builder fields stay null, so the response simply omits them when it is encoded.
    override fun build(): UpsertGroupV2Response = UpsertGroupV2Response(
      status = status,
      group = group,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<UpsertGroupV2Response> = object : ProtoAdapter<UpsertGroupV2Response>(
      FieldEncoding.LENGTH_DELIMITED,
      UpsertGroupV2Response::class,
      "type.googleapis.com/squareup.client.rolodex.UpsertGroupV2Response",
      Syntax.PROTO_2,
      null
    ) {
      // Sizes must match what encode writes; an absent status or group adds 0 bytes.
      override fun encodedSize(value: UpsertGroupV2Response): Int {
        var size = value.unknownFields().size
        size += Status.ADAPTER.encodedSizeWithTag(1, value.status)
        size += GroupV2.ADAPTER.encodedSizeWithTag(2, value.group)
        return size
      }

      override fun encode(writer: ProtoWriter, value: UpsertGroupV2Response) {
        Status.ADAPTER.encodeWithTag(writer, 1, value.status)
        GroupV2.ADAPTER.encodeWithTag(writer, 2, value.group)
        // Unknown bytes are written last and unchanged, which keeps fields from a newer schema
        // through a decode and encode cycle.
        writer.writeBytes(value.unknownFields())
      }

      override fun decode(reader: ProtoReader): UpsertGroupV2Response {
        var status: Status? = null
        var group: GroupV2? = null
        // The two known tags fill their locals, and a repeat overwrites the earlier value; any
        // other tag is read by readUnknownField into the returned bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> status = Status.ADAPTER.decode(reader)
            2 -> group = GroupV2.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UpsertGroupV2Response(
          status = status,
          group = group,
          unknownFields = unknownFields
        )
      }

      // Status and group are each redacted by their own adapter if present, and the unknown bytes
      // are emptied because they cannot be redacted field by field.
      override fun redact(value: UpsertGroupV2Response): UpsertGroupV2Response = value.copy(
        status = value.status?.let(Status.ADAPTER::redact),
        group = value.group?.let(GroupV2.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Android parcels carry the ADAPTER encoding, so a parcel round trip gives back an equal
     * response.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<UpsertGroupV2Response> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
