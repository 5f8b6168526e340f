/*
 * A no-argument callback that sends transitionToEditingStateAction for the captured configuration
 * and props. Its body matches the delete-confirm and unsaved-changes variants.
 */
package com.squareup.crm.settings.configureprofiles.configureprofilefield

import com.squareup.crm.settings.configureprofiles.models.ProfileConfiguration
import com.squareup.workflow1.Sink
import com.squareup.workflow1.WorkflowAction

internal class RenderTransitionToEditingFromSaveError(
  private val sink: Sink<WorkflowAction<ConfigureProfileFieldProps, ConfigureProfileFieldState, ConfigureProfileFieldOutput>>,
  private val workflow: ConfigureProfileFieldWorkflow,
  private val profileConfigurationBeingEdited: ProfileConfiguration,
  private val props: ConfigureProfileFieldProps
) : () -> Unit {
  /**
   * The action is built at invoke time, but its inputs were captured at construction. Newer edits
   * are therefore not seen by it.
   */
  override fun invoke() {
    sink.send(
        workflow.transitionToEditingStateAction(
            profileConfigurationBeingEdited,
            props
        )
    )
  }
}
