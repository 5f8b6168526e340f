/*
 * Exit handler for the build screen: on invoke it wraps a BuildScreenUnsavedChangesUpdate in a
 * workflow action and sends it to the sink, which either asks to confirm discarding edits or
 * leaves at once.
 */
package com.squareup.crm.settings.configureprofiles.configureprofilefield

import com.squareup.container.PosLayering
import com.squareup.crm.settings.configureprofiles.models.ProfileConfiguration
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action

internal class BuildScreenUnsavedChangesCallback(
  private val renderContext: StatefulWorkflow<ConfigureProfileFieldProps, ConfigureProfileFieldState, ConfigureProfileFieldOutput, Map<PosLayering, Screen<*, *>>>.RenderContext,
  private val workflow: ConfigureProfileFieldWorkflow,
  private val profileFieldConfigurationHasUnsavedChanges: Boolean,
  private val profileConfigurationBeingEdited: ProfileConfiguration
) : Function0<Unit> {
  override fun invoke() {
    // workflow.action turns the update function into a WorkflowAction; the unsaved-changes flag is
    // fixed at construction, so it reflects the render that built this callback.
    renderContext.actionSink.send(
      workflow.action(
        update = BuildScreenUnsavedChangesUpdate(
          profileFieldConfigurationHasUnsavedChanges = profileFieldConfigurationHasUnsavedChanges,
          profileConfigurationBeingEdited = profileConfigurationBeingEdited
        )
      )
    )
  }
}
