/*
 * A no-argument callback that deletes the field being edited from the configuration and sends the
 * workflow's save action for the result through the sink.
 */
package com.squareup.crm.settings.configureprofiles.configureprofilefield

import com.squareup.crm.settings.configureprofiles.models.ProfileConfiguration
import com.squareup.workflow1.Sink
import com.squareup.workflow1.WorkflowAction

internal class RenderDeleteFieldAndSave(
  private val profileConfigurationBeingEdited: ProfileConfiguration,
  private val props: ConfigureProfileFieldProps,
  private val sink: Sink<WorkflowAction<ConfigureProfileFieldProps, ConfigureProfileFieldState, ConfigureProfileFieldOutput>>,
  private val workflow: ConfigureProfileFieldWorkflow
) : () -> Unit {
  override fun invoke() {
    // deleteField is keyed by props.keyOfFieldToEdit. The pre-delete configuration is still passed
    // next to the new one, so the save action receives both versions.
    val newProfileConfiguration = profileConfigurationBeingEdited.deleteField(props.keyOfFieldToEdit)
    sink.send(
        workflow.saveFieldConfigurationAction(newProfileConfiguration, profileConfigurationBeingEdited)
    )
  }
}
