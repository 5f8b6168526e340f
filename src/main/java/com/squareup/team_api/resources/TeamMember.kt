/*
 * A Wire message for a team member that holds two optional nested messages, the assigned locations
 * and a badge pairing. AssignedLocations is itself a message declared here, with one enum field.
 * Each message has the same shape: fields that are not changed in place, a mutable Builder reached
 * through newBuilder and turned back into a message by build, and an ADAPTER built from the
 * @WireField tags. Unknown tags are kept through each copy and count in equals and hashCode.
 */
package com.squareup.team_api.resources

import com.squareup.wire.EnumAdapter
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import okio.ByteString

/** A member of the seller's team: the locations they work at and their paired badge. */
class TeamMember(
  @field:WireField(tag = 1, adapter = "com.squareup.team_api.resources.TeamMember\$AssignedLocations#ADAPTER")
  @JvmField
  val assigned_locations: AssignedLocations? = null,
  @field:WireField(tag = 2, adapter = "com.squareup.team_api.resources.TeamMemberBadgePairing#ADAPTER")
  @JvmField
  val badge_pairing: TeamMemberBadgePairing? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<TeamMember, TeamMember.Builder>(ADAPTER, unknownFields) {
  /**
   * The nested messages are shared, not copied, and the unknown fields are carried along so they
   * are encoded again.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.assigned_locations = assigned_locations
    builder.badge_pairing = badge_pairing
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean =
    other is TeamMember && unknownFields == other.unknownFields &&
      assigned_locations == other.assigned_locations && badge_pairing == other.badge_pairing

  override fun hashCode(): Int = listOf(unknownFields, assigned_locations, badge_pairing).hashCode()

  class Builder : Message.Builder<TeamMember, Builder>() {
    @JvmField
    var assigned_locations: AssignedLocations? = null

    @JvmField
    var badge_pairing: TeamMemberBadgePairing? = null

    fun assigned_locations(assigned_locations: AssignedLocations?): Builder =
      apply { this.assigned_locations = assigned_locations }

    fun badge_pairing(badge_pairing: TeamMemberBadgePairing?): Builder =
      apply { this.badge_pairing = badge_pairing }

    // buildUnknownFields gives back what addUnknownFields collected, so the fields copied in by
    // newBuilder return.
    override fun build(): TeamMember = TeamMember(assigned_locations, badge_pairing, buildUnknownFields())
  }

  /** Which of the seller's locations a team member works at. */
  class AssignedLocations(
    @field:WireField(tag = 1, adapter = "com.squareup.team_api.resources.TeamMember\$AssignedLocations\$AssignmentType#ADAPTER")
    @JvmField
    val assignment_type: AssignmentType? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<AssignedLocations, AssignedLocations.Builder>(ADAPTER, unknownFields) {
    /**
     * The same copy as the outer newBuilder, for the one enum field.
     */
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.assignment_type = assignment_type
      builder.addUnknownFields(unknownFields)
      return builder
    }

    override fun equals(other: Any?): Boolean =
      other is AssignedLocations && unknownFields == other.unknownFields &&
        assignment_type == other.assignment_type

    override fun hashCode(): Int = listOf(unknownFields, assignment_type).hashCode()

    class Builder : Message.Builder<AssignedLocations, Builder>() {
      @JvmField
      var assignment_type: AssignmentType? = null

      fun assignment_type(assignment_type: AssignmentType?): Builder =
        apply { this.assignment_type = assignment_type }

      override fun build(): AssignedLocations = AssignedLocations(assignment_type, buildUnknownFields())
    }

    /** All of the seller's locations, or only the ones listed. */
    enum class AssignmentType(override val value: Int) : WireEnum {
      ALL_CURRENT_AND_FUTURE_LOCATIONS(1),
      EXPLICIT_LOCATIONS(2);

      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<AssignmentType> =
          object : EnumAdapter<AssignmentType>(AssignmentType::class, Syntax.PROTO_2, null) {
            override fun fromValue(value: Int): AssignmentType? = AssignmentType.fromValue(value)
          }

        /**
         * Returns null for any number but 1 and 2, 0 included.
         */
        @JvmStatic
        fun fromValue(value: Int): AssignmentType? = values().firstOrNull { it.value == value }
      }
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<AssignedLocations> = ProtoAdapter.newMessageAdapter(AssignedLocations::class.java)

      private const val serialVersionUID: Long = 0L
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<TeamMember> = ProtoAdapter.newMessageAdapter(TeamMember::class.java)

    /**
     * Private, but Java serialization still finds it by name.
     */
    private const val serialVersionUID: Long = 0L
  }
}
