package com.squareup.balance.onboarding.auth.submit.loading

import com.squareup.balance.onboarding.auth.Persona
import com.squareup.balance.onboarding.auth.submit.KybErrorType
import com.squareup.protos.bbqualifier.KybValidationError

/**
 * Sealed, so an exhaustive when over this output must handle all four outcomes; only SubmitFailed
 * carries no personas.
 */
sealed interface SubmitLoadingOutput {

  // The entity passed verification.
  object Verified : SubmitLoadingOutput

  // Verification failed for the given personas.
  data class VerificationError(
    val failedPersonas: List<Persona>
  ) : SubmitLoadingOutput

  // Verification failed for the given personas with the given validation errors.
  data class ValidationError(
    val failedPersonas: List<Persona>,
    val validationErrors: List<KybValidationError>
  ) : SubmitLoadingOutput

  // Submitting failed with the given error type.
  data class SubmitFailed(val errorType: KybErrorType) : SubmitLoadingOutput
}
