package com.squareup.accountcreation

import com.squareup.receiving.SuccessOrFailure

/**
 * The result of an attempt to create an account.
 */
sealed class AccountCreationResult {
  /**
   * The account was created.
   */
  data class AccountCreated(
    /**
     * True if the account belongs to an existing merchant.
     */
    val existingMerchant: Boolean
  ) : AccountCreationResult()

  /**
   * Account creation failed because reCAPTCHA is required. The user should be prompted with a
   * reCAPTCHA and account creation should be attempted again with the captcha token.
   */
  data class FailureCaptchaRequired(
    val apiKey: String?,
    val legacyFailure: SuccessOrFailure.ShowFailure<*>
  ) : AccountCreationResult()

  /**
   * Account creation failed.
   *
   * @property shouldRedirectToWeb True if the user should be sent to the web to complete sign-up.
   */
  data class FailureResponse(
    val failure: SuccessOrFailure.ShowFailure<*>,
    val shouldRedirectToWeb: Boolean
  ) : AccountCreationResult()
}
