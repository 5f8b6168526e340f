/*
 * A workflow update for a failed logo upload. It first builds a failure message from the result. A
 * client error with status 413 gets a fixed title and an image-too-large body from the workflow's
 * resources. Every other failure goes through the failure message factory with the upload-failure
 * title and UploadFailureMessageParts. If the state is still Uploading, it becomes an ErrorDialog
 * that keeps the current logo URLs.
 */
package com.squareup.invoices.branding.logo

import com.squareup.invoices.branding.impl.R
import com.squareup.invoices.branding.logo.LogoSelectionState.ErrorDialog
import com.squareup.invoices.branding.logo.LogoSelectionState.Uploading
import com.squareup.receiving.FailureMessage
import com.squareup.receiving.ReceivedResponse
import com.squareup.receiving.SuccessOrFailure
import com.squareup.server.account.MerchantProfileResponse
import com.squareup.workflow1.WorkflowAction

internal class LogoUploadFailureUpdate(
  private val result: SuccessOrFailure<MerchantProfileResponse>,
  private val workflow: LogoSelectionWorkflow
) : (WorkflowAction<Unit, LogoSelectionState, LogoSelectionResult>.Updater) -> Unit {
  override fun invoke(updater: WorkflowAction<Unit, LogoSelectionState, LogoSelectionResult>.Updater) {
    // The cast requires result to be ShowFailure. A success result throws ClassCastException here.
    val errorMessage =
      when (val received = (result as SuccessOrFailure.ShowFailure<MerchantProfileResponse>).received) {
        is ReceivedResponse.Error.ClientError -> {
          // 413: the uploaded image is too large.
          if (received.statusCode == 413) {
            FailureMessage(
                workflow.res.getString(
                    R.string.logo_upload_failure_title
                ),
                workflow.res.getString(
                    R.string.logo_upload_failure_body_image_too_large
                ),
                false
            )
          } else {
            // For example, a ClientError with status 400 reaches this branch and gets the same
            // factory message as a non-client error.
            workflow.failureMessageFactory.get(
                result as SuccessOrFailure.ShowFailure<MerchantProfileResponse>,
                R.string.logo_upload_failure_title,
                UploadFailureMessageParts
            )
          }
        }
        else -> {
          workflow.failureMessageFactory.get(
              result as SuccessOrFailure.ShowFailure<MerchantProfileResponse>,
              R.string.logo_upload_failure_title,
              UploadFailureMessageParts
          )
        }
      }

    val state = updater.state
    // If the state is no longer Uploading, the message is built but discarded and the state is
    // kept.
    if (state is Uploading) {
      updater.state =
        ErrorDialog(errorMessage, state.currentFramedLogoUrl, state.currentFullWidthLogoUrl)
    }
  }
}
