/*
 * Registers the injected settings applet runner's services in a Mortar scope while that scope is
 * being built.
 */
package com.squareup.ui.settings

import javax.inject.Inject
import mortar.MortarScope

class SettingsAppletWorkflowRunnerBuildIn @Inject constructor(
  private val settingsAppletWorkflowRunner: SettingsAppletWorkflowRunner
) : BuildInScope {
  override fun buildInScope(builder: MortarScope.Builder) {
    settingsAppletWorkflowRunner.registerServices(builder)
  }
}
