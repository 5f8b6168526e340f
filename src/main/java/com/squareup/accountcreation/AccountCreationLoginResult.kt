package com.squareup.accountcreation

import com.squareup.receiving.SuccessOrFailure

/**
 * The result of an attempted login performed after creating an account.
 */
sealed class AccountCreationLoginResult {
  /**
   * User was created and logged in successfully.
   */
  object AccountCreatedAndSignedIn : AccountCreationLoginResult()

  /**
   * Signed in to an account that already existed.
   *
   * @param shouldOnboard Whether the user should be onboarded.
   */
  data class SignedIntoExistingAccount(val shouldOnboard: Boolean) : AccountCreationLoginResult()

  /**
   * Login or account creation failed. The [failure] property provides access to the failure details
   * which can be displayed to the user.
   */
  data class FailureResponse(val failure: SuccessOrFailure.ShowFailure<*>) : AccountCreationLoginResult()

  /**
   * Login or account creation failed.
   */
  data class FailureMessage(
    /**
     * The title and message may be presented to the user.
     */
    val title: String,
    val message: String
  ) : AccountCreationLoginResult()
}
