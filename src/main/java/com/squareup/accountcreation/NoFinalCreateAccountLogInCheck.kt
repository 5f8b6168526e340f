/*
 * Stands in for the final post-login check by always accepting the account status, so the failure
 * title and message are never needed. Both are forwarded to a delegate built by
 * allMethodsThrowUnsupportedOperation.
 */
package com.squareup.accountcreation

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.loggedout.LoggedOutScope
import com.squareup.server.account.status.AccountStatusResponse
import com.squareup.util.allMethodsThrowUnsupportedOperation
import javax.inject.Inject

@ContributesBinding(LoggedOutScope::class)
class NoFinalCreateAccountLogInCheck @Inject constructor() : FinalCreateAccountLogInCheck {

  /**
   * The delegate is only read through the two failure-text getters. isLoginSuccessful returns
   * true, so RealAccountCreator never reaches those getters.
   */
  private val delegate: FinalCreateAccountLogInCheck = allMethodsThrowUnsupportedOperation(
      FinalCreateAccountLogInCheck::class.java,
      "FinalCreateAccountLogInCheck is successful, should not be called"
  )

  override fun isLoginSuccessful(response: AccountStatusResponse): Boolean = true

  override val createAccountLoginCheckFailedTitle: String
    get() = delegate.createAccountLoginCheckFailedTitle

  override val createAccountLoginCheckFailedMessage: String
    get() = delegate.createAccountLoginCheckFailedMessage
}
