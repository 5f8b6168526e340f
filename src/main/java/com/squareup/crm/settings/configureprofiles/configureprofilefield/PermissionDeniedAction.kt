/*
 * Wraps a CheckingEditPermission phase in a workflow updater. The updater emits PermissionDenied
 * output carrying that phase's requiredPermission. It leaves state untouched, so only the output
 * reaches the parent.
 */
package com.squareup.crm.settings.configureprofiles.configureprofilefield

import com.squareup.workflow1.WorkflowAction

internal class PermissionDeniedAction(
  private val workflowPhase: ConfigureProfileFieldState.WorkflowPhase.CheckingEditPermission
) : (WorkflowAction<ConfigureProfileFieldProps, ConfigureProfileFieldState, ConfigureProfileFieldOutput>.Updater) -> Unit {
  override fun invoke(
    action: WorkflowAction<ConfigureProfileFieldProps, ConfigureProfileFieldState, ConfigureProfileFieldOutput>.Updater
  ) {
    action.setOutput(ConfigureProfileFieldOutput.PermissionDenied(workflowPhase.requiredPermission))
  }
}
