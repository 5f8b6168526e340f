/*
 * Sends each TeamManagementEvent to CDP as a track message. The message names a team_member entity
 * built from the last token given to setTeamMemberToken, or one shared anonymous entity while no
 * token is set.
 */
package com.squareup.permissions.analytics

import com.squareup.cdp.CdpClient
import com.squareup.cdp.messages.CdpEntity
import com.squareup.cdp.messages.CdpMessage
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import javax.inject.Inject

/**
 * Logs team management events to CDP, on the signed-in team member when one is known and on an
 * anonymous entity otherwise.
 */
@SingleIn(LoggedInScope::class)
class TeamManagementCdpLogger @Inject constructor(
  @TeamManagementCdp private val cdpClient: CdpClient
) : TeamManagementLogger {
  private val anonymousEntity = CdpEntity.ofAnonymousType(ENTITY_TYPE)
  private var teamMemberToken: String? = null

  override fun log(event: TeamManagementEvent) {
    // The token is read at log time, so events logged before setTeamMemberToken fall on
    // anonymousEntity. For example, after setTeamMemberToken(null), events go anonymous again.
    val entity = teamMemberToken?.let { CdpEntity.ofType(ENTITY_TYPE, it) } ?: anonymousEntity
    // The attributes are added after the feature entry, so an attribute keyed "feature" would
    // replace "Team Management" in the properties.
    cdpClient.log(
        CdpMessage.Track(
            entity = entity,
            eventName = event.eventName,
            properties = mapOf(FEATURE_KEY to FEATURE_NAME) + event.attributes
        )
    )
  }

  override fun setTeamMemberToken(teamMemberToken: String?) {
    this.teamMemberToken = teamMemberToken
  }

  private companion object {
    const val ENTITY_TYPE = "team_member"
    const val FEATURE_KEY = "feature"
    const val FEATURE_NAME = "Team Management"
  }
}
