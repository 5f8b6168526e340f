/*
 * Maps every team member auth feature to the server team member badges flag, so on this device all
 * three features turn on and off together.
 */
package com.squareup.teammanagement.auth

import com.squareup.settings.server.Features
import com.squareup.teammanagement.auth.TeamMemberAuthFeature.BADGE_AUTH_HEADER
import com.squareup.teammanagement.auth.TeamMemberAuthFeature.TEAM_MEMBER_BADGES
import com.squareup.teammanagement.auth.TeamMemberAuthFeature.TEAM_MEMBER_BADGE_CONFIGURATION
import javax.inject.Inject

/**
 * X2 implementation of the [TeamMemberAuthFeatures] interface.
 *
 * All features follow the team member badges flag.
 */
class X2TeamMemberAuthFeatures @Inject constructor(
  private val features: Features
) : TeamMemberAuthFeatures {

  /**
   * The when is exhaustive over the enum, so a new constant must join this branch or get its own
   * before this compiles.
   */
  override fun isFeatureEnabled(feature: TeamMemberAuthFeature): Boolean = when (feature) {
    TEAM_MEMBER_BADGES,
    TEAM_MEMBER_BADGE_CONFIGURATION,
    BADGE_AUTH_HEADER -> features.isEnabled(Features.Feature.TEAM_MEMBER_BADGES)
  }
}
