package com.squareup.balance.core.twofactorauth.datastore

import io.reactivex.Single

/**
 * An interface for interacting with Bizbank APIs for the purpose of Two Factor Authentication.
 */
interface BalanceTwoFactorDataStore {
  /**
   * Return type of [startTwoFactorAuth]
   */
  enum class StartTwoFactorResult {
    SUCCESS,
    /**
     * Emitted for any failed call. No failure detail is carried to the caller.
     */
    FAILURE
  }

  /**
   * Return type of [verifyTwoFactorAuth]
   */
  enum class VerificationResult {
    SUCCESS,
    /**
     * Kept apart from TOKEN_EXPIRED so callers can tell a wrong entry from a stale one.
     */
    INCORRECT_TOKEN,
    TOKEN_EXPIRED,
    /**
     * Implementations use this both for failed calls and for a server-side ERROR result.
     */
    UNKNOWN_FAILURE
  }

  /**
   * Verifies the token that is entered by the user to determine whether the user is authorized for
   * accessing the intended data.
   *
   * @param authenticationToken   The authentication token entered by the user
   *
   * @return The result of the verification
   */
  fun verifyTwoFactorAuth(
    cardToken: String?,
    authenticationToken: String
  ): Single<VerificationResult>

  /**
   * Starts the two factor auth flow for an operation that involves accessing any data or
   * performing an action that requires the user to be authorized, by calling BizBank.
   *
   * @param cardToken   The Card for which the Authentication should happen
   *
   * @return The result of the Two Factor Authentication flow
   */
  fun startTwoFactorAuth(cardToken: String?): Single<StartTwoFactorResult>
}
