package com.squareup.teammanagement.auth.badges.pairing

import com.squareup.permissions.CurrentUser
import com.squareup.protos.empermissions.displaypermissions.PermissionSet

/**
 * State of the [TeamBadgesPairingWorkflow].
 */
sealed class TeamBadgesPairingState {

  /** Pairing is in progress for the given user. */
  data class Pairing(
    val currentUser: CurrentUser,
    val currentUserPermissionSet: PermissionSet
  ) : TeamBadgesPairingState()

  /** Pairing succeeded with [pairedUUID]; [unpairedUUID] is the previous pairing, if any was removed. */
  data class PairingSuccessful(
    val pairedUUID: String,
    val unpairedUUID: String?,
  ) : TeamBadgesPairingState()

  /** The workflow has ended. */
  object PairingCompleted : TeamBadgesPairingState()

  /** Pairing is not in progress. */
  object NotPairing : TeamBadgesPairingState()
}
