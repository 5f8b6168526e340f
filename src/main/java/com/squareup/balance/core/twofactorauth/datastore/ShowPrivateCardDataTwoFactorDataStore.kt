/*
 * Runs the two-factor flow that guards display of private card data. startTwoFactorAuth requests a
 * SHOW_PRIVATE_CARD_DATA challenge for a card. verifyTwoFactorAuth sends the user's token together
 * with that card token to create a user authorization. Both server replies are folded into the
 * shared result enums, and both methods require a non-null cardToken. Anvil contributes this
 * binding in AppScope rather than the ActivityScope used by the other two stores.
 */
package com.squareup.balance.core.twofactorauth.datastore

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.balance.core.server.bizbank.BizbankService
import com.squareup.balance.core.twofactorauth.qualifiers.ShowPrivateCardDataTwoFactor
import com.squareup.dagger.AppScope
import com.squareup.protos.bizbank.CreateUserAuthorizationRequest
import com.squareup.protos.bizbank.CreateUserAuthorizationResponse
import com.squareup.protos.client.bizbank.StartTwoFactorAuthenticationRequest
import com.squareup.receiving.SuccessOrFailure
import io.reactivex.Single
import javax.inject.Inject

/**
 * A Two Factor [BalanceTwoFactorDataStore] responsible for interacting with Bizbank APIs
 * to display and obtain data regarding the Balance Card.
 */
@ContributesBinding(AppScope::class)
@ShowPrivateCardDataTwoFactor
class ShowPrivateCardDataTwoFactorDataStore @Inject constructor(
  private val bizbankService: BizbankService
) : BalanceTwoFactorDataStore {
  override fun verifyTwoFactorAuth(
    cardToken: String?,
    authenticationToken: String
  ): Single<BalanceTwoFactorDataStore.VerificationResult> {
    // A null card throws IllegalArgumentException immediately, before the request is built or any
    // Single is returned.
    requireNotNull(cardToken)
    // Unlike the account and routing store, this authorization request includes card_token
    // alongside the user's token.
    return bizbankService.createUserAuthorization(
        CreateUserAuthorizationRequest.Builder()
            .authentication_token(authenticationToken)
            .card_token(cardToken)
            .build()
    )
        .successOrFailure()
        .map {
          // ShowFailure yields UNKNOWN_FAILURE as a value, so only the DO_NOT_USE mapping below
          // turns into an error.
          when (it) {
            is SuccessOrFailure.HandleSuccess -> convertToVerificationResult(
                it.response.result
            )
            is SuccessOrFailure.ShowFailure -> BalanceTwoFactorDataStore.VerificationResult.UNKNOWN_FAILURE
          }
        }
  }

  private fun convertToVerificationResult(
    createUserResponse: CreateUserAuthorizationResponse.Result
  ): BalanceTwoFactorDataStore.VerificationResult {
    // This when expression must cover every enum value to compile. ERROR folds into
    // UNKNOWN_FAILURE, the same result a failed call gives.
    return when (createUserResponse) {
      CreateUserAuthorizationResponse.Result.SUCCESS -> BalanceTwoFactorDataStore.VerificationResult.SUCCESS
      CreateUserAuthorizationResponse.Result.INVALID_TOKEN ->
        BalanceTwoFactorDataStore.VerificationResult.INCORRECT_TOKEN
      CreateUserAuthorizationResponse.Result.EXPIRED_TOKEN ->
        BalanceTwoFactorDataStore.VerificationResult.TOKEN_EXPIRED
      CreateUserAuthorizationResponse.Result.ERROR ->
        BalanceTwoFactorDataStore.VerificationResult.UNKNOWN_FAILURE
      // The throw from error() inside map reaches subscribers as an error on the Single.
      CreateUserAuthorizationResponse.Result.DO_NOT_USE -> error("Illegal result type : $createUserResponse")
    }
  }

  override fun startTwoFactorAuth(cardToken: String?): Single<BalanceTwoFactorDataStore.StartTwoFactorResult> {
    // The same eager null check applies here, and the start request also carries the card token.
    requireNotNull(cardToken)
    return bizbankService.startTwoFactorAuthentication(
        StartTwoFactorAuthenticationRequest.Builder()
            .request_type(
                StartTwoFactorAuthenticationRequest.TwoFactorAuthenticationRequestType.SHOW_PRIVATE_CARD_DATA)
            .card_token(cardToken)
            .build()
    )
        .successOrFailure()
        .map {
          when (it) {
            is SuccessOrFailure.HandleSuccess -> BalanceTwoFactorDataStore.StartTwoFactorResult.SUCCESS
            is SuccessOrFailure.ShowFailure -> BalanceTwoFactorDataStore.StartTwoFactorResult.FAILURE
          }
        }
  }
}
