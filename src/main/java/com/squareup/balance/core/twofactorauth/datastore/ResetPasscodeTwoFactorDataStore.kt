/*
 * Runs the two-factor flow for resetting a card passcode. startTwoFactorAuth asks the bizbank
 * service for a RESET_PASSCODE challenge tied to a card. verifyTwoFactorAuth sends the user's
 * token with the same request type through a separate verify endpoint, then maps that reply to the
 * shared result enums. Anvil binds it as the ResetPasswordTwoFactor-qualified
 * BalanceTwoFactorDataStore in ActivityScope. Both methods demand a non-null cardToken.
 */
package com.squareup.balance.core.twofactorauth.datastore

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.balance.core.server.bizbank.BizbankService
import com.squareup.balance.core.twofactorauth.datastore.BalanceTwoFactorDataStore.StartTwoFactorResult
import com.squareup.balance.core.twofactorauth.datastore.BalanceTwoFactorDataStore.VerificationResult
import com.squareup.balance.core.twofactorauth.qualifiers.ResetPasswordTwoFactor
import com.squareup.dagger.ActivityScope
import com.squareup.protos.client.bizbank.StartTwoFactorAuthenticationRequest
import com.squareup.protos.client.bizbank.VerifyTwoFactorAuthenticationRequest
import com.squareup.protos.client.bizbank.VerifyTwoFactorAuthenticationResponse
import com.squareup.protos.client.bizbank.VerifyTwoFactorAuthenticationResponse.Result.EXPIRED_TOKEN
import com.squareup.protos.client.bizbank.VerifyTwoFactorAuthenticationResponse.Result.INVALID_TOKEN
import com.squareup.protos.client.bizbank.VerifyTwoFactorAuthenticationResponse.Result.VERIFIED
import com.squareup.receiving.SuccessOrFailure.HandleSuccess
import com.squareup.receiving.SuccessOrFailure.ShowFailure
import io.reactivex.Single
import javax.inject.Inject

@ContributesBinding(ActivityScope::class)
@ResetPasswordTwoFactor
class ResetPasscodeTwoFactorDataStore @Inject constructor(
  private val bizbankService: BizbankService
) : BalanceTwoFactorDataStore {

  override fun startTwoFactorAuth(cardToken: String?): Single<StartTwoFactorResult> {
    // requireNotNull throws IllegalArgumentException at call time, before any Single exists, so a
    // null card surfaces as a thrown exception rather than as FAILURE.
    requireNotNull(cardToken)
    val startTwoFactorAuthRequest = StartTwoFactorAuthenticationRequest.Builder()
        .request_type(
            StartTwoFactorAuthenticationRequest.TwoFactorAuthenticationRequestType.RESET_PASSCODE)
        .card_token(cardToken)
        .build()
    // Callers learn only whether starting the challenge succeeded, because any ShowFailure maps to
    // FAILURE and the response body is not read.
    return bizbankService.startTwoFactorAuthentication(startTwoFactorAuthRequest)
        .successOrFailure()
        .map {
          when (it) {
            is HandleSuccess -> StartTwoFactorResult.SUCCESS
            is ShowFailure -> StartTwoFactorResult.FAILURE
          }
        }
  }

  override fun verifyTwoFactorAuth(
    cardToken: String?,
    authenticationToken: String
  ): Single<VerificationResult> {
    // The null check also runs here, although the verify request carries only the request type and
    // token, not the card.
    requireNotNull(cardToken)
    // Reuses the RESET_PASSCODE type sent by startTwoFactorAuth to name which challenge is being
    // answered.
    val verify2FactorAuthRequest = VerifyTwoFactorAuthenticationRequest.Builder()
        .request_type(
            StartTwoFactorAuthenticationRequest.TwoFactorAuthenticationRequestType.RESET_PASSCODE)
        .authentication_token(authenticationToken)
        .build()
    return bizbankService.verifyTwoFactorAuthentication(verify2FactorAuthRequest)
        .successOrFailure()
        .map {
          // If a successful response has no result, !! throws NullPointerException inside map,
          // which reaches subscribers as an error.
          when (it) {
            is HandleSuccess -> convertToVerificationResult(
                it.response.result!!
            )
            is ShowFailure -> VerificationResult.UNKNOWN_FAILURE
          }
        }
  }

  private fun convertToVerificationResult(
    verifyResponseResult: VerifyTwoFactorAuthenticationResponse.Result
  ): VerificationResult {
    // Only three values are mapped. For example, VERIFIED becomes SUCCESS, while any other result
    // hits else and errors the Single instead of yielding UNKNOWN_FAILURE.
    return when (verifyResponseResult) {
      VERIFIED -> VerificationResult.SUCCESS
      INVALID_TOKEN -> VerificationResult.INCORRECT_TOKEN
      EXPIRED_TOKEN -> VerificationResult.TOKEN_EXPIRED
      else -> error("Response :: $verifyResponseResult is not handled")
    }
  }
}
