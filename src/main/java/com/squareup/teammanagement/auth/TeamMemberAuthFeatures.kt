package com.squareup.teammanagement.auth

/** Tells which [TeamMemberAuthFeature]s are on for this device. */
interface TeamMemberAuthFeatures {
  fun isFeatureEnabled(feature: TeamMemberAuthFeature): Boolean
}
