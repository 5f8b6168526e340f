package com.squareup.messages.dashboardlauncher

/** Whether messages open in the web dashboard (through the launcher) for this account. */
interface MessagesDashboardLauncherVisibility {
  fun enabled(): Boolean
}
