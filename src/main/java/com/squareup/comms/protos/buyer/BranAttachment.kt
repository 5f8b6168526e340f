/*
 * Holds a named byte payload as a proto2 Wire message and moves it between processes as bytes or
 * as an Android Parcelable. ADAPTER is the one codec: encode writes field 1 (name), then field 2
 * (data), then any unknown fields, and decode rebuilds an instance from the tags it reads. CREATOR
 * parcels through the same ADAPTER. Builder and copy both make new immutable instances and carry
 * the unknown fields along, so a round trip keeps fields this class does not know.
 */
package com.squareup.comms.protos.buyer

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

import java.io.IOException

import okio.ByteString

/** A file sent with a buyer-side bug report: its name and its bytes. */
class BranAttachment(
  @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val name: String? = null,
  @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  val data: ByteString? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<BranAttachment, BranAttachment.Builder>(ADAPTER, unknownFields) {

  /**
   * Seeds the builder with every field, unknown fields included, so calling build() on an
   * untouched builder gives an equal message.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.name = name
    builder.data = data
    builder.addUnknownFields(unknownFields())
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BranAttachment) return false
    return unknownFields() == other.unknownFields() && name == other.name && data == other.data
  }

  override fun hashCode(): Int {
    // The hash is cached in the base class field, where 0 means not yet computed, so a value whose
    // hash really is 0 is recomputed on each call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields().hashCode()
      result = result * 37 + (name?.hashCode() ?: 0)
      result = result * 37 + (data?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The name goes through Wire's sanitize helper before printing. Null fields are left out, so
    // an empty message prints BranAttachment{}.
    if (name != null) result += "name=${sanitize(name)}"
    if (data != null) result += "data=$data"
    return result.joinToString(prefix = "BranAttachment{", separator = ", ", postfix = "}")
  }

  fun copy(
    name: String? = this.name,
    data: ByteString? = this.data,
    unknownFields: ByteString = this.unknownFields()
  ): BranAttachment = BranAttachment(name, data, unknownFields)

  class Builder : Message.Builder<BranAttachment, Builder>() {
    var name: String? = null
    var data: ByteString? = null

    fun name(name: String?): Builder {
      this.name = name
      return this
    }

    fun data(data: ByteString?): Builder {
      this.data = data
      return this
    }

    override fun build(): BranAttachment = BranAttachment(name, data, buildUnknownFields())
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<BranAttachment> =
        object : ProtoAdapter<BranAttachment>(
            FieldEncoding.LENGTH_DELIMITED,
            BranAttachment::class,
            "type.googleapis.com/squareup.comms.BranAttachment",
            Syntax.PROTO_2,
            null
        ) {
          override fun encodedSize(value: BranAttachment): Int {
            var size = value.unknownFields().size
            // A null field adds nothing. A name of "a.txt" adds 7 bytes: one key byte, one length
            // byte and five characters.
            size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
            size += ProtoAdapter.BYTES.encodedSizeWithTag(2, value.data)
            return size
          }

          @Throws(IOException::class)
          override fun encode(writer: ProtoWriter, value: BranAttachment) {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
            ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.data)
            // Unknown fields go last, after the known ones, and are counted in full by
            // encodedSize.
            writer.writeBytes(value.unknownFields())
          }

          @Throws(IOException::class)
          override fun decode(reader: ProtoReader): BranAttachment {
            var name: String? = null
            var data: ByteString? = null
            // forEachTag returns the bytes of every field handed to readUnknownField. If a tag
            // repeats, the last value read wins.
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> name = ProtoAdapter.STRING.decode(reader)
                2 -> data = ProtoAdapter.BYTES.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return BranAttachment(name, data, unknownFields)
          }

          // Redaction only drops unknown fields; name and data stay as they are.
          override fun redact(value: BranAttachment): BranAttachment =
            value.copy(unknownFields = ByteString.EMPTY)
        }

    @JvmField
    val CREATOR: Parcelable.Creator<BranAttachment> = AndroidMessage.newCreator(ADAPTER)
  }
}
