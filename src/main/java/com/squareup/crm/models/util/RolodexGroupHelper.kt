@file:JvmName("RolodexGroupHelper")

package com.squareup.crm.models.util

import com.squareup.protos.client.IdPair
import com.squareup.protos.client.rolodex.AudienceType
import com.squareup.protos.client.rolodex.AudienceType.GROUP_V2_SMART
import com.squareup.protos.client.rolodex.Group
import com.squareup.protos.client.rolodex.GroupType
import com.squareup.protos.client.rolodex.GroupType.AUDIENCE_GROUP
import com.squareup.protos.client.rolodex.GroupType.MANUAL_GROUP
import com.squareup.protos.client.rolodex.GroupV2

/**
 * Helper function to filter by [GroupType] and sort by [Group.display_name] ascending.
 *
 * @param groups A [List] of [Group] objects to filter.
 * @param groupTypes A [vararg] of [GroupType]s to filter by.
 * @return A [List] of [Group]s that match the [groupTypes],
 * sorted by [Group.display_name].
 */
fun filterByTypeAndSort(
  groups: List<Group>,
  vararg groupTypes: GroupType
): List<Group> =
  groups.filter { it.group_type in groupTypes }.sortedBy { it.display_name }

/**
 * Helper function to filter by [GroupV2.Type] and sort by name.
 *
 * @param groups A [List] of [GroupV2] objects to filter.
 * @param groupTypes A [vararg] of [GroupV2.Type]s to filter by.
 * @return A [List] of [GroupV2]s that match the [groupTypes],
 * sorted by [GroupV2.name].
 */
fun filterByTypeAndSort(
  groups: List<GroupV2>,
  vararg groupTypes: GroupV2.Type
): List<GroupV2> =
  groups.filter { it.type in groupTypes }.sortedBy { it.name }

/**
 * Creates a builder for a new manual-type [Group].
 */
fun newGroupBuilder(): Group.Builder = Group.Builder().group_type(MANUAL_GROUP)

/**
 * Returns a [Group.Builder] based on the receiver, or a new manual-group builder
 * if the receiver is null.
 */
fun Group?.rebuild(): Group.Builder = this?.newBuilder() ?: newGroupBuilder()

/**
 * Helper function to determine whether a [Group] can be saved.
 * @return true if the group name is specified, false otherwise.
 */
fun Group.canBeSaved(): Boolean = !display_name.isNullOrBlank()

/**
 * Helper function to return an updated copy if the group name is changed.
 */
fun Group.withGroupName(name: String): Group = if (display_name == name) this else copy(display_name = name)

/**
 * Any group_type other than AUDIENCE_GROUP, null included, maps to MANUAL. Only the server token
 * is carried, with no client id. num_customers is not carried over.
 */
fun Group.toGroupV2(): GroupV2 {
  return GroupV2(
    type = if (group_type == AUDIENCE_GROUP) GroupV2.Type.SMART else GroupV2.Type.MANUAL,
    group_id_pair = IdPair.Builder().server_id(group_token).client_id(null).build(),
    name = display_name,
        filters = filters,
  )
}

/**
 * A null group_id_pair gives a null group_token. Missing counts become 0 customers.
 */
fun GroupV2.toGroup(): Group {
  // Both group_type and audience_type follow this flag, so any type other than SMART, null
  // included, gives MANUAL_GROUP with AudienceType.NONE.
  val isSmart = type == GroupV2.Type.SMART
  return Group(
      group_token = group_id_pair?.server_id,
      display_name = name,
      group_type = if (isSmart) AUDIENCE_GROUP else MANUAL_GROUP,
      audience_type = if (isSmart) GROUP_V2_SMART else AudienceType.NONE,

      num_customers = counts?.num_customers?.toLong() ?: 0L,
          filters = filters,
  )
}

/**
 * Null counts as 0. Values above Int.MAX_VALUE wrap, since toInt keeps only the low 32 bits.
 */
fun Group.getGroupMembershipCount(): Int = num_customers?.toInt() ?: 0
