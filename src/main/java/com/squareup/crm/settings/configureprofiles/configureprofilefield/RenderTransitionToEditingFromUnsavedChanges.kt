/*
 * A no-argument callback that sends the workflow's transitionToEditingStateAction, using the
 * configuration and props it captured, through the sink.
 */
package com.squareup.crm.settings.configureprofiles.configureprofilefield

import com.squareup.crm.settings.configureprofiles.models.ProfileConfiguration
import com.squareup.workflow1.Sink
import com.squareup.workflow1.WorkflowAction

internal class RenderTransitionToEditingFromUnsavedChanges(
  private val sink: Sink<WorkflowAction<ConfigureProfileFieldProps, ConfigureProfileFieldState, ConfigureProfileFieldOutput>>,
  private val workflow: ConfigureProfileFieldWorkflow,
  private val profileConfigurationBeingEdited: ProfileConfiguration,
  private val props: ConfigureProfileFieldProps
) : () -> Unit {
  /**
   * Both arguments come from construction time. Whatever state exists when this is invoked does
   * not change the action that is sent.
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
