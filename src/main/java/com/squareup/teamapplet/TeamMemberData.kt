/*
 * Holds one team member's editable state as an immutable value, where each edit method returns a
 * new copy with only the changed part rebuilt through the proto builders. Job edits copy the wage
 * setting's job_assignments into a mutable list, change it, then build a new WageSetting.
 * Parceling writes the fields in a fixed order, and CREATOR must read them back in that same
 * order. Field tags each editable field with a FieldCategory, and the companion lists are that
 * mapping grouped by category.
 */
package com.squareup.teamapplet

import android.os.Parcel
import android.os.Parcelable
import com.squareup.protos.connect.v2.common.Money
import com.squareup.protos.empermissions.displaypermissions.PermissionSet
import com.squareup.team_api.resources.JobAssignment
import com.squareup.team_api.resources.TeamMember
import com.squareup.team_api.resources.TeamMemberBadgePairing
import com.squareup.team_api.resources.WageSetting
import java.util.LinkedHashSet

/**
 * Holds a [TeamMember] together with its [WageSetting], permission set, passcode and
 * unpaired badge ids.
 */
data class TeamMemberData(
  val teamMember: TeamMember = emptyTeamMember,
  val wageSetting: WageSetting = emptyWageSetting,
  val permissionSet: PermissionSet? = null,
  val passcode: String? = null,
  val unpairedBadgeUuids: Set<String> = emptySet()
) : Parcelable {

  /**
   * The new job goes at the end with pay_type NONE, so its index equals the old list size; with
   * two jobs it lands at index 2.
   */
  fun appendEmptyJobAssignment(): TeamMemberData = copy(
    wageSetting = wageSetting.newBuilder()
      .job_assignments(
        wageSetting.job_assignments.toMutableList()
          .apply {
            add(
              JobAssignment.Builder()
                .pay_type(JobAssignment.PayType.NONE)
                .build()
            )
          }
      )
      .build()
  )

  fun setJobTitle(
    index: Int,
    jobTitle: String
  ): TeamMemberData = copy(
    wageSetting = wageSetting.newBuilder()
      .job_assignments(
        wageSetting.job_assignments.toMutableList()
          .also {
            // index must lie within job_assignments, or the list access throws; only the job at
            // that index is rebuilt.
            it[index] = wageSetting.job_assignments[index].newBuilder()
              .job_title(jobTitle)
              .build()
          }
      )
      .build()
  )

  fun setHourlyRate(
    index: Int,
    hourlyRate: Money
  ): TeamMemberData = copy(
    wageSetting = wageSetting.newBuilder()
      .job_assignments(
        wageSetting.job_assignments.toMutableList()
          .also {
            // Setting a rate also forces pay_type to HOURLY, so a job added by
            // appendEmptyJobAssignment stops being NONE here.
            it[index] = wageSetting.job_assignments[index].newBuilder()
              .pay_type(JobAssignment.PayType.HOURLY)
              .hourly_rate(hourlyRate)
              .build()
          }
      )
      .build()
  )

  fun removeJob(index: Int): TeamMemberData = copy(
    wageSetting = wageSetting.newBuilder()
      .job_assignments(
        wageSetting.job_assignments.toMutableList()
          .also {
            // Later jobs shift down by one: removing index 0 from [A, B, C] leaves B at 0, so
            // indices held for later jobs must be recomputed.
            it.removeAt(index)
          }
      )
      .build()
  )

  fun setPasscode(passcode: String): TeamMemberData = copy(
    passcode = passcode
  )

  fun setTeamMemberBadgePairing(
    teamMemberBadgePairing: TeamMemberBadgePairing
  ): TeamMemberData = copy(
    teamMember = teamMember.newBuilder()
      .badge_pairing(teamMemberBadgePairing)
      .build()
  )

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(
    parcel: Parcel,
    flags: Int
  ) {
    // The write order is teamMember, wageSetting, permissionSet, passcode, then the badge count
    // and ids; createFromParcel reads in exactly this order.
    parcel.writeSerializable(teamMember)
    parcel.writeSerializable(wageSetting)
    parcel.writeSerializable(permissionSet)
    parcel.writeString(passcode)
    // The count goes first so the reader knows how many strings follow; an empty set writes just
    // 0.
    parcel.writeInt(unpairedBadgeUuids.size)
    for (uuid in unpairedBadgeUuids) {
      parcel.writeString(uuid)
    }
  }

  enum class Field(val category: FieldCategory) {
    FIRST_NAME(FieldCategory.TEAM_MEMBER),
    LAST_NAME(FieldCategory.TEAM_MEMBER),
    EMAIL_ADDRESS(FieldCategory.TEAM_MEMBER),
    PHONE_NUMBER(FieldCategory.TEAM_MEMBER),
    JOB_ASSIGNMENT(FieldCategory.WAGE_SETTING),
    PERMISSION_SET(FieldCategory.PERMISSION_SETS),
    PASSCODE(FieldCategory.PASSCODES),
    BADGE_PAIRING(FieldCategory.BADGE_PAIRINGS),
    ASSIGNED_LOCATIONS(FieldCategory.TEAM_MEMBER);
  }

  enum class FieldCategory {
    TEAM_MEMBER,
    WAGE_SETTING,
    PERMISSION_SETS,
    PASSCODES,
    BADGE_PAIRINGS
  }

  companion object {
    /**
     * The default member carries an assigned_locations block whose type is EXPLICIT_LOCATIONS.
     */
    val emptyTeamMember =
      TeamMember.Builder()
        .assigned_locations(
          TeamMember.AssignedLocations.Builder()
            .assignment_type(TeamMember.AssignedLocations.AssignmentType.EXPLICIT_LOCATIONS)
            .build()
        )
        .build()

    val emptyWageSetting = WageSetting.Builder().build()

    @JvmField val CREATOR = object : Parcelable.Creator<TeamMemberData> {
      override fun createFromParcel(parcel: Parcel): TeamMemberData {
        // The !! throws if a null was read here; permissionSet, read below, is the one serialized
        // field allowed to be null.
        val teamMember = parcel.readSerializable()!! as TeamMember
        val wageSetting = parcel.readSerializable()!! as WageSetting
        val permissionSet = parcel.readSerializable() as PermissionSet?
        val passcode = parcel.readString()
        val unpairedBadgeUuidCount = parcel.readInt()
        // A LinkedHashSet keeps the ids in the order they were written, so iteration order
        // survives the round trip.
        val unpairedBadgeUuids = LinkedHashSet<String>(unpairedBadgeUuidCount)
        repeat(unpairedBadgeUuidCount) {
          unpairedBadgeUuids.add(parcel.readString()!!)
        }

        return TeamMemberData(teamMember, wageSetting, permissionSet, passcode, unpairedBadgeUuids)
      }

      override fun newArray(size: Int): Array<TeamMemberData?> = arrayOfNulls(size)
    }

    /**
     * Each list is built once, in enum declaration order; TEAM_MEMBER_FIELDS holds five entries,
     * with ASSIGNED_LOCATIONS last.
     */
    val TEAM_MEMBER_FIELDS = Field.values().filter { it.category == FieldCategory.TEAM_MEMBER }

    val WAGE_SETTING_FIELDS = Field.values().filter { it.category == FieldCategory.WAGE_SETTING }

    val PERMISSION_SET_FIELDS =
      Field.values().filter { it.category == FieldCategory.PERMISSION_SETS }

    val PASSCODE_FIELDS = Field.values().filter { it.category == FieldCategory.PASSCODES }

    val BADGE_PAIRING_FIELDS = Field.values().filter { it.category == FieldCategory.BADGE_PAIRINGS }
  }
}
