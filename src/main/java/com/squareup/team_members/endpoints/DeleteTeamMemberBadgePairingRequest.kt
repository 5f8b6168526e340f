/*
 * Models the request to remove a team member's badge pairing as a Wire proto2 message. It has one
 * optional string, team_member_id at tag 1, plus the unknown-field bytes kept from decoding. The
 * ADAPTER writes field 1 and then those bytes, and reads them back tag by tag. newBuilder and
 * Builder let a caller change the id and rebuild; copy does the same in one call.
 */
package com.squareup.team_members.endpoints

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/** Asks to remove the badge pairing of the team member named by [team_member_id]. */
class DeleteTeamMemberBadgePairingRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val team_member_id: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<DeleteTeamMemberBadgePairingRequest, DeleteTeamMemberBadgePairingRequest.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.team_member_id = team_member_id
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DeleteTeamMemberBadgePairingRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (team_member_id != other.team_member_id) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base class's field, with 0 meaning not computed yet. With a null
    // id the result is the unknown bytes' hash times 37 plus 0. A non-null id adds its own hash
    // after that multiply.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (team_member_id?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // A null id is left out, so a request without one prints as
    // DeleteTeamMemberBadgePairingRequest{}.
    if (team_member_id != null) result += """team_member_id=${sanitize(team_member_id)}"""
    return result.joinToString(prefix = "DeleteTeamMemberBadgePairingRequest{", separator = ", ", postfix = "}")
  }

  fun copy(
    team_member_id: String? = this.team_member_id,
    unknownFields: ByteString = this.unknownFields
  ): DeleteTeamMemberBadgePairingRequest = DeleteTeamMemberBadgePairingRequest(team_member_id, unknownFields)

  class Builder : Message.Builder<DeleteTeamMemberBadgePairingRequest, Builder>() {
    @JvmField
    var team_member_id: String? = null

    fun team_member_id(team_member_id: String?): Builder {
      this.team_member_id = team_member_id
      return this
    }

    // Builds with the unknown bytes that were added, such as those newBuilder copied from the
    // source message.
    override fun build(): DeleteTeamMemberBadgePairingRequest =
      DeleteTeamMemberBadgePairingRequest(team_member_id, buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<DeleteTeamMemberBadgePairingRequest> = object : ProtoAdapter<DeleteTeamMemberBadgePairingRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      DeleteTeamMemberBadgePairingRequest::class,
      "type.googleapis.com/squareup.team_members.endpoints.DeleteTeamMemberBadgePairingRequest",
      Syntax.PROTO_2,
      null
    ) {
      // STRING.encodedSizeWithTag counts nothing for a null id. That matches encode, which then
      // writes no field 1.
      override fun encodedSize(value: DeleteTeamMemberBadgePairingRequest): Int =
        value.unknownFields.size + STRING.encodedSizeWithTag(1, value.team_member_id)

      override fun encode(writer: ProtoWriter, value: DeleteTeamMemberBadgePairingRequest) {
        STRING.encodeWithTag(writer, 1, value.team_member_id)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): DeleteTeamMemberBadgePairingRequest {
        var team_member_id: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, each read overwrites the last and the final value
            // wins. A message without tag 1 keeps the id null.
            1 -> team_member_id = STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return DeleteTeamMemberBadgePairingRequest(team_member_id, unknownFields)
      }

      // The id is kept; only the unknown bytes are dropped.
      override fun redact(value: DeleteTeamMemberBadgePairingRequest): DeleteTeamMemberBadgePairingRequest =
        value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}
