/*
 * A no-argument callback that, when invoked, asks the workflow for a remove-selection-choice
 * action built from the captured configuration, field and index. It then sends that action to the
 * render context's action sink.
 */
package com.squareup.crm.settings.configureprofiles.configureprofilefield

import com.squareup.container.PosLayering
import com.squareup.crm.settings.configureprofiles.models.ProfileConfiguration
import com.squareup.crm.settings.configureprofiles.models.ProfileField
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.StatefulWorkflow

internal class RemoveSelectionChoiceCallback(
  private val renderContext: StatefulWorkflow<ConfigureProfileFieldProps, ConfigureProfileFieldState, ConfigureProfileFieldOutput, Map<PosLayering, Screen<*, *>>>.RenderContext,
  private val workflow: ConfigureProfileFieldWorkflow,
  private val profileConfigurationBeingEdited: ProfileConfiguration,
  private val profileFieldBeingEdited: ProfileField,
  private val valueIndex: Int
) : () -> Unit {
  override fun invoke() {
    // All arguments are captured when the callback is built during render. A later tap therefore
    // acts on the configuration and field from that render, not on newer state.
    renderContext.actionSink.send(
        workflow.removeSelectionChoiceAction(
            profileConfigurationBeingEdited,
            profileFieldBeingEdited,
            valueIndex
        )
    )
  }
}
