/*
 * Models the delete-pairing response as a Wire proto2 message with no declared fields, so its
 * content is only the unknown-field bytes gathered while decoding. The ADAPTER turns every tag
 * into those bytes and writes them out again unchanged. equals, hashCode, copy and redact all look
 * at those bytes alone.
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

class DeleteTeamMemberBadgePairingResponse(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<DeleteTeamMemberBadgePairingResponse, Nothing>(ADAPTER, unknownFields) {
  /**
   * This always throws AssertionError and is hidden from Kotlin, because the builder type is
   * Nothing. copy is the way to change an instance.
   */
  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError()

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DeleteTeamMemberBadgePairingResponse) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int {
    // The base class's field holds the cached hash, and 0 there marks it as not yet computed.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    // Nothing is ever added, so this prints DeleteTeamMemberBadgePairingResponse{} whatever bytes
    // the message holds.
    val result = mutableListOf<String>()
    return result.joinToString(prefix = "DeleteTeamMemberBadgePairingResponse{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): DeleteTeamMemberBadgePairingResponse = DeleteTeamMemberBadgePairingResponse(unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<DeleteTeamMemberBadgePairingResponse> = object : ProtoAdapter<DeleteTeamMemberBadgePairingResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      DeleteTeamMemberBadgePairingResponse::class,
      "type.googleapis.com/squareup.team_members.endpoints.DeleteTeamMemberBadgePairingResponse",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: DeleteTeamMemberBadgePairingResponse): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: DeleteTeamMemberBadgePairingResponse) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): DeleteTeamMemberBadgePairingResponse {
        // With no declared tags, readUnknownField keeps every field read, and forEachTag returns
        // what it kept.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return DeleteTeamMemberBadgePairingResponse(
          unknownFields = unknownFields
        )
      }

      // Redacting leaves a message with no bytes at all.
      override fun redact(value: DeleteTeamMemberBadgePairingResponse): DeleteTeamMemberBadgePairingResponse = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
