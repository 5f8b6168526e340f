/*
 * Reports whether a team member auth feature is on for the default device, and only the badges
 * feature is backed by a server flag.
 */
package com.squareup.teammanagement.auth

import com.squareup.settings.server.Features
import com.squareup.teammanagement.auth.TeamMemberAuthFeature.BADGE_AUTH_HEADER
import com.squareup.teammanagement.auth.TeamMemberAuthFeature.TEAM_MEMBER_BADGES
import com.squareup.teammanagement.auth.TeamMemberAuthFeature.TEAM_MEMBER_BADGE_CONFIGURATION
import javax.inject.Inject

/** Default implementation of the [TeamMemberAuthFeatures] interface. */
class DefaultTeamMemberAuthFeatures @Inject constructor(
  private val features: Features
) : TeamMemberAuthFeatures {
  /**
   * The when is exhaustive over the enum, so a new constant will not compile until it is mapped
   * here.
   */
  override fun isFeatureEnabled(feature: TeamMemberAuthFeature): Boolean = when (feature) {
    TEAM_MEMBER_BADGES -> features.isEnabled(Features.Feature.TEAM_MEMBER_BADGES)
    // Both are always off on this device, whatever the flags say.
    TEAM_MEMBER_BADGE_CONFIGURATION,
    BADGE_AUTH_HEADER -> false
  }
}
