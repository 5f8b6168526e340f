/*
 * Pairs an optional Status with an optional Contact as a proto2 response message that can be
 * built, copied, compared, printed, parcelled and encoded. Both fields are nested messages, so
 * ADAPTER hands them to Status.ADAPTER and Contact.ADAPTER for sizing, writing, reading and
 * redaction. Unknown fields are kept alongside them, so a decode followed by an encode preserves
 * unrecognized tags. Either field may be null, and a null field is simply absent on the wire.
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
 * The contact found.
 */
class LookupContactByReferenceIdResponse(
  status: Status? = null,
  contact: Contact? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<LookupContactByReferenceIdResponse, LookupContactByReferenceIdResponse.Builder>(ADAPTER, unknownFields) {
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
  val contact: Contact? = contact

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.status = status
    builder.contact = contact
    builder.addUnknownFields(unknownFields())
    return builder
  }

  /**
   * Unknown fields take part in equality, so two responses with the same status and contact but
   * different unrecognized bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LookupContactByReferenceIdResponse) return false
    if (unknownFields() != other.unknownFields()) return false
    if (status != other.status) return false
    if (contact != other.contact) return false
    return true
  }

  override fun hashCode(): Int {
    // Cached in the base-class field with 0 meaning not computed. With unknown-field hash u,
    // status hash s and contact hash c the result is (u*37 + s)*37 + c, so u=1, s=2, c=3 gives
    // 39*37 + 3 = 1446; a null field adds 0.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields().hashCode()
      result = result * 37 + (status?.hashCode() ?: 0)
      result = result * 37 + (contact?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Nested messages print through their own toString, and absent ones are left out of the
    // braces.
    if (status != null) result += """status=$status"""
    if (contact != null) result += """contact=$contact"""
    return result.joinToString(prefix = "LookupContactByReferenceIdResponse{", separator = ", ", postfix = "}")
  }

  fun copy(
    status: Status? = this.status,
    contact: Contact? = this.contact,
    unknownFields: ByteString = this.unknownFields()
  ): LookupContactByReferenceIdResponse = LookupContactByReferenceIdResponse(status, contact, unknownFields)

  class Builder : Message.Builder<LookupContactByReferenceIdResponse, Builder>() {
    @JvmField
    var status: Status? = null

    @JvmField
    var contact: Contact? = null

    fun status(status: Status?): Builder {
      this.status = status
      return this
    }

    fun contact(contact: Contact?): Builder {
      this.contact = contact
      return this
    }

    override fun build(): LookupContactByReferenceIdResponse = LookupContactByReferenceIdResponse(
      status = status,
      contact = contact,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<LookupContactByReferenceIdResponse> = object : ProtoAdapter<LookupContactByReferenceIdResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      LookupContactByReferenceIdResponse::class,
      "type.googleapis.com/squareup.client.rolodex.LookupContactByReferenceIdResponse",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: LookupContactByReferenceIdResponse): Int {
        var size = value.unknownFields().size
        // A null field adds 0 bytes here and encodeWithTag below writes nothing for it, which
        // keeps the size and the output in step.
        size += Status.ADAPTER.encodedSizeWithTag(1, value.status)
        size += Contact.ADAPTER.encodedSizeWithTag(2, value.contact)
        return size
      }

      override fun encode(writer: ProtoWriter, value: LookupContactByReferenceIdResponse) {
        // Fields are written in tag order, and the retained unknown bytes follow them unchanged.
        Status.ADAPTER.encodeWithTag(writer, 1, value.status)
        Contact.ADAPTER.encodeWithTag(writer, 2, value.contact)
        writer.writeBytes(value.unknownFields())
      }

      override fun decode(reader: ProtoReader): LookupContactByReferenceIdResponse {
        var status: Status? = null
        var contact: Contact? = null
        // If a tag repeats, the later decoded value replaces the earlier one; tags other than 1
        // and 2 are kept as unknown fields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> status = Status.ADAPTER.decode(reader)
            2 -> contact = Contact.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return LookupContactByReferenceIdResponse(
          status = status,
          contact = contact,
          unknownFields = unknownFields
        )
      }

      // Redaction passes each present nested message through its own adapter and drops unknown
      // fields; null fields stay null.
      override fun redact(value: LookupContactByReferenceIdResponse): LookupContactByReferenceIdResponse = value.copy(
        status = value.status?.let(Status.ADAPTER::redact),
        contact = value.contact?.let(Contact.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<LookupContactByReferenceIdResponse> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
