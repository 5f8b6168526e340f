/*
 * State update that marks a field, by key, for deletion by switching the phase to
 * DeletingProfileField.
 */
package com.squareup.crm.settings.configureprofiles.configureprofilefield

import com.squareup.workflow1.WorkflowAction

internal class DeleteFieldUpdate(
  private val keyOfFieldToDelete: String
) : Function1<WorkflowAction<ConfigureProfileFieldProps, ConfigureProfileFieldState, ConfigureProfileFieldOutput>.Updater, Unit> {
  override fun invoke(updater: WorkflowAction<ConfigureProfileFieldProps, ConfigureProfileFieldState, ConfigureProfileFieldOutput>.Updater) {
    // copy keeps profileConfigurationBeingEdited as is and changes only the phase, so this step
    // removes no field.
    updater.state = updater.state.copy(
      workflowPhase = ConfigureProfileFieldState.WorkflowPhase.DeletingProfileField(
        keyOfFieldToDelete = keyOfFieldToDelete
      )
    )
  }
}
