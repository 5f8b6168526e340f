/*
 * A workflow update that replaces the state with ShowFetchMerchantProfileErrorDialog. Its message
 * comes from the workflow's failure message factory, which is given the failed merchant profile
 * fetch, the fetch-failure title string and FetchFailureMessageParts.
 */
package com.squareup.invoices.branding.logo

import com.squareup.invoices.branding.impl.R
import com.squareup.invoices.branding.logo.LogoSelectionState.ShowFetchMerchantProfileErrorDialog
import com.squareup.receiving.SuccessOrFailure
import com.squareup.server.account.MerchantProfileResponse
import com.squareup.workflow1.WorkflowAction

internal class FetchFailureDialogUpdate(
  private val workflow: LogoSelectionWorkflow,
  private val result: SuccessOrFailure<MerchantProfileResponse>
) : (WorkflowAction<Unit, LogoSelectionState, LogoSelectionResult>.Updater) -> Unit {
  override fun invoke(updater: WorkflowAction<Unit, LogoSelectionState, LogoSelectionResult>.Updater) {
    // The cast requires result to be ShowFailure. A success result throws ClassCastException here.
    updater.state = ShowFetchMerchantProfileErrorDialog(
        workflow.failureMessageFactory.get(
            result as SuccessOrFailure.ShowFailure<MerchantProfileResponse>,
            R.string.logo_profile_fetch_failure_title,
            FetchFailureMessageParts
        )
    )
  }
}
