/*
 * Bundles the team applet's current user, permissions, assigned locations, team members and
 * optional selected member so they can pass through an Android Parcel. writeToParcel writes each
 * field in one fixed order and CREATOR.createFromParcel reads them back in that same order. Lists
 * are stored as a count followed by their elements. Permission sets, assigned locations and team
 * members use Java serialization, while locations and the selected member data write themselves
 * straight into the parcel. Reordering a write without the matching read misaligns every later
 * field.
 */
package com.squareup.teamapplet

import android.os.Parcel
import android.os.Parcelable
import com.squareup.permissions.CurrentUser
import com.squareup.protos.empermissions.displaypermissions.PermissionSet
import com.squareup.team_api.resources.TeamMember
import com.squareup.team_api.resources.TeamMember.AssignedLocations

data class TeamAppletData(
  val currentUser: CurrentUser,
  val currentUserPermissionSet: PermissionSet,
  val currentUserAssignedLocations: AssignedLocations,
  val teamMembers: List<TeamMember>,
  val jobTitles: List<String> = emptyList(),
  val locations: List<Location> = emptyList(),
  val currentUserManageablePermissionSets: List<PermissionSet> = emptyList(),
  val selectedTeamMemberData: TeamMemberData? = null
) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(
    out: Parcel,
    flags: Int
  ) {
    out.writeParcelable(currentUser, flags)
    out.writeSerializable(currentUserPermissionSet)
    out.writeSerializable(currentUserAssignedLocations)

    // The count comes first so the reader knows how many elements follow; an empty list writes
    // only 0.
    out.writeInt(teamMembers.size)
    teamMembers.forEach {
      out.writeSerializable(it)
    }

    out.writeStringList(jobTitles)

    out.writeInt(locations.size)
    locations.forEach {
      // Written inline rather than through writeParcelable, so no class name is stored and the
      // reader must call Location.CREATOR directly.
      it.writeToParcel(out, flags)
    }

    out.writeInt(currentUserManageablePermissionSets.size)
    currentUserManageablePermissionSets.forEach {
      out.writeSerializable(it)
    }

    // A 1 or 0 flag tells the reader whether the nullable selected member data follows.
    selectedTeamMemberData?.let {
      out.writeInt(1)
      it.writeToParcel(out, flags)
    } ?: out.writeInt(0)
  }

  companion object {
    @JvmField val CREATOR = object : Parcelable.Creator<TeamAppletData> {
      override fun createFromParcel(parcel: Parcel): TeamAppletData {
        // Throws a NullPointerException if the parcel held a null user.
        val currentUser = parcel.readParcelable<CurrentUser>(TeamAppletData::class.java.classLoader)!!
        val currentUserPermissionSet = parcel.readSerializable() as PermissionSet
        val currentUserAssignedLocations = parcel.readSerializable() as AssignedLocations

        val teamMembersSize = parcel.readInt()
        val teamMembers = arrayListOf<TeamMember>()
        (0 until teamMembersSize).forEach { _ ->
          teamMembers.add(parcel.readSerializable() as TeamMember)
        }

        val jobTitles = parcel.createStringArrayList()!!

        val locationsSize = parcel.readInt()
        val locations = arrayListOf<Location>()
        (0 until locationsSize).forEach { _ -> locations.add(Location.CREATOR.createFromParcel(parcel)) }

        val currentUserManageablePermissionSetsSize = parcel.readInt()
        val currentUserManageablePermissionSets = arrayListOf<PermissionSet>()
        (0 until currentUserManageablePermissionSetsSize)
            .forEach { _ -> currentUserManageablePermissionSets.add(parcel.readSerializable() as PermissionSet) }

        // Any nonzero flag counts as present, which matches the 1 written for a non-null value.
        val shouldReadSelectedTeamMemberData = parcel.readInt() != 0
        val selectedTeamMemberData = if (shouldReadSelectedTeamMemberData) {
          TeamMemberData.CREATOR.createFromParcel(parcel)
        } else null

        return TeamAppletData(
            currentUser,
            currentUserPermissionSet,
            currentUserAssignedLocations,
            teamMembers,
            jobTitles,
            locations,
            currentUserManageablePermissionSets,
            selectedTeamMemberData
        )
      }

      override fun newArray(size: Int): Array<TeamAppletData?> {
        return arrayOfNulls(size)
      }
    }
  }
}
