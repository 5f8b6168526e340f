/*
 * Holds the favorite and other applet lists, the default and selected applet, and the latest
 * activation, if any.
 */
package com.squareup.navigationbar

data class AppletNavigationState(
  val favoriteApplets: List<AppletEntryWorkflow>,
  val otherApplets: List<AppletEntryWorkflow>,
  val defaultApplet: AppletEntryWorkflow,
  val lastAppletActivation: AppletActivation?,
  val selectedApplet: AppletEntryWorkflow?
)
