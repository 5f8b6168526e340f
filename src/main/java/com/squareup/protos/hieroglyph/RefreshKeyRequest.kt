/*
 * RefreshKeyRequest is an immutable proto2 message that holds an optional client public key, a
 * repeated list of key scopes and an optional sealed ticket, along with any unrecognised wire
 * bytes. The companion ADAPTER converts it to and from the protobuf wire format using tags 1, 2
 * and 3. The Parcelable CREATOR reuses that same adapter. Builder.build, copy and decode all
 * create instances through the primary constructor, and newBuilder seeds a Builder from an
 * existing message so that edits start from its current values.
 */
package com.squareup.protos.hieroglyph

import android.os.Parcelable
import com.squareup.protos.client.flipper.SealedTicket
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.checkElementsNotNull
import com.squareup.wire.internal.immutableCopyOf
import okio.ByteString

class RefreshKeyRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.protos.hieroglyph.ClientPublicKey#ADAPTER"
  )
  @JvmField
  val client_key: ClientPublicKey? = null,
  scopes: List<KeyScope> = emptyList(),
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.protos.client.flipper.SealedTicket#ADAPTER"
  )
  @JvmField
  val ticket: SealedTicket? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<RefreshKeyRequest, RefreshKeyRequest.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.protos.hieroglyph.KeyScope#ADAPTER",
    label = WireField.Label.REPEATED
  )
  /**
   * Stored through Wire's immutableCopyOf, so the exposed list is read-only even when decode
   * passes in its own mutable list.
   */
  @JvmField
  val scopes: List<KeyScope> = immutableCopyOf("scopes", scopes)

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.client_key = client_key
    builder.scopes = scopes
    builder.ticket = ticket
    builder.addUnknownFields(unknownFields())
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RefreshKeyRequest) return false
    // Unknown fields are part of equality, so two requests with the same known fields but
    // different unrecognised bytes are not equal.
    if (unknownFields() != other.unknownFields()) return false
    return client_key == other.client_key
        && scopes == other.scopes
        && ticket == other.ticket
  }

  override fun hashCode(): Int {
    // super.hashCode caches the result, and 0 means not yet computed; a hash that really comes out
    // as 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields().hashCode()
      result = result * 37 + (client_key?.hashCode() ?: 0)
      result = result * 37 + scopes.hashCode()
      result = result * 37 + (ticket?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Null and empty fields are left out, so a request with only a ticket prints as
    // RefreshKeyRequest{ticket=...} and an empty one prints as RefreshKeyRequest{}.
    if (client_key != null) result += """client_key=$client_key"""
    if (scopes.isNotEmpty()) result += """scopes=$scopes"""
    if (ticket != null) result += """ticket=$ticket"""
    return result.joinToString(prefix = "RefreshKeyRequest{", separator = ", ", postfix = "}")
  }

  fun copy(
    client_key: ClientPublicKey? = this.client_key,
    scopes: List<KeyScope> = this.scopes,
    ticket: SealedTicket? = this.ticket,
    unknownFields: ByteString = this.unknownFields()
  ): RefreshKeyRequest = RefreshKeyRequest(client_key, scopes, ticket, unknownFields)

  class Builder : Message.Builder<RefreshKeyRequest, Builder>() {
    @JvmField
    var client_key: ClientPublicKey? = null

    @JvmField
    var scopes: List<KeyScope> = emptyList()

    @JvmField
    var ticket: SealedTicket? = null

    fun client_key(client_key: ClientPublicKey?): Builder {
      this.client_key = client_key
      return this
    }

    fun scopes(scopes: List<KeyScope>): Builder {
      // Throws if the list contains a null element, before the list is stored.
      checkElementsNotNull(scopes)
      this.scopes = scopes
      return this
    }

    fun ticket(ticket: SealedTicket?): Builder {
      this.ticket = ticket
      return this
    }

    override fun build(): RefreshKeyRequest {
      return RefreshKeyRequest(client_key, scopes, ticket, buildUnknownFields())
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<RefreshKeyRequest> = object : ProtoAdapter<RefreshKeyRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      RefreshKeyRequest::class, 
      "type.googleapis.com/squareup.hieroglyph.RefreshKeyRequest", 
      Syntax.PROTO_2, 
      null
    ) {
      override fun encodedSize(value: RefreshKeyRequest): Int {
        // The size starts from the unknown bytes, which encode appends after the known fields.
        // Each field's size must match what encode writes, and a null client_key or ticket adds 0.
        var size = value.unknownFields().size
        size += ClientPublicKey.ADAPTER.encodedSizeWithTag(1, value.client_key)
        size += KeyScope.ADAPTER.asRepeated().encodedSizeWithTag(2, value.scopes)
        size += SealedTicket.ADAPTER.encodedSizeWithTag(3, value.ticket)
        return size
      }

      override fun encode(writer: ProtoWriter, value: RefreshKeyRequest) {
        ClientPublicKey.ADAPTER.encodeWithTag(writer, 1, value.client_key)
        KeyScope.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.scopes)
        SealedTicket.ADAPTER.encodeWithTag(writer, 3, value.ticket)
        // Unrecognised fields are written again after the known ones, so that data survives a
        // decode and encode round trip.
        writer.writeBytes(value.unknownFields())
      }

      override fun decode(reader: ProtoReader): RefreshKeyRequest {
        var client_key: ClientPublicKey? = null
        val scopes = mutableListOf<KeyScope>()
        var ticket: SealedTicket? = null
        // The token from beginMessage must be handed back to endMessageAndGetUnknownFields once
        // nextTag returns -1 at the end of this message.
        val token = reader.beginMessage()
        var tag: Int
        while (true) {
          tag = reader.nextTag()
          if (tag == -1) break
          when (tag) {
            // Because client_key is a singular field, a later occurrence of tag 1 replaces an
            // earlier one.
            1 -> client_key = ClientPublicKey.ADAPTER.decode(reader)
            2 -> try {
              scopes += KeyScope.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            3 -> ticket = SealedTicket.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return RefreshKeyRequest(
          client_key = client_key,
          scopes = scopes,
          ticket = ticket,
          unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
      }

      // Redaction passes the nested key and ticket through their own adapters, leaves scopes
      // unchanged, and drops all unknown fields.
      override fun redact(value: RefreshKeyRequest): RefreshKeyRequest = value.copy(
        client_key = value.client_key?.let(ClientPublicKey.ADAPTER::redact),
        ticket = value.ticket?.let(SealedTicket.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parcelable creator backed by ADAPTER, so the message crosses Android parcels as its encoded
     * bytes.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<RefreshKeyRequest> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
