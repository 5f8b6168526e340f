/*
 * Groups a list of Contact messages with one optional Contact as a proto2 message that can be
 * built, copied, compared, printed, parcelled and encoded. The list is a repeated field under tag
 * 1: encoding writes each contact as its own tag-1 entry, and decoding appends each entry in
 * order. new_contact is a single optional nested message under tag 2. Unknown fields ride along
 * through every constructor, builder, copy and adapter path.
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
import com.squareup.wire.internal.checkElementsNotNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

/**
 * Customers that look like one person, and the contact merging them would give.
 */
class MergeProposal(
  duplicate_contacts: List<Contact> = emptyList(),
  new_contact: Contact? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<MergeProposal, MergeProposal.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.protos.client.rolodex.Contact#ADAPTER",
    label = WireField.Label.REPEATED
  )
  /**
   * Stored through immutableCopyOf, with the field name used in its error messages; the list
   * defaults to empty and is never null.
   */
  @JvmField
  val duplicate_contacts: List<Contact> = immutableCopyOf("duplicate_contacts", duplicate_contacts)

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.protos.client.rolodex.Contact#ADAPTER"
  )
  @JvmField
  val new_contact: Contact? = new_contact

  override fun newBuilder(): Builder {
    val builder = Builder()
    // The builder receives this message's list as it is, together with new_contact and the unknown
    // fields.
    builder.duplicate_contacts = duplicate_contacts
    builder.new_contact = new_contact
    builder.addUnknownFields(unknownFields())
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is MergeProposal) return false
    if (unknownFields() != other.unknownFields()) return false
    if (duplicate_contacts != other.duplicate_contacts) return false
    if (new_contact != other.new_contact) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields().hashCode()
      // The list adds its List.hashCode, which is 1 for an empty list, so with unknown hash 2, no
      // contacts and no new_contact the result is (2*37 + 1)*37 + 0 = 2775.
      result = result * 37 + duplicate_contacts.hashCode()
      result = result * 37 + (new_contact?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is left out of the output just as a null field is, so a message with no data
    // prints MergeProposal{}.
    if (duplicate_contacts.isNotEmpty()) result += """duplicate_contacts=$duplicate_contacts"""
    if (new_contact != null) result += """new_contact=$new_contact"""
    return result.joinToString(prefix = "MergeProposal{", separator = ", ", postfix = "}")
  }

  fun copy(
    duplicate_contacts: List<Contact> = this.duplicate_contacts,
    new_contact: Contact? = this.new_contact,
    unknownFields: ByteString = this.unknownFields()
  ): MergeProposal = MergeProposal(duplicate_contacts, new_contact, unknownFields)

  class Builder : Message.Builder<MergeProposal, Builder>() {
    @JvmField
    var duplicate_contacts: List<Contact> = emptyList()

    @JvmField
    var new_contact: Contact? = null

    fun duplicate_contacts(duplicate_contacts: List<Contact>): Builder {
      // checkElementsNotNull rejects a list holding null, which Kotlin types forbid but Java
      // callers can still pass.
      checkElementsNotNull(duplicate_contacts)
      this.duplicate_contacts = duplicate_contacts
      return this
    }

    fun new_contact(new_contact: Contact?): Builder {
      this.new_contact = new_contact
      return this
    }

    override fun build(): MergeProposal = MergeProposal(
      duplicate_contacts = duplicate_contacts,
      new_contact = new_contact,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<MergeProposal> = object : ProtoAdapter<MergeProposal>(
      FieldEncoding.LENGTH_DELIMITED,
      MergeProposal::class,
      "type.googleapis.com/squareup.client.rolodex.MergeProposal",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: MergeProposal): Int {
        var size = value.unknownFields().size
        // asRepeated sizes one tag-1 entry per contact, so an empty list adds 0 bytes, and this
        // must match the entries encode writes below.
        size += Contact.ADAPTER.asRepeated().encodedSizeWithTag(1, value.duplicate_contacts)
        size += Contact.ADAPTER.encodedSizeWithTag(2, value.new_contact)
        return size
      }

      override fun encode(writer: ProtoWriter, value: MergeProposal) {
        Contact.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.duplicate_contacts)
        Contact.ADAPTER.encodeWithTag(writer, 2, value.new_contact)
        writer.writeBytes(value.unknownFields())
      }

      override fun decode(reader: ProtoReader): MergeProposal {
        val duplicate_contacts = mutableListOf<Contact>()
        var new_contact: Contact? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-1 occurrence appends a contact, which keeps the wire order; a repeated tag
            // 2 instead replaces the earlier new_contact.
            1 -> duplicate_contacts.add(Contact.ADAPTER.decode(reader))
            2 -> new_contact = Contact.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return MergeProposal(
          duplicate_contacts = duplicate_contacts,
          new_contact = new_contact,
          unknownFields = unknownFields
        )
      }

      // redactElements redacts every contact in the list, new_contact is redacted when present,
      // and unknown fields are cleared.
      override fun redact(value: MergeProposal): MergeProposal = value.copy(
        duplicate_contacts = value.duplicate_contacts.redactElements(Contact.ADAPTER),
        new_contact = value.new_contact?.let(Contact.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * The Parcelable creator decodes with ADAPTER, so the list's order survives parcelling just as
     * it survives the wire.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<MergeProposal> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
