/*
 * A callback that sends an action built from RenderUnchangedUpdater. As a result, the workflow
 * emits ProfileFieldConfigurationUnchanged output and does not touch state.
 */
package com.squareup.crm.settings.configureprofiles.configureprofilefield

import com.squareup.workflow1.Sink
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action

internal class RenderSendUnchanged(
  private val sink: Sink<WorkflowAction<ConfigureProfileFieldProps, ConfigureProfileFieldState, ConfigureProfileFieldOutput>>,
  private val workflow: ConfigureProfileFieldWorkflow
) : () -> Unit {
  override fun invoke() {
    sink.send(workflow.action(update = RenderUnchangedUpdater))
  }
}
