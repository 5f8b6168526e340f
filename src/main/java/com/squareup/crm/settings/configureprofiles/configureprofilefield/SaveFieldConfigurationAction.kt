/*
 * An updater that moves the workflow into the SavingProfileFieldConfiguration phase. It keeps the
 * configuration being edited in state and carries the configuration to save inside the phase.
 */
package com.squareup.crm.settings.configureprofiles.configureprofilefield

import com.squareup.crm.settings.configureprofiles.models.ProfileConfiguration
import com.squareup.workflow1.WorkflowAction

internal class SaveFieldConfigurationAction(
  private val profileConfigurationBeingEdited: ProfileConfiguration,
  private val profileConfigurationToSave: ProfileConfiguration
) : (WorkflowAction<ConfigureProfileFieldProps, ConfigureProfileFieldState, ConfigureProfileFieldOutput>.Updater) -> Unit {
  override fun invoke(
    action: WorkflowAction<ConfigureProfileFieldProps, ConfigureProfileFieldState, ConfigureProfileFieldOutput>.Updater
  ) {
    // The whole state object is replaced, so the previous phase is dropped. No output is emitted,
    // and the save result is handled once this phase is active.
    action.state =
      ConfigureProfileFieldState(
          profileConfigurationBeingEdited,
          ConfigureProfileFieldState.WorkflowPhase.SavingProfileFieldConfiguration(profileConfigurationToSave)
      )
  }
}
