package com.squareup.teammanagement.auth.badges.pairing

/** Input for the [TeamBadgesUnpairingWorkflow]: the team member whose badge is unpaired. */
data class TeamBadgesUnpairingWorkflowInput(
  val teamMemberId: String
)
