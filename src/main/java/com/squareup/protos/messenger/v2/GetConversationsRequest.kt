/*
 * Holds two string tokens, a transcript id, a page size, a Bucket enum and a nested Cursor, all
 * optional, and turns them into protobuf bytes and back through the companion ADAPTER. Decoding
 * sets each field from its tag and keeps other tags as unknown bytes. Encoding writes tags 1
 * through 6 in order and then appends those bytes, and encodedSize sums the same parts. Bucket has
 * its own EnumAdapter, and an enum number the decoder does not know is kept as an unknown field
 * instead of failing the decode. Nothing here checks which fields are set together.
 */
package com.squareup.protos.messenger.v2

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
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Asks for a page of the seller's conversations in a bucket, or the conversation of a customer or
 * transcript.
 */
class GetConversationsRequest(
  merchant_token: String? = null,
  customer_token: String? = null,
  transcript_id: Long? = null,
  page_size: Int? = null,
  bucket: Bucket? = null,
  cursor: Cursor? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<GetConversationsRequest, GetConversationsRequest.Builder>(ADAPTER, unknownFields) {

  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val merchant_token: String? = merchant_token

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val customer_token: String? = customer_token

  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  /**
   * int64 is written as a plain varint, so 300 costs 2 bytes after its key byte, while any
   * negative id costs 10.
   */
  @JvmField
  val transcript_id: Long? = transcript_id

  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  /**
   * Null means unset and writes nothing. Because presence follows null, an explicit 0 is still
   * written, as a key byte plus a zero byte.
   */
  @JvmField
  val page_size: Int? = page_size

  @field:WireField(
    tag = 5,
    adapter = "com.squareup.protos.messenger.v2.GetConversationsRequest\$Bucket#ADAPTER"
  )
  /**
   * A null bucket writes nothing. UNKNOWN_BUCKET is a real constant with value 0 and is written
   * whenever it is set.
   */
  @JvmField
  val bucket: Bucket? = bucket

  @field:WireField(
    tag = 6,
    adapter = "com.squareup.protos.messenger.v2.Cursor#ADAPTER"
  )
  @JvmField
  val cursor: Cursor? = cursor

  /**
   * Every field, unknownFields included, is carried over, so build() on an unchanged builder
   * returns a message equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.merchant_token = merchant_token
    builder.customer_token = customer_token
    builder.transcript_id = transcript_id
    builder.page_size = page_size
    builder.bucket = bucket
    builder.cursor = cursor
    builder.addUnknownFields(unknownFields())
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetConversationsRequest) return false
    if (unknownFields() != other.unknownFields()) return false
    if (merchant_token != other.merchant_token) return false
    if (customer_token != other.customer_token) return false
    if (transcript_id != other.transcript_id) return false
    if (page_size != other.page_size) return false
    if (bucket != other.bucket) return false
    if (cursor != other.cursor) return false
    return true
  }

  /**
   * The hash takes the unknown bytes, then the six fields in tag order, with each null counting as
   * 0. For unknown-field hash u, merchant_token hash m and all other fields null, the result is (u
   * * 37 + m) * 37^5, wrapping on Int overflow.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields().hashCode()
      result = result * 37 + (merchant_token?.hashCode() ?: 0)
      result = result * 37 + (customer_token?.hashCode() ?: 0)
      result = result * 37 + (transcript_id?.hashCode() ?: 0)
      result = result * 37 + (page_size?.hashCode() ?: 0)
      result = result * 37 + (bucket?.hashCode() ?: 0)
      result = result * 37 + (cursor?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Both tokens pass through sanitize before printing. The numbers, the bucket's enum name and
    // the cursor print through their own toString.
    if (merchant_token != null) result += """merchant_token=${sanitize(merchant_token)}"""
    if (customer_token != null) result += """customer_token=${sanitize(customer_token)}"""
    if (transcript_id != null) result += """transcript_id=$transcript_id"""
    if (page_size != null) result += """page_size=$page_size"""
    if (bucket != null) result += """bucket=$bucket"""
    if (cursor != null) result += """cursor=$cursor"""
    return result.joinToString(prefix = "GetConversationsRequest{", separator = ", ", postfix = "}")
  }

  /**
   * Omitted arguments keep this message's values, so copy(page_size = null) unsets only the page
   * size and keeps the unknown bytes.
   */
  fun copy(
    merchant_token: String? = this.merchant_token,
    customer_token: String? = this.customer_token,
    transcript_id: Long? = this.transcript_id,
    page_size: Int? = this.page_size,
    bucket: Bucket? = this.bucket,
    cursor: Cursor? = this.cursor,
    unknownFields: ByteString = this.unknownFields()
  ): GetConversationsRequest = GetConversationsRequest(merchant_token, customer_token, transcript_id, page_size, bucket, cursor, unknownFields)

  class Builder : Message.Builder<GetConversationsRequest, Builder>() {
    @JvmField
    var merchant_token: String? = null

    @JvmField
    var customer_token: String? = null

    @JvmField
    var transcript_id: Long? = null

    @JvmField
    var page_size: Int? = null

    @JvmField
    var bucket: Bucket? = null

    @JvmField
    var cursor: Cursor? = null

    fun merchant_token(merchant_token: String?): Builder {
      this.merchant_token = merchant_token
      return this
    }

    fun customer_token(customer_token: String?): Builder {
      this.customer_token = customer_token
      return this
    }

    fun transcript_id(transcript_id: Long?): Builder {
      this.transcript_id = transcript_id
      return this
    }

    fun page_size(page_size: Int?): Builder {
      this.page_size = page_size
      return this
    }

    fun bucket(bucket: Bucket?): Builder {
      this.bucket = bucket
      return this
    }

    fun cursor(cursor: Cursor?): Builder {
      this.cursor = cursor
      return this
    }

    override fun build(): GetConversationsRequest = GetConversationsRequest(
      merchant_token = merchant_token,
      customer_token = customer_token,
      transcript_id = transcript_id,
      page_size = page_size,
      bucket = bucket,
      cursor = cursor,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetConversationsRequest> = object : ProtoAdapter<GetConversationsRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      GetConversationsRequest::class,
      "type.googleapis.com/squareup.messenger.v2.GetConversationsRequest",
      Syntax.PROTO_2,
      null
    ) {
      // Every key here fits in one byte, and enum values are written as varints. For example,
      // merchant_token "abc", page_size 20 and bucket ACTIVE add 5 + 2 + 2 = 9 bytes.
      override fun encodedSize(value: GetConversationsRequest): Int {
        var size = value.unknownFields().size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.merchant_token)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.customer_token)
        size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.transcript_id)
        size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.page_size)
        size += Bucket.ADAPTER.encodedSizeWithTag(5, value.bucket)
        size += Cursor.ADAPTER.encodedSizeWithTag(6, value.cursor)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GetConversationsRequest) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.merchant_token)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.customer_token)
        ProtoAdapter.INT64.encodeWithTag(writer, 3, value.transcript_id)
        ProtoAdapter.INT32.encodeWithTag(writer, 4, value.page_size)
        Bucket.ADAPTER.encodeWithTag(writer, 5, value.bucket)
        Cursor.ADAPTER.encodeWithTag(writer, 6, value.cursor)
        writer.writeBytes(value.unknownFields())
      }

      override fun decode(reader: ProtoReader): GetConversationsRequest {
        var merchant_token: String? = null
        var customer_token: String? = null
        var transcript_id: Long? = null
        var page_size: Int? = null
        var bucket: Bucket? = null
        var cursor: Cursor? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> merchant_token = ProtoAdapter.STRING.decode(reader)
            2 -> customer_token = ProtoAdapter.STRING.decode(reader)
            3 -> transcript_id = ProtoAdapter.INT64.decode(reader)
            4 -> page_size = ProtoAdapter.INT32.decode(reader)
            // For a number it does not know, Bucket.ADAPTER throws. The catch stores that number
            // as a varint unknown field under tag 5 and leaves bucket as it was. So an incoming 3
            // keeps bucket null, and on encoding it is written after tag 6 among the unknown
            // bytes.
            5 -> try {
              bucket = Bucket.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            6 -> cursor = Cursor.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetConversationsRequest(
          merchant_token = merchant_token,
          customer_token = customer_token,
          transcript_id = transcript_id,
          page_size = page_size,
          bucket = bucket,
          cursor = cursor,
          unknownFields = unknownFields
        )
      }

      // Only the cursor is redacted, and the unknown bytes are dropped. Both tokens, the
      // transcript id, the page size and the bucket stay in the redacted copy.
      override fun redact(value: GetConversationsRequest): GetConversationsRequest = value.copy(
        cursor = value.cursor?.let(Cursor.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<GetConversationsRequest> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }

  /**
   * Each constant carries its wire number in value, and the adapter maps numbers back through
   * fromValue. A new constant also needs a case there, or its number decodes as unknown.
   */
  enum class Bucket(
    override val value: Int
  ) : WireEnum {
    UNKNOWN_BUCKET(0),
    ACTIVE(1),
    INACTIVE(2),
    ;

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Bucket> = object : EnumAdapter<Bucket>(
        Bucket::class,
        Syntax.PROTO_2,
        null
      ) {
        override fun fromValue(value: Int): Bucket? = Bucket.fromValue(value)
      }

      @JvmStatic
      fun fromValue(value: Int): Bucket? = when (value) {
        0 -> UNKNOWN_BUCKET
        1 -> ACTIVE
        2 -> INACTIVE
        else -> null
      }
    }
  }
}
