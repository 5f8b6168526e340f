/*
 * Implements a no-argument callback that, when invoked, sends the workflow's
 * toggleVisibilityAction for the configuration and field captured at construction through the
 * given render context's action sink. It does the same as the workflow's private
 * toggleFieldVisibilityCallback.
 */
package com.squareup.crm.settings.configureprofiles.configureprofilefield

import com.squareup.container.PosLayering
import com.squareup.crm.settings.configureprofiles.models.ProfileConfiguration
import com.squareup.crm.settings.configureprofiles.models.ProfileField
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.StatefulWorkflow

internal class ConfigureProfileFieldWorkflowToggleFieldVisibilityCallback(
  private val renderContext: StatefulWorkflow<ConfigureProfileFieldProps, ConfigureProfileFieldState, ConfigureProfileFieldOutput, Map<PosLayering, Screen<*, *>>>.RenderContext,
  private val workflow: ConfigureProfileFieldWorkflow,
  private val configuration: ProfileConfiguration,
  private val field: ProfileField
) : () -> Unit {
  override fun invoke() {
    renderContext.actionSink.send(workflow.toggleVisibilityAction(configuration, field))
  }
}
