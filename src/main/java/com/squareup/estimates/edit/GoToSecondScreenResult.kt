package com.squareup.estimates.edit

import com.squareup.protos.client.estimate.SaveDraftEstimateResponse
import com.squareup.receiving.SuccessOrFailure

/** Signal which step to go to after trying to save or send an estimate. */
internal sealed class GoToSecondScreenResult {
  /** Could not validate the estimate contents. */
  data class ValidationError(
      val validationResult: ValidationResult.InvalidWithMessage
  ) : GoToSecondScreenResult()

  /** Response from saving the draft estimate. */
  data class DraftSaved(
    val response: SuccessOrFailure<SaveDraftEstimateResponse>
  ) : GoToSecondScreenResult()
}
