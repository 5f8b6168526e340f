/*
 * Starts identity verification with the owner's address, birth date and SSN, then reduces the
 * server's answers to one completed result. submitIdv wraps the start response as a pending status
 * check, so it goes through the same parsing as later polls. A poll token leads into pollIdv,
 * which checks the status every two seconds on the main scheduler until an answer is no longer
 * pending. parseIdvStatus and handleSuccess map transport failures, server errors, pending states
 * and final states to IdvStatusResult values.
 */
package com.squareup.balance.onboarding.auth.kyc.submitidv

import com.squareup.balance.core.server.bizbank.BizbankService
import com.squareup.balance.onboarding.auth.OnboardingAuthSettings.RequiresAuthVerification
import com.squareup.balance.onboarding.auth.kyc.submitidv.SubmitIdvDataStore.IdvStatusResult.RequestCompletedResult
import com.squareup.balance.onboarding.auth.kyc.submitidv.SubmitIdvDataStore.IdvStatusResult.RequestCompletedResult.CouldNotVerify
import com.squareup.balance.onboarding.auth.kyc.submitidv.SubmitIdvDataStore.IdvStatusResult.RequestCompletedResult.IdvError
import com.squareup.balance.onboarding.auth.kyc.submitidv.SubmitIdvDataStore.IdvStatusResult.RequestCompletedResult.IdvSuccess
import com.squareup.balance.onboarding.auth.kyc.submitidv.SubmitIdvDataStore.IdvStatusResult.RequestCompletedResult.MaxAttemptsExceeded
import com.squareup.balance.onboarding.auth.kyc.submitidv.SubmitIdvDataStore.IdvStatusResult.StartPollingIdv
import com.squareup.protos.client.bizbank.CheckIdentityVerificationStatusRequest
import com.squareup.protos.client.bizbank.CheckIdentityVerificationStatusResponse
import com.squareup.protos.client.bizbank.IdvState
import com.squareup.protos.client.bizbank.StartIdentityVerificationRequest
import com.squareup.protos.client.bizbank.StartIdentityVerificationResponse
import com.squareup.receiving.SuccessOrFailure
import com.squareup.server.AcceptedResponse
import com.squareup.thread.Main
import com.squareup.user.MerchantCountryCodeProvider
import com.squareup.util.ProtoDates
import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class SubmitIdvDataStore @Inject constructor(
  private val bizbankService: BizbankService,
  private val merchantCountryCodeProvider: MerchantCountryCodeProvider,
  @Main private val mainScheduler: Scheduler
) {
  fun submitIdv(
    kycOnboardingData: RequiresAuthVerification.KycOnboardingData
  ): Single<RequestCompletedResult> {
    val countryCode = merchantCountryCodeProvider.countryCode

    val request = StartIdentityVerificationRequest.Builder()
        .owner_address(kycOnboardingData.ownerAddress.toGlobalAddress(countryCode))
        .owner_birth_date(kycOnboardingData.ownerBirthDate?.let { ProtoDates.localDateToYmd(it) })
        .owner_social_security_number(kycOnboardingData.ownerSsn)
        .build()

    // Because the start response is turned into a pending check response, a blank token gives
    // IdvError and a non-blank one starts polling.
    return parseIdvStatus(bizbankService.startIdv(request)) { response ->
      response.toCheckIdvStatusResponse()
    }
        .flatMap { idvResult ->
          when (idvResult) {
            is IdvStatusResult.StartPollingIdv -> pollIdv(idvResult.pollingToken)
            is IdvStatusResult.RequestCompletedResult -> Single.just(idvResult)
          }
        }
  }

  private fun pollIdv(pollingToken: String): Single<RequestCompletedResult> {
    // This is mutable because each pending poll can return a new token for the next request.
    var pollToken = pollingToken

    // fromCallable defers building the request until subscription, so each resubscription from
    // retryWhen sends the latest token.
    return Single.fromCallable {
      CheckIdentityVerificationStatusRequest.Builder()
          .poll_token(pollToken)
          .build()
    }
        .flatMap { request ->
          parseIdvStatus(bizbankService.checkIdvStatus(request)) { it }.map {
            when (it) {
              is IdvStatusResult.StartPollingIdv -> {
                pollToken = it.pollingToken
                // Throwing the private marker sends still-pending answers into retryWhen instead
                // of downstream.
                throw ContinuePollingException
              }
              is IdvStatusResult.RequestCompletedResult -> it
            }
          }
        }
        .retryWhen { errors ->
          errors.flatMap {
            // No attempt cap is applied here, so polling continues for as long as the server stays
            // pending.
            if (it is ContinuePollingException) {
              Flowable.timer(2L, TimeUnit.SECONDS, mainScheduler)
            } else {
              Flowable.error<Long>(it)
            }
          }
        }
        // Any other error ends polling with IdvError instead of failing the caller's worker.
        .onErrorReturnItem(IdvError)
  }

  /**
   * A transport-level failure maps straight to IdvError. On success, the parser turns the payload
   * into a status response for handleSuccess, which lets start and check responses share this
   * path.
   */
  private fun <T> parseIdvStatus(
    response: AcceptedResponse<T>,
    responseParser: (T) -> CheckIdentityVerificationStatusResponse
  ) = response.successOrFailure()
      .map {
        when (it) {
          is SuccessOrFailure.HandleSuccess -> {
            it.response.let(responseParser).handleSuccess()
          }
          is SuccessOrFailure.ShowFailure -> {
            IdvError
          }
        }
      }

  /**
   * Fields are checked in a fixed order: pending, then error, then response. The first one present
   * decides the result, so a pending block wins even if error is also set. If none is present, the
   * result is CouldNotVerify.
   */
  private fun CheckIdentityVerificationStatusResponse.handleSuccess(): IdvStatusResult {
    pending?.apply {
      return if (poll_token.isNullOrBlank()) {
        IdvError
      } else {
        StartPollingIdv(poll_token!!)
      }
    }

    if (error != null) {
      // ignore all other errors and treat them as IDV failures
      return IdvError
    }

    response?.apply {
      // Example: APPROVED gives IdvSuccess. Any other state gives CouldNotVerify when
      // can_retry_idv is true, and MaxAttemptsExceeded when it is false.
      return if (idv_state == IdvState.APPROVED) {
        IdvSuccess
      } else {
        if (can_retry_idv!!) {
          // the user may try again
          CouldNotVerify
        } else {
          // no retries left
          MaxAttemptsExceeded
        }
      }
    }

    // Any other response is treated as could-not-verify
    return CouldNotVerify
  }

  /**
   * Only the poll token is carried over, so the converted response always resolves in the pending
   * branch of handleSuccess.
   */
  private fun StartIdentityVerificationResponse.toCheckIdvStatusResponse():
      CheckIdentityVerificationStatusResponse {
    return CheckIdentityVerificationStatusResponse(
        pending = CheckIdentityVerificationStatusResponse.Pending(
            poll_token = poll_token
        )
    )
  }

  /**
   * StartPollingIdv is consumed inside this class, so callers of submitIdv only receive
   * RequestCompletedResult values.
   */
  sealed class IdvStatusResult {
    data class StartPollingIdv(val pollingToken: String) : IdvStatusResult()
    sealed class RequestCompletedResult : IdvStatusResult() {

      object IdvSuccess : RequestCompletedResult()
      object IdvError : RequestCompletedResult()
      object CouldNotVerify : RequestCompletedResult()
      object MaxAttemptsExceeded : RequestCompletedResult()
      object IdvRejected : RequestCompletedResult()
    }
  }

  /**
   * This is a singleton control signal between the map and retryWhen in pollIdv. retryWhen always
   * absorbs it, so it never reaches callers.
   */
  private object ContinuePollingException : Exception()
}
