package com.squareup.rootcontainer

/**
 * How the root container is set up for the signed-in session: the refreshed app layout, the
 * second settings, and a key that two configurations share only when they set up the same.
 */
interface RootContainerConfiguration {
  val isAppRefreshEnabled: Boolean
  val isSettingsV2Enabled: Boolean
  val comparisonKey: String
}
