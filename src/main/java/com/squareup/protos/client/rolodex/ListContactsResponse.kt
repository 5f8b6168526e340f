/*
 * Carries one page of contact results with an optional Status and paging key, and converts it to
 * and from protobuf bytes through the companion ADAPTER. Decoding collects every tag-2 entry into
 * the contact list in arrival order and keeps unknown tags in unknownFields. The constructor
 * stores the list read-only. Builder and copy produce changed instances and leave the original as
 * it is. CREATOR moves the message through an Android Parcel by way of the same adapter.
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
 * A page of contacts, and the key of the next page (none on the last).
 */
class ListContactsResponse(
  status: Status? = null,
  contact: List<Contact> = emptyList(),
  paging_key: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<ListContactsResponse, ListContactsResponse.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.protos.client.Status#ADAPTER"
  )
  /**
   * Tag 1, a nested message written with a length prefix; when null it is not written at all.
   */
  @JvmField
  val status: Status? = status

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.protos.client.rolodex.Contact#ADAPTER",
    label = WireField.Label.REPEATED
  )
  /**
   * Tag 2, repeated. An empty list encodes to no bytes, so after decoding, an empty list and a
   * missing one give the same empty result.
   */
  @JvmField
  val contact: List<Contact> = immutableCopyOf("contact", contact)

  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  /**
   * Tag 3; per the class comment, a null value marks the last page.
   */
  @JvmField
  val paging_key: String? = paging_key

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.status = status
    builder.contact = contact
    builder.paging_key = paging_key
    builder.addUnknownFields(unknownFields())
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ListContactsResponse) return false
    // Unknown fields are compared too, so responses that differ only in unrecognised tags are
    // unequal.
    if (unknownFields() != other.unknownFields()) return false
    if (status != other.status) return false
    if (contact != other.contact) return false
    if (paging_key != other.paging_key) return false
    return true
  }

  override fun hashCode(): Int {
    // Cached in super.hashCode after the first call. A computed value of 0 cannot be told apart
    // from "not computed" and is redone each time. The three fields fold in as result * 37 + hash,
    // with null giving 0.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields().hashCode()
      result = result * 37 + (status?.hashCode() ?: 0)
      result = result * 37 + contact.hashCode()
      result = result * 37 + (paging_key?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (status != null) result += """status=$status"""
    // An empty contact list is left out of the text, as are a null status and a null key.
    if (contact.isNotEmpty()) result += """contact=$contact"""
    if (paging_key != null) result += """paging_key=${sanitize(paging_key)}"""
    return result.joinToString(prefix = "ListContactsResponse{", separator = ", ", postfix = "}")
  }

  fun copy(
    status: Status? = this.status,
    contact: List<Contact> = this.contact,
    paging_key: String? = this.paging_key,
    unknownFields: ByteString = this.unknownFields()
  ): ListContactsResponse = ListContactsResponse(status, contact, paging_key, unknownFields)

  /**
   * Writing the fields directly skips the null-element check that the contact setter performs; the
   * constructor's immutableCopyOf still runs at build.
   */
  class Builder : Message.Builder<ListContactsResponse, Builder>() {
    @JvmField
    var status: Status? = null

    @JvmField
    var contact: List<Contact> = emptyList()

    @JvmField
    var paging_key: String? = null

    fun status(status: Status?): Builder {
      this.status = status
      return this
    }

    fun contact(contact: List<Contact>): Builder {
      checkElementsNotNull(contact)
      this.contact = contact
      return this
    }

    fun paging_key(paging_key: String?): Builder {
      this.paging_key = paging_key
      return this
    }

    override fun build(): ListContactsResponse = ListContactsResponse(
      status = status,
      contact = contact,
      paging_key = paging_key,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ListContactsResponse> = object : ProtoAdapter<ListContactsResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      ListContactsResponse::class,
      "type.googleapis.com/squareup.client.rolodex.ListContactsResponse",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: ListContactsResponse): Int {
        var size = value.unknownFields().size
        size += Status.ADAPTER.encodedSizeWithTag(1, value.status)
        size += Contact.ADAPTER.asRepeated().encodedSizeWithTag(2, value.contact)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.paging_key)
        return size
      }

      // Writes tags 1, 2 and 3 in order, then the stored unknown bytes. encodedSize mirrors these
      // steps and has to stay in step with them.
      override fun encode(writer: ProtoWriter, value: ListContactsResponse) {
        Status.ADAPTER.encodeWithTag(writer, 1, value.status)
        Contact.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.contact)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.paging_key)
        writer.writeBytes(value.unknownFields())
      }

      override fun decode(reader: ProtoReader): ListContactsResponse {
        var status: Status? = null
        val contact = mutableListOf<Contact>()
        var paging_key: String? = null
        // A repeated tag 1 or 3 keeps the last value read; every tag 2 adds one Contact.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> status = Status.ADAPTER.decode(reader)
            2 -> contact.add(Contact.ADAPTER.decode(reader))
            3 -> paging_key = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ListContactsResponse(
          status = status,
          contact = contact,
          paging_key = paging_key,
          unknownFields = unknownFields
        )
      }

      // Redacts the nested status and each contact through their own adapters, keeps paging_key as
      // it is, and clears the unknown fields.
      override fun redact(value: ListContactsResponse): ListContactsResponse = value.copy(
        status = value.status?.let(Status.ADAPTER::redact),
        contact = value.contact.redactElements(Contact.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * The parcel holds the message's wire encoding, produced and read back by ADAPTER.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<ListContactsResponse> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
