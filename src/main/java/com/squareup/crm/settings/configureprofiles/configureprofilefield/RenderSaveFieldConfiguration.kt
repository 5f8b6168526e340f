/*
 * A no-argument callback that sends the workflow's save action through the sink, using the
 * configurations it captured.
 */
package com.squareup.crm.settings.configureprofiles.configureprofilefield

import com.squareup.crm.settings.configureprofiles.models.ProfileConfiguration
import com.squareup.workflow1.Sink
import com.squareup.workflow1.WorkflowAction

internal class RenderSaveFieldConfiguration(
  private val sink: Sink<WorkflowAction<ConfigureProfileFieldProps, ConfigureProfileFieldState, ConfigureProfileFieldOutput>>,
  private val workflow: ConfigureProfileFieldWorkflow,
  private val profileConfigurationToSave: ProfileConfiguration,
  private val profileConfigurationBeingEdited: ProfileConfiguration
) : () -> Unit {
  /**
   * Passes the configuration to save first and the one being edited second, the same order
   * RenderDeleteFieldAndSave uses when calling saveFieldConfigurationAction.
   */
  override fun invoke() {
    sink.send(
        workflow.saveFieldConfigurationAction(profileConfigurationToSave, profileConfigurationBeingEdited)
    )
  }
}
