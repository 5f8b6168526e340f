package com.squareup.teammanagement.auth.badges.pairing

/**
 * Output from the [TeamBadgesPairingWorkflow].
 */
sealed class TeamBadgesPairingOutput {

  /** Pairing succeeded with [pairedUUID]; [unpairedUUID] is the previous pairing, if any was removed. */
  data class Paired(
    val pairedUUID: String,
    val unpairedUUID: String?,
  ) : TeamBadgesPairingOutput()

  /** The workflow has ended without pairing. */
  object NotPaired : TeamBadgesPairingOutput()
}
