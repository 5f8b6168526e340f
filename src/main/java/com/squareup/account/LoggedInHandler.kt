package com.squareup.account

import com.squareup.server.account.status.AccountStatusResponse

/** Takes a new session once signing in (or making an account) has succeeded. */
interface LoggedInHandler {
  /** Keeps [sessionToken] and the account [response] it was checked with, and signs in. */
  fun loggedIn(sessionToken: String, response: AccountStatusResponse)
}
