package com.squareup.navigationbar

/**
 * The legacy (non workflow) applet body, shown while no workflow applet is selected.
 */
data class AppletNavigationProps(
  val legacyAppletBody: Any
)
