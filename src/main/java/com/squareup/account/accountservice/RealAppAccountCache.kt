package com.squareup.account.accountservice

import com.squareup.account.LogInResponseCache
import javax.inject.Inject

/**
 * The sign-in cache, which holds the session and the account status: a switch of session token
 * keeps the new session (with an empty status until it is fetched); any other reason clears both.
 */
class RealAppAccountCache @Inject constructor(
  private val logInResponseCache: LogInResponseCache
) : AppAccountCache {
  override fun clearCache(reason: ClearCacheReason) = when (reason) {
    is ClearCacheReason.SwitchingSessionToken ->
      logInResponseCache.replaceCache(reason.sessionToken.secretValue)
    else -> logInResponseCache.clearCache()
  }
}
