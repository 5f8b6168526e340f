/*
 * Looks up the settings workflow runner registered in a Mortar scope under NAME and hands it new
 * props to start.
 */
package com.squareup.ui.settings

import com.squareup.container.PosWorkflowRunner
import com.squareup.container.getWorkflowRunner
import mortar.MortarScope

interface SettingsAppletWorkflowRunner : PosWorkflowRunner<Unit> {
  fun start(props: SettingsAppletProps)

  companion object {
    val NAME: String = SettingsAppletWorkflowRunner::class.java.name

    fun start(scope: MortarScope, props: SettingsAppletProps) {
      (scope.getWorkflowRunner(NAME) as SettingsAppletWorkflowRunner).start(props)
    }
  }
}
