/*
 * Runs the two-factor flow that guards showing the direct deposit account number.
 * startTwoFactorAuth asks the bizbank service to start a challenge. verifyTwoFactorAuth sends the
 * token the user enters and maps the server's answer onto the shared result enums. Anvil binds the
 * class as the AccountAndRoutingTwoFactor-qualified BalanceTwoFactorDataStore in ActivityScope.
 * Neither method reads cardToken, so null is accepted here.
 */
package com.squareup.balance.core.twofactorauth.datastore

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.balance.core.server.bizbank.BizbankService
import com.squareup.balance.core.twofactorauth.datastore.BalanceTwoFactorDataStore.StartTwoFactorResult
import com.squareup.balance.core.twofactorauth.datastore.BalanceTwoFactorDataStore.VerificationResult
import com.squareup.balance.core.twofactorauth.qualifiers.AccountAndRoutingTwoFactor
import com.squareup.dagger.ActivityScope
import com.squareup.protos.bizbank.CreateUserAuthorizationRequest
import com.squareup.protos.bizbank.CreateUserAuthorizationResponse
import com.squareup.protos.client.bizbank.StartTwoFactorAuthenticationRequest
import com.squareup.receiving.SuccessOrFailure
import io.reactivex.Single
import javax.inject.Inject

@ContributesBinding(ActivityScope::class)
@AccountAndRoutingTwoFactor
class AccountAndRoutingTwoFactorDataStore @Inject constructor(
  private val bizbankService: BizbankService
) : BalanceTwoFactorDataStore {
  /**
   * cardToken is ignored, and the request carries only the authentication token, unlike the
   * private card data store, which also sends the card.
   */
  override fun verifyTwoFactorAuth(
    cardToken: String?,
    authenticationToken: String
  ): Single<VerificationResult> {
    return bizbankService.createUserAuthorization(
        CreateUserAuthorizationRequest.Builder()
            .authentication_token(authenticationToken)
            .build()
    )
        .successOrFailure()
        .map {
          // ShowFailure becomes UNKNOWN_FAILURE as an emitted value, so the only error path is the
          // DO_NOT_USE case in convertToVerificationResult.
          when (it) {
            is SuccessOrFailure.HandleSuccess -> convertToVerificationResult(
                it.response.result
            )
            is SuccessOrFailure.ShowFailure -> VerificationResult.UNKNOWN_FAILURE
          }
        }
  }

  private fun convertToVerificationResult(
    createUserResponse: CreateUserAuthorizationResponse.Result
  ): VerificationResult {
    // This when is exhaustive over the response enum. For example, EXPIRED_TOKEN emits
    // TOKEN_EXPIRED, so the caller can tell an expired code from a wrong one.
    return when (createUserResponse) {
      CreateUserAuthorizationResponse.Result.SUCCESS -> VerificationResult.SUCCESS
      CreateUserAuthorizationResponse.Result.INVALID_TOKEN ->
        VerificationResult.INCORRECT_TOKEN
      CreateUserAuthorizationResponse.Result.EXPIRED_TOKEN ->
        VerificationResult.TOKEN_EXPIRED
      CreateUserAuthorizationResponse.Result.ERROR ->
        VerificationResult.UNKNOWN_FAILURE
      // The throw from error() happens inside map, which Rx delivers as an error on the returned
      // Single.
      CreateUserAuthorizationResponse.Result.DO_NOT_USE -> error("Illegal result type : $createUserResponse")
    }
  }

  override fun startTwoFactorAuth(cardToken: String?): Single<StartTwoFactorResult> {
    // The request type alone selects this flow, and no card token is attached.
    return bizbankService.startTwoFactorAuthentication(
        StartTwoFactorAuthenticationRequest.Builder()
            .request_type(
                StartTwoFactorAuthenticationRequest.TwoFactorAuthenticationRequestType.SHOW_DIRECT_DEPOSIT_ACCOUNT_NUMBER)
            .build()
    )
        .successOrFailure()
        .map {
          when (it) {
            is SuccessOrFailure.HandleSuccess -> StartTwoFactorResult.SUCCESS
            is SuccessOrFailure.ShowFailure -> StartTwoFactorResult.FAILURE
          }
        }
  }
}
