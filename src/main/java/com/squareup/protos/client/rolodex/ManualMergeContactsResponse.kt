/*
 * Returns an optional Status and the optional Contact named new_contact as a proto2 response
 * message that can be built, copied, compared, printed, parcelled and encoded. ADAPTER delegates
 * both nested fields to Status.ADAPTER and Contact.ADAPTER and appends unknown fields after them,
 * so unrecognized tags survive a round trip. Either field may be null and is then omitted from the
 * wire, from toString and from the hash.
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
 * The contact the merge made.
 */
class ManualMergeContactsResponse(
  status: Status? = null,
  new_contact: Contact? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<ManualMergeContactsResponse, ManualMergeContactsResponse.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.protos.client.Status#ADAPTER"
  )
  @JvmField
  val status: Status? = status

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.protos.client.rolodex.Contact#ADAPTER"
  )
  @JvmField
  val new_contact: Contact? = new_contact

  /**
   * Puts both fields and the unknown fields into a fresh Builder, so build() without changes
   * returns a message equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.status = status
    builder.new_contact = new_contact
    builder.addUnknownFields(unknownFields())
    return builder
  }

  /**
   * The unknown bytes are compared before the fields, so messages that differ only in unrecognized
   * tags are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ManualMergeContactsResponse) return false
    if (unknownFields() != other.unknownFields()) return false
    if (status != other.status) return false
    if (new_contact != other.new_contact) return false
    return true
  }

  override fun hashCode(): Int {
    // Cached in the base-class field, where 0 means not yet computed. With unknown-field hash 2, a
    // null status and a new_contact hash of 5, the steps give 2*37 + 0 = 74 and then 74*37 + 5 =
    // 2743.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields().hashCode()
      result = result * 37 + (status?.hashCode() ?: 0)
      result = result * 37 + (new_contact?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (status != null) result += """status=$status"""
    if (new_contact != null) result += """new_contact=$new_contact"""
    return result.joinToString(prefix = "ManualMergeContactsResponse{", separator = ", ", postfix = "}")
  }

  fun copy(
    status: Status? = this.status,
    new_contact: Contact? = this.new_contact,
    unknownFields: ByteString = this.unknownFields()
  ): ManualMergeContactsResponse = ManualMergeContactsResponse(status, new_contact, unknownFields)

  class Builder : Message.Builder<ManualMergeContactsResponse, Builder>() {
    @JvmField
    var status: Status? = null

    @JvmField
    var new_contact: Contact? = null

    fun status(status: Status?): Builder {
      this.status = status
      return this
    }

    fun new_contact(new_contact: Contact?): Builder {
      this.new_contact = new_contact
      return this
    }

    override fun build(): ManualMergeContactsResponse = ManualMergeContactsResponse(
      status = status,
      new_contact = new_contact,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ManualMergeContactsResponse> = object : ProtoAdapter<ManualMergeContactsResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      ManualMergeContactsResponse::class,
      "type.googleapis.com/squareup.client.rolodex.ManualMergeContactsResponse",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: ManualMergeContactsResponse): Int {
        var size = value.unknownFields().size
        // Each size term is 0 for a null field, mirroring encode, which writes nothing for it; a
        // parent relies on this total as the length prefix.
        size += Status.ADAPTER.encodedSizeWithTag(1, value.status)
        size += Contact.ADAPTER.encodedSizeWithTag(2, value.new_contact)
        return size
      }

      override fun encode(writer: ProtoWriter, value: ManualMergeContactsResponse) {
        Status.ADAPTER.encodeWithTag(writer, 1, value.status)
        Contact.ADAPTER.encodeWithTag(writer, 2, value.new_contact)
        writer.writeBytes(value.unknownFields())
      }

      override fun decode(reader: ProtoReader): ManualMergeContactsResponse {
        var status: Status? = null
        var new_contact: Contact? = null
        // Known tags set their variable, with a repeated tag overwriting the earlier value. Other
        // tags are kept through readUnknownField, and their bytes become the result's unknown
        // fields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> status = Status.ADAPTER.decode(reader)
            2 -> new_contact = Contact.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ManualMergeContactsResponse(
          status = status,
          new_contact = new_contact,
          unknownFields = unknownFields
        )
      }

      // Both nested messages are redacted by their own adapters when present, and unknown fields
      // are cleared.
      override fun redact(value: ManualMergeContactsResponse): ManualMergeContactsResponse = value.copy(
        status = value.status?.let(Status.ADAPTER::redact),
        new_contact = value.new_contact?.let(Contact.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * The Parcelable creator decodes with ADAPTER, so a parcel holds the same bytes encode would
     * write.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<ManualMergeContactsResponse> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
