package com.squareup.loggedout.login

import com.squareup.server.account.status.AccountStatusResponse
import com.squareup.ui.loggedout.FinalLogInCheck
import com.squareup.util.allMethodsThrowUnsupportedOperation
import javax.inject.Inject

/**
 * A [FinalLogInCheck] that always reports the login as successful, so there is never a
 * failure to handle.
 */
class NoFinalLogInCheck @Inject constructor() : FinalLogInCheck {
  private val delegate = allMethodsThrowUnsupportedOperation(
    FinalLogInCheck::class.java,
    "FinalLogInCheck is successful, no error to handle."
  )

  /**
   * isLoginSuccessful always returns true, so no failure should ever reach this method. If one
   * does, the delegate throws UnsupportedOperationException.
   */
  override fun handleLoginCheckFailed(sessionToken: String) {
    delegate.handleLoginCheckFailed(sessionToken)
  }

  override fun isLoginSuccessful(response: AccountStatusResponse): Boolean {
    return true
  }
}
