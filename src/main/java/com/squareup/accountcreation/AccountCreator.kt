package com.squareup.accountcreation

import com.squareup.server.account.CreateBody
import io.reactivex.Single

/**
 * Service that can create a basic merchant account from a user-provided name, email, and password.
 */
interface AccountCreator {
  /** Create an account on the server with the given [createProps]. */
  fun create(createProps: AccountCreationProps): Single<AccountCreationResult>

  /** Log in automatically to an account created using [create]. */
  fun postCreateLogin(
    email: String,
    password: String,
    existingMerchant: Boolean
  ): Single<AccountCreationLoginResult>

  /**
   * Creates an account and logs in automatically in one step. This method doesn't provide the
   * fine-grained failure handling the two-step method above provides around
   * [AccountCreationResult.AccountCreated.existingMerchant] and [AccountCreationResult.FailureCaptchaRequired].
   */
  @Deprecated(
      "Currently used only by SQUID. Call create and postCreateLogin " +
          "separately to handle errors in different steps explicitly like CaptchaRequired."
  )
  /**
   * Takes a CreateBody rather than AccountCreationProps, so callers build the request body
   * themselves. Failures come back only as login results, not as separate creation results.
   */
  fun createAccountAndLogin(createBody: CreateBody): Single<AccountCreationLoginResult>
}
