/*
 * Describes a file in a conversation, with its numeric id, hash, token, expiry time in
 * milliseconds, url and mime type, and converts it to and from the protocol buffer wire format and
 * Android parcels. Every field is nullable, and a null field is absent on the wire. The companion
 * ADAPTER does the measuring, writing, decoding and redaction; decode collects the fields into
 * local variables and calls the constructor directly instead of going through a Builder. copy and
 * Builder are the two ways to derive a changed value, and both carry the unknown fields along.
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
 * A file sent in a conversation, reachable at its url until it expires.
 */
class Attachment(
  id: Long? = null,
  hash: String? = null,
  token: String? = null,
  expires_at_millis: Long? = null,
  url: String? = null,
  mime_type: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<Attachment, Attachment.Builder>(ADAPTER, unknownFields) {

  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val id: Long? = id

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val hash: String? = hash

  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val token: String? = token

  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val expires_at_millis: Long? = expires_at_millis

  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val url: String? = url

  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val mime_type: String? = mime_type

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.id = id
    builder.hash = hash
    builder.token = token
    builder.expires_at_millis = expires_at_millis
    builder.url = url
    builder.mime_type = mime_type
    // Unknown fields are carried over, so building from this builder keeps bytes the decoder did
    // not recognise.
    builder.addUnknownFields(unknownFields())
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Attachment) return false
    // Unknown bytes count, so two attachments with the same six fields but different unknown
    // fields are not equal; == on nullable values treats two nulls as equal.
    if (unknownFields() != other.unknownFields()) return false
    if (id != other.id) return false
    if (hash != other.hash) return false
    if (token != other.token) return false
    if (expires_at_millis != other.expires_at_millis) return false
    if (url != other.url) return false
    if (mime_type != other.mime_type) return false
    return true
  }

  override fun hashCode(): Int {
    // The base message caches the hash in hashCode, with 0 meaning not yet computed; a hash that
    // really comes out as 0 is worked out again on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields().hashCode()
      result = result * 37 + (id?.hashCode() ?: 0)
      result = result * 37 + (hash?.hashCode() ?: 0)
      result = result * 37 + (token?.hashCode() ?: 0)
      result = result * 37 + (expires_at_millis?.hashCode() ?: 0)
      result = result * 37 + (url?.hashCode() ?: 0)
      result = result * 37 + (mime_type?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (id != null) result += """id=$id"""
    // The four string fields go through sanitize before printing, while the two Long fields are
    // printed as they are.
    if (hash != null) result += """hash=${sanitize(hash)}"""
    if (token != null) result += """token=${sanitize(token)}"""
    if (expires_at_millis != null) result += """expires_at_millis=$expires_at_millis"""
    if (url != null) result += """url=${sanitize(url)}"""
    if (mime_type != null) result += """mime_type=${sanitize(mime_type)}"""
    // With only id 5 set the result is Attachment{id=5}; with nothing set the list is empty and
    // the result is Attachment{}.
    return result.joinToString(prefix = "Attachment{", separator = ", ", postfix = "}")
  }

  /**
   * Each argument defaults to the current value, so copy(url = null) changes only url and keeps
   * the unknown fields.
   */
  fun copy(
    id: Long? = this.id,
    hash: String? = this.hash,
    token: String? = this.token,
    expires_at_millis: Long? = this.expires_at_millis,
    url: String? = this.url,
    mime_type: String? = this.mime_type,
    unknownFields: ByteString = this.unknownFields()
  ): Attachment = Attachment(id, hash, token, expires_at_millis, url, mime_type, unknownFields)

  class Builder : Message.Builder<Attachment, Builder>() {
    @JvmField
    var id: Long? = null

    @JvmField
    var hash: String? = null

    @JvmField
    var token: String? = null

    @JvmField
    var expires_at_millis: Long? = null

    @JvmField
    var url: String? = null

    @JvmField
    var mime_type: String? = null

    fun id(id: Long?): Builder {
      this.id = id
      return this
    }

    fun hash(hash: String?): Builder {
      this.hash = hash
      return this
    }

    fun token(token: String?): Builder {
      this.token = token
      return this
    }

    fun expires_at_millis(expires_at_millis: Long?): Builder {
      this.expires_at_millis = expires_at_millis
      return this
    }

    fun url(url: String?): Builder {
      this.url = url
      return this
    }

    fun mime_type(mime_type: String?): Builder {
      this.mime_type = mime_type
      return this
    }

    // buildUnknownFields hands over whatever addUnknownFields gathered, such as the bytes copied
    // in newBuilder.
    override fun build(): Attachment = Attachment(
      id = id,
      hash = hash,
      token = token,
      expires_at_millis = expires_at_millis,
      url = url,
      mime_type = mime_type,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Attachment> = object : ProtoAdapter<Attachment>(
      FieldEncoding.LENGTH_DELIMITED,
      Attachment::class,
      "type.googleapis.com/squareup.messenger.v2.Attachment",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: Attachment): Int {
        // Null fields add 0 here and encode skips them; both methods must use the same tags and
        // adapters, with tags 1 and 4 as INT64 and the rest as STRING.
        var size = value.unknownFields().size
        size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.hash)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.token)
        size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.expires_at_millis)
        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.url)
        size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.mime_type)
        return size
      }

      override fun encode(writer: ProtoWriter, value: Attachment) {
        ProtoAdapter.INT64.encodeWithTag(writer, 1, value.id)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.hash)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.token)
        ProtoAdapter.INT64.encodeWithTag(writer, 4, value.expires_at_millis)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.url)
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.mime_type)
        // Unknown bytes are written last, after the six known tags.
        writer.writeBytes(value.unknownFields())
      }

      override fun decode(reader: ProtoReader): Attachment {
        var id: Long? = null
        var hash: String? = null
        var token: String? = null
        var expires_at_millis: Long? = null
        var url: String? = null
        var mime_type: String? = null
        // forEachTag starts and ends the nested message and returns the unknown bytes it gathered.
        // A tag that appears twice is assigned twice, so the last value wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> id = ProtoAdapter.INT64.decode(reader)
            2 -> hash = ProtoAdapter.STRING.decode(reader)
            3 -> token = ProtoAdapter.STRING.decode(reader)
            4 -> expires_at_millis = ProtoAdapter.INT64.decode(reader)
            5 -> url = ProtoAdapter.STRING.decode(reader)
            6 -> mime_type = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Attachment(
          id = id,
          hash = hash,
          token = token,
          expires_at_millis = expires_at_millis,
          url = url,
          mime_type = mime_type,
          unknownFields = unknownFields
        )
      }

      // Only the unknown fields are cleared; id, hash, token, expiry, url and mime type are all
      // kept.
      override fun redact(value: Attachment): Attachment = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Declared after ADAPTER so that ADAPTER is already set when this runs in the companion's
     * initialiser.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<Attachment> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
