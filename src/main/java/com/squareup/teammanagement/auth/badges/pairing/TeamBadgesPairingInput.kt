package com.squareup.teammanagement.auth.badges.pairing

import com.squareup.permissions.CurrentUser
import com.squareup.protos.empermissions.displaypermissions.PermissionSet

/**
 * Input for the [TeamBadgesPairingWorkflow].
 */
data class TeamBadgesPairingInput(
  val currentUser: CurrentUser,
  val currentUserPermissionSet: PermissionSet
)
