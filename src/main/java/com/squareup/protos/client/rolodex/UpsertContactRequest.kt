/*
 * Wire message for the contact upsert call, carrying an optional contact, a request token and a
 * payment token, plus any unrecognised fields kept as raw bytes. The companion ADAPTER is the only
 * path between bytes and objects: encode writes tags 1 to 3 and then the kept unknown bytes,
 * decode accepts tags in any order, and CREATOR sends Android parcels through the same adapter.
 * Builder and copy both end in the primary constructor, so a built instance never changes.
 * newBuilder carries the unknown bytes across, so a decode, edit and build cycle loses nothing.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Creates a contact (no token yet) or updates one; request_token makes a retry harmless.
 */
class UpsertContactRequest(
  contact: Contact? = null,
  request_token: String? = null,
  payment_token: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<UpsertContactRequest, UpsertContactRequest.Builder>(ADAPTER, unknownFields) {
  /**
   * Tag 1 is a nested message encoded by Contact.ADAPTER; null means the field is absent and
   * nothing is written for it.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.protos.client.rolodex.Contact#ADAPTER"
  )
  @JvmField
  val contact: Contact? = contact

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val request_token: String? = request_token

  /**
   * Tag 3 uses the same string adapter as request_token, so only the tag number tells the two
   * tokens apart; swapping a number in encode or decode would mix them without any error.
   */
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val payment_token: String? = payment_token

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.contact = contact
    builder.request_token = request_token
    builder.payment_token = payment_token
    builder.addUnknownFields(unknownFields())
    return builder
  }

  /**
   * Unknown bytes are compared first, so two requests with equal known fields still differ if one
   * carries extra fields from a newer schema.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UpsertContactRequest) return false
    if (unknownFields() != other.unknownFields()) return false
    if (contact != other.contact) return false
    if (request_token != other.request_token) return false
    if (payment_token != other.payment_token) return false
    return true
  }

  override fun hashCode(): Int {
    // super.hashCode caches the result on the message, and 0 means not yet computed; a message
    // whose hash works out to 0 is recomputed on every call, which still gives the same answer
    // because the fields never change.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields().hashCode()
      // Each step is result * 37 + field hash, with null counting as 0; for example a running
      // value of 2 and a contact hash of 5 give 2 * 37 + 5 = 79.
      result = result * 37 + (contact?.hashCode() ?: 0)
      result = result * 37 + (request_token?.hashCode() ?: 0)
      result = result * 37 + (payment_token?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (contact != null) result += """contact=$contact"""
    // Only non-null fields are listed, and strings go through sanitize so commas or braces inside
    // a token are not read as separators; an empty request prints UpsertContactRequest{}.
    if (request_token != null) result += """request_token=${sanitize(request_token)}"""
    if (payment_token != null) result += """payment_token=${sanitize(payment_token)}"""
    return result.joinToString(prefix = "UpsertContactRequest{", separator = ", ", postfix = "}")
  }

  fun copy(
    contact: Contact? = this.contact,
    request_token: String? = this.request_token,
    payment_token: String? = this.payment_token,
    unknownFields: ByteString = this.unknownFields()
  ): UpsertContactRequest = UpsertContactRequest(contact, request_token, payment_token, unknownFields)

  class Builder : Message.Builder<UpsertContactRequest, Builder>() {
    @JvmField
    var contact: Contact? = null

    @JvmField
    var request_token: String? = null

    @JvmField
    var payment_token: String? = null

    fun contact(contact: Contact?): Builder {
      this.contact = contact
      return this
    }

    fun request_token(request_token: String?): Builder {
      this.request_token = request_token
      return this
    }

    fun payment_token(payment_token: String?): Builder {
      this.payment_token = payment_token
      return this
    }

    // buildUnknownFields returns whatever addUnknownFields gathered, so fields copied in by
    // newBuilder reach the new request.
    override fun build(): UpsertContactRequest = UpsertContactRequest(
      contact = contact,
      request_token = request_token,
      payment_token = payment_token,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<UpsertContactRequest> = object : ProtoAdapter<UpsertContactRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      UpsertContactRequest::class,
      "type.googleapis.com/squareup.client.rolodex.UpsertContactRequest",
      Syntax.PROTO_2,
      null
    ) {
      // This must agree byte for byte with encode, because the size becomes the length prefix when
      // this message is nested; a request_token of "abc" costs one key byte, one length byte and
      // three data bytes, five in all, while a null field costs nothing.
      override fun encodedSize(value: UpsertContactRequest): Int {
        var size = value.unknownFields().size
        size += Contact.ADAPTER.encodedSizeWithTag(1, value.contact)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.request_token)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.payment_token)
        return size
      }

      override fun encode(writer: ProtoWriter, value: UpsertContactRequest) {
        Contact.ADAPTER.encodeWithTag(writer, 1, value.contact)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.request_token)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.payment_token)
        // Unknown bytes go last, after the known tags, so fields this schema does not know survive
        // a decode and re-encode.
        writer.writeBytes(value.unknownFields())
      }

      override fun decode(reader: ProtoReader): UpsertContactRequest {
        var contact: Contact? = null
        var request_token: String? = null
        var payment_token: String? = null
        // forEachTag visits every tag in the input and returns the bytes that readUnknownField
        // stored; if a tag appears twice, the last value read wins, since each branch simply
        // assigns.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> contact = Contact.ADAPTER.decode(reader)
            2 -> request_token = ProtoAdapter.STRING.decode(reader)
            3 -> payment_token = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UpsertContactRequest(
          contact = contact,
          request_token = request_token,
          payment_token = payment_token,
          unknownFields = unknownFields
        )
      }

      // Both tokens are kept as they are; only the nested contact is redacted, through its own
      // adapter, and the unknown bytes are dropped because their content cannot be inspected.
      override fun redact(value: UpsertContactRequest): UpsertContactRequest = value.copy(
        contact = value.contact?.let(Contact.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parcels carry the encoded proto bytes, so anything that round-trips through ADAPTER also
     * survives being passed between Android components.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<UpsertContactRequest> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
