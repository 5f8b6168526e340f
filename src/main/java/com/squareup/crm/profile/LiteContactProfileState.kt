package com.squareup.crm.profile

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Workflow state of the lite contact profile. */
@Parcelize
data class LiteContactProfileState(
  val phase: WorkflowPhase = WorkflowPhase.Loading
) : Parcelable {
  /**
   * Parcelable so the phase survives state saving; Loading is the only phase and the default.
   */
  sealed class WorkflowPhase : Parcelable {
    @Parcelize object Loading : WorkflowPhase()
  }
}
