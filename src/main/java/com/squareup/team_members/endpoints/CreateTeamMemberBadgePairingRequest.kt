/*
 * Models the create-pairing request as a Wire proto2 message with no declared fields, so anything
 * a sender puts in it is kept only as unknown-field bytes. The ADAPTER gathers every tag into
 * those bytes and writes them back unchanged, so a message round-trips byte for byte. Equality,
 * hashing and copy work on those bytes alone.
 */
package com.squareup.team_members.endpoints

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import kotlin.DeprecationLevel
import okio.ByteString

class CreateTeamMemberBadgePairingRequest(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<CreateTeamMemberBadgePairingRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError()

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CreateTeamMemberBadgePairingRequest) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base class's field, where 0 means not computed yet; a hash that
    // really is 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    // No entry is ever added, so this always prints CreateTeamMemberBadgePairingRequest{} and
    // leaves out the unknown bytes.
    val result = mutableListOf<String>()
    return result.joinToString(prefix = "CreateTeamMemberBadgePairingRequest{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): CreateTeamMemberBadgePairingRequest = CreateTeamMemberBadgePairingRequest(unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CreateTeamMemberBadgePairingRequest> = object : ProtoAdapter<CreateTeamMemberBadgePairingRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      CreateTeamMemberBadgePairingRequest::class,
      "type.googleapis.com/squareup.team_members.endpoints.CreateTeamMemberBadgePairingRequest",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: CreateTeamMemberBadgePairingRequest): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: CreateTeamMemberBadgePairingRequest) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): CreateTeamMemberBadgePairingRequest {
        // forEachTag walks each tag. With no known tags, the else branch hands every one to
        // readUnknownField, and the gathered bytes come back as the result.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return CreateTeamMemberBadgePairingRequest(
          unknownFields = unknownFields
        )
      }

      // Redaction drops the unknown bytes, which leaves an empty message.
      override fun redact(value: CreateTeamMemberBadgePairingRequest): CreateTeamMemberBadgePairingRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
