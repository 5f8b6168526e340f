/*
 * Sends a star rating and free-text feedback through ClientInvoiceServiceHelper and reshapes the
 * result to fit the shared AppFeedbackSubmitter contract. Anvil binds it for ActivityScope.
 */
package com.squareup.invoices.feedback

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.feedback.AppFeedbackResponse
import com.squareup.feedback.AppFeedbackSubmitter
import com.squareup.invoices.ClientInvoiceServiceHelper
import com.squareup.protos.client.Status
import com.squareup.receiving.SuccessOrFailure
import io.reactivex.Single
import javax.inject.Inject

@ContributesBinding(ActivityScope::class)
class IposAppFeedbackSubmitter @Inject constructor(
  private val clientInvoiceServiceHelper: ClientInvoiceServiceHelper
) : AppFeedbackSubmitter {

  override fun submit(
    rating: Int,
    feedback: String
  ): Single<SuccessOrFailure<AppFeedbackResponse>> {
    // The outer map transforms the value the Single emits. The inner map is applied to the
    // SuccessOrFailure and turns the service response into an AppFeedbackResponse.
    return clientInvoiceServiceHelper.submitFeedback(rating, feedback)
        .map { successOrFailure ->
          successOrFailure.map { response ->
            object : AppFeedbackResponse {
              // This is a getter rather than a stored copy, so status is read from the wrapped
              // response on every access.
              override val status: Status
                get() = response.status
            }
          }
        }
  }
}
