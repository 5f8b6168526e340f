/*
 * Holds a proto2 request made of an unsigned transcript id, two optional strings and a medium
 * enum, and converts it to and from protobuf bytes and Android parcels. The companion ADAPTER does
 * all wire work: decode reads tags into locals and then builds one immutable instance, while
 * encode writes the known fields and then the preserved unknown bytes. Builder and newBuilder move
 * values both ways, so a decoded request can be edited and rebuilt without losing tags this code
 * does not recognize.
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
 * Every field is optional, and null means the field is absent on the wire. transcript_id is
 * unsigned 64-bit held in a signed Long, so values above Long.MAX_VALUE read back as negative
 * numbers.
 */
class RequestConsentRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  val transcript_id: Long? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val seller_key: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val customer_token: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.protos.messenger.v2.Medium#ADAPTER"
  )
  val medium: Medium? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<RequestConsentRequest, RequestConsentRequest.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder = Builder().also { builder ->
    builder.transcript_id = transcript_id
    builder.seller_key = seller_key
    builder.customer_token = customer_token
    builder.medium = medium
    // Copying unknownFields here is what lets build() emit the unrecognized tags again.
    builder.addUnknownFields(unknownFields)
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RequestConsentRequest) return false
    // Unknown bytes take part in equality, so two requests with the same four fields but different
    // unrecognized tags compare unequal.
    if (unknownFields != other.unknownFields) return false
    if (transcript_id != other.transcript_id) return false
    if (seller_key != other.seller_key) return false
    if (customer_token != other.customer_token) return false
    if (medium != other.medium) return false
    return true
  }

  override fun hashCode(): Int {
    // hashCode is a cache field inherited from Message, where 0 means the hash is not yet
    // computed. A request whose hash really is 0 is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (transcript_id?.hashCode() ?: 0)
      result = result * 37 + (seller_key?.hashCode() ?: 0)
      result = result * 37 + (customer_token?.hashCode() ?: 0)
      result = result * 37 + (medium?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Only non-null fields are listed, so an empty request prints RequestConsentRequest{}. A request
   * holding only transcript_id 7 prints RequestConsentRequest{transcript_id=7}.
   */
  override fun toString(): String = buildList(4) {
    transcript_id?.let { add("""transcript_id=$it""") }
    seller_key?.let { add("""seller_key=${sanitize(it)}""") }
    customer_token?.let { add("""customer_token=${sanitize(it)}""") }
    medium?.let { add("""medium=$it""") }
  }.joinToString(
      prefix = "RequestConsentRequest{",
      separator = ", ",
      postfix = "}"
  )

  /**
   * Each parameter defaults to the current value, so copy(medium = null) clears only the medium
   * and keeps the unknown bytes.
   */
  fun copy(
    transcript_id: Long? = this.transcript_id,
    seller_key: String? = this.seller_key,
    customer_token: String? = this.customer_token,
    medium: Medium? = this.medium,
    unknownFields: ByteString = this.unknownFields
  ): RequestConsentRequest = RequestConsentRequest(transcript_id, seller_key,
      customer_token, medium, unknownFields)

  class Builder : Message.Builder<RequestConsentRequest, Builder>() {
    @JvmField
    var transcript_id: Long? = null

    @JvmField
    var seller_key: String? = null

    @JvmField
    var customer_token: String? = null

    @JvmField
    var medium: Medium? = null

    fun transcript_id(transcript_id: Long?): Builder {
      this.transcript_id = transcript_id
      return this
    }

    fun seller_key(seller_key: String?): Builder {
      this.seller_key = seller_key
      return this
    }

    fun customer_token(customer_token: String?): Builder {
      this.customer_token = customer_token
      return this
    }

    fun medium(medium: Medium?): Builder {
      this.medium = medium
      return this
    }

    // buildUnknownFields returns whatever addUnknownFields collected, so a builder made by
    // newBuilder keeps the source's unrecognized tags.
    override fun build(): RequestConsentRequest = RequestConsentRequest(
        transcript_id,
        seller_key,
        customer_token,
        medium,
        buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<RequestConsentRequest> = object :
        ProtoAdapter<RequestConsentRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      RequestConsentRequest::class, 
      "type.googleapis.com/squareup.messenger.v2.RequestConsentRequest", 
      Syntax.PROTO_2, 
      null
    ) {
      // A null field adds nothing, because encodedSizeWithTag counts null as zero bytes.
      override fun encodedSize(`value`: RequestConsentRequest): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.UINT64.encodedSizeWithTag(1, value.transcript_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.seller_key)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.customer_token)
        size += Medium.ADAPTER.encodedSizeWithTag(4, value.medium)
        return size
      }

      // Known fields go out in tag order and the unknown bytes follow them, so a
      // decode-then-encode round trip can move unknown tags after the known ones.
      override fun encode(writer: ProtoWriter, `value`: RequestConsentRequest) {
        if (value.transcript_id != null) ProtoAdapter.UINT64.encodeWithTag(writer, 1,
            value.transcript_id)
        if (value.seller_key != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.seller_key)
        if (value.customer_token != null) ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.customer_token)
        if (value.medium != null) Medium.ADAPTER.encodeWithTag(writer, 4, value.medium)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): RequestConsentRequest {
        var transcript_id: Long? = null
        var seller_key: String? = null
        var customer_token: String? = null
        var medium: Medium? = null
        // forEachTag runs the block once per tag and returns the bytes of the tags passed to
        // readUnknownField or addUnknownField. If a tag repeats, the later value overwrites the
        // earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> transcript_id = ProtoAdapter.UINT64.decode(reader)
            2 -> seller_key = ProtoAdapter.STRING.decode(reader)
            3 -> customer_token = ProtoAdapter.STRING.decode(reader)
            4 -> try {
              medium = Medium.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return RequestConsentRequest(
          transcript_id = transcript_id,
          seller_key = seller_key,
          customer_token = customer_token,
          medium = medium,
          unknownFields = unknownFields
        )
      }

      // Redaction only strips the unknown bytes; all four fields, including both strings, pass
      // through unchanged.
      override fun redact(`value`: RequestConsentRequest): RequestConsentRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    /**
     * Parcels the request as its protobuf encoding through ADAPTER, so parcel round trips follow
     * the same rules as encode and decode.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<RequestConsentRequest> = AndroidMessage.newCreator(ADAPTER)
  }
}
