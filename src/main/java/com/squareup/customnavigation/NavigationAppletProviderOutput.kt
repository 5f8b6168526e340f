/*
 * Outputs the applet provider can emit: one carries the primary, secondary and full applet lists
 * together, and the other reports whether a single applet, found by id, is visible.
 */
package com.squareup.customnavigation

import com.squareup.navigationbarapplets.NavigationBarApplet

/**
 * Represents the outputs of NavigationAppletProviderWorkflow.
 */
sealed class NavigationAppletProviderOutput {
  data class NavigationAppletsOutput(
    val primaryApplets: List<NavigationBarApplet>,
    val secondaryApplets: List<NavigationBarApplet>,
    val allApplets: List<NavigationBarApplet>
  ) : NavigationAppletProviderOutput()

  data class NavigationAppletVisibilityOutput(
    val id: String,
    val isVisible: Boolean
  ) : NavigationAppletProviderOutput()
}
