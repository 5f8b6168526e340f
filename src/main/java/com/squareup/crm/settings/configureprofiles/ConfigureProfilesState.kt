/*
 * Holds the parcelable state of the configure-profiles workflow: the profile configuration on
 * screen and the current phase. A new state starts in the loading phase with an empty profile. The
 * phases cover loading, load failure, editing the profile or a single field, and saving a field
 * reorder or its failure.
 */
package com.squareup.crm.settings.configureprofiles

import android.os.Parcelable
import com.squareup.crm.settings.configureprofiles.models.ProfileConfiguration
import com.squareup.crm.settings.configureprofiles.view.UpdateProfileEvent
import kotlinx.parcelize.Parcelize

@Parcelize
data class ConfigureProfilesState(
  val currentProfileConfiguration: ProfileConfiguration = ProfileConfiguration.EMPTY_PROFILE,
  val workflowPhase: WorkflowPhase = WorkflowPhase.LoadingProfileConfiguration
) : Parcelable {

  sealed class WorkflowPhase : Parcelable {
    @Parcelize
    object LoadingProfileConfiguration : WorkflowPhase()

    @Parcelize
    object ErrorLoadingProfileConfiguration : WorkflowPhase()

    @Parcelize
    object EditingProfileConfiguration : WorkflowPhase()

    @Parcelize
    data class EditingProfileFieldConfiguration(
      val keyOfFieldToEdit: String
    ) : WorkflowPhase()

    @Parcelize
    data class UpdatingFieldOrder(
      val reorderEvent: UpdateProfileEvent
    ) : WorkflowPhase()

    /**
     * The failed reorder event is kept together with a flag that records whether the same update
     * may be retried.
     */
    @Parcelize
    data class ErrorUpdatingFieldOrder(
      val reorderEvent: UpdateProfileEvent,
      val isRetryable: Boolean,
    ) : WorkflowPhase()
  }
}
