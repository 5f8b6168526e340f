package com.squareup.account

import javax.inject.Inject

/** The session id as the account cache holds it. */
internal class AccountStatusCacheSessionTokenProvider @Inject constructor(
  private val accountService: PersistentAccountService
) : SessionIdPIIProvider {
  override val sessionIdPII: String
    get() = accountService.sessionToken
}
