package com.squareup.team_api.resources

import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import okio.ByteString

/** The badge paired with a team member, which they tap to clock in. No caller reads a field of it: what it carries is kept as unknown fields. */
class TeamMemberBadgePairing(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<TeamMemberBadgePairing, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError()

  override fun equals(other: Any?): Boolean =
    other is TeamMemberBadgePairing && unknownFields() == other.unknownFields()

  override fun hashCode(): Int = unknownFields().hashCode()

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<TeamMemberBadgePairing> = ProtoAdapter.newMessageAdapter(TeamMemberBadgePairing::class.java)

    private const val serialVersionUID: Long = 0L
  }
}
