/*
 * Lists the steps of the submit-loading workflow: updating the data, submitting it for
 * verification, polling for the result, and two mapping steps that hold server errors while the
 * affected personas are fetched.
 */
package com.squareup.balance.onboarding.auth.submit.loading

import com.squareup.protos.bbqualifier.GetKybVerificationDataResponse
import com.squareup.protos.bbqualifier.KybValidationError

sealed interface SubmitLoadingState {
  object Updating : SubmitLoadingState
  object Submitting : SubmitLoadingState
  data class MappingValidationError(
    val validationErrors: List<KybValidationError>
  ) : SubmitLoadingState

  object Polling : SubmitLoadingState
  data class MappingVerificationError(
    val failedVerificationResults: List<GetKybVerificationDataResponse.PersonaVerificationResult>
  ) : SubmitLoadingState
}
