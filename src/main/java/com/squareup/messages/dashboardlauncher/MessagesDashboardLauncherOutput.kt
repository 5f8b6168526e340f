package com.squareup.messages.dashboardlauncher

/** How opening the dashboard ended: the browser was launched, or no signed-in URL was had. */
sealed class MessagesDashboardLauncherOutput {
  object Success : MessagesDashboardLauncherOutput()
  object Failure : MessagesDashboardLauncherOutput()
}
