/*
 * Passes each call to two TeamManagementLoggers, CDP first and then eventstream v2, so both get
 * the same events and token. If the CDP logger throws, the eventstream v2 call is skipped.
 */
package com.squareup.permissions.analytics

import javax.inject.Inject

/** Logs each team management event to CDP and to eventstream v2. */
class TeamManagementCompositeLogger @Inject constructor(
  @TeamManagementCdp private val cdpLogger: TeamManagementLogger,
  @TeamManagementEventStreamV2 private val eventStreamV2Logger: TeamManagementLogger
) : TeamManagementLogger {
  override fun log(event: TeamManagementEvent) {
    cdpLogger.log(event)
    eventStreamV2Logger.log(event)
  }

  override fun setTeamMemberToken(teamMemberToken: String?) {
    cdpLogger.setTeamMemberToken(teamMemberToken)
    eventStreamV2Logger.setTeamMemberToken(teamMemberToken)
  }
}
