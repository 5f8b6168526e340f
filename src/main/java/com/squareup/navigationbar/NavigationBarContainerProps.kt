/*
 * Carries the legacy applet body, the applet entries and an optional selected entry.
 */
package com.squareup.navigationbar

data class NavigationBarContainerProps(
  val legacyAppletBody: Any,
  val appletEntries: List<AppletEntry>,
  val selectedAppletEntry: AppletEntry?
)
