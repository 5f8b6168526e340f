/*
 * Click handler for adding a selection choice: on invoke it asks the workflow for an add-choice
 * action built from the captured configuration and field, then sends that action to the render
 * context's sink for the workflow runtime to apply.
 */
package com.squareup.crm.settings.configureprofiles.configureprofilefield

import com.squareup.container.PosLayering
import com.squareup.crm.settings.configureprofiles.models.ProfileConfiguration
import com.squareup.crm.settings.configureprofiles.models.ProfileField
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.StatefulWorkflow

internal class AddSelectionChoiceCallback(
  private val renderContext: StatefulWorkflow<ConfigureProfileFieldProps, ConfigureProfileFieldState, ConfigureProfileFieldOutput, Map<PosLayering, Screen<*, *>>>.RenderContext,
  private val workflow: ConfigureProfileFieldWorkflow,
  private val profileConfigurationBeingEdited: ProfileConfiguration,
  private val profileFieldBeingEdited: ProfileField,
) : Function0<Unit> {
  override fun invoke() {
    // The configuration and field are the ones passed in when this callback was built, so the
    // action works on that render's values.
    renderContext.actionSink.send(
      workflow.addSelectionChoiceAction(
        profileConfigurationBeingEdited,
        profileFieldBeingEdited
      )
    )
  }
}
