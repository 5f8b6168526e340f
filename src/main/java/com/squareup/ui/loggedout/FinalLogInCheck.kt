package com.squareup.ui.loggedout

import com.squareup.server.account.status.AccountStatusResponse

/**
 * The last check made before a login is finalized.
 */
interface FinalLogInCheck {

  /**
   * Checks the account status received for the login.
   *
   * @return Whether the login can be finalized.
   */
  fun isLoginSuccessful(response: AccountStatusResponse): Boolean

  /**
   * Handles a failed login check.
   *
   * @param sessionToken The session token of the login that failed.
   */
  fun handleLoginCheckFailed(sessionToken: String)
}
