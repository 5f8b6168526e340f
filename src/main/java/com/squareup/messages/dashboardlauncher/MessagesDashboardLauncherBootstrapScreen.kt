/*
 * Hangs the launcher under its scope and, when registered, starts that scope's workflow runner
 * with the destination it was built with.
 */
package com.squareup.messages.dashboardlauncher

import com.squareup.container.BootstrapTreeKey
import mortar.MortarScope

/**
 * Entry point into the [MessagesDashboardLauncherWorkflow].
 */
class MessagesDashboardLauncherBootstrapScreen(
  private val props: MessagesDashboardLauncherDestination
) : BootstrapTreeKey() {

  /**
   * The runner used in doRegister is looked up in this parent scope, which registers it in
   * buildScope.
   */
  override fun getParentKey(): MessagesDashboardLauncherScope = MessagesDashboardLauncherScope

  override fun doRegister(scope: MortarScope) {
    MessagesDashboardLauncherWorkflowRunner[scope].startWorkflow(props)
  }
}
