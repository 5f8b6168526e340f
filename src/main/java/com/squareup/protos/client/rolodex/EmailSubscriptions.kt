/*
 * Models which messages a contact has agreed to receive, as one optional flag at tag 1 plus unread
 * field bytes. It converts that value among protobuf bytes, a Builder, Android parcels and text.
 * ADAPTER does the byte work in both directions and CREATOR reuses it for parcels, while
 * newBuilder and copy produce edited instances that keep the unknown bytes. The flag has three
 * states, null, true and false, and only null means the field is absent on the wire.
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
 * What a contact has agreed to receive; can_receive_direct_messaging says whether the seller may message them.
 */
class EmailSubscriptions(
  can_receive_direct_messaging: Boolean? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<EmailSubscriptions, EmailSubscriptions.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val can_receive_direct_messaging: Boolean? = can_receive_direct_messaging

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.can_receive_direct_messaging = can_receive_direct_messaging
    builder.addUnknownFields(unknownFields())
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EmailSubscriptions) return false
    // Unknown bytes are compared too, so equal flags alone do not make two instances equal.
    if (unknownFields() != other.unknownFields()) return false
    if (can_receive_direct_messaging != other.can_receive_direct_messaging) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields().hashCode()
      // With an unknown-bytes hash U, a true flag gives U * 37 + 1231 and false gives U * 37 +
      // 1237 (the Boolean hash codes), while null gives U * 37.
      result = result * 37 + (can_receive_direct_messaging?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // A null flag is left out, so a default instance prints as EmailSubscriptions{}.
    if (can_receive_direct_messaging != null) result += """can_receive_direct_messaging=$can_receive_direct_messaging"""
    return result.joinToString(prefix = "EmailSubscriptions{", separator = ", ", postfix = "}")
  }

  fun copy(
    can_receive_direct_messaging: Boolean? = this.can_receive_direct_messaging,
    unknownFields: ByteString = this.unknownFields()
  ): EmailSubscriptions = EmailSubscriptions(can_receive_direct_messaging, unknownFields)

  class Builder : Message.Builder<EmailSubscriptions, Builder>() {
    @JvmField
    var can_receive_direct_messaging: Boolean? = null

    fun can_receive_direct_messaging(can_receive_direct_messaging: Boolean?): Builder {
      this.can_receive_direct_messaging = can_receive_direct_messaging
      return this
    }

    override fun build(): EmailSubscriptions = EmailSubscriptions(
      can_receive_direct_messaging = can_receive_direct_messaging,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<EmailSubscriptions> = object : ProtoAdapter<EmailSubscriptions>(
      FieldEncoding.LENGTH_DELIMITED,
      EmailSubscriptions::class,
      "type.googleapis.com/squareup.client.rolodex.EmailSubscriptions",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: EmailSubscriptions): Int {
        var size = value.unknownFields().size
        // A false flag is still counted: one key byte plus one varint byte makes 2 for either true
        // or false, and only null adds 0.
        size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.can_receive_direct_messaging)
        return size
      }

      override fun encode(writer: ProtoWriter, value: EmailSubscriptions) {
        ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.can_receive_direct_messaging)
        writer.writeBytes(value.unknownFields())
      }

      override fun decode(reader: ProtoReader): EmailSubscriptions {
        var can_receive_direct_messaging: Boolean? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, each read overwrites the previous one, so the final
            // occurrence wins.
            1 -> can_receive_direct_messaging = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return EmailSubscriptions(
          can_receive_direct_messaging = can_receive_direct_messaging,
          unknownFields = unknownFields
        )
      }

      // The flag is kept as it is; only the unknown bytes are cleared.
      override fun redact(value: EmailSubscriptions): EmailSubscriptions = value.copy(unknownFields = ByteString.EMPTY)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<EmailSubscriptions> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
