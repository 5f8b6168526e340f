package com.squareup.navigationbar

/**
 * Represents an activated applet.
 *
 * @param applet The applet that has been activated.
 * @param source How the applet was activated.
 */
data class AppletActivation(
  val applet: AppletEntryWorkflow,
  val source: AppletActivationSource
)
