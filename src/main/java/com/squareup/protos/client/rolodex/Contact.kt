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
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * A customer in the merchant's directory: its token, the name it shows under, its profile and when
 * it was made. Only these fields are here so far; field numbers follow the order the callers name
 * them, nothing else is known of them.
 */
class Contact(
  contact_token: String? = null,
  display_name: String? = null,
  profile: CustomerProfile? = null,
  created_at_ms: Long? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<Contact, Contact.Builder>(ADAPTER, unknownFields) {

  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val contact_token: String? = contact_token

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val display_name: String? = display_name

  @field:WireField(
    tag = 3,
    adapter = "com.squareup.protos.client.rolodex.CustomerProfile#ADAPTER"
  )
  @JvmField
  val profile: CustomerProfile? = profile

  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val created_at_ms: Long? = created_at_ms

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.contact_token = contact_token
    builder.display_name = display_name
    builder.profile = profile
    builder.created_at_ms = created_at_ms
    builder.addUnknownFields(unknownFields())
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Contact) return false
    if (unknownFields() != other.unknownFields()) return false
    if (contact_token != other.contact_token) return false
    if (display_name != other.display_name) return false
    if (profile != other.profile) return false
    if (created_at_ms != other.created_at_ms) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields().hashCode()
      result = result * 37 + (contact_token?.hashCode() ?: 0)
      result = result * 37 + (display_name?.hashCode() ?: 0)
      result = result * 37 + (profile?.hashCode() ?: 0)
      result = result * 37 + (created_at_ms?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (contact_token != null) result += """contact_token=${sanitize(contact_token)}"""
    if (display_name != null) result += """display_name=${sanitize(display_name)}"""
    if (profile != null) result += """profile=$profile"""
    if (created_at_ms != null) result += """created_at_ms=$created_at_ms"""
    return result.joinToString(prefix = "Contact{", separator = ", ", postfix = "}")
  }

  fun copy(
    contact_token: String? = this.contact_token,
    display_name: String? = this.display_name,
    profile: CustomerProfile? = this.profile,
    created_at_ms: Long? = this.created_at_ms,
    unknownFields: ByteString = this.unknownFields()
  ): Contact = Contact(contact_token, display_name, profile, created_at_ms, unknownFields)

  class Builder : Message.Builder<Contact, Builder>() {
    @JvmField
    var contact_token: String? = null

    @JvmField
    var display_name: String? = null

    @JvmField
    var profile: CustomerProfile? = null

    @JvmField
    var created_at_ms: Long? = null

    fun contact_token(contact_token: String?): Builder {
      this.contact_token = contact_token
      return this
    }

    fun display_name(display_name: String?): Builder {
      this.display_name = display_name
      return this
    }

    fun profile(profile: CustomerProfile?): Builder {
      this.profile = profile
      return this
    }

    fun created_at_ms(created_at_ms: Long?): Builder {
      this.created_at_ms = created_at_ms
      return this
    }

    override fun build(): Contact = Contact(
      contact_token = contact_token,
      display_name = display_name,
      profile = profile,
      created_at_ms = created_at_ms,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Contact> = object : ProtoAdapter<Contact>(
      FieldEncoding.LENGTH_DELIMITED,
      Contact::class,
      "type.googleapis.com/squareup.client.rolodex.Contact",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: Contact): Int {
        var size = value.unknownFields().size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.contact_token)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.display_name)
        size += CustomerProfile.ADAPTER.encodedSizeWithTag(3, value.profile)
        size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.created_at_ms)
        return size
      }

      override fun encode(writer: ProtoWriter, value: Contact) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.contact_token)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.display_name)
        CustomerProfile.ADAPTER.encodeWithTag(writer, 3, value.profile)
        ProtoAdapter.INT64.encodeWithTag(writer, 4, value.created_at_ms)
        writer.writeBytes(value.unknownFields())
      }

      override fun decode(reader: ProtoReader): Contact {
        var contact_token: String? = null
        var display_name: String? = null
        var profile: CustomerProfile? = null
        var created_at_ms: Long? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> contact_token = ProtoAdapter.STRING.decode(reader)
            2 -> display_name = ProtoAdapter.STRING.decode(reader)
            3 -> profile = CustomerProfile.ADAPTER.decode(reader)
            4 -> created_at_ms = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Contact(
          contact_token = contact_token,
          display_name = display_name,
          profile = profile,
          created_at_ms = created_at_ms,
          unknownFields = unknownFields
        )
      }

      override fun redact(value: Contact): Contact = value.copy(
        profile = value.profile?.let(CustomerProfile.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<Contact> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
