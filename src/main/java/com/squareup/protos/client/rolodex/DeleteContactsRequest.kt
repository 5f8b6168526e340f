/*
 * Holds a request with at most one ContactSet under wire tag 1, plus the raw bytes of any tags
 * this class does not model. Instances are immutable. Changes go through newBuilder or copy, and
 * each returns a new instance. The companion ADAPTER converts between instances and protobuf
 * bytes. The same adapter backs CREATOR for parceling and redact for stripped copies. equals and
 * hashCode both depend on contact_set together with the unknown bytes.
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
 * Deletes the contacts of a set.
 */
class DeleteContactsRequest(
  contact_set: ContactSet? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<DeleteContactsRequest, DeleteContactsRequest.Builder>(ADAPTER, unknownFields) {
  /**
   * Binds the property to wire tag 1 and names the ContactSet adapter that reads and writes it.
   * Null means the tag was absent.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.protos.client.rolodex.ContactSet#ADAPTER"
  )
  @JvmField
  val contact_set: ContactSet? = contact_set

  /**
   * Copies contact_set and the kept unknown bytes into a fresh Builder, so building it unchanged
   * gives a request equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.contact_set = contact_set
    builder.addUnknownFields(unknownFields())
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DeleteContactsRequest) return false
    if (unknownFields() != other.unknownFields()) return false
    if (contact_set != other.contact_set) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base class field, where 0 means not yet computed. A real hash of 0
    // is therefore recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields().hashCode()
      result = result * 37 + (contact_set?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // A null contact_set is left out, so an empty request prints as DeleteContactsRequest{}.
    if (contact_set != null) result += """contact_set=$contact_set"""
    return result.joinToString(prefix = "DeleteContactsRequest{", separator = ", ", postfix = "}")
  }

  fun copy(
    contact_set: ContactSet? = this.contact_set,
    unknownFields: ByteString = this.unknownFields()
  ): DeleteContactsRequest = DeleteContactsRequest(contact_set, unknownFields)

  class Builder : Message.Builder<DeleteContactsRequest, Builder>() {
    @JvmField
    var contact_set: ContactSet? = null

    fun contact_set(contact_set: ContactSet?): Builder {
      this.contact_set = contact_set
      return this
    }

    override fun build(): DeleteContactsRequest = DeleteContactsRequest(
      contact_set = contact_set,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<DeleteContactsRequest> = object : ProtoAdapter<DeleteContactsRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      DeleteContactsRequest::class,
      "type.googleapis.com/squareup.client.rolodex.DeleteContactsRequest",
      Syntax.PROTO_2,
      null
    ) {
      // Must agree byte for byte with encode, because the result sizes the length prefix of any
      // enclosing message. A null contact_set adds 0.
      override fun encodedSize(value: DeleteContactsRequest): Int {
        var size = value.unknownFields().size
        size += ContactSet.ADAPTER.encodedSizeWithTag(1, value.contact_set)
        return size
      }

      override fun encode(writer: ProtoWriter, value: DeleteContactsRequest) {
        ContactSet.ADAPTER.encodeWithTag(writer, 1, value.contact_set)
        // Unknown bytes are written last and unchanged, so tags this class does not model survive
        // a decode followed by an encode.
        writer.writeBytes(value.unknownFields())
      }

      override fun decode(reader: ProtoReader): DeleteContactsRequest {
        var contact_set: ContactSet? = null
        // forEachTag reads to the end of the message and returns the bytes that readUnknownField
        // gathered. If tag 1 appears twice, the later ContactSet replaces the earlier one rather
        // than merging with it.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> contact_set = ContactSet.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return DeleteContactsRequest(
          contact_set = contact_set,
          unknownFields = unknownFields
        )
      }

      // Empties the unknown bytes and passes contact_set through ContactSet's own redact. A null
      // contact_set stays null.
      override fun redact(value: DeleteContactsRequest): DeleteContactsRequest = value.copy(
        contact_set = value.contact_set?.let(ContactSet.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parcels through ADAPTER, so a parceled request carries the same bytes that encode writes.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<DeleteContactsRequest> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
