/*
 * Wraps one optional string token in an immutable proto2 message that marks where the next page of
 * a list begins. The app carries the token back without reading it. Builder, copy and ADAPTER work
 * the same way as in the other messages: decode reads tag 1 and keeps any other tags as unknown
 * fields, which encode writes back after the token.
 */
package com.squareup.protos.messenger.v2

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
 * Where the next page of a list starts; opaque to the app.
 */
class Cursor(
  token: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<Cursor, Cursor.Builder>(ADAPTER, unknownFields) {

  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  /**
   * Null means no token was sent; encode then writes nothing for it, so a Cursor with no unknown
   * fields encodes to zero bytes.
   */
  @JvmField
  val token: String? = token

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.token = token
    builder.addUnknownFields(unknownFields())
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Cursor) return false
    if (unknownFields() != other.unknownFields()) return false
    if (token != other.token) return false
    return true
  }

  /**
   * Cached like the other messages; with a null token the result is u*37, where u is the
   * unknown-field hash.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields().hashCode()
      result = result * 37 + (token?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * With no token set this prints Cursor{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (token != null) result += """token=${sanitize(token)}"""
    return result.joinToString(prefix = "Cursor{", separator = ", ", postfix = "}")
  }

  fun copy(
    token: String? = this.token,
    unknownFields: ByteString = this.unknownFields()
  ): Cursor = Cursor(token, unknownFields)

  class Builder : Message.Builder<Cursor, Builder>() {
    @JvmField
    var token: String? = null

    fun token(token: String?): Builder {
      this.token = token
      return this
    }

    override fun build(): Cursor = Cursor(
      token = token,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Cursor> = object : ProtoAdapter<Cursor>(
      FieldEncoding.LENGTH_DELIMITED,
      Cursor::class,
      "type.googleapis.com/squareup.messenger.v2.Cursor",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: Cursor): Int {
        var size = value.unknownFields().size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.token)
        return size
      }

      override fun encode(writer: ProtoWriter, value: Cursor) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.token)
        writer.writeBytes(value.unknownFields())
      }

      // If tag 1 appears more than once, the last token read wins.
      override fun decode(reader: ProtoReader): Cursor {
        var token: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> token = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Cursor(
          token = token,
          unknownFields = unknownFields
        )
      }

      // Keeps the token and drops only the unknown fields.
      override fun redact(value: Cursor): Cursor = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<Cursor> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
