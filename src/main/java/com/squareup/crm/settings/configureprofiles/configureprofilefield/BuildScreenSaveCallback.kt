/*
 * Save handler: on invoke it has the workflow build a save action for the configuration being
 * edited and sends it through the render context's action sink.
 */
package com.squareup.crm.settings.configureprofiles.configureprofilefield

import com.squareup.container.PosLayering
import com.squareup.crm.settings.configureprofiles.models.ProfileConfiguration
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.StatefulWorkflow

internal class BuildScreenSaveCallback(
  private val renderContext: StatefulWorkflow<ConfigureProfileFieldProps, ConfigureProfileFieldState, ConfigureProfileFieldOutput, Map<PosLayering, Screen<*, *>>>.RenderContext,
  private val workflow: ConfigureProfileFieldWorkflow,
  private val profileConfigurationBeingEdited: ProfileConfiguration
) : Function0<Unit> {
  override fun invoke() {
    // The same configuration is passed as both the one being edited and the one to save, so the
    // save uses the current edits as they stand.
    renderContext.actionSink.send(
      workflow.saveFieldConfigurationAction(
        profileConfigurationBeingEdited = profileConfigurationBeingEdited,
        profileConfigurationToSave = profileConfigurationBeingEdited
      )
    )
  }
}
