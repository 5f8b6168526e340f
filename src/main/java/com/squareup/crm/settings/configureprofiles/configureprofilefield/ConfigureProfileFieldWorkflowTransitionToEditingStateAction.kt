/*
 * Implements an action body that replaces the state with one built from the given configuration
 * and the editing phase for the props' field key. It builds a new ConfigureProfileFieldState from
 * these two values rather than copying the current state.
 */
package com.squareup.crm.settings.configureprofiles.configureprofilefield

import com.squareup.crm.settings.configureprofiles.models.ProfileConfiguration
import com.squareup.workflow1.WorkflowAction

/** Switches the state to editing the configuration of the field named by the props. */
internal class ConfigureProfileFieldWorkflowTransitionToEditingStateAction(
  private val configuration: ProfileConfiguration,
  private val props: ConfigureProfileFieldProps
) : (WorkflowAction<ConfigureProfileFieldProps, ConfigureProfileFieldState, ConfigureProfileFieldOutput>.Updater) -> Unit {
  override fun invoke(updater: WorkflowAction<ConfigureProfileFieldProps, ConfigureProfileFieldState, ConfigureProfileFieldOutput>.Updater) {
    // The phase's field is looked up in the same configuration that is stored, so the two always
    // agree.
    updater.state = ConfigureProfileFieldState(
        configuration,
        ConfigureProfileFieldState.WorkflowPhase.EditingProfileFieldConfiguration(
            configuration.getFieldConfiguration(props.keyOfFieldToEdit)
        )
    )
  }
}
