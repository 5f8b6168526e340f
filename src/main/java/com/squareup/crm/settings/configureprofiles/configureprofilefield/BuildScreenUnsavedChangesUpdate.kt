/*
 * State update run when leaving the build screen: with unsaved changes it switches to an
 * exit-confirmation phase; otherwise it emits an unchanged output and leaves state alone.
 */
package com.squareup.crm.settings.configureprofiles.configureprofilefield

import com.squareup.crm.settings.configureprofiles.models.ProfileConfiguration
import com.squareup.workflow1.WorkflowAction

internal class BuildScreenUnsavedChangesUpdate(
  private val profileFieldConfigurationHasUnsavedChanges: Boolean,
  private val profileConfigurationBeingEdited: ProfileConfiguration
) : Function1<WorkflowAction<ConfigureProfileFieldProps, ConfigureProfileFieldState, ConfigureProfileFieldOutput>.Updater, Unit> {
  override fun invoke(updater: WorkflowAction<ConfigureProfileFieldProps, ConfigureProfileFieldState, ConfigureProfileFieldOutput>.Updater) {
    // Unsaved edits move to the exit-confirmation phase; otherwise leave right away.
    if (profileFieldConfigurationHasUnsavedChanges) {
      // The whole state is replaced, so data held by the previous phase is dropped and only the
      // captured configuration is kept.
      updater.state = ConfigureProfileFieldState(
        profileConfigurationBeingEdited = profileConfigurationBeingEdited,
        workflowPhase = ConfigureProfileFieldState.WorkflowPhase.ExitingWithUnsavedChanges
      )
    } else {
      // Only output is set here; state is not touched, and the parent receives
      // ProfileFieldConfigurationUnchanged.
      updater.setOutput(
        ConfigureProfileFieldOutput.ProfileFieldConfigurationUnchanged
      )
    }
  }
}
