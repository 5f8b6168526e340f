package com.squareup.permissions.analytics

import com.squareup.analytics.Analytics
import com.squareup.eventstream.v2.AppEvent
import javax.inject.Inject

/** Logs team management events to eventstream v2, with the signed-in team member's token. */
class TeamManagementEventStreamV2Logger @Inject constructor(
  private val analytics: Analytics
) : TeamManagementLogger {
  private var teamMemberToken: String? = null

  override fun log(event: TeamManagementEvent) {
    analytics.logEvent(
        TeamManagementAppEvent(
            team_management_event_name = event.eventName,
            team_management_team_member_token = teamMemberToken,
            team_management_attributes = event.attributes
        )
    )
  }

  override fun setTeamMemberToken(teamMemberToken: String?) {
    this.teamMemberToken = teamMemberToken
  }

  /** The event as eventstream v2 writes it: its fields are the event's data. */
  private class TeamManagementAppEvent(
    val team_management_event_name: String,
    val team_management_team_member_token: String?,
    val team_management_attributes: Map<String, String>
  ) : AppEvent("team_management")
}
