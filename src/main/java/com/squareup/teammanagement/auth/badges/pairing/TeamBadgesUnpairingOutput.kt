/*
 * Marks the two ways unpairing can end: unpaired, or error.
 */
package com.squareup.teammanagement.auth.badges.pairing

sealed class TeamBadgesUnpairingOutput {
  object Unpaired : TeamBadgesUnpairingOutput()
  object Error : TeamBadgesUnpairingOutput()
}
