/*
 * Tracks the loading stage as idle, loading, or failed; since each phase is Parcelable, it can be
 * saved and restored along with other state.
 */
package com.squareup.loader

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The phase of the loading process
 */
sealed class LoaderWorkflowPhase : Parcelable {

  @Parcelize
  data class Idle(
    val morePagesAvailable: Boolean
  ) : LoaderWorkflowPhase()

  @Parcelize
  data class Loading(
    val isFirstPage: Boolean
  ) : LoaderWorkflowPhase()

  @Parcelize
  data class Failed(
    val retryable: Boolean,
    val title: String? = null,
    val description: String? = null
  ) : LoaderWorkflowPhase()
}
