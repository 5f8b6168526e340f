package com.squareup.accountcreation

import com.squareup.server.account.status.AccountStatusResponse

/**
 * Decides from the account status whether the login after account creation counts as successful.
 */
interface FinalCreateAccountLogInCheck {
  fun isLoginSuccessful(response: AccountStatusResponse): Boolean

  /**
   * Title and message to show if [isLoginSuccessful] fails.
   */
  val createAccountLoginCheckFailedTitle: String

  val createAccountLoginCheckFailedMessage: String
}
