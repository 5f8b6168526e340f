/*
 * Handler for picking a new field type: on invoke it has the workflow build an edit-type action
 * from the captured configuration, field, new type and multiple-choice flag, then sends it to the
 * render context's action sink.
 */
package com.squareup.crm.settings.configureprofiles.configureprofilefield

import com.squareup.container.PosLayering
import com.squareup.crm.settings.configureprofiles.models.ProfileConfiguration
import com.squareup.crm.settings.configureprofiles.models.ProfileField
import com.squareup.protos.client.rolodex.AttributeSchema
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.StatefulWorkflow

internal class ChangeFieldTypeCallback(
  private val renderContext: StatefulWorkflow<ConfigureProfileFieldProps, ConfigureProfileFieldState, ConfigureProfileFieldOutput, Map<PosLayering, Screen<*, *>>>.RenderContext,
  private val workflow: ConfigureProfileFieldWorkflow,
  private val profileConfigurationBeingEdited: ProfileConfiguration,
  private val profileFieldBeingEdited: ProfileField,
  private val newFieldType: AttributeSchema.Type,
  private val allowMultipleChoices: Boolean
) : Function0<Unit> {
  override fun invoke() {
    // Arguments are passed by position, so their order must match editFieldTypeAction's
    // parameters: configuration, field, type, then the multiple-choice flag.
    renderContext.actionSink.send(
      workflow.editFieldTypeAction(
        profileConfigurationBeingEdited,
        profileFieldBeingEdited,
        newFieldType,
        allowMultipleChoices
      )
    )
  }
}
