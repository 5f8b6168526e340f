/*
 * Holds two optional strings as a proto2 message and converts it to and from protobuf bytes
 * through ADAPTER, which also backs the Parcelable CREATOR. Values are fixed at construction, and
 * changes go through newBuilder or copy, each of which yields a new instance and carries the
 * unknown fields along. Decoding keeps any tag other than 1 and 2 as raw unknown bytes, and
 * encoding writes those bytes back after the known fields, so data under other tags survives a
 * decode-encode round trip.
 */
package com.squareup.protos.client.rolodex

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.checkElementsNotNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * A field another app keeps on a contact: which kind of data it is, and its text.
 */
class AppField(
  text_value: String? = null,
  data_type: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<AppField, AppField.Builder>(ADAPTER, unknownFields) {
  /**
   * Tag 1 on the wire; a null value means the field was absent and encodes to nothing.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val text_value: String? = text_value

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val data_type: String? = data_type

  /**
   * The builder starts from this message's values and unknown fields, so build() on an untouched
   * builder yields an equal message.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.text_value = text_value
    builder.data_type = data_type
    builder.addUnknownFields(unknownFields())
    return builder
  }

  /**
   * Unknown fields count here: two messages with the same text_value and data_type but different
   * unknown bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AppField) return false
    if (unknownFields() != other.unknownFields()) return false
    if (text_value != other.text_value) return false
    if (data_type != other.data_type) return false
    return true
  }

  /**
   * The hash is cached in super.hashCode, with 0 meaning not yet computed, so a message whose hash
   * works out to exactly 0 is recomputed on each call. With unknown-field hash u, text hash t and
   * a null data_type, the result is (u * 37 + t) * 37, wrapping on Int overflow.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields().hashCode()
      result = result * 37 + (text_value?.hashCode() ?: 0)
      result = result * 37 + (data_type?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Null fields are left out, so a message with neither value prints as AppField{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (text_value != null) result += """text_value=${sanitize(text_value)}"""
    if (data_type != null) result += """data_type=${sanitize(data_type)}"""
    return result.joinToString(prefix = "AppField{", separator = ", ", postfix = "}")
  }

  fun copy(
    text_value: String? = this.text_value,
    data_type: String? = this.data_type,
    unknownFields: ByteString = this.unknownFields()
  ): AppField = AppField(text_value, data_type, unknownFields)

  class Builder : Message.Builder<AppField, Builder>() {
    @JvmField
    var text_value: String? = null

    @JvmField
    var data_type: String? = null

    fun text_value(text_value: String?): Builder {
      this.text_value = text_value
      return this
    }

    fun data_type(data_type: String?): Builder {
      this.data_type = data_type
      return this
    }

    override fun build(): AppField = AppField(
      text_value = text_value,
      data_type = data_type,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<AppField> = object : ProtoAdapter<AppField>(
      FieldEncoding.LENGTH_DELIMITED,
      AppField::class,
      "type.googleapis.com/squareup.client.rolodex.AppField",
      Syntax.PROTO_2,
      null
    ) {
      // Must agree byte for byte with encode, since an enclosing message writes this count as the
      // length prefix. For text_value "ab" and a null data_type the size is 1 key byte + 1 length
      // byte + 2 bytes = 4.
      override fun encodedSize(value: AppField): Int {
        var size = value.unknownFields().size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.text_value)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.data_type)
        return size
      }

      override fun encode(writer: ProtoWriter, value: AppField) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.text_value)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.data_type)
        writer.writeBytes(value.unknownFields())
      }

      // If a tag appears twice, the later value replaces the earlier one.
      override fun decode(reader: ProtoReader): AppField {
        var text_value: String? = null
        var data_type: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> text_value = ProtoAdapter.STRING.decode(reader)
            2 -> data_type = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return AppField(
          text_value = text_value,
          data_type = data_type,
          unknownFields = unknownFields
        )
      }

      // Only the unknown fields are dropped; both strings pass through unchanged.
      override fun redact(value: AppField): AppField = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parceling goes through ADAPTER, so a parcel holds the same bytes that encode writes.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<AppField> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
