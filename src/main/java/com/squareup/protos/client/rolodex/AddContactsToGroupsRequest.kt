/*
 * Message naming a set of contacts at field 1 and a repeated list of group token strings at field
 * 2. The constructor, copy, Builder.build and ADAPTER.decode all end in the primary constructor,
 * which passes group_tokens through immutableCopyOf before storing it. Decode appends one token
 * for each tag-2 record, encode writes one tag-2 record per token, and unknown tags are carried in
 * unknownFields. redact redacts contact_set through its adapter, keeps the tokens and drops
 * unknown fields.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Adds the contacts of a set to groups.
 */
class AddContactsToGroupsRequest(
  contact_set: ContactSet? = null,
  group_tokens: List<String> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<AddContactsToGroupsRequest, AddContactsToGroupsRequest.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.protos.client.rolodex.ContactSet#ADAPTER"
  )
  @JvmField
  val contact_set: ContactSet? = contact_set

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED
  )
  /**
   * Every path into the message runs this initializer, including decode's mutable list, so the
   * stored list is the value immutableCopyOf returns.
   */
  @JvmField
  val group_tokens: List<String> = immutableCopyOf("group_tokens", group_tokens)

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.contact_set = contact_set
    // The builder receives the message's list reference; because the field's type is a read-only
    // List, the builder can only replace it, not edit it.
    builder.group_tokens = group_tokens
    builder.addUnknownFields(unknownFields())
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AddContactsToGroupsRequest) return false
    // Unknown bytes are compared first. List equality is element by element and depends on order,
    // so ["a","b"] is not equal to ["b","a"].
    if (unknownFields() != other.unknownFields()) return false
    if (contact_set != other.contact_set) return false
    if (group_tokens != other.group_tokens) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in Message's field, with 0 meaning not computed. An empty list still
    // contributes its hash of 1, so with contact_set null, no tokens and an unknown-bytes hash h,
    // the result is (h*37 + 0)*37 + 1 = 1369h + 1.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields().hashCode()
      result = result * 37 + (contact_set?.hashCode() ?: 0)
      result = result * 37 + group_tokens.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (contact_set != null) result += """contact_set=$contact_set"""
    // Only present fields appear, and the tokens are passed through sanitize; with both absent the
    // output is "AddContactsToGroupsRequest{}".
    if (group_tokens.isNotEmpty()) result += """group_tokens=${sanitize(group_tokens)}"""
    return result.joinToString(prefix = "AddContactsToGroupsRequest{", separator = ", ", postfix = "}")
  }

  /**
   * Each argument defaults to the current value, so redact can replace only the fields it names.
   */
  fun copy(
    contact_set: ContactSet? = this.contact_set,
    group_tokens: List<String> = this.group_tokens,
    unknownFields: ByteString = this.unknownFields()
  ): AddContactsToGroupsRequest = AddContactsToGroupsRequest(contact_set, group_tokens, unknownFields)

  class Builder : Message.Builder<AddContactsToGroupsRequest, Builder>() {
    @JvmField
    var contact_set: ContactSet? = null

    @JvmField
    var group_tokens: List<String> = emptyList()

    fun contact_set(contact_set: ContactSet?): Builder {
      this.contact_set = contact_set
      return this
    }

    fun group_tokens(group_tokens: List<String>): Builder {
      // The setter passes the list through checkElementsNotNull before keeping it; assigning the
      // public field directly, as newBuilder does, skips that call.
      checkElementsNotNull(group_tokens)
      this.group_tokens = group_tokens
      return this
    }

    override fun build(): AddContactsToGroupsRequest = AddContactsToGroupsRequest(
      contact_set = contact_set,
      group_tokens = group_tokens,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<AddContactsToGroupsRequest> = object : ProtoAdapter<AddContactsToGroupsRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      AddContactsToGroupsRequest::class,
      "type.googleapis.com/squareup.client.rolodex.AddContactsToGroupsRequest",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: AddContactsToGroupsRequest): Int {
        var size = value.unknownFields().size
        size += ContactSet.ADAPTER.encodedSizeWithTag(1, value.contact_set)
        // Repeated strings are written one tag-2 record per element, and an empty list adds 0
        // bytes.
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, value.group_tokens)
        return size
      }

      override fun encode(writer: ProtoWriter, value: AddContactsToGroupsRequest) {
        ContactSet.ADAPTER.encodeWithTag(writer, 1, value.contact_set)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.group_tokens)
        writer.writeBytes(value.unknownFields())
      }

      override fun decode(reader: ProtoReader): AddContactsToGroupsRequest {
        var contact_set: ContactSet? = null
        val group_tokens = mutableListOf<String>()
        // forEachTag loops to the end of this message and returns the bytes of every tag handed to
        // readUnknownField. A repeated tag 1 keeps the last value, while each tag 2 appends in
        // wire order, so tags 2 "a", 1, 2 "b" give ["a","b"].
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> contact_set = ContactSet.ADAPTER.decode(reader)
            2 -> group_tokens.add(ProtoAdapter.STRING.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return AddContactsToGroupsRequest(
          contact_set = contact_set,
          group_tokens = group_tokens,
          unknownFields = unknownFields
        )
      }

      // contact_set is redacted by its adapter when present, group_tokens keep copy's default of
      // the current list, and the unknown fields are emptied.
      override fun redact(value: AddContactsToGroupsRequest): AddContactsToGroupsRequest = value.copy(
        contact_set = value.contact_set?.let(ContactSet.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parcels instances through ADAPTER, which is defined above it in the companion so it is
     * initialized first.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<AddContactsToGroupsRequest> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
