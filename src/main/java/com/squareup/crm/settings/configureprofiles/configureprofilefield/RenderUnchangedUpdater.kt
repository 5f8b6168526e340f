/*
 * A shared singleton updater that sets ProfileFieldConfigurationUnchanged as the workflow output
 * and leaves state as it was. RenderSendUnchanged wraps it in an action.
 */
package com.squareup.crm.settings.configureprofiles.configureprofilefield

import com.squareup.workflow1.WorkflowAction

internal object RenderUnchangedUpdater :
  (WorkflowAction<ConfigureProfileFieldProps, ConfigureProfileFieldState, ConfigureProfileFieldOutput>.Updater) -> Unit {
  override fun invoke(
    action: WorkflowAction<ConfigureProfileFieldProps, ConfigureProfileFieldState, ConfigureProfileFieldOutput>.Updater
  ) {
    action.setOutput(ConfigureProfileFieldOutput.ProfileFieldConfigurationUnchanged)
  }
}
