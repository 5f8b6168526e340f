/*
 * Drives the submit-and-verify step of onboarding as a state machine that starts in Updating. Each
 * state runs one server call and turns its response into either a next state or a final output.
 * Updating sends the business and persona data, Submitting requests verification, and Polling
 * reads the verification status. The two mapping states fetch the current KYB data so that error
 * tokens can be turned into persona models. A null worker result means the call failed; any null
 * result, error message or unhandled status ends in a generic SubmitFailed. Every state renders
 * the same loading screen, and the state is not snapshotted.
 */
package com.squareup.balance.onboarding.auth.submit.loading

import com.squareup.balance.core.server.kyb.KybService
import com.squareup.balance.onboarding.auth.OnboardingAuthSettings.RequiresAuthVerification
import com.squareup.balance.onboarding.auth.Persona
import com.squareup.balance.onboarding.auth.submit.KybErrorType
import com.squareup.balance.onboarding.auth.submit.loading.SubmitLoadingOutput.SubmitFailed
import com.squareup.balance.onboarding.auth.submit.loading.SubmitLoadingOutput.ValidationError
import com.squareup.balance.onboarding.auth.submit.loading.SubmitLoadingOutput.VerificationError
import com.squareup.balance.onboarding.auth.submit.loading.SubmitLoadingOutput.Verified
import com.squareup.balance.onboarding.auth.submit.loading.SubmitLoadingState.MappingValidationError
import com.squareup.balance.onboarding.auth.submit.loading.SubmitLoadingState.MappingVerificationError
import com.squareup.balance.onboarding.auth.toKybPersonaModel
import com.squareup.protos.bbqualifier.GetKybDataRequest
import com.squareup.protos.bbqualifier.GetKybDataResponse
import com.squareup.protos.bbqualifier.GetKybVerificationDataRequest
import com.squareup.protos.bbqualifier.GetKybVerificationDataResponse
import com.squareup.protos.bbqualifier.GetKybVerificationDataResponse.PersonaVerificationResult
import com.squareup.protos.bbqualifier.IdentificationNumberType
import com.squareup.protos.bbqualifier.KybBusiness
import com.squareup.protos.bbqualifier.KybBusinessType
import com.squareup.protos.bbqualifier.KybPersonRole
import com.squareup.protos.bbqualifier.KybPersona
import com.squareup.protos.bbqualifier.KybVerificationError
import com.squareup.protos.bbqualifier.SubmitKybVerificationRequest
import com.squareup.protos.bbqualifier.SubmitKybVerificationResponse
import com.squareup.protos.bbqualifier.UpdateKybRequest
import com.squareup.protos.bbqualifier.UpdateKybRequest.PersonaInfo
import com.squareup.protos.bbqualifier.UpdateKybResponse
import com.squareup.protos.bbqualifier.VerificationStatus
import com.squareup.receiving.SuccessOrFailure
import com.squareup.server.AcceptedResponse
import com.squareup.user.MerchantCountryCodeProvider
import com.squareup.user.UserToken
import com.squareup.util.ProtoDates
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.Worker
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import javax.inject.Inject

/**
 * unitToken is the user token sent as unit_token in every request. countryCodeProvider supplies
 * the fallback country for persona addresses.
 */
class SubmitLoadingWorkflow @Inject constructor(
  private val kybService: KybService,
  @UserToken private val unitToken: String,
  private val countryCodeProvider: MerchantCountryCodeProvider,
) : StatefulWorkflow<RequiresAuthVerification, SubmitLoadingState, SubmitLoadingOutput, LayerRendering>() {
  /**
   * The workflow always starts with the update call; the props and snapshot do not change the
   * starting state.
   */
  override fun initialState(
    props: RequiresAuthVerification,
    snapshot: Snapshot?
  ): SubmitLoadingState {
    return SubmitLoadingState.Updating
  }

  override fun render(
    renderProps: RequiresAuthVerification,
    renderState: SubmitLoadingState,
    context: RenderContext
  ): LayerRendering {
    // Each branch runs exactly one worker. When an action changes the state, the next render runs
    // the worker for the new state instead.
    when (renderState) {
      SubmitLoadingState.Updating -> {
        context.runningWorker(updateKyb(renderProps)) { updateKybResponse ->
          action {
            // A null response comes from the worker's ShowFailure branch.
            if (updateKybResponse == null) {
              setOutput(SubmitFailed(KybErrorType.GENERIC_ERROR))
            } else if (updateKybResponse.error_message != null) {
              setOutput(SubmitFailed(KybErrorType.GENERIC_ERROR))
            } else {
              // PASSED finishes as Verified, and SUBMITTED moves to Polling. FAILED with
              // NOT_RETRYABLE ends as NOT_ELIGIBLE; any other FAILED ends as a generic failure.
              // PENDING moves to Submitting when there are no validation errors, or to
              // MappingValidationError when there are.
              when (updateKybResponse.kyb_status) {
                VerificationStatus.PASSED -> {
                  setOutput(Verified)
                }

                VerificationStatus.SUBMITTED -> {
                  setState(SubmitLoadingState.Polling)
                }

                VerificationStatus.FAILED -> {
                  if (updateKybResponse.verification_error == KybVerificationError.NOT_RETRYABLE) {
                    setOutput(SubmitFailed(KybErrorType.NOT_ELIGIBLE))
                  } else {
                    setOutput(SubmitFailed(KybErrorType.GENERIC_ERROR))
                  }
                }

                VerificationStatus.PENDING -> {
                  // Validation errors show up here
                  if (updateKybResponse.validation_errors.isEmpty()) {
                    // A pending update with no validation errors is ready to be submitted for
                    // verification.
                    setState(SubmitLoadingState.Submitting)
                  } else {
                    setState(MappingValidationError(updateKybResponse.validation_errors))
                  }
                }

                else -> setOutput(SubmitFailed(KybErrorType.GENERIC_ERROR))
              }
            }
          }
        }
      }

      SubmitLoadingState.Submitting -> {
        context.runningWorker(submitKyb(unitToken)) { submitKybVerificationResponse ->
          action {
            if (submitKybVerificationResponse == null) {
              setOutput(SubmitFailed(KybErrorType.GENERIC_ERROR))
            } else if (submitKybVerificationResponse.error_message != null) {
              setOutput(SubmitFailed(KybErrorType.GENERIC_ERROR))
            } else {
              // This mapping differs from the update mapping only for PENDING. After a submit, a
              // pending status is accepted only when it carries validation errors; otherwise it
              // ends as a generic failure.
              when (submitKybVerificationResponse.status) {
                VerificationStatus.PASSED -> {
                  setOutput(Verified)
                }

                VerificationStatus.SUBMITTED -> {
                  setState(SubmitLoadingState.Polling)
                }

                VerificationStatus.FAILED -> {
                  if (submitKybVerificationResponse.verification_error == KybVerificationError.NOT_RETRYABLE) {
                    setOutput(SubmitFailed(KybErrorType.NOT_ELIGIBLE))
                  } else {
                    setOutput(SubmitFailed(KybErrorType.GENERIC_ERROR))
                  }
                }

                VerificationStatus.PENDING -> {
                  // If there are no validation errors, then something went wrong
                  if (submitKybVerificationResponse.validation_errors.isNotEmpty()) {
                    setState(MappingValidationError(submitKybVerificationResponse.validation_errors))
                  } else {
                    setOutput(SubmitFailed(KybErrorType.GENERIC_ERROR))
                  }
                }

                else -> setOutput(SubmitFailed(KybErrorType.GENERIC_ERROR))
              }
            }
          }
        }
      }

      is MappingValidationError -> {
        // The errors are already held in the state, so this call only fetches the current personas
        // to match against the errors by legal entity token.
        context.runningWorker(getKybData(unitToken)) { getKybDataResponse ->
          action {
            if (getKybDataResponse != null) {
              if (getKybDataResponse.error_message != null) {
                setOutput(SubmitFailed(KybErrorType.GENERIC_ERROR))
              } else {
                // If the state is no longer MappingValidationError when the action runs, the
                // action returns with no output and no state change.
                val state = state as? MappingValidationError ?: return@action
                val affectedTokens =
                  state.validationErrors.mapNotNull { it.persona_id?.legal_entity_token }
                val affectedPersonas = getKybDataResponse.kyb_personas
                  .filter { affectedTokens.contains(it.legal_entity_token) }
                  .map { it.toKybPersonaModel() }
                setOutput(ValidationError(affectedPersonas, state.validationErrors))
              }
            } else {
              setOutput(SubmitFailed(KybErrorType.GENERIC_ERROR))
            }
          }
        }
      }

      SubmitLoadingState.Polling -> {
        // Reads the verification outcome after the submission was accepted for review.
        context.runningWorker(getKybVerificationData(unitToken)) { getKybVerificationDataResponse ->
          action {
            when {
              getKybVerificationDataResponse != null -> {
                if (getKybVerificationDataResponse.error_message != null) {
                  setOutput(SubmitFailed(KybErrorType.GENERIC_ERROR))
                } else {
                  when (getKybVerificationDataResponse.kyb_status) {
                    VerificationStatus.PASSED -> {
                      setOutput(Verified)
                    }

                    VerificationStatus.SUBMITTED -> {
                      setState(SubmitLoadingState.Polling)
                    }

                    VerificationStatus.FAILED -> {
                      // also returns the non-null Boolean, so the elvis branch runs only when
                      // retryable is null. If retryable is false, the result is NOT_ELIGIBLE. If
                      // it is true, the state moves to MappingVerificationError with only the
                      // failed results. If it is null, the result is a generic failure.
                      getKybVerificationDataResponse.retryable?.also {
                        if (!it) {
                          setOutput(SubmitFailed(KybErrorType.NOT_ELIGIBLE))
                        } else {
                          setState(
                            MappingVerificationError(
                              filterFailedResults(
                                getKybVerificationDataResponse.persona_verification_results
                              )
                            )
                          )
                        }
                      } ?: setOutput(SubmitFailed(KybErrorType.GENERIC_ERROR))
                    }

                    else -> setOutput(SubmitFailed(KybErrorType.GENERIC_ERROR))
                  }
                }
              }

              else -> setOutput(SubmitFailed(KybErrorType.GENERIC_ERROR))
            }
          }
        }
      }

      is MappingVerificationError -> {
        // This is the same persona lookup as for validation errors, but here a changed state ends
        // as a generic failure instead of doing nothing.
        context.runningWorker(getKybData(unitToken)) { getKybDataResponse ->
          action {
            when {
              getKybDataResponse == null -> setOutput(SubmitFailed(KybErrorType.GENERIC_ERROR))
              getKybDataResponse.error_message != null -> setOutput(SubmitFailed(KybErrorType.GENERIC_ERROR))
              else -> {
                val state = state as? MappingVerificationError
                if (state == null) {
                  setOutput(SubmitFailed(KybErrorType.GENERIC_ERROR))
                } else {
                  // Personas are kept only when their token matches a failed result. For example,
                  // results for A and C with personas A, B and C give models for A and C only.
                  val failedTokens = state.failedVerificationResults.map { it.legal_entity_token }
                  setOutput(
                    VerificationError(
                      getKybDataResponse.kyb_personas
                        .filter { failedTokens.contains(it.legal_entity_token) }
                        .map { it.toKybPersonaModel() }
                    )
                  )
                }
              }
            }
          }
        }
      }
    }

    // Every state shows the same loading screen, and its onBack is an empty lambda, so the back
    // handler it installs calls nothing.
    return SubmitLoadingScreen {}
  }

  /**
   * Each worker below wraps one call. awaitSuccessOrFailure suspends until the call completes;
   * HandleSuccess yields the response, and ShowFailure yields null, which the render actions treat
   * as a generic failure.
   */
  private fun updateKyb(submitData: RequiresAuthVerification): Worker<UpdateKybResponse?> {
    return Worker.from {
      // The KYC-only request is chosen when shouldSubmitKycDataOnly is set. Both builders run
      // inside the worker, so a null kybOnboardingData throws there rather than during render.
      val updateRequest =
        if (submitData.shouldSubmitKycDataOnly) makeKycUpdateRequest(submitData) else makeKybUpdateRequest(
          submitData
        )
      val acceptedResponse: AcceptedResponse<UpdateKybResponse> = kybService.updateKyb(updateRequest)
      when (val result = acceptedResponse.awaitSuccessOrFailure()) {
        is SuccessOrFailure.HandleSuccess -> result.response
        is SuccessOrFailure.ShowFailure -> null
      }
    }
  }

  private fun submitKyb(unitToken: String): Worker<SubmitKybVerificationResponse?> {
    return Worker.from {
      val acceptedResponse: AcceptedResponse<SubmitKybVerificationResponse> =
        kybService.submitKybVerification(
          SubmitKybVerificationRequest(
            unit_token = unitToken,
            skip_onboarding = true
          )
        )
      when (val result = acceptedResponse.awaitSuccessOrFailure()) {
        is SuccessOrFailure.HandleSuccess -> result.response
        is SuccessOrFailure.ShowFailure -> null
      }
    }
  }

  private fun getKybVerificationData(unitToken: String): Worker<GetKybVerificationDataResponse?> {
    return Worker.from {
      val acceptedResponse: AcceptedResponse<GetKybVerificationDataResponse> =
        kybService.getKybVerificationData(
          GetKybVerificationDataRequest(
            unit_token = unitToken
          )
        )
      when (val result = acceptedResponse.awaitSuccessOrFailure()) {
        is SuccessOrFailure.HandleSuccess -> result.response
        is SuccessOrFailure.ShowFailure -> null
      }
    }
  }

  private fun getKybData(unitToken: String): Worker<GetKybDataResponse?> {
    return Worker.from {
      val acceptedResponse: AcceptedResponse<GetKybDataResponse> = kybService.getKybData(
        GetKybDataRequest(
          unit_token = unitToken,
          skip_onboarding = true
        )
      )
      when (val result = acceptedResponse.awaitSuccessOrFailure()) {
        is SuccessOrFailure.HandleSuccess -> result.response
        is SuccessOrFailure.ShowFailure -> null
      }
    }
  }

  // Falls back to the merchant's country when the address has none.
  private fun toPersonaInfo(persona: Persona) = PersonaInfo(
    persona = KybPersona(
      roles = persona.role,
      name = persona.name,
      date_of_birth = persona.dateOfBirth?.let(ProtoDates::localDateToYmd),
      national_id_number = persona.ssnOrItin,
      personal_address = persona.address.toGlobalAddress(persona.address.country ?: countryCodeProvider.countryCode)
    ),
    personId = persona.id
  )

  /**
   * Keeps only results whose status is FAILED. For example, PASSED, FAILED, FAILED yields the last
   * two, and an empty list yields an empty list.
   */
  fun filterFailedResults(results: List<PersonaVerificationResult>): List<PersonaVerificationResult> {
    return results.filter { it.verification_status == VerificationStatus.FAILED }
  }

  /**
   * Precondition: kybOnboardingData must be non-null, or the !! throws. The request sends the
   * business as entered and every persona converted through toPersonaInfo, with triage requested.
   */
  fun makeKybUpdateRequest(submitData: RequiresAuthVerification): UpdateKybRequest {
    val kybOnboardingData = submitData.kybOnboardingData!!
    return UpdateKybRequest(
      unit_token = unitToken,
      business = kybOnboardingData.business,
      personas = kybOnboardingData.personas.map(::toPersonaInfo),
      trigger_triage = true
    )
  }

  /**
   * Builds a sole-proprietorship request from the KYC data. The owner's SSN becomes the business
   * identification number, and the persona's legal entity token becomes the business token. The
   * single persona is copied with its roles replaced by account holder and sole proprietor. The
   * legal name and address still come from kybOnboardingData, so it must be non-null here too.
   */
  fun makeKycUpdateRequest(onboardingData: RequiresAuthVerification): UpdateKybRequest {
    return UpdateKybRequest(
      unit_token = unitToken,
      business = KybBusiness(
        legal_name = onboardingData.kybOnboardingData!!.business.legal_name,
        business_address = onboardingData.kybOnboardingData!!.business.business_address,
        business_type = KybBusinessType.SOLE_PROPRIETORSHIP,
        business_identification_number = onboardingData.kycOnboardingData.ownerSsn,
        identification_number_type = IdentificationNumberType.SSN,
        unit_business_token = onboardingData.kycOnboardingData.persona.legalEntityToken
      ),
      personas = listOf(
        toPersonaInfo(
          onboardingData.kycOnboardingData.persona.copy(
            role = listOf(
              KybPersonRole.SQ_ACCOUNT_HOLDER,
              KybPersonRole.SOLE_PROPRIETOR
            )
          )
        )
      ),
      trigger_triage = true
    )
  }

  /**
   * Returns null, so there is no saved state to restore, and initialState begins at Updating
   * again.
   */
  override fun snapshotState(state: SubmitLoadingState): Snapshot? = null
}
