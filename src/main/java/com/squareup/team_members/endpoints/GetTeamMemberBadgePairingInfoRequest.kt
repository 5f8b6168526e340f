/*
 * Models the request for a team member's badge pairing info as a Wire proto2 message with no
 * declared fields. Anything it carries is kept as unknown-field bytes, which the ADAPTER gathers
 * while decoding and writes back unchanged when encoding. Equality, hashing and copy compare or
 * carry only those bytes.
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

class GetTeamMemberBadgePairingInfoRequest(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<GetTeamMemberBadgePairingInfoRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * This throws AssertionError and is hidden from Kotlin, since a message with no fields has
   * nothing to build. copy makes changed instances instead.
   */
  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError()

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetTeamMemberBadgePairingInfoRequest) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base class's field, with 0 meaning not computed. A hash that truly
    // equals 0 is worked out again on each call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    // This always yields GetTeamMemberBadgePairingInfoRequest{}, because no field is ever listed
    // and the unknown bytes are not printed.
    val result = mutableListOf<String>()
    return result.joinToString(prefix = "GetTeamMemberBadgePairingInfoRequest{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): GetTeamMemberBadgePairingInfoRequest = GetTeamMemberBadgePairingInfoRequest(unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetTeamMemberBadgePairingInfoRequest> = object : ProtoAdapter<GetTeamMemberBadgePairingInfoRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      GetTeamMemberBadgePairingInfoRequest::class,
      "type.googleapis.com/squareup.team_members.endpoints.GetTeamMemberBadgePairingInfoRequest",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: GetTeamMemberBadgePairingInfoRequest): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: GetTeamMemberBadgePairingInfoRequest) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): GetTeamMemberBadgePairingInfoRequest {
        // Each tag reaches the else branch, and readUnknownField stores it, so the returned bytes
        // hold the whole input.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return GetTeamMemberBadgePairingInfoRequest(
          unknownFields = unknownFields
        )
      }

      // Drops the unknown bytes, so the redacted request is empty.
      override fun redact(value: GetTeamMemberBadgePairingInfoRequest): GetTeamMemberBadgePairingInfoRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
