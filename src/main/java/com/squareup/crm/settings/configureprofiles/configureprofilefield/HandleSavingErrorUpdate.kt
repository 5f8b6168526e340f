/*
 * State update run when saving a profile configuration fails: it keeps the configuration being
 * edited and switches to an error phase that holds the attempted configuration and whether the
 * failure can be retried.
 */
package com.squareup.crm.settings.configureprofiles.configureprofilefield

import com.squareup.crm.settings.configureprofiles.models.ProfileConfiguration
import com.squareup.protos.client.rolodex.UpdateAttributeSchemaResponse
import com.squareup.receiving.SuccessOrFailure
import com.squareup.workflow1.WorkflowAction

internal class HandleSavingErrorUpdate(
  private val profileConfigurationBeingEdited: ProfileConfiguration,
  private val profileConfigurationToSave: ProfileConfiguration,
  private val failure: SuccessOrFailure.ShowFailure<UpdateAttributeSchemaResponse>
) : Function1<WorkflowAction<ConfigureProfileFieldProps, ConfigureProfileFieldState, ConfigureProfileFieldOutput>.Updater, Unit> {
  override fun invoke(updater: WorkflowAction<ConfigureProfileFieldProps, ConfigureProfileFieldState, ConfigureProfileFieldOutput>.Updater) {
    // The whole state is replaced; the configuration being edited stays as captured, and the one
    // that failed to save is kept in the phase.
    updater.state = ConfigureProfileFieldState(
      profileConfigurationBeingEdited = profileConfigurationBeingEdited,
      workflowPhase = ConfigureProfileFieldState.WorkflowPhase.ErrorSavingProfileFieldConfiguration(
        profileConfigurationToSave = profileConfigurationToSave,
        isRetryable = failure.retryable
      )
    )
  }
}
