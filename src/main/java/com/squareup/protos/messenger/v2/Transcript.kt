/*
 * Wraps a transcript's id, its read_until marker and a MediumWithConsent in a message that ADAPTER
 * converts to and from protobuf bytes and Android parcels. Builder, copy and newBuilder all end in
 * the constructor, so a message is never changed in place; a new one is made instead. Unknown tags
 * read from bytes are kept in unknownFields and written after the known fields.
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
import okio.ByteString

/**
 * The messages with one customer on one medium; read_until is the id of the last utterance the
 * seller read.
 */
class Transcript(
  id: Long? = null,
  read_until: Long? = null,
  medium_with_consent: MediumWithConsent? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<Transcript, Transcript.Builder>(ADAPTER, unknownFields) {

  /**
   * Tag 1 is a varint int64. Null means absent, which encode and equals treat differently from 0.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val id: Long? = id

  /**
   * Tag 2 uses the same encoding as id. Nothing in this class checks it against any utterance id.
   */
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val read_until: Long? = read_until

  /**
   * Tag 3 is a nested message encoded length-delimited. It is the field that redact passes through
   * its own adapter.
   */
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.protos.messenger.v2.MediumWithConsent#ADAPTER"
  )
  @JvmField
  val medium_with_consent: MediumWithConsent? = medium_with_consent

  /**
   * Copies the fields and unknown bytes, so build() returns an equal Transcript until a setter
   * changes something.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.id = id
    builder.read_until = read_until
    builder.medium_with_consent = medium_with_consent
    builder.addUnknownFields(unknownFields())
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Transcript) return false
    if (unknownFields() != other.unknownFields()) return false
    if (id != other.id) return false
    if (read_until != other.read_until) return false
    if (medium_with_consent != other.medium_with_consent) return false
    return true
  }

  /**
   * The hash is cached in super.hashCode after the first call, with 0 meaning not yet computed.
   * Starting from the hash of the unknown-field bytes, each field is folded in as result*37 +
   * fieldHash, using 0 for null.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields().hashCode()
      result = result * 37 + (id?.hashCode() ?: 0)
      result = result * 37 + (read_until?.hashCode() ?: 0)
      result = result * 37 + (medium_with_consent?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (id != null) result += """id=$id"""
    if (read_until != null) result += """read_until=$read_until"""
    if (medium_with_consent != null) result += """medium_with_consent=$medium_with_consent"""
    return result.joinToString(prefix = "Transcript{", separator = ", ", postfix = "}")
  }

  /**
   * Example: transcript.copy(read_until = 42) keeps id, medium_with_consent and the unknown bytes,
   * and changes only read_until.
   */
  fun copy(
    id: Long? = this.id,
    read_until: Long? = this.read_until,
    medium_with_consent: MediumWithConsent? = this.medium_with_consent,
    unknownFields: ByteString = this.unknownFields()
  ): Transcript = Transcript(id, read_until, medium_with_consent, unknownFields)

  class Builder : Message.Builder<Transcript, Builder>() {
    @JvmField
    var id: Long? = null

    @JvmField
    var read_until: Long? = null

    @JvmField
    var medium_with_consent: MediumWithConsent? = null

    fun id(id: Long?): Builder {
      this.id = id
      return this
    }

    fun read_until(read_until: Long?): Builder {
      this.read_until = read_until
      return this
    }

    fun medium_with_consent(medium_with_consent: MediumWithConsent?): Builder {
      this.medium_with_consent = medium_with_consent
      return this
    }

    override fun build(): Transcript = Transcript(
      id = id,
      read_until = read_until,
      medium_with_consent = medium_with_consent,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Transcript> = object : ProtoAdapter<Transcript>(
      FieldEncoding.LENGTH_DELIMITED,
      Transcript::class,
      "type.googleapis.com/squareup.messenger.v2.Transcript",
      Syntax.PROTO_2,
      null
    ) {
      // Must equal the byte count that encode writes. A null field adds 0 here and writes nothing
      // there.
      override fun encodedSize(value: Transcript): Int {
        var size = value.unknownFields().size
        size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.id)
        size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.read_until)
        size += MediumWithConsent.ADAPTER.encodedSizeWithTag(3, value.medium_with_consent)
        return size
      }

      override fun encode(writer: ProtoWriter, value: Transcript) {
        ProtoAdapter.INT64.encodeWithTag(writer, 1, value.id)
        ProtoAdapter.INT64.encodeWithTag(writer, 2, value.read_until)
        MediumWithConsent.ADAPTER.encodeWithTag(writer, 3, value.medium_with_consent)
        writer.writeBytes(value.unknownFields())
      }

      // None of these three fields is an enum, so no known tag can fail on an unmapped value, and
      // only unrecognised tags reach readUnknownField. A repeated tag overwrites the earlier
      // value.
      override fun decode(reader: ProtoReader): Transcript {
        var id: Long? = null
        var read_until: Long? = null
        var medium_with_consent: MediumWithConsent? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> id = ProtoAdapter.INT64.decode(reader)
            2 -> read_until = ProtoAdapter.INT64.decode(reader)
            3 -> medium_with_consent = MediumWithConsent.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Transcript(
          id = id,
          read_until = read_until,
          medium_with_consent = medium_with_consent,
          unknownFields = unknownFields
        )
      }

      // Redacts the nested medium_with_consent through its own adapter and drops the unknown
      // bytes. id and read_until are kept.
      override fun redact(value: Transcript): Transcript = value.copy(
        medium_with_consent = value.medium_with_consent?.let(MediumWithConsent.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parcelable support that encodes to and from bytes with ADAPTER.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<Transcript> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
