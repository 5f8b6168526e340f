/*
 * A workflow update that emits InitialFetchFailed as the workflow's output and leaves the state
 * unchanged.
 */
package com.squareup.invoices.branding.logo

import com.squareup.invoices.branding.logo.LogoSelectionResult.InitialFetchFailed
import com.squareup.workflow1.WorkflowAction

internal object InitialFetchFailedUpdate :
    (WorkflowAction<Unit, LogoSelectionState, LogoSelectionResult>.Updater) -> Unit {
  override fun invoke(updater: WorkflowAction<Unit, LogoSelectionState, LogoSelectionResult>.Updater) {
    updater.setOutput(InitialFetchFailed)
  }
}
