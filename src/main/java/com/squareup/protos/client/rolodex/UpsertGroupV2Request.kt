/*
 * Wire message for the smart group upsert call, carrying a single optional GroupV2 at tag 1 plus
 * any unrecognised fields as raw bytes. The companion ADAPTER moves it to and from bytes, and
 * CREATOR builds Android parcels from the same encoding. Builder, copy and decode all finish in
 * the primary constructor, so each instance is immutable once made.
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
 * Creates or updates a smart group.
 */
class UpsertGroupV2Request(
  group: GroupV2? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<UpsertGroupV2Request, UpsertGroupV2Request.Builder>(ADAPTER, unknownFields) {
  /**
   * Tag 1 is the only known field, encoded by GroupV2.ADAPTER; a null group leaves an encoded
   * request holding only its unknown bytes.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.protos.client.rolodex.GroupV2#ADAPTER"
  )
  @JvmField
  val group: GroupV2? = group

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.group = group
    builder.addUnknownFields(unknownFields())
    return builder
  }

  /**
   * With a single field, equality comes down to the same unknown bytes and an equal group.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UpsertGroupV2Request) return false
    if (unknownFields() != other.unknownFields()) return false
    if (group != other.group) return false
    return true
  }

  /**
   * This is one step of result * 37 + group hash on top of the unknown-bytes hash, with a null
   * group adding 0, and it is cached in super.hashCode after the first call.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields().hashCode()
      result = result * 37 + (group?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (group != null) result += """group=$group"""
    return result.joinToString(prefix = "UpsertGroupV2Request{", separator = ", ", postfix = "}")
  }

  /**
   * Leaving out an argument keeps the current value; passing a null group clears it but keeps the
   * unknown bytes.
   */
  fun copy(
    group: GroupV2? = this.group,
    unknownFields: ByteString = this.unknownFields()
  ): UpsertGroupV2Request = UpsertGroupV2Request(group, unknownFields)

  class Builder : Message.Builder<UpsertGroupV2Request, Builder>() {
    @JvmField
    var group: GroupV2? = null

    fun group(group: GroupV2?): Builder {
      this.group = group
      return this
    }

    // buildUnknownFields returns anything added with addUnknownFields, including bytes copied by
    // newBuilder.
    override fun build(): UpsertGroupV2Request = UpsertGroupV2Request(
      group = group,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<UpsertGroupV2Request> = object : ProtoAdapter<UpsertGroupV2Request>(
      FieldEncoding.LENGTH_DELIMITED,
      UpsertGroupV2Request::class,
      "type.googleapis.com/squareup.client.rolodex.UpsertGroupV2Request",
      Syntax.PROTO_2,
      null
    ) {
      // The size is the unknown bytes plus the tagged group; a null group adds 0, so an empty
      // request has size 0.
      override fun encodedSize(value: UpsertGroupV2Request): Int {
        var size = value.unknownFields().size
        size += GroupV2.ADAPTER.encodedSizeWithTag(1, value.group)
        return size
      }

      override fun encode(writer: ProtoWriter, value: UpsertGroupV2Request) {
        GroupV2.ADAPTER.encodeWithTag(writer, 1, value.group)
        writer.writeBytes(value.unknownFields())
      }

      // Tag 1 fills the group, replacing any earlier value if it repeats; every other tag is kept
      // in the returned unknown bytes instead of causing an error.
      override fun decode(reader: ProtoReader): UpsertGroupV2Request {
        var group: GroupV2? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> group = GroupV2.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UpsertGroupV2Request(
          group = group,
          unknownFields = unknownFields
        )
      }

      // Only the group is redacted, through GroupV2.ADAPTER, and only when present; unknown bytes
      // are cleared because their content cannot be checked.
      override fun redact(value: UpsertGroupV2Request): UpsertGroupV2Request = value.copy(
        group = value.group?.let(GroupV2.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parcels hold the proto encoding, so parcelling and unparcelling gives back an equal request.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<UpsertGroupV2Request> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
