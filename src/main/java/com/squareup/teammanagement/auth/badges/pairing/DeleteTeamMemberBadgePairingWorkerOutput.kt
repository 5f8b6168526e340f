/*
 * Result of the pairing-delete worker: Success or Error, with no details carried.
 */
package com.squareup.teammanagement.auth.badges.pairing

sealed class DeleteTeamMemberBadgePairingWorkerOutput {
  object Success : DeleteTeamMemberBadgePairingWorkerOutput()
  object Error : DeleteTeamMemberBadgePairingWorkerOutput()
}
