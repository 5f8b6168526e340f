/*
 * Shared state update for field edits: it runs a ProfileField transform such as the Block classes
 * on the field being edited, puts the result into the configuration with replaceField, and sets
 * the state to the editing phase for that result.
 */
package com.squareup.crm.settings.configureprofiles.configureprofilefield

import com.squareup.crm.settings.configureprofiles.models.ProfileConfiguration
import com.squareup.crm.settings.configureprofiles.models.ProfileField
import com.squareup.workflow1.WorkflowAction

internal class ConfigureFieldUpdate(
  private val configureBlock: (ProfileField) -> ProfileField,
  private val profileFieldBeingEdited: ProfileField,
  private val profileConfigurationBeingEdited: ProfileConfiguration
) : Function1<WorkflowAction<ConfigureProfileFieldProps, ConfigureProfileFieldState, ConfigureProfileFieldOutput>.Updater, Unit> {
  override fun invoke(updater: WorkflowAction<ConfigureProfileFieldProps, ConfigureProfileFieldState, ConfigureProfileFieldOutput>.Updater) {
    val updatedField = configureBlock(profileFieldBeingEdited)
    val newProfileConfiguration =
      profileConfigurationBeingEdited.replaceField(updatedField)
    // Any active phase is overwritten with EditingProfileFieldConfiguration; the stored
    // configuration and the phase get the same updatedField, so the two stay in step.
    updater.state = ConfigureProfileFieldState(
      profileConfigurationBeingEdited = newProfileConfiguration,
      workflowPhase = ConfigureProfileFieldState.WorkflowPhase.EditingProfileFieldConfiguration(
        profileFieldBeingEdited = updatedField
      )
    )
  }
}
