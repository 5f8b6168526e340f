package com.squareup.balance.onboarding.auth.submit

import com.squareup.balance.onboarding.auth.Persona
import com.squareup.protos.bbqualifier.KybValidationError

sealed interface SubmitScreenState {
  /**
   * State is equivalent to progress page while form is submitting
   */
  object Loading : SubmitScreenState

  /**
   * State to show a blocking failure of the given error type.
   */
  data class Failure(
    val errorType: KybErrorType
  ) : SubmitScreenState

  /**
   * Holds errors the user can act on. validationError defaults to empty, so it can be built from
   * failedPersonas alone.
   */
  data class EditErrors(
    val failedPersonas: List<Persona>,
    val validationError: List<KybValidationError> = emptyList()
  ) : SubmitScreenState
}
