/*
 * Carries two optional preference values, a boolean at tag 1 and an email string at tag 2. It
 * converts them to and from protocol-buffer bytes and Android parcels, keeping any tags it does
 * not recognise. The adapter's encodedSize, encode and decode handle the two tags in step, and
 * encode writes the preserved unknown bytes after them. Both redact and toString keep the email
 * value out: redact sets it to null, and toString prints a fixed mask in its place.
 */
package com.squareup.protos.client.bizbank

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
 * The Square Card's notification preferences: whether a declined card payment notifies the
 * seller, and the email address the notifications go to. Sent to change them, and given back as
 * the server has them.
 */
class NotificationPreferencesData(
  card_declines_enabled: Boolean? = null,
  email: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<NotificationPreferencesData, NotificationPreferencesData.Builder>(ADAPTER, unknownFields) {

  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val card_declines_enabled: Boolean? = card_declines_enabled

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val email: String? = email

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.card_declines_enabled = card_declines_enabled
    builder.email = email
    builder.addUnknownFields(unknownFields())
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is NotificationPreferencesData) return false
    if (unknownFields() != other.unknownFields()) return false
    // An unset flag does not equal an explicit false; the two also encode differently, since null
    // writes nothing for tag 1.
    if (card_declines_enabled != other.card_declines_enabled) return false
    if (email != other.email) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields().hashCode()
      result = result * 37 + (card_declines_enabled?.hashCode() ?: 0)
      // A null field contributes 0 after the multiply, so a message with both fields null hashes
      // to 37 * 37 = 1369 times the unknown-bytes hash.
      result = result * 37 + (email?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (card_declines_enabled != null) result += """card_declines_enabled=$card_declines_enabled"""
    // Only the presence of an email is shown; the address itself never appears in the text, and a
    // null email is left out entirely.
    if (email != null) result += """email=██"""
    return result.joinToString(prefix = "NotificationPreferencesData{", separator = ", ", postfix = "}")
  }

  fun copy(
    card_declines_enabled: Boolean? = this.card_declines_enabled,
    email: String? = this.email,
    unknownFields: ByteString = this.unknownFields()
  ): NotificationPreferencesData = NotificationPreferencesData(card_declines_enabled, email, unknownFields)

  class Builder : Message.Builder<NotificationPreferencesData, Builder>() {
    @JvmField
    var card_declines_enabled: Boolean? = null

    @JvmField
    var email: String? = null

    fun card_declines_enabled(card_declines_enabled: Boolean?): Builder {
      this.card_declines_enabled = card_declines_enabled
      return this
    }

    fun email(email: String?): Builder {
      this.email = email
      return this
    }

    override fun build(): NotificationPreferencesData = NotificationPreferencesData(
      card_declines_enabled = card_declines_enabled,
      email = email,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<NotificationPreferencesData> = object : ProtoAdapter<NotificationPreferencesData>(
      FieldEncoding.LENGTH_DELIMITED, 
      NotificationPreferencesData::class, 
      "type.googleapis.com/squareup.client.bizbank.NotificationPreferencesData", 
      Syntax.PROTO_2, 
      null
    ) {
      override fun encodedSize(value: NotificationPreferencesData): Int {
        var size = value.unknownFields().size
        size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.card_declines_enabled)
        // A set email costs 1 key byte, a length varint and its UTF-8 bytes; for example, a
        // 20-byte address adds 1 + 1 + 20 = 22.
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.email)
        return size
      }

      override fun encode(writer: ProtoWriter, value: NotificationPreferencesData) {
        ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.card_declines_enabled)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.email)
        writer.writeBytes(value.unknownFields())
      }

      override fun decode(reader: ProtoReader): NotificationPreferencesData {
        var card_declines_enabled: Boolean? = null
        var email: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag assigns its variable, so if a tag repeats the last value read wins.
            1 -> card_declines_enabled = ProtoAdapter.BOOL.decode(reader)
            2 -> email = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return NotificationPreferencesData(
          card_declines_enabled = card_declines_enabled,
          email = email,
          unknownFields = unknownFields
        )
      }

      override fun redact(value: NotificationPreferencesData): NotificationPreferencesData = value.copy(
        email = null,
        unknownFields = ByteString.EMPTY
      )
    }
    
    /**
     * The creator decodes parcels through ADAPTER, so a parcelled message keeps its email, unlike
     * a redacted one.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<NotificationPreferencesData> = AndroidMessage.newCreator(ADAPTER)
    
    private const val serialVersionUID: Long = 0L
  }
}
