package com.squareup.teammanagement.auth

/**
 * All of the team member auth related features. Each device
 * gets its own implementation of [TeamMemberAuthFeatures], which may add/subtract
 * from these.
 */
enum class TeamMemberAuthFeature {
  /**
   * A new constant breaks every exhaustive when, so each implementation must decide.
   */
  TEAM_MEMBER_BADGES,
  TEAM_MEMBER_BADGE_CONFIGURATION,
  BADGE_AUTH_HEADER
}
