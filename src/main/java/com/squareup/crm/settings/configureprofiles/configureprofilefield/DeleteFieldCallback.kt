/*
 * Delete handler: on invoke it has the workflow build a delete action from the key of the captured
 * field and sends it through the render context's action sink.
 */
package com.squareup.crm.settings.configureprofiles.configureprofilefield

import com.squareup.container.PosLayering
import com.squareup.crm.settings.configureprofiles.models.ProfileField
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.StatefulWorkflow

internal class DeleteFieldCallback(
  private val renderContext: StatefulWorkflow<ConfigureProfileFieldProps, ConfigureProfileFieldState, ConfigureProfileFieldOutput, Map<PosLayering, Screen<*, *>>>.RenderContext,
  private val workflow: ConfigureProfileFieldWorkflow,
  private val profileFieldBeingEdited: ProfileField
) : Function0<Unit> {
  override fun invoke() {
    // Only the field's key is passed on; the field itself is not needed to mark it for deletion.
    renderContext.actionSink.send(workflow.deleteFieldAction(profileFieldBeingEdited.key))
  }
}
