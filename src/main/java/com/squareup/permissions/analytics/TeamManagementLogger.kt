package com.squareup.permissions.analytics

/** Logs what happens in team management. */
interface TeamManagementLogger {
  fun log(event: TeamManagementEvent)

  /** The team member signed in now, named in the events that follow; null once they leave. */
  fun setTeamMemberToken(teamMemberToken: String?)
}
