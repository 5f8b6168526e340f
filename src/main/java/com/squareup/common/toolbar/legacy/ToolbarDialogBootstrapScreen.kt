/*
 * Defines the back-stack key that, when its scope registers, finds the dialog's workflow runner
 * and starts it with this key's props.
 */
package com.squareup.common.toolbar.legacy

import com.squareup.common.toolbar.dialog.ToolbarDialogProps
import com.squareup.container.BackStackedBootstrapTreeKey
import com.squareup.container.getWorkflowRunner
import mortar.MortarScope

data class ToolbarDialogBootstrapScreen(
  override val props: ToolbarDialogProps,
) : BackStackedBootstrapTreeKey(), IsToolbarDialogBootstrapScreen {
  /**
   * Nests this key under ToolbarDialogScope, whose scope registers the runner that doRegister then
   * looks up.
   */
  override fun getParentKey(): Any = ToolbarDialogScope

  override fun doRegister(scope: MortarScope) {
    val runner: ToolbarDialogWorkflowRunner = scope.getWorkflowRunner()
    runner.startWorkflow(props)
  }
}
