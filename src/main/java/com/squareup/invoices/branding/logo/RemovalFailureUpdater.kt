/*
 * Moves a Removing state to an ErrorDialog whose message is built from the removal failure,
 * carrying the current framed and full-width URLs so dismissing the error can restore them.
 */
package com.squareup.invoices.branding.logo

import com.squareup.invoices.branding.impl.R
import com.squareup.receiving.SuccessOrFailure
import com.squareup.server.account.MerchantProfileResponse
import com.squareup.workflow1.WorkflowAction

internal class RemovalFailureUpdater(
  private val workflow: LogoSelectionWorkflow,
  private val failure: SuccessOrFailure<MerchantProfileResponse>
) : (WorkflowAction<Unit, LogoSelectionState, LogoSelectionResult>.Updater) -> kotlin.Unit {
  override fun invoke(it: WorkflowAction<Unit, LogoSelectionState, LogoSelectionResult>.Updater) {
    // Any state other than Removing is left as it is; the failure must be a ShowFailure, or the
    // cast throws.
    when (val state = it.state) {
      is LogoSelectionState.Removing -> it.state = LogoSelectionState.ErrorDialog(
      message = workflow.failureMessageFactory.get(
        this.failure as SuccessOrFailure.ShowFailure<MerchantProfileResponse>,
        R.string.logo_removal_failure_title,
        RemovalFailureMessageParts
    ), currentFramedLogoUrl = state.currentFramedLogoUrl,
      currentFullWidthLogoUrl = state.currentFullWidthLogoUrl)
      else -> Unit
    }
  }
}
